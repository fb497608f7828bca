package com.nortalor.cyranix.views.main;

    class GameOverScreen$15 implements Runnable {
        @Override
        public void run() {
            throw null;
        }
    }
