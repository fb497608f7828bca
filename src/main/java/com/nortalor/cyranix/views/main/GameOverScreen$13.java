package com.nortalor.cyranix.views.main;

    class GameOverScreen$13 implements Runnable {
        @Override
        public void run() {
            throw null;
        }
    }
