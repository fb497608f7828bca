/*
 * Shows a full-width gift picker split into all-time, popular and premium sections, and passes a
 * chosen gift to giftListener when the user can pay for it. onCreate sorts the configured gift
 * prices into three maps, using comma-separated name lists from Storage. onCreateView binds each
 * map to its own GiftsAdapter and list. Every adapter's selection routes through sendGift, which
 * triples the price when the send-to-all box is ticked, checks the stored coin balance unless
 * gifts are free, and then dismisses the dialog. giftsFree is read in onCreate, so callers set it
 * and giftListener before the dialog is created.
 */
package com.nortalor.cyranix.views.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.contracts.GiftSlectionListener;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.utils.media.SoundHandler;
import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.adapters.GiftsAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GiftDialog extends DialogFragment {
    /**
     * Each map goes from gift name to price in coins and is filled in onCreate, then handed to an
     * adapter. Because of the if/else-if/else below, a name appears in at most one of the three
     * maps.
     */
    public HashMap allTimeGifts, popularGifts, premiumGifts;

    public RecyclerView allTimeGiftsRecycler;
    public RecyclerView premiumGiftsRecycler;
    public RecyclerView popularGiftsRecycler;

    public CheckBox sendToAllCheckBox;
    public View newBadgeView;

    public GiftSlectionListener giftListener;

    /**
     * Read in onCreate to price every gift at 0, and in sendGift to skip the coin check. If it is
     * set after the fragment is created, the shown prices stay the configured ones.
     */
    public boolean giftsFree = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NORMAL, R.style.fullscreeendialog_3);

        allTimeGifts = new HashMap();
        popularGifts = new HashMap();
        premiumGifts = new HashMap();

        // Stays null when there is no app config. All three maps then stay empty, no gifts are
        // shown and the premium section is hidden.
        Map<String, Integer> gifts = null;
        if (Storage.getInstance().getAppConfig() != null) {
            gifts = Storage.getInstance().getAppConfig().getGift().getValue();
        }
        String popularGiftsNames = Storage.getInstance().getPopularGiftsList();
        String premiumGiftsNames = Storage.getInstance().getPremiumGiftsList();

        // Names are split on commas with no trimming. "a,b" gives ["a","b"], but "a, b" gives "
        // b", which will not match the key "b".
        ArrayList popularGiftList = null;
        if (popularGiftsNames != null) {
            popularGiftList = new ArrayList(Arrays.asList(popularGiftsNames.split(",")));
        }

        ArrayList premiumGiftList = null;
        if (premiumGiftsNames != null) {
            premiumGiftList = new ArrayList(Arrays.asList(premiumGiftsNames.split(",")));
        }

        if (gifts != null) {
            // Popular is tested before premium, so a name on both lists lands only in
            // popularGifts. A name on neither list goes to allTimeGifts.
            for (String m : gifts.keySet()) {
                if (popularGiftList != null && popularGiftList.contains(m)) {
                    popularGifts.put(m, giftsFree ? 0 : gifts.getOrDefault(m, 10));
                } else if (premiumGiftList != null && premiumGiftList.contains(m)) {
                    premiumGifts.put(m, giftsFree ? 0 : gifts.getOrDefault(m, 10));
                } else {
                    allTimeGifts.put(m, giftsFree ? 0 : gifts.getOrDefault(m, 10));
                }
            }
        }
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {
        // requestFeature has to run before the dialog's content is set, which is why it happens
        // here, before the inflated layout is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setDimAmount(0.75f);
        View rootView = inflater.inflate(R.layout.gifts_dialog, container, false);
        allTimeGiftsRecycler = rootView.findViewById(R.id.all_time_gifts);
        popularGiftsRecycler = rootView.findViewById(R.id.popular_gifts);
        premiumGiftsRecycler = rootView.findViewById(R.id.premium_gifts);
        sendToAllCheckBox = rootView.findViewById(R.id.checkbox_send_to_all);
        newBadgeView = rootView.findViewById(R.id.ivNewBadge);

        ImageView cancelButton = rootView.findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(view -> dismissDialog());

        // The adapter's sendToAll argument is ignored. The checkbox state at tap time decides both
        // the price and the flag: a 50-coin gift with the box ticked is sent as 150 with true.
        GiftsAdapter giftsAdapter = new GiftsAdapter(getDialog().getContext(), allTimeGifts, new GiftSlectionListener() {
            @Override
            public void onGiftSelected(int amount, String giftName, boolean sendToAll) {
                SoundHandler.playEmojiSound(getContext());
                //apply 3x coin multiplier if send to all checkbox is checked
                if (sendToAllCheckBox != null && sendToAllCheckBox.isChecked()) {
                    sendGift(giftName, amount * 3, true);
                } else {
                    sendGift(giftName, amount, false);
                }
            }
        }, R.layout.gift_item);

        // All-time gifts scroll in one horizontal row, popular gifts use a two-column grid and
        // premium gifts a three-column grid.
        allTimeGiftsRecycler.setLayoutManager(new LinearLayoutManager(getDialog().getContext(), LinearLayoutManager.HORIZONTAL, false));
        allTimeGiftsRecycler.setAdapter(giftsAdapter);


        GiftsAdapter giftsAdapter1 = new GiftsAdapter(getDialog().getContext(), popularGifts, new GiftSlectionListener() {
            @Override
            public void onGiftSelected(int amount, String giftName, boolean sendToAll) {
                SoundHandler.playEmojiSound(getContext());
                //apply 3x coin multiplier if send to all checkbox is checked
                if (sendToAllCheckBox != null && sendToAllCheckBox.isChecked()) {
                    sendGift(giftName, amount * 3, true);
                } else {
                    sendGift(giftName, amount, false);
                }

            }
        }, R.layout.grid_gift_item);

        popularGiftsRecycler.setLayoutManager(new GridLayoutManager(getDialog().getContext(), 2));
        popularGiftsRecycler.setAdapter(giftsAdapter1);

        // Premium gifts get a list only when at least one exists. Otherwise the whole premium
        // container is hidden rather than showing an empty grid. Popular gifts have no such check.
        if (premiumGifts != null && premiumGifts.size() > 0) {

            GiftsAdapter giftsAdapter2 = new GiftsAdapter(getDialog().getContext(), premiumGifts, new GiftSlectionListener() {
                @Override
                public void onGiftSelected(int amount, String giftName, boolean sendToAll) {
                    SoundHandler.playEmojiSound(getContext());
                    //apply 3x coin multiplier if send to all checkbox is checked
                    if (sendToAllCheckBox != null && sendToAllCheckBox.isChecked()) {
                        sendGift(giftName, amount * 3, true);
                    } else {
                        sendGift(giftName, amount, false);
                    }
                }
            }, R.layout.grid_gift_item);

            premiumGiftsRecycler.setLayoutManager(new GridLayoutManager(getDialog().getContext(), 3));
            premiumGiftsRecycler.setAdapter(giftsAdapter2);
        } else {
            rootView.findViewById(R.id.premium_gifts_p).setVisibility(View.GONE);
        }


        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            if (params != null) {
                // Pins the dialog to the top of the screen at full width. The badge rotation is
                // restarted each time the fragment starts.
                params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                getDialog().getWindow().setAttributes(params);
            }
            animateNewBadge(true);
        }

    }

    /**
     * Stops the badge animation, and when animate is true starts an endless linear spin of one
     * full turn every 20 seconds around the badge's center. Does nothing before the view is
     * inflated.
     */
    public final void animateNewBadge(boolean animate) {

        if (newBadgeView != null) {
            Utilities.clearAnimation(newBadgeView);
            if (animate) {
                RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotate.setRepeatCount(Animation.INFINITE);
                rotate.setRepeatMode(Animation.RESTART);
                rotate.setDuration(20000);
                rotate.setInterpolator(new LinearInterpolator());
                Utilities.clearAnimation(newBadgeView);
                newBadgeView.startAnimation(rotate);
            }

        }
    }

    public final void dismissDialog() {
        // Skipped when there is no fragment manager or isStateSaved() returns true; the badge is stopped
        // before dismiss() is called.
        if (getFragmentManager() != null && !getFragmentManager().isStateSaved()) {
            animateNewBadge(false);
            dismiss();
        }
    }

    /**
     * Delivers the gift to giftListener and closes the dialog when the gift is free or affordable;
     * a cost equal to the balance is allowed. With 100 coins, a 150-coin gift fails the check, so
     * MainActivity.setRewardStartTime(150) is called instead and the dialog closes without
     * sending. If getUserStats() or getM() returns null, nothing happens and the dialog stays
     * open.
     */
    public void sendGift(String giftName, int amount, boolean isSendgiftToAllButtonPressed) {
        if (giftsFree) { // free gift, no coin check
            if (giftListener != null) {
                giftListener.onGiftSelected(amount, giftName, isSendgiftToAllButtonPressed);
            }
            dismissDialog();
        } else { // paid gift, needs enough coins
            if (Storage.getInstance().getUserStats() != null && Storage.getInstance().getUserStats().getM() != null) {
                long coins = Storage.getInstance().getUserStats().getM().getC();
                if ((coins - amount >= 0)) {
                    if (giftListener != null) {
                        giftListener.onGiftSelected(amount, giftName, isSendgiftToAllButtonPressed);
                    }
                    dismissDialog();
                }else if(getDialog() != null){
                    if (getActivity() != null) {
                        ((MainActivity)getActivity()).setRewardStartTime(amount);
                    }
                    dismissDialog();
                }
            }
        }
    }

}
