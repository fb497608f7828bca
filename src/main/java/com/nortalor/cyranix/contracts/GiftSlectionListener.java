/*
 * Reports a gift toggled on or off, with its id and name.
 */
package com.nortalor.cyranix.contracts;

public interface GiftSlectionListener {
    void onGiftSelected(int giftId, String giftName, boolean selected);
}
