/*
 * A Runnable whose run always throws a NullPointerException, since throw null does.
 */
package com.nortalor.cyranix.views.main;

    class GameOverScreen14 implements Runnable {
        @Override
        public void run() {
            throw null;
        }
    }
