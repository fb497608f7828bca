/*
 * Declares a singleton object with no members, created on first access.
 */
package com.nortalor.cyranix.indigg.data

object IndiggFirebaseRepository
