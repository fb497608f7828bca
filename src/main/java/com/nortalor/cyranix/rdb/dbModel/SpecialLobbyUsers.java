/*
 * Holds up to four user strings for a special lobby, filled from a map and kept Serializable so it
 * can be stored or sent as a whole.
 */
package com.nortalor.cyranix.rdb.dbModel;

import java.io.Serializable;
import java.util.HashMap;

public class SpecialLobbyUsers implements Serializable {
    private String u1;
    private String u2;
    private String u3;
    private String u4;

    /**
     * Copies only the keys "u1" to "u4" and ignores any others. A missing key leaves its field
     * null, and a null map leaves all four fields null.
     */
    public SpecialLobbyUsers(HashMap<String,String> userMap){
        if(userMap!=null) {
            if (userMap.containsKey("u1")){
                u1=userMap.get("u1");
            }
            if (userMap.containsKey("u2")){
                u2=userMap.get("u2");
            }
            if (userMap.containsKey("u3")){
                u3=userMap.get("u3");
            }
            if (userMap.containsKey("u4")){
                u4=userMap.get("u4");
            }
        }
    }

    public String getU1() {
        return u1;
    }

    public String getU2() {
        return u2;
    }

    public String getU3() {
        return u3;
    }

    public String getU4() {
        return u4;
    }

    public void setU1(String u1) {
        this.u1 = u1;
    }

    public void setU2(String u2) {
        this.u2 = u2;
    }

    public void setU3(String u3) {
        this.u3 = u3;
    }

    public void setU4(String u4) {
        this.u4 = u4;
    }

    @Override
    public String toString() {
        // The label reads "LobbyUsers" rather than the class name, and null fields print as
        // 'null'.
        return "LobbyUsers{" +
                "u1='" + u1 + '\'' +
                ", u2='" + u2 + '\'' +
                ", u3='" + u3 + '\'' +
                ", u4='" + u4 + '\'' +
                '}';
    }
}
