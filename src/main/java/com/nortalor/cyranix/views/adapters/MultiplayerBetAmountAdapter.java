/*
 * Shows the multiplayer bet rooms as cards and chooses which card to bring the user to. The
 * constructor reads the user's stats and a comma-separated list of level requirements from
 * Storage. It then sets initialPosition to the last unlocked room before the first unlocked room
 * whose getE() exceeds a third of userCoins. It jumps the list to its last card and gives the
 * smooth scroller that target before a delayed main-thread step. onBindViewHolder applies the same
 * lock rules to each card, starts a looping shine on the card at initialPosition, and picks each
 * card's click listener by whether it is unlocked.
 */
package com.nortalor.cyranix.views.adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.indigg.view.fragments.DispatchRunnable;
import com.nortalor.cyranix.rdb.dbModel.BetRoom;
import com.nortalor.cyranix.rdb.dbModel.UserStats;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.views.dialogs.SharedDialogCallback;

import java.util.ArrayList;
import java.util.List;

public class MultiplayerBetAmountAdapter extends RecyclerView.Adapter<MultiplayerBetAmountAdapter.MyViewHolder> {

    public final Context context;
    public final SharedDialogCallback listener;
    /**
     * Raw list cast from the constructor's List<BetRoom>; every read casts items back to BetRoom.
     */
    public List betRooms;
    /**
     * Set by onAttachedToRecyclerView and cleared by onDetachedFromRecyclerView.
     */
    public RecyclerView recyclerView;
    public final LinearLayoutManager layoutManager;
    public final LinearSmoothScroller smoothScroller;
    /**
     * Both scroller classes divide this by densityDpi to get milliseconds per pixel, so a larger
     * value scrolls slower.
     */
    public final int scrollSpeed = 300; // Adjust the scroll speed here
    public int userLevel;
    /**
     * Null when no user stats were read; null or empty turns every lock check off in both the
     * constructor and onBindViewHolder.
     */
    public ArrayList levelRequirements;
    public final Handler handler;
    /**
     * Card scrolled to and given the shine; stays 0 when no room passes the scan.
     */
    public int initialPosition = 0;
    public final DispatchRunnable selectPositionRunnable = new DispatchRunnable(this,2);
    public long userCoins;

    public MultiplayerBetAmountAdapter(Context context, List<BetRoom> betRooms , SharedDialogCallback listener, LinearLayoutManager layoutManager ) {
        this.context = context;
        this.betRooms = (List) betRooms;
        this.layoutManager = layoutManager;
        LinearSmoothScroller linearSmoothScroller =
                new ScrollSpeedScroller(MultiplayerBetAmountAdapter.this,context);
        smoothScroller = new CenterSpeedScroller(MultiplayerBetAmountAdapter.this,context);
        this.listener = listener;
        handler = new Handler(Looper.getMainLooper());
        try {
            UserStats userStats = Storage.getInstance().getUserStats();
            if (userStats != null && userStats.getM() != null) {
                this.userLevel = userStats.getM().getL();
                this.userCoins = userStats.getM().getC();
                String randomMultiplayerBetRoomsLevel = Storage.getInstance().getRandomMultiplayerBetRoomsLevel();
                levelRequirements = new ArrayList();
                if (randomMultiplayerBetRoomsLevel != null) {
                    // Empty pieces are skipped, so "2,,5" yields [2, 5]; a piece that is not an
                    // integer throws to the catch below and leaves the entries already added.
                    for (String l : randomMultiplayerBetRoomsLevel.split(",")) {
                        if (!TextUtils.isEmpty(l)) {
                            levelRequirements.add(Integer.parseInt(l));
                        }
                    }
                }
            }
        } catch (Exception e) {
            CommonUtil.logException(e);
        }

        // Integer division: 1000 coins gives a limit of 333, and missing stats give 0.
        long maxBet = userCoins / 3;
        // Locked rooms are passed over without ending the scan, while the first unlocked room
        // above maxBet ends it.
        for (int i = 0; i < this.betRooms.size(); i++) {
            if (levelRequirements != null && !levelRequirements.isEmpty()) {
                // With at least as many requirements as rooms, requirement i belongs to room i.
                if (levelRequirements.size() >= this.betRooms.size()) {
                    if (((int) levelRequirements.get(i)) <= userLevel) {
                        if (((BetRoom) this.betRooms.get(i)).getE() > maxBet) {
                            break;
                        }
                        initialPosition = i;
                    } else {
                        continue;
                    }
                } else {
                    // With fewer requirements than rooms, they apply to the last rooms: with 5
                    // rooms and 3 requirements, rooms 0 and 1 get lvlIdx -2 and -1 and are open to
                    // all, and room 2 uses requirement 0.
                    int lvlIdx = i - (this.betRooms.size() - levelRequirements.size());
                    if (lvlIdx < 0 || ((int) levelRequirements.get(lvlIdx)) <= userLevel) {
                        if (((BetRoom) this.betRooms.get(i)).getE() > maxBet) {
                            break;
                        }
                        initialPosition = i;
                    }
                }
            } else {
                // No requirements: every room is open and only the getE() limit ends the scan.
                if (((BetRoom) this.betRooms.get(i)).getE() > maxBet) {
                    break;
                }
                initialPosition = i;
            }
        }

        // With zero or one room there is nothing to scroll, so the jump and the delayed step are
        // skipped.
        if (layoutManager != null
                && this.betRooms != null
                && this.betRooms.size() > 1
                && smoothScroller != null
        ) {
            // The list is first placed on its last card, and the target is set before
            // selectPositionRunnable runs 500 ms later on the main thread.
            layoutManager.scrollToPosition(betRooms.size() - 1);
            smoothScroller.setTargetPosition(initialPosition);
            new Handler(Looper.getMainLooper()).postDelayed(selectPositionRunnable,500);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    @Override
    public void onViewDetachedFromWindow(MyViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 get their own card layouts; every later position shares type 3, which
        // onCreateViewHolder maps through its default case.
        if (position == 0) return 0;
        if (position == 1) return 1;

        return 3;
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final MyViewHolder viewHolder;

        switch (viewType) {
            case 0:
                viewHolder = new MyViewHolder(inflater.inflate(R.layout.room_bet_card1, parent, false));
                break;
            case 1:
                viewHolder = new MyViewHolder(inflater.inflate(R.layout.room_bet_card2, parent, false));
                break;
            default:
                viewHolder = new MyViewHolder(inflater.inflate(R.layout.room_bet_card4, parent, false));
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        ImageView cardImage = holder.cardImage;
        TextView tv = holder.playNowLock;
        View box2 = holder.box2;
        View playNowVisible = holder.playNow2Parent;
        View playNowLockInvisible = holder.playNowLockParent;

        // Stays true unless a level requirement locks this card; it decides which click listener
        // is set at the end.
        boolean canPlay = true;
        if (cardImage !=  null) {
            // Card art cycles through three drawables, so position 4 uses box2 (4 % 3 = 1);
            // layouts without cardImage skip this.
            int pos = position % 3;
            if (pos == 0) {
                Utilities.loadImage(this.context,R.drawable.choose_room_box1, cardImage);
            } else if (pos == 1) {
                Utilities.loadImage(this.context,R.drawable.choose_room_box2, cardImage);
            } else {
                Utilities.loadImage(this.context,R.drawable.choose_room_box3, cardImage);
            }
        }

        // Uses the same alignment as the constructor, so cards locked here are the rooms its scan
        // passed over. Lock and play views are toggled in every branch because holders are
        // recycled, and they are used without null checks.
        if (levelRequirements != null && levelRequirements.size() != 0) {
            if (levelRequirements.size() >= betRooms.size()) {
                if (((int) levelRequirements.get(position)) <= userLevel) {
                    playNowLockInvisible.setVisibility(View.GONE);
                    playNowVisible.setVisibility(View.VISIBLE);
                } else {
                    canPlay = false;
                    playNowLockInvisible.setVisibility(View.VISIBLE);
                    playNowVisible.setVisibility(View.GONE);
                    // The label is the level string, a space and the required level.
                    tv.setText(context.getResources().getString(R.string.level) + " " + levelRequirements.get(position));
                }
            } else {
                int lvlIdx = position - (betRooms.size() - levelRequirements.size());
                if (lvlIdx < 0 || ((int) levelRequirements.get(lvlIdx)) <= userLevel) {
                    playNowLockInvisible.setVisibility(View.GONE);
                    playNowVisible.setVisibility(View.VISIBLE);
                } else {
                    canPlay = false;
                    playNowLockInvisible.setVisibility(View.VISIBLE);
                    playNowVisible.setVisibility(View.GONE);
                    tv.setText(context.getResources().getString(R.string.level) + " " + levelRequirements.get(lvlIdx));
                }
            }
        } else {
            playNowLockInvisible.setVisibility(View.GONE);
            playNowVisible.setVisibility(View.VISIBLE);
        }

        // Only the card at initialPosition gets the shine, and shineIdle keeps a rebind of the
        // same holder from starting it a second time.
        if(position == initialPosition)
        {
            Runnable animateRunnable = holder.shineRunnable;
            Handler handler = holder.getAdapter().handler;
            if (holder.shineIdle) {
                holder.shineIdle = false;
                holder.shineParent.postDelayed(new ViewHolderActionRunnable(holder,0), 10);
                // Removing before posting keeps at most one pending shineRunnable for this holder
                // on the adapter's handler.
                handler.removeCallbacks(animateRunnable);
                handler.postDelayed(animateRunnable, 2000);
                if (box2 != null) {
                    box2.postDelayed(new ViewHolderActionRunnable(holder,1), 500);
                }
            }
        }
        holder.betAmount.setText(Utilities.getCoinCountText(((BetRoom) betRooms.get(position)).getE(), 10_000L).replace(" ", ""));
        holder.winUpto.setText(Utilities.getCoinCountText(((BetRoom) betRooms.get(position)).getWu(), 10_000L).replace(" ", ""));

        // A listener is set on every bind so a recycled card does not keep the action of its
        // previous position.
        if(canPlay)
        {
            box2.setOnClickListener(new DialogClickListener(MultiplayerBetAmountAdapter.this,position,0));
        }
        else{
            box2.setOnClickListener(new AdapterClickListener(MultiplayerBetAmountAdapter.this,holder,1));
        }
    }

    @Override
    public int getItemCount() {
        return betRooms.size();
    }



    /**
     * Inner class, so getAdapter() and shineRunnable reach the adapter that created the holder.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public final TextView betAmount, winUpto, playNowLock;
        public final View playNow2Parent, playNowLockParent;
        public final RelativeLayout shineParent;
        public final ConstraintLayout box2;
        public final ImageView cardImage;

        private final TextView tournamentStatus;


        public final ImageView shineView;

        /**
         * With the default -1, each loop jumps to translationX 1 and slides to -1.
         */
        public int shineOffset = -1;
        /**
         * Cleared by onBindViewHolder just before it first starts the shine on this holder.
         */
        public boolean shineIdle = true;

        /**
         * Jumps to -shineOffset, then slides to +shineOffset over 2000 ms. It reposts itself every
         * 2000 ms while the view is attached, so it loops until removed from the handler. While
         * detached it waits on the view and goes on once the view is attached again.
         */
        public final Runnable shineRunnable = new Runnable() {
            @Override
            public void run() {
                if (!shineView.isAttachedToWindow()) {
                    shineView.post(shineRunnable);
                    return;
                }
                shineView.setVisibility(View.VISIBLE);

                shineView.animate()
                        .translationX(-shineOffset)
                        .setDuration(0)
                        .start();
                shineView.animate()
                        .translationX(shineOffset)
                        .setDuration(2000)
                        .start();

                // The 2000 ms repost matches the slide duration, so each loop starts as the
                // previous slide ends.
                getAdapter().handler.removeCallbacks(shineRunnable);
                getAdapter().handler.postDelayed(shineRunnable, 2000);

            }
        };

        /**
         * Gives holder code the enclosing adapter, whose main-thread handler drives the shine
         * loop.
         */
        final MultiplayerBetAmountAdapter getAdapter() {
            return MultiplayerBetAmountAdapter.this;
        }



        public MyViewHolder(View v) {

            super(v);
            betAmount = v.findViewById(R.id.bet_amt_2);
            winUpto = v.findViewById(R.id.win_upto_text_2);
            playNowLock = v.findViewById(R.id.play_now_lock);
            playNowLockParent = v.findViewById(R.id.play_now_lock_parent);
            playNow2Parent = v.findViewById(R.id.play_now_2_parent);
            shineParent = v.findViewById(R.id.shineParent2);
            box2 = v.findViewById(R.id.box2);
            ConstraintLayout box1 = v.findViewById(R.id.box1);
            cardImage =  v.findViewById(R.id.cardImage);
            shineView = v.findViewById(R.id.play_shine_2);
            tournamentStatus = v.findViewById(R.id.tournamentLiveStatus);
            // Every card layout must contain tournamentLiveStatus, because it is hidden here
            // without a null check.
            tournamentStatus.setVisibility(View.GONE);

        }

    }

    public interface EventListener {

    }
}
