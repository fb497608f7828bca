/*
 * Declares an empty class with no members or behaviour.
 */
package com.nortalor.cyranix.adapters

@Suppress("UNUSED")
class SubmitListResult
