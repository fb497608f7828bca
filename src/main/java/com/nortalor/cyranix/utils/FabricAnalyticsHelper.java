/*
 * Declares an empty class, with no fields, methods or behaviour.
 */
package com.nortalor.cyranix.utils;

public class FabricAnalyticsHelper
{
}
