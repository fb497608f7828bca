/*
 * Declares an empty public class with no fields or methods.
 */
package com.nortalor.cyranix.views.dialogs;

public class DialogUtil
{
}
