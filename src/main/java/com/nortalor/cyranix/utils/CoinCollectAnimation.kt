/*
 * Declares an empty class with no members, state or behavior.
 */
package com.nortalor.cyranix.utils

class CoinCollectAnimation
