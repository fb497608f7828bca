/*
 * Collects friends as they arrive one at a time and shows the list once as many have been gathered
 * as were expected. Each call casts its argument to FaceBookFriend, appends it to the friends list
 * and compares the size with expectedFriends; the three kind values run the same steps.
 */
package com.nortalor.cyranix.views.dialogs;

import com.nortalor.cyranix.models.FaceBookFriend;
import com.nortalor.cyranix.utils.listeners.OnFunction2;

import java.util.ArrayList;

public final class FriendFetchCallback implements OnFunction2 {
    /**
     * Only its size is read; it sets how many arrivals trigger showFriends.
     */
    public final ArrayList expectedFriends;
    /**
     * Appended to on each call and passed to showFriends as the same object, so callbacks built on
     * one list add to it together.
     */
    public final ArrayList friends;
    public final FriendListFragmentDialog dialog;
    public final int kind;

    public FriendFetchCallback(FriendListFragmentDialog friendListFragmentDialog, ArrayList arrayList, ArrayList arrayList2, int i) {
        this.kind = i;
        this.dialog = friendListFragmentDialog;
        this.friends = arrayList;
        this.expectedFriends = arrayList2;
    }

    public final void invoke(Object obj) {
        int i = this.kind;
        // An argument that is not a FaceBookFriend throws ClassCastException here, before anything
        // is added.
        FaceBookFriend faceBookFriend = (FaceBookFriend) obj;
        switch (i) {
            case 0:
                ArrayList arrayList = this.friends;
                arrayList.add(faceBookFriend);
                // The test is >= rather than ==, so with 3 expected friends showFriends runs on
                // the third arrival and again on any later one; with an empty expected list it
                // runs on the first.
                if (arrayList.size() >= this.expectedFriends.size()) {
                    this.dialog.showFriends(arrayList);
                    return;
                }
                return;
            case 1:
                ArrayList arrayList2 = this.friends;
                arrayList2.add(faceBookFriend);
                if (arrayList2.size() >= this.expectedFriends.size()) {
                    this.dialog.showFriends(arrayList2);
                    return;
                }
                return;
            default:
                ArrayList arrayList3 = this.friends;
                arrayList3.add(faceBookFriend);
                if (arrayList3.size() >= this.expectedFriends.size()) {
                    this.dialog.showFriends(arrayList3);
                    return;
                }
                return;
        }
    }
}
