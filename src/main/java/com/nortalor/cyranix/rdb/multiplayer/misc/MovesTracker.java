/*
 * A process-wide singleton that keeps the last four move strings and the last four bid strings,
 * each with the wall-clock time in milliseconds when it was added, and formats them into one text
 * block for logging. Each add method keeps its data list and timestamp list in step, dropping the
 * oldest pair once four are held.
 */
package com.nortalor.cyranix.rdb.multiplayer.misc;

import java.util.ArrayList;
import java.util.Date;

public class MovesTracker {

    /**
     * Creates the single instance lazily; the second null check inside the lock stops two threads
     * from both creating an instance.
     */
    public static MovesTracker getInstance() {
        if (instance == null) {
            synchronized (MovesTracker.class) {
                if (instance == null) {
                    instance = new MovesTracker();
                }
            }
        }
        return instance;
    }


    private MovesTracker() {
    }

    private static MovesTracker instance;

    /**
     * Capacity of each of the two rolling buffers.
     */
    private final int TOTAL_MOVES_TO_CAPTURE = 4;

    private ArrayList<Long> movesTimeStamp = new ArrayList<>();

    private ArrayList<String> movesData = new ArrayList<>();

    private ArrayList<Long> bidTimeStamp = new ArrayList<>();

    private ArrayList<String> bidData = new ArrayList<>();



    private void log(String str){
    }


    /**
     * When the buffer is full, index 0 is removed from both lists before appending, so a datum and
     * its timestamp stay at the same index. For example, after a fifth bid, bids 2 to 5 remain at
     * indexes 0 to 3.
     */
    public void addBidData(String bidData){
        boolean cond = this.bidData.size() < TOTAL_MOVES_TO_CAPTURE;
        if(cond){
            this.bidData.add(bidData);
            this.bidTimeStamp.add(new Date().getTime());
        }else{
            this.bidData.remove(0);
            this.bidTimeStamp.remove(0);
            this.bidData.add(bidData);
            this.bidTimeStamp.add(new Date().getTime());
        }
    }

    public void addMoveData(String moveData){
        boolean cond = this.movesData.size() < TOTAL_MOVES_TO_CAPTURE;
        if(cond){
            this.movesData.add(moveData);
            this.movesTimeStamp.add(new java.util.Date().getTime());
        }else{
            this.movesData.remove(0);
            this.movesTimeStamp.remove(0);
            this.movesData.add(moveData);
            this.movesTimeStamp.add(new java.util.Date().getTime());
        }
    }


    /**
     * Lists moves first and then bids. Each line holds the label, the index counted from 0, the
     * stored text directly after the index with no space, and then its millisecond timestamp.
     */
    public String getDataForLog(){
        StringBuilder sb = new StringBuilder();
        int i=0;
        sb.append("========LAST 4 MOVES AND BID DATA========\n");
        if(movesData==null || bidData==null){
            sb.append("null");
            return sb.toString();
        }

        for(i=0;i<movesData.size();i++){
            sb.append("Move ");
            sb.append(i);
            sb.append(movesData.get(i));
            sb.append(" timestamp ");
            sb.append(movesTimeStamp.get(i));
            sb.append("\n");
        }

        for(i=0;i<bidData.size();i++){
            sb.append("Bid ");
            sb.append(i);
            sb.append(bidData.get(i));
            sb.append(" timestamp ");
            sb.append(bidTimeStamp.get(i));
            sb.append("\n");
        }
        log("finalLogData " + sb.toString());
        return sb.toString();
    }
}
