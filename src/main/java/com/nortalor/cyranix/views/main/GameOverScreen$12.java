package com.nortalor.cyranix.views.main;

    class GameOverScreen$12 implements Runnable {
        @Override
        public void run() {
            throw null;
        }
    }
