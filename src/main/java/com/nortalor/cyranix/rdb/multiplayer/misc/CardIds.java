/*
 * A Gson-mapped set of thirteen nullable card slots under the JSON keys e to q, with getters and
 * setters named after those keys. diff compares this set with an earlier one and counts the slots
 * whose value changed. makeCopy gives a separate snapshot that can later be passed to diff.
 * CardIdsSetterFunction writes single slots by index through the setters.
 */
package com.nortalor.cyranix.rdb.multiplayer.misc;

import com.nortalor.cyranix.utils.Utilities;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CardIds {
    /**
     * Field names run from card1 to card13 in key order e to q, so getE returns card1 and getQ
     * returns card13.
     */
    @SerializedName("e")
    private Integer card1;
    @SerializedName("f")
    private Integer card2;
    @SerializedName("g")
    private Integer card3;
    @SerializedName("h")
    private Integer card4;
    @SerializedName("i")
    private Integer card5;
    @SerializedName("j")
    private Integer card6;
    @SerializedName("k")
    private Integer card7;
    @SerializedName("l")
    private Integer card8;
    @SerializedName("m")
    private Integer card9;
    @SerializedName("n")
    private Integer card10;
    @SerializedName("o")
    private Integer card11;
    @SerializedName("p")
    private Integer card12;
    @SerializedName("q")
    private Integer card13;

    /**
     * Counts how many of the thirteen slots differ from cardIdsOld, comparing each pair with
     * Utilities.equalInts. The result is 0 when cardIdsOld is null and at most 13 otherwise.
     */
    public int diff(CardIds cardIdsOld){
        // Holds one value for each changed slot; only the size of this list is returned.
        List<Integer> cardIndexes = new ArrayList<>();
        if(cardIdsOld==null){
            return 0;
        }
        // When a pair differs, the old value is recorded if it is non-null, otherwise the new
        // value if that is non-null. For example, old e=5 and new e=null adds 5, while old e=null
        // and new e=9 adds 9. A difference where both sides are null adds nothing.
        if(!Utilities.equalInts(cardIdsOld.getE(),getE())){
            if(cardIdsOld.getE()!=null){
                cardIndexes.add(cardIdsOld.getE());
            }else if(getE()!=null){
                cardIndexes.add(getE());
            }
        }
        if(!Utilities.equalInts(cardIdsOld.getF(),getF())){
            if(cardIdsOld.getF()!=null){
                cardIndexes.add(cardIdsOld.getF());
            }else if(getF()!=null){
                cardIndexes.add(getF());
            }
        }
        // Each of the remaining slots, f to q, follows the same rule, in key order.
        if(!Utilities.equalInts(cardIdsOld.getG(),getG())){
            if(cardIdsOld.getG()!=null){
                cardIndexes.add(cardIdsOld.getG());
            }else if(getG()!=null){
                cardIndexes.add(getG());
            }
        }
        if(!Utilities.equalInts(cardIdsOld.getH(),getH())){
            if(cardIdsOld.getH()!=null){
                cardIndexes.add(cardIdsOld.getH());
            }else if(getH()!=null){
                cardIndexes.add(getH());
            }
        }
        if(!Utilities.equalInts(cardIdsOld.getI(),getI())){
            if(cardIdsOld.getI()!=null){
                cardIndexes.add(cardIdsOld.getI());
            }else if(getI()!=null){
                cardIndexes.add(getI());
            }
        }
        if(!Utilities.equalInts(cardIdsOld.getJ(),getJ())){
            if(cardIdsOld.getJ()!=null){
                cardIndexes.add(cardIdsOld.getJ());
            }else if(getJ()!=null){
                cardIndexes.add(getJ());
            }
        }
        if(!Utilities.equalInts(cardIdsOld.getK(),getK())){
            if(cardIdsOld.getK()!=null){
                cardIndexes.add(cardIdsOld.getK());
            }else if(getK()!=null){
                cardIndexes.add(getK());
            }
        }
        if(!Utilities.equalInts(cardIdsOld.getL(),getL())){
            if(cardIdsOld.getL()!=null){
                cardIndexes.add(cardIdsOld.getL());
            }else if(getL()!=null){
                cardIndexes.add(getL());
            }
        }
        if(!Utilities.equalInts(cardIdsOld.getM(),getM())){
            if(cardIdsOld.getM()!=null){
                cardIndexes.add(cardIdsOld.getM());
            }else if(getM()!=null){
                cardIndexes.add(getM());
            }
        }
        if(!Utilities.equalInts(cardIdsOld.getN(),getN())){
            if(cardIdsOld.getN()!=null){
                cardIndexes.add(cardIdsOld.getN());
            }else if(getN()!=null){
                cardIndexes.add(getN());
            }
        }
        if(!Utilities.equalInts(cardIdsOld.getO(),getO())){
            if(cardIdsOld.getO()!=null){
                cardIndexes.add(cardIdsOld.getO());
            }else if(getO()!=null){
                cardIndexes.add(getO());
            }
        }
        if(!Utilities.equalInts(cardIdsOld.getP(),getP())){
            if(cardIdsOld.getP()!=null){
                cardIndexes.add(cardIdsOld.getP());
            }else if(getP()!=null){
                cardIndexes.add(getP());
            }
        }
        if(!Utilities.equalInts(cardIdsOld.getQ(),getQ())){
            if(cardIdsOld.getQ()!=null){
                cardIndexes.add(cardIdsOld.getQ());
            }else if(getQ()!=null){
                cardIndexes.add(getQ());
            }
        }
        cardIndexes.size();
        // Example: if only slots e and k changed, the list holds two values and the result is 2;
        // if no slot changed, it is 0.
        if(cardIndexes.size()==0) return 0;
        else return cardIndexes.size();
    }

    public Integer getE() {
        return card1;
    }

    public Integer getF() {
        return card2;
    }

    public Integer getG() {
        return card3;
    }

    public Integer getH() {
        return card4;
    }

    public Integer getI() {
        return card5;
    }

    public Integer getJ() {
        return card6;
    }

    public Integer getK() {
        return card7;
    }

    public Integer getL() {
        return card8;
    }

    public Integer getM() {
        return card9;
    }

    public Integer getN() {
        return card10;
    }

    public Integer getO() {
        return card11;
    }

    public Integer getP() {
        return card12;
    }

    public Integer getQ() {
        return card13;
    }

    /**
     * Copies all thirteen Integer references. Integers are immutable, so later setter calls on
     * either object leave the other unchanged, which keeps a copy usable as the old side of diff.
     */
    public CardIds makeCopy() {
        CardIds cardIds = new CardIds();
        cardIds.card1 = this.card1;
        cardIds.card2 = this.card2;
        cardIds.card3 = this.card3;
        cardIds.card4 = this.card4;
        cardIds.card5 = this.card5;
        cardIds.card6 = this.card6;
        cardIds.card7 = this.card7;
        cardIds.card8 = this.card8;
        cardIds.card9 = this.card9;
        cardIds.card10 = this.card10;
        cardIds.card11 = this.card11;
        cardIds.card12 = this.card12;
        cardIds.card13 = this.card13;
        return cardIds;
    }

    public void setE(Integer num) {
        this.card1 = num;
    }

    public void setF(Integer num) {
        this.card2 = num;
    }

    public void setG(Integer num) {
        this.card3 = num;
    }

    public void setH(Integer num) {
        this.card4 = num;
    }

    public void setI(Integer num) {
        this.card5 = num;
    }

    public void setJ(Integer num) {
        this.card6 = num;
    }

    public void setK(Integer num) {
        this.card7 = num;
    }

    public void setL(Integer num) {
        this.card8 = num;
    }

    public void setM(Integer num) {
        this.card9 = num;
    }

    public void setN(Integer num) {
        this.card10 = num;
    }

    public void setO(Integer num) {
        this.card11 = num;
    }

    public void setP(Integer num) {
        this.card12 = num;
    }

    public void setQ(Integer num) {
        this.card13 = num;
    }

    public String toGsonString() {
        // Gson's default settings leave out nulls, so an empty slot has no key in the JSON.
        return new Gson().toJson(this);
    }

    public String toString() {
        // Slots are labelled by JSON key, not by field name.
        return "CardIds{e=" + this.card1 + ", f=" + this.card2 + ", g=" + this.card3 + ", h=" + this.card4 + ", i=" + this.card5 + ", j=" + this.card6 + ", k=" + this.card7 + ", l=" + this.card8 + ", m=" + this.card9 + ", n=" + this.card10 + ", o=" + this.card11 + ", p=" + this.card12 + ", q=" + this.card13 + '}';
    }
}
