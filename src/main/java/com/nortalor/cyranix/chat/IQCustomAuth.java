/*
 * Declares a class with no members, so it carries no state or behaviour.
 */
package com.nortalor.cyranix.chat;

public class IQCustomAuth {

}
