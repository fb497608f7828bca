/*
 * Declares a class with no fields or methods beyond the default constructor.
 */
package com.nortalor.cyranix.chat;

public class IQCustom {

}
