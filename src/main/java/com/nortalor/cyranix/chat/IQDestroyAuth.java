/*
 * Declares a class with no members, so it holds no state or behaviour.
 */
package com.nortalor.cyranix.chat;

public class IQDestroyAuth {

}
