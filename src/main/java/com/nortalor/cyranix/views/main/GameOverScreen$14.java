package com.nortalor.cyranix.views.main;

    class GameOverScreen$14 implements Runnable {
        @Override
        public void run() {
            throw null;
        }
    }
