/*
 * Prints 100 pairs of random integers, each wrapped in item tags, with a blank line after every
 * pair.
 */
package com.nortalor.cyranix.crash

import kotlin.random.Random

class Test {
    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            var i = 0
            while (i < 100) {
                // nextInt(100) yields 0 to 99, so adding 1 gives 1 to 100.
                val randomInt = Random.nextInt(100) + 1
                val x = Random.nextInt(100) + 1
                println("<item>$randomInt</item>")
                println("<item>$x</item>")
                println()
                i++
            }
        }
    }
}
