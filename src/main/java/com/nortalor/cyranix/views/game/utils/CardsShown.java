/*
 * Declares an empty class with no fields, constructors or methods of its own.
 */
package com.nortalor.cyranix.views.game.utils;

public class CardsShown {
}
