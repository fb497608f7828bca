/*
 * Declares an empty SpadeRound class with no members.
 */
package com.nortalor.cyranix.utils

class SpadeRound
