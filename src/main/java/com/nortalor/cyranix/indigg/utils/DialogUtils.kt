/*
 * Declares an empty singleton object with no members.
 */
package com.nortalor.cyranix.indigg.utils

object DialogUtils
