/*
 * Holds three values, c, userType and vid, with a getter and a setter for each and no other logic.
 */
package com.nortalor.cyranix.models;

public class MainServerConfig {

    private String c;
    private int userType;
    private int vid;

    public String getC ()
    {
        return c;
    }

    public int getUserType ()
    {
        return userType;
    }

    public int getVid() {
        return vid;
    }

    public void setC (String c)
    {
        this.c = c;
    }

    public void setUserType (int userType)
    {
        this.userType = userType;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }
}
