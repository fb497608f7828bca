/*
 * Holds daily bonus settings: a date string, coin amounts as ints, a daily streak, and a
 * DailyBonusValue with one int per day from d1 to d7, each reached through a getter and setter.
 */
package com.nortalor.cyranix.rdb.dbModel;

public class DailyBonusConfig {
    /**
     * Starts as an empty string rather than null, so getDate returns a non-null value until
     * setDate is given null.
     */
    private String date = "";
    private int dayCoins;
    private int spinCoins;
    private int friendsCoins;

    private int dailyStreak;
    /**
     * Null until setDb is called, so callers must check it before reading a day's value.
     */
    private DailyBonusValue db;

    public int getDailyStreak() {
        return dailyStreak;
    }

    public String getDate() {
        return date;
    }

    public int getDayCoins() {
        return dayCoins;
    }

    public DailyBonusValue getDb() {
        return db;
    }

    public int getFriendsCoins() {
        return friendsCoins;
    }

    public int getSpinCoins() {
        return spinCoins;
    }


    public DailyBonusConfig() {
    }

    public void setDailyStreak(int dailyStreak) {
        this.dailyStreak = dailyStreak;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDayCoins(int dayCoins) {
        this.dayCoins = dayCoins;
    }

    public void setDb(DailyBonusValue db) {
        this.db = db;
    }

    public void setFriendsCoins(int friendsCoins) {
        this.friendsCoins = friendsCoins;
    }

    public void setSpinCoins(int spinCoins) {
        this.spinCoins = spinCoins;
    }

    /**
     * An inner, not static, class: each instance holds a reference to an enclosing
     * DailyBonusConfig, so outside code creates one as config.new DailyBonusValue().
     */
    public class DailyBonusValue {
        /**
         * Seven fixed fields rather than an array, so picking the value for day n means mapping n
         * from 1 to 7 onto getD1 to getD7; for example, day 3 reads getD3.
         */
        private int d1;
        private int d2;
        private int d3;
        private int d4;
        private int d5;
        private int d6;
        private int d7;

        public int getD1() {
            return d1;
        }

        public int getD2() {
            return d2;
        }

        public int getD3() {
            return d3;
        }

        public int getD4() {
            return d4;
        }

        public int getD5() {
            return d5;
        }

        public int getD6() {
            return d6;
        }

        public int getD7() {
            return d7;
        }

        public DailyBonusValue() {
        }

        public void setD1(int d1) {
            this.d1 = d1;
        }

        public void setD2(int d2) {
            this.d2 = d2;
        }

        public void setD3(int d3) {
            this.d3 = d3;
        }

        public void setD4(int d4) {
            this.d4 = d4;
        }

        public void setD5(int d5) {
            this.d5 = d5;
        }

        public void setD6(int d6) {
            this.d6 = d6;
        }

        public void setD7(int d7) {
            this.d7 = d7;
        }
    }
}
