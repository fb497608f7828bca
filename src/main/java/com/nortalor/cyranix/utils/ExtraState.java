/*
 * Holds one raw static list shared by the whole process, and it stays null until some code assigns
 * it.
 */
package com.nortalor.cyranix.utils;

import java.util.ArrayList;

public class ExtraState
{
    public static ArrayList extraItems;
}
