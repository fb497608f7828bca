/*
 * Renders the achievement list in a RecyclerView and drives progress display and claiming for each
 * entry. In DAILY mode an extra header row at position 0 holds a watch-video button and a
 * countdown, so every body position is shifted down by one; ONCE_IN_LIFE lists only body rows.
 * Binding a body row reads its status (0 shows in-progress, 1 a claim button, 2 the claimed look).
 * For status 0 it compares counters and flags, mostly snapshotted from OfferWallPrefs in the
 * constructor, against fixed targets, asks the StatusReporter when a target is met and writes its
 * answer back. Tapping a claimable row sends the claim through ResponseCodeListener, while share,
 * like and install rows hand off to other activities and finish in a resume callback. Every
 * refresh goes through notifyDataChanged, which posts notifyDataSetChanged onto a row's view.
 */
package com.garnetec.sdk;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

public class AchievementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Selects the layout mode: DAILY adds the header at position 0 and offsets body indexes by one
     * in binding, counting and click handling, while ONCE_IN_LIFE maps adapter positions straight
     * to dataList indexes.
     */
    public enum ScreenType {
        DAILY,
        ONCE_IN_LIFE
    }

    /**
     * View type ids returned by getItemViewType and checked in onCreateViewHolder; any type other
     * than HEADER_TYPE inflates a body row.
     */
    private int HEADER_TYPE = 0;
    private int BODY_TYPE = 1;
    /**
     * Last header state pushed by the RemainingTimeTrigger. setHeaderData replays it at once, so a
     * rebound header shows the latest known countdown before the trigger answers again.
     */
    private boolean globalStatus = false;
    private String globalTime = "--:--:--";
    /**
     * Rows in display order, kept by reference from the caller; claims and reporter callbacks
     * write status changes straight into these objects.
     */
    ArrayList<Achievement> dataList;
    Context context;
    private ResponseCodeListener claimCallbacks;
    StatusReporter achievementStatusCallback;
    /**
     * These counters and flags are copied from OfferWallPrefs once, in the constructor, and
     * binding compares against the copies, so later preference changes show only in a newly built
     * adapter. The share counter used by ids 2 and 3 is the exception: it is read from the prefs
     * on every bind.
     */
    private int userType;
    private CoinsClaimedCallback coinsClaimedCallback;
    private int buddies;
    private int fbFriends;
    private boolean goBroke;
    private boolean defeatRobote;
    private boolean invitedFriendJoine;
    private boolean firstPurchase;
    private boolean firstMultiPlayerWin;
    private int completedGames;
    private boolean blitzMode;
    private CoinCollector collectCoins;
    private ScreenType screen;
    private WatchVideoTimeline watchVideoTimeline;
    private RemainingTimeTrigger triggerRemainingTime;
    /**
     * Set in onAttachedToRecyclerView and cleared on detach; the share row uses it to freeze
     * layout while a share link is fetched, and checks it for null because detach clears it.
     */
    RecyclerView recyclerView;

    /**
     * Only stores references and reads the prefs snapshot; nothing is bound until RecyclerView
     * asks. claimCallbacks and achievementStatusCallback are called without a null check, so they
     * must be supplied; every other listener is checked before each use and may be null.
     */
    public AchievementAdapter(Context context, ArrayList<Achievement> dataList, ResponseCodeListener claimCallbacks, StatusReporter achievementStatusCallback, CoinCollector collectCoins, ScreenType screen, WatchVideoTimeline watchVideoTimeline, RemainingTimeTrigger triggerRemainingTime,CoinsClaimedCallback coinsClaimedCallback) {
        this.dataList = dataList;
        this.context = context;
        this.claimCallbacks = claimCallbacks;
        this.achievementStatusCallback = achievementStatusCallback;
        userType = OfferWallPrefs.getUserType(context);
        buddies = OfferWallPrefs.getBuddies(context);
        fbFriends = OfferWallPrefs.getFBFriends(context);
        goBroke = OfferWallPrefs.getGoBroke(context);
        firstPurchase = OfferWallPrefs.getFirstPurchase(context);
        firstMultiPlayerWin = OfferWallPrefs.getFirstMultiplayerWin(context);
        completedGames = OfferWallPrefs.getCompletedGames(context);
        blitzMode = OfferWallPrefs.getBlitzMode(context);
        defeatRobote = OfferWallPrefs.getDefeatRobot(context);
        invitedFriendJoine = OfferWallPrefs.getInvitedFriendJoin(context);
        this.collectCoins = collectCoins;
        this.screen = screen;
        this.watchVideoTimeline = watchVideoTimeline;
        this.triggerRemainingTime = triggerRemainingTime;
        this.coinsClaimedCallback = coinsClaimedCallback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Header layout for HEADER_TYPE, body layout for any other type. Inflating with
        // attachToRoot false lets RecyclerView add the view itself while the parent's layout
        // params still apply.
        if (viewType == HEADER_TYPE) {
            return new HeaderViewHolder(LayoutInflater.from(context).inflate(LayoutIds.item_data_watch_video, parent, false));
        } else {
            return new ItemViewHolder(LayoutInflater.from(context).inflate(LayoutIds.item_data_list, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The casts rely on getItemViewType: in DAILY only position 0 is a header, so position 3
        // binds dataList index 2. Each body bind also hides the loading overlay that showProgress
        // may have left visible.
        if (screen == ScreenType.DAILY) {
            if (position == 0) {
                setHeaderData((HeaderViewHolder) holder);
            } else {
                setBodyData((ItemViewHolder) holder, position - 1);
                ((ItemViewHolder) holder).hideProgress();
            }
        } else {
            setBodyData((ItemViewHolder) holder, position);
            ((ItemViewHolder) holder).hideProgress();
        }
    }

    /**
     * Wires the header on each bind: the click starts the watch-video flow, the cached global
     * state is shown at once, and a new callback is handed to the RemainingTimeTrigger so its next
     * answer updates both the cache and this holder.
     */
    private void setHeaderData(HeaderViewHolder holder) {

        // Glide loads the local placeholder drawable asynchronously, with the request tied to the
        // ImageView it targets.
        Glide
                .with(holder.bg_red)
                .load(DrawableRes.watchvideo_placeholder)
                .into(holder.bg_red);
        holder.watchBtn.setOnClickListener(v -> onWatchVideoClick(v));
        viewVisibility(holder, globalStatus, globalTime);
        // The trigger is optional; without it the header keeps whatever cached state it was bound
        // with and never changes on its own.
        if (triggerRemainingTime != null) {
            triggerRemainingTime.trigger((status, time) -> invokeHeaderStatus(holder, status, time));
        }
    }

    /**
     * Does nothing when no WatchVideoTimeline was supplied, so the watch button is then inert.
     */
    private void onWatchVideoClick(View v) {
        if (watchVideoTimeline != null) {
            watchVideoTimeline.watchTimeline();
        }
    }

    /**
     * Runs each time the trigger reports, with the holder captured at bind time. A true status
     * switches the header to the lock and watch-again views with the time shown; false restores
     * the watch button.
     */
    private void invokeHeaderStatus(HeaderViewHolder holder, boolean status, String time) {
        globalStatus = status;
        // An empty time is replaced with the placeholder, and the view below receives the same
        // cached value that a later bind replays.
        if (time.isEmpty()) {
            globalTime = "--:--:--";
        } else {
            globalTime = time;
        }

        viewVisibility(holder, status, globalTime);

    }

    /**
     * Two exclusive states: true hides the watch button and shows watch-again, the lock and the
     * time; false does the reverse and blanks the time text. Each view is null-checked, so a
     * header layout lacking one of these ids still binds.
     */
    private void viewVisibility(HeaderViewHolder holder, boolean status, String time) {
        if (status) {
            if (holder.watchBtn != null) holder.watchBtn.setVisibility(View.GONE);
            if (holder.watch_again_btn != null) holder.watch_again_btn.setVisibility(View.VISIBLE);
            if (holder.lockToWatch != null) holder.lockToWatch.setVisibility(View.VISIBLE);
            if (holder.timeRemaining != null) holder.timeRemaining.setText(time);
        } else {
            if (holder.watchBtn != null) holder.watchBtn.setVisibility(View.VISIBLE);
            if (holder.watch_again_btn != null) holder.watch_again_btn.setVisibility(View.GONE);
            if (holder.lockToWatch != null) holder.lockToWatch.setVisibility(View.GONE);
            if (holder.timeRemaining != null) holder.timeRemaining.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // The header adds one row in DAILY mode: 5 achievements give 6 items, and an empty list
        // still shows the header alone.
        if (screen == ScreenType.DAILY) {
            return dataList.size() + 1;
        } else {
            return dataList.size();
        }
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids identify slots rather than particular
        // achievements.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 in DAILY mode is a header; every other position, including position 0 in
        // ONCE_IN_LIFE, is a body row.
        return (position == 0 && screen == ScreenType.DAILY) ? HEADER_TYPE : BODY_TYPE;
    }

    /**
     * Holds one achievement row and is its own click listener for claiming. setBodyData installs
     * it on itemParent only when the row can be claimed, and replaces it with other listeners for
     * share, like and install rows.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView offerName, coins;
        public ImageView appIcon;
        public ImageView coinIcon;
        public ProgressBar progressBar;
        public RelativeLayout progressBarParent, middleContainer;
        public TextView progressCount;
        public LinearLayout claim;
        public TextView claimText;
        public RelativeLayout cardParrent;
        public RelativeLayout itemParent;
        public FrameLayout coinIconParent;
        public TextView subTitle;

        /**
         * Loading overlay shown while a share link is fetched; findViewById returns null when the
         * layout lacks the id, which both toggles below guard against.
         */
        private View progressLoading;


        public void hideProgress() {
            if (progressLoading != null) progressLoading.setVisibility(View.GONE);
        }

        public void showProgress() {
            if (progressLoading != null) progressLoading.setVisibility(View.VISIBLE);
        }

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // Keeps RecyclerView from handing this holder to another row through its pool, so the
            // listeners and callbacks bound into it, which capture this holder and a list index,
            // stay with the row they were made for.
            setIsRecyclable(false);
            offerName = itemView.findViewById(R.id.title);
            subTitle = itemView.findViewById(R.id.subTitle);
            progressBar = itemView.findViewById(R.id.progressBar);
            progressCount = itemView.findViewById(R.id.progressCount);
            progressBarParent = itemView.findViewById(R.id.progressBarParent);
            claimText = itemView.findViewById(R.id.claimText);
            // Sets the scale to 100, so each value set in setBodyData is a percentage; ProgressBar
            // clamps anything above the max to a full bar.
            progressBar.setMax(100);
            coins = itemView.findViewById(R.id.coins);
            cardParrent = itemView.findViewById(R.id.cardParrent);
            claim = itemView.findViewById(R.id.claim);
            middleContainer = itemView.findViewById(R.id.middleContainer);
            coinIcon = itemView.findViewById(R.id.coinIcon);
            appIcon = itemView.findViewById(R.id.appIcon);
            coinIconParent = itemView.findViewById(R.id.coinIconParent);
            itemParent = itemView.findViewById(R.id.itemParent);
            progressLoading = itemView.findViewById(R.id.progressLoading);
        }

        /**
         * Claim flow. claimableState goes from 0 to 1 before any network work so repeated taps are
         * ignored while a claim is in flight; success leaves it at 2 so the row cannot be claimed
         * again, while failure or no connection puts it back to 0 for a retry.
         */
        @Override
        public void onClick(View v) {

            // getAdapterPosition can be NO_POSITION (-1) while layout changes; after the DAILY
            // shift, adapter position 1 maps to index 0, and any result below 0 is dropped by the
            // guard below.
            int position = getAdapterPosition();

            if (screen == ScreenType.DAILY) {
                position = position - 1;
            }

            if (position < 0) return;

            if (dataList.get(position).getClaimableState() == 0) {
                dataList.get(position).setClaimableState(1);

                // Connectivity is checked before any request: with no connected network the claim
                // is not sent at all.
                if (isConnected(context)) {
                    int[] coinIconLoc = new int[2];
                    // getLocationInWindow fills the array with the icon's window x and y; these
                    // and the icon height go to collectCoins.points before the claim request is
                    // sent.
                    coinIcon.getLocationInWindow(coinIconLoc);

                    if (collectCoins != null)
                        collectCoins.points(coinIconLoc, coinIcon.getHeight());

                    int finalPosition = position;
                    // The result arrives through the listener; finalPosition holds the tapped
                    // index, because position is reassigned above and so cannot be captured by the
                    // anonymous class.
                    claimCallbacks.responseCode(dataList.get(position).getId(), new ClaimStatusListener() {
                        @Override
                        public void claimStatus(boolean status, int code) {

                            if (status) {
                                // show claimed UI here.
                                OfferWallPrefs.setClaimStatus(context, dataList.get(finalPosition).getName(), 2);
                                // getTimeInMillis returns epoch milliseconds, which do not depend
                                // on the time zone the Calendar was created with.
                                long currentTime = Calendar.getInstance(TimeZone.getTimeZone("GMT")).getTimeInMillis();
                                OfferWallPrefs.setClaimTime(context, dataList.get(finalPosition).getName(), currentTime);
                                if (OfferWallSdk.achievementsList != null)
                                    OfferWallSdk.achievementsList.get(dataList.get(finalPosition).getId()).setStatus(2);
                                dataList.get(finalPosition).setStatus(2);
                                // The refresh is posted through this row's view so it runs after
                                // the callback returns, and redraws the row in the claimed state.
                                notifyDataChanged(itemParent);
                                if (context != null)
                                    Toast.makeText(context, context.getString(OfferWallStringIds.claimed) + " " + dataList.get(finalPosition).getCoins() + " " + context.getString(OfferWallStringIds.coins), Toast.LENGTH_SHORT).show();

                                if (collectCoins != null) collectCoins.claimed();
                                // Left at 2 after success, so the guard at the top of onClick
                                // ignores any further tap on this row.
                                dataList.get(finalPosition).setClaimableState(2);
                                // Receives the coin count of the claimed achievement, after the
                                // toast and the collector have been notified.
                                if(coinsClaimedCallback != null) coinsClaimedCallback.onCoinsClaimed(dataList.get(finalPosition).getCoins());
                            } else {
                                // Back to 0 so the user can tap again after a refused claim.
                                dataList.get(finalPosition).setClaimableState(0);
                                if (context != null)
                                    Toast.makeText(context, context.getString(OfferWallStringIds.failed_to_claim), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    if (context != null)
                        Toast.makeText(context, context.getString(OfferWallStringIds.no_internet), Toast.LENGTH_SHORT).show();
                    // Reset after the offline toast so the claim can be retried once connected; no
                    // request was sent.
                    dataList.get(position).setClaimableState(0);
                }
            }

        }
    }

    /**
     * Views of the watch-video header; also non-recyclable, so each trigger callback keeps
     * updating the holder it was registered with.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView watchBtn;
        public ImageView lockToWatch, bg_red;
        public ConstraintLayout watch_again_btn;
        public TextView timeRemaining;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            setIsRecyclable(false);
            watchBtn = itemView.findViewById(R.id.watch_btn);
            watch_again_btn = itemView.findViewById(R.id.watch_again_btn);
            timeRemaining = itemView.findViewById(R.id.timeRemaining);
            lockToWatch = itemView.findViewById(R.id.lockToWatch);
            bg_red = itemView.findViewById(R.id.bg_red);
        }
    }

    /**
     * Binds a body row: it resets title, description, icon, coin count and alpha and hides the
     * progress bar, then branches on status. For status 0 each achievement id has its own rule
     * comparing a counter or flag with a target; meeting it asks the reporter, whose callback
     * stores the returned status and refreshes. Status 1 shows the claim button and full progress,
     * status 2 the faded claimed look with no click. position here is already the dataList index,
     * not the adapter position.
     */
    private void setBodyData(ItemViewHolder holder, int position) {
        holder.offerName.setText(OfferWallSdk.getTitle(context, dataList.get(position).getName()));
        holder.subTitle.setText(OfferWallSdk.getDesc(context, dataList.get(position).getName()));
        holder.appIcon.setImageResource(DrawableRes.ic_cyranix_not_completed);
        // Defaults are reset on every bind because notifyDataSetChanged binds the same holder
        // again, possibly with a new status.
        holder.progressBarParent.setVisibility(View.GONE);
        holder.coins.setText(CoinCountFormatter.getCoinCountText(dataList.get(position).getCoins()));
        holder.cardParrent.setAlpha(1.0f);

        // Default click for claimable ids; ids 1 and 20 never get the holder's claim click. Each
        // status branch below sets the listener again for its own case.
        if (dataList.get(position).getId() != 1 && dataList.get(position).getId() != 20)
            holder.itemParent.setOnClickListener(holder);
        else holder.itemParent.setOnClickListener(null);

        // Status 0: in-progress look, and clicks stay off unless an id below installs its own
        // action.
        if (dataList.get(position).getStatus() == 0) {
            holder.itemParent.setOnClickListener(null);
            holder.claim.setBackground(context.getDrawable(DrawableRes.in_progress_bg));
            holder.offerName.setTextColor(context.getColor(ColorIds.colorUnlocked));
            holder.claimText.setText(context.getString(OfferWallStringIds.in_progress));

            // Id 1 with user type 1 asks the reporter at once and, when it answers, records the
            // claim time under the achievement's name and stores the returned status.
            if (dataList.get(position).getId() == 1 && userType == 1) {
                holder.itemParent.setOnClickListener(null);
                this.achievementStatusCallback.status(1, 1, new StatusCallback() {
                    @Override
                    public void status(int status) {
                        long currentTime = Calendar.getInstance(TimeZone.getTimeZone("GMT")).getTimeInMillis();
                        OfferWallPrefs.setClaimTime(context, dataList.get(position).getName(), currentTime);
                        dataList.get(position).setStatus(status);
                        notifyDataChanged(holder.itemParent);
                    }
                });
            }

            // Id 2 needs one share. Progress is 100 times the share counter read from the prefs,
            // so 1 share gives 100 and 1/1; with a counter above zero the reporter is asked at
            // bind time and its answer turns the row into a claim button.
            if (dataList.get(position).getId() == 2) {
                holder.progressBarParent.setVisibility(View.VISIBLE);
                holder.progressBar.setProgress(100 * OfferWallPrefs.getShareGameCounter(context));
                holder.progressCount.setText(OfferWallPrefs.getShareGameCounter(context) + "/1");
                holder.claimText.setText(context.getString(OfferWallStringIds.btn_share));

                if (OfferWallPrefs.getShareGameCounter(context) > 0) {
                    this.achievementStatusCallback.status(2, 1, new StatusCallback() {
                        @Override
                        public void status(int status) {
                            dataList.get(position).setStatus(status);

                            holder.progressBarParent.setVisibility(View.VISIBLE);
                            holder.claim.setBackground(context.getDrawable(DrawableRes.claim_btn_bg));
                            holder.claimText.setText(context.getString(OfferWallStringIds.claim));
                            holder.progressBar.setProgress(100);
                            holder.progressCount.setText("1/1");

                            notifyDataChanged(holder.itemParent);
                        }
                    });
                }

                // Tapping fetches a share link through OfferWallSdk.genericShare and does nothing
                // when that is null. The list's layout is frozen and the loading overlay shown
                // until the link callback arrives, where both are undone first.
                holder.itemParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (OfferWallSdk.genericShare != null) {
                            if(recyclerView != null) {
                                recyclerView.suppressLayout(true);
                            }
                            holder.showProgress();
                            OfferWallSdk.genericShare.registerShareStatus(new ShareListener() {
                                @Override
                                public void shared(boolean status, String link) {
                                    holder.hideProgress();
                                    if(recyclerView != null) {
                                        recyclerView.suppressLayout(false);
                                    }
                                    // Only a successful fetch that returns a link opens the share
                                    // sheet; anything else shows the no-internet toast.
                                    if (status && link != null) {
                                        genericShare(holder.itemParent.getContext(), context.getString(OfferWallStringIds.offerwall_share_link) + link);
                                        if (OfferWallSdk.activityResumeListener != null) {
                                            // Counting waits until the app resumes: genericShare
                                            // sets shareSuccess when it starts the chooser
                                            // directly, and it is cleared here before counting so
                                            // one share is counted once.
                                            OfferWallSdk.activityResumeListener.registerResumeEvent(new ResumeListener() {
                                                @Override
                                                public void resumed() {
                                                    if (OfferWallSdk.shareSuccess) {
                                                        OfferWallSdk.shareSuccess = false;
                                                        // The counter is incremented in prefs, then reported
                                                        // as steps for this row's id and for achievement 3
                                                        // with the same value, so the one-share and
                                                        // five-share goals move together; counter 0 becomes
                                                        // 1 and both receive 1.
                                                        OfferWallPrefs.addShareGameCounter(context);

                                                        if (OfferWallPrefs.getShareGameCounter(context) > 0) {
                                                            OfferWallSdk.setAchievementSteps(OfferWallPrefs.getShareGameCounter(context), dataList.get(position).getId());
                                                        }

                                                        OfferWallSdk.setAchievementSteps(OfferWallPrefs.getShareGameCounter(context), 3);

                                                        // After counting, the reporter is asked for id 2 and
                                                        // its answer fills the bar to 1/1.
                                                        achievementStatusCallback.status(2, 1, new StatusCallback() {
                                                            @Override
                                                            public void status(int status) {
                                                                dataList.get(position).setStatus(status);

                                                                holder.progressBarParent.setVisibility(View.VISIBLE);
                                                                holder.progressBar.setProgress(100);
                                                                holder.progressCount.setText("1/1");

                                                                notifyDataChanged(holder.itemParent);
                                                            }
                                                        });
                                                    }
                                                }
                                            });
                                        }
                                    } else {
                                        if (context != null)
                                            Toast.makeText(context, context.getString(OfferWallStringIds.no_internet), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }

                    }
                });
            }

            // Id 3 needs five shares, counted in the same prefs counter as id 2. Progress is 100 *
            // counter / 5 with integer division, so 2 shares give 40 and 2/5.
            if (dataList.get(position).getId() == 3) {
                holder.progressBarParent.setVisibility(View.VISIBLE);
                holder.progressBar.setProgress(100 * OfferWallPrefs.getShareGameCounter(context) / 5);
                holder.progressCount.setText(OfferWallPrefs.getShareGameCounter(context) + "/5");
                holder.claimText.setText(context.getString(OfferWallStringIds.btn_share));

                // Same share flow as id 2, but without freezing the layout or showing the loading
                // overlay.
                holder.itemParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (OfferWallSdk.genericShare != null) {
                            OfferWallSdk.genericShare.registerShareStatus(new ShareListener() {
                                @Override
                                public void shared(boolean status, String link) {
                                    if (status && link != null) {
                                        genericShare(holder.itemParent.getContext(), context.getString(OfferWallStringIds.offerwall_share_link) + link);
                                        if (OfferWallSdk.activityResumeListener != null) {
                                            OfferWallSdk.activityResumeListener.registerResumeEvent(new ResumeListener() {
                                                @Override
                                                public void resumed() {
                                                    if (OfferWallSdk.shareSuccess) {
                                                        OfferWallSdk.shareSuccess = false;

                                                        // With the counter at 4 or more the share completes
                                                        // the goal: the reporter is asked and the method
                                                        // returns before incrementing, so the counter keeps
                                                        // its value.
                                                        if (OfferWallPrefs.getShareGameCounter(context) >= 4) {
                                                            achievementStatusCallback.status(3, 1, new StatusCallback() {
                                                                @Override
                                                                public void status(int status) {
                                                                    dataList.get(position).setStatus(status);
                                                                    notifyDataChanged(holder.itemParent);
                                                                }
                                                            });
                                                            return;
                                                        }

                                                        // Below 4 the share is counted and the bar updated
                                                        // at once, e.g. counter 2 becomes 3, giving 60 and
                                                        // 3/5, before steps are reported.
                                                        OfferWallPrefs.addShareGameCounter(context);

                                                        holder.progressBarParent.setVisibility(View.VISIBLE);
                                                        holder.progressBar.setProgress(100 * OfferWallPrefs.getShareGameCounter(context) / 5);
                                                        holder.progressCount.setText(OfferWallPrefs.getShareGameCounter(context) + "/5");

                                                        if (OfferWallPrefs.getShareGameCounter(context) > 0) {
                                                            OfferWallSdk.setAchievementSteps(OfferWallPrefs.getShareGameCounter(context), dataList.get(position).getId());
                                                        }

                                                        // The first counted share also reports 1 step for
                                                        // achievement 2, since both goals read the same
                                                        // counter.
                                                        if (OfferWallPrefs.getShareGameCounter(context) == 1) {
                                                            OfferWallSdk.setAchievementSteps(OfferWallPrefs.getShareGameCounter(context), 2);
                                                        }

                                                        notifyDataChanged(holder.itemParent);
                                                    }
                                                }
                                            });
                                        }
                                    } else {
                                        if (context != null)
                                            Toast.makeText(context, context.getString(OfferWallStringIds.no_internet), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }

                    }
                });
            }

            // Id 4 opens the like-us link and, on the next resume, asks the reporter without
            // checking what the user did in the opened page.
            if (dataList.get(position).getId() == 4) {
                holder.claimText.setText(context.getString(OfferWallStringIds.like));
                holder.itemParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openUrl(holder.itemParent.getContext(), context.getString(OfferWallStringIds.like_us_url));
                        if (OfferWallSdk.activityResumeListener != null) {
                            OfferWallSdk.activityResumeListener.registerResumeEvent(new ResumeListener() {
                                @Override
                                public void resumed() {
                                    achievementStatusCallback.status(4, 1, new StatusCallback() {
                                        @Override
                                        public void status(int status) {
                                            dataList.get(position).setStatus(status);
                                            notifyDataChanged(holder.itemParent);
                                        }
                                    });
                                }
                            });
                        }
                    }
                });
            }

            if (dataList.get(position).getId() == 5) {
                // Id 5 has target 1 against buddies. Exactly 1 asks the reporter without a step
                // report; above 1 the count is reported as steps and the reporter asked; at 0 or
                // below the bar shows 100 * buddies, so 0 gives 0 and 0/1.
                if (buddies > 0 && buddies <= 1) {// show claim
                    holder.progressBarParent.setVisibility(View.VISIBLE);
                    holder.itemParent.setOnClickListener(null);
                    this.achievementStatusCallback.status(5, 1, new StatusCallback() {
                        @Override
                        public void status(int status) {
                            dataList.get(position).setStatus(status);

                            // The reporter's answer switches the row to the claim button with a
                            // full 1/1 bar, then refreshes.
                            holder.claim.setBackground(context.getDrawable(DrawableRes.claim_btn_bg));
                            holder.claimText.setText(context.getString(OfferWallStringIds.claim));
                            holder.progressBarParent.setVisibility(View.VISIBLE);
                            holder.progressBar.setProgress(100);
                            holder.progressCount.setText("1/1");

                            notifyDataChanged(holder.itemParent);
                        }
                    });
                } else {
                    // Steps are reported only for a positive count, so zero buddies sends nothing.
                    if (buddies > 0) {
                        OfferWallSdk.setAchievementSteps(buddies, dataList.get(position).getId());
                    }

                    holder.progressBarParent.setVisibility(View.VISIBLE);

                    if (buddies > 1) {

                        holder.progressBarParent.setVisibility(View.VISIBLE);
                        holder.itemParent.setOnClickListener(null);
                        this.achievementStatusCallback.status(5, 1, new StatusCallback() {
                            @Override
                            public void status(int status) {
                                dataList.get(position).setStatus(status);

                                holder.claim.setBackground(context.getDrawable(DrawableRes.claim_btn_bg));
                                holder.claimText.setText(context.getString(OfferWallStringIds.claim));
                                holder.progressBarParent.setVisibility(View.VISIBLE);
                                holder.progressBar.setProgress(100);
                                holder.progressCount.setText("1/1");

                                notifyDataChanged(holder.itemParent);
                            }
                        });
                    } else {
                        holder.progressBar.setProgress(100 * buddies);
                        holder.progressCount.setText(buddies + "/1");
                    }
                }
            }

            // Id 6 has target 5 with the same pattern: exactly 5 asks the reporter; above 5
            // reports steps and asks; otherwise steps are reported when positive and the bar shows
            // 100 * buddies / 5, so 3 gives 60 and 3/5.
            if (dataList.get(position).getId() == 6) {
                if (buddies > 4 && buddies <= 5) {// show claim
                    holder.itemParent.setOnClickListener(null);
                    holder.progressBarParent.setVisibility(View.VISIBLE);
                    this.achievementStatusCallback.status(6, 1, new StatusCallback() {
                        @Override
                        public void status(int status) {
                            dataList.get(position).setStatus(status);

                            holder.claim.setBackground(context.getDrawable(DrawableRes.claim_btn_bg));
                            holder.claimText.setText(context.getString(OfferWallStringIds.claim));
                            holder.progressBar.setProgress(100);
                            holder.progressCount.setText("5/5");

                            notifyDataChanged(holder.itemParent);
                        }
                    });
                } else {
                    if (buddies > 0) {
                        OfferWallSdk.setAchievementSteps(buddies, dataList.get(position).getId());
                    }
                    holder.progressBarParent.setVisibility(View.VISIBLE);

                    if (buddies > 5) {

                        holder.itemParent.setOnClickListener(null);
                        holder.progressBarParent.setVisibility(View.VISIBLE);
                        this.achievementStatusCallback.status(6, 1, new StatusCallback() {
                            @Override
                            public void status(int status) {
                                dataList.get(position).setStatus(status);

                                holder.claim.setBackground(context.getDrawable(DrawableRes.claim_btn_bg));
                                holder.claimText.setText(context.getString(OfferWallStringIds.claim));
                                holder.progressBar.setProgress(100);
                                holder.progressCount.setText("5/5");

                                notifyDataChanged(holder.itemParent);
                            }
                        });
                    } else {

                        holder.progressBar.setProgress(100 * buddies / 5);
                        holder.progressCount.setText(buddies + "/5");
                    }
                }
            }

            // Id 7 has target 10: exactly 10 asks the reporter; above 10 reports steps then asks;
            // below, 4 buddies give 40 and 4/10.
            if (dataList.get(position).getId() == 7) {
                if (buddies > 9 && buddies <= 10) {// show claim
                    holder.progressBarParent.setVisibility(View.VISIBLE);
                    holder.itemParent.setOnClickListener(null);
                    this.achievementStatusCallback.status(7, 1, new StatusCallback() {
                        @Override
                        public void status(int status) {
                            dataList.get(position).setStatus(status);

                            holder.claim.setBackground(context.getDrawable(DrawableRes.claim_btn_bg));
                            holder.claimText.setText(context.getString(OfferWallStringIds.claim));
                            holder.progressBar.setProgress(100);
                            holder.progressCount.setText("10/10");

                            notifyDataChanged(holder.itemParent);
                        }
                    });
                } else {
                    if (buddies > 0) {
                        OfferWallSdk.setAchievementSteps(buddies, dataList.get(position).getId());
                    }
                    holder.progressBarParent.setVisibility(View.VISIBLE);

                    if (buddies > 10) {
                        holder.progressBarParent.setVisibility(View.VISIBLE);
                        holder.itemParent.setOnClickListener(null);
                        this.achievementStatusCallback.status(7, 1, new StatusCallback() {
                            @Override
                            public void status(int status) {
                                dataList.get(position).setStatus(status);

                                holder.claim.setBackground(context.getDrawable(DrawableRes.claim_btn_bg));
                                holder.claimText.setText(context.getString(OfferWallStringIds.claim));
                                holder.progressBar.setProgress(100);
                                holder.progressCount.setText("10/10");

                                notifyDataChanged(holder.itemParent);
                            }
                        });
                    } else {

                        holder.progressBar.setProgress(100 * buddies / 10);
                        holder.progressCount.setText(buddies + "/10");
                    }
                }
            }

            // Ids 8 to 10 repeat the buddies rules using fbFriends, with targets 1, 5 and 10; for
            // id 8, 0 friends give 0 and 0/1.
            if (dataList.get(position).getId() == 8) {
                if (fbFriends > 0 && fbFriends <= 1) {// show claim
                    holder.itemParent.setOnClickListener(null);
                    holder.progressBarParent.setVisibility(View.VISIBLE);
                    this.achievementStatusCallback.status(8, 1, new StatusCallback() {
                        @Override
                        public void status(int status) {
                            dataList.get(position).setStatus(status);

                            holder.claim.setBackground(context.getDrawable(DrawableRes.claim_btn_bg));
                            holder.claimText.setText(context.getString(OfferWallStringIds.claim));
                            holder.progressBar.setProgress(100);
                            holder.progressCount.setText("1/1");

                            notifyDataChanged(holder.itemParent);
                        }
                    });
                } else {
                    if (fbFriends > 0) {
                        OfferWallSdk.setAchievementSteps(fbFriends, dataList.get(position).getId());
                    }

                    holder.progressBarParent.setVisibility(View.VISIBLE);
                    if (fbFriends > 1) {

                        holder.itemParent.setOnClickListener(null);
                        holder.progressBarParent.setVisibility(View.VISIBLE);
                        this.achievementStatusCallback.status(8, 1, new StatusCallback() {
                            @Override
                            public void status(int status) {
                                dataList.get(position).setStatus(status);

                                holder.claim.setBackground(context.getDrawable(DrawableRes.claim_btn_bg));
                                holder.claimText.setText(context.getString(OfferWallStringIds.claim));
                                holder.progressBar.setProgress(100);
                                holder.progressCount.setText("1/1");

                                notifyDataChanged(holder.itemParent);
                            }
                        });
                    } else {
                        holder.progressBar.setProgress(100 * fbFriends);
                        holder.progressCount.setText(fbFriends + "/1");
                    }
                }
            }

            // Id 9 with 2 friends reports 2 steps and shows 100 * 2 / 5 = 40 and 2/5.
            if (dataList.get(position).getId() == 9) {
                if (fbFriends > 4 && fbFriends <= 5) {// show claim
                    holder.itemParent.setOnClickListener(null);
                    holder.progressBarParent.setVisibility(View.VISIBLE);
                    this.achievementStatusCallback.status(9, 1, new StatusCallback() {
                        @Override
                        public void status(int status) {
                            dataList.get(position).setStatus(status);

                            holder.claim.setBackground(context.getDrawable(DrawableRes.claim_btn_bg));
                            holder.claimText.setText(context.getString(OfferWallStringIds.claim));
                            holder.progressBar.setProgress(100);
                            holder.progressCount.setText("5/5");

                            notifyDataChanged(holder.itemParent);
                        }
                    });
                } else {
                    if (fbFriends > 0) {
                        OfferWallSdk.setAchievementSteps(fbFriends, dataList.get(position).getId());
                    }

                    holder.progressBarParent.setVisibility(View.VISIBLE);

                    if (fbFriends > 5) {
                        holder.itemParent.setOnClickListener(null);
                        holder.progressBarParent.setVisibility(View.VISIBLE);
                        this.achievementStatusCallback.status(9, 1, new StatusCallback() {
                            @Override
                            public void status(int status) {
                                dataList.get(position).setStatus(status);

                                holder.claim.setBackground(context.getDrawable(DrawableRes.claim_btn_bg));
                                holder.claimText.setText(context.getString(OfferWallStringIds.claim));
                                holder.progressBar.setProgress(100);
                                holder.progressCount.setText("5/5");

                                notifyDataChanged(holder.itemParent);
                            }
                        });
                    } else {

                        holder.progressBar.setProgress(100 * fbFriends / 5);
                        holder.progressCount.setText(fbFriends + "/5");
                    }
                }
            }

            // Id 10 with 7 friends reports 7 steps and shows 70 and 7/10.
            if (dataList.get(position).getId() == 10) {
                if (fbFriends > 9 && fbFriends <= 10) {// show claim
                    holder.itemParent.setOnClickListener(null);
                    holder.progressBarParent.setVisibility(View.VISIBLE);
                    this.achievementStatusCallback.status(10, 1, new StatusCallback() {
                        @Override
                        public void status(int status) {
                            dataList.get(position).setStatus(status);

                            holder.claim.setBackground(context.getDrawable(DrawableRes.claim_btn_bg));
                            holder.claimText.setText(context.getString(OfferWallStringIds.claim));
                            holder.progressBar.setProgress(100);
                            holder.progressCount.setText("10/10");

                            notifyDataChanged(holder.itemParent);
                        }
                    });
                } else {
                    if (fbFriends > 0) {
                        OfferWallSdk.setAchievementSteps(fbFriends, dataList.get(position).getId());
                    }

                    holder.progressBarParent.setVisibility(View.VISIBLE);

                    // Above 10 the full bar and claim button are shown before the reporter
                    // answers, as well as again in its callback.
                    if (fbFriends > 10) {
                        holder.itemParent.setOnClickListener(null);
                        holder.progressBarParent.setVisibility(View.VISIBLE);
                        holder.progressBar.setProgress(100);
                        holder.progressCount.setText("10/10");
                        holder.claim.setBackground(context.getDrawable(DrawableRes.claim_btn_bg));
                        holder.claimText.setText(context.getString(OfferWallStringIds.claim));
                        this.achievementStatusCallback.status(10, 1, new StatusCallback() {
                            @Override
                            public void status(int status) {
                                dataList.get(position).setStatus(status);

                                holder.claim.setBackground(context.getDrawable(DrawableRes.claim_btn_bg));
                                holder.claimText.setText(context.getString(OfferWallStringIds.claim));
                                holder.progressBar.setProgress(100);
                                holder.progressCount.setText("10/10");

                                notifyDataChanged(holder.itemParent);
                            }
                        });
                    } else {

                        holder.progressBar.setProgress(100 * fbFriends / 10);
                        holder.progressCount.setText(fbFriends + "/10");
                    }
                }
            }

            // Ids 11, 12, 16, 18 and 19 depend only on a boolean from the prefs snapshot; when it
            // is true the click is removed and the reporter asked, and its answer turns the row
            // into a claim button.
            if (dataList.get(position).getId() == 11 && goBroke) {
                holder.itemParent.setOnClickListener(null);
                this.achievementStatusCallback.status(11, 1, new StatusCallback() {
                    @Override
                    public void status(int status) {
                        dataList.get(position).setStatus(status);

                        holder.claim.setBackground(context.getDrawable(DrawableRes.claim_btn_bg));
                        holder.claimText.setText(context.getString(OfferWallStringIds.claim));

                        notifyDataChanged(holder.itemParent);
                    }
                });
            }

            if (dataList.get(position).getId() == 12 && firstPurchase) {
                holder.itemParent.setOnClickListener(null);
                this.achievementStatusCallback.status(12, 1, new StatusCallback() {
                    @Override
                    public void status(int status) {
                        dataList.get(position).setStatus(status);

                        holder.claim.setBackground(context.getDrawable(DrawableRes.claim_btn_bg));
                        holder.claimText.setText(context.getString(OfferWallStringIds.claim));

                        notifyDataChanged(holder.itemParent);
                    }
                });
            }

            // Id 13 depends on whether a fixed package is installed on the device; when it is, the
            // reporter is asked on every bind and its answer shows the claim button.
            if (dataList.get(position).getId() == 13 && OfferWallSdk.isAppInstalled(context, "com.example.carrom.multiplayer")) {
                this.achievementStatusCallback.status(13, 1, new StatusCallback() {
                    @Override
                    public void status(int status) {
                        dataList.get(position).setStatus(status);

                        holder.claim.setBackground(context.getDrawable(DrawableRes.claim_btn_bg));
                        holder.claimText.setText(context.getString(OfferWallStringIds.claim));

                        notifyDataChanged(holder.itemParent);
                    }
                });

            } else if (dataList.get(position).getId() == 13 && !OfferWallSdk.isAppInstalled(context, "com.example.carrom.multiplayer")) {
                // Not installed: the row becomes an install button that opens the store page and,
                // on the next resume, refreshes the list only if the package is now present, so
                // the installed branch runs on that rebind.
                holder.claimText.setText(context.getString(OfferWallStringIds.install));
                holder.itemParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        installApp(context, "com.example.carrom.multiplayer");
                        if (OfferWallSdk.activityResumeListener != null) {
                            OfferWallSdk.activityResumeListener.registerResumeEvent(new ResumeListener() {
                                @Override
                                public void resumed() {
                                    if (OfferWallSdk.isAppInstalled(context, "com.example.carrom.multiplayer")) {
                                        notifyDataChanged(holder.itemParent);
                                    }
                                }
                            });
                        }
                    }
                });
            }

            // Id 14 follows the same installed or install split as id 13, with a different
            // package.
            if (dataList.get(position).getId() == 14 && OfferWallSdk.isAppInstalled(context, "com.example.ludo")) {
                this.achievementStatusCallback.status(14, 1, new StatusCallback() {
                    @Override
                    public void status(int status) {
                        dataList.get(position).setStatus(status);

                        holder.claim.setBackground(context.getDrawable(DrawableRes.claim_btn_bg));
                        holder.claimText.setText(context.getString(OfferWallStringIds.claim));

                        notifyDataChanged(holder.itemParent);
                    }
                });
            } else if (dataList.get(position).getId() == 14 && !OfferWallSdk.isAppInstalled(context, "com.example.ludo")) {
                holder.claimText.setText(context.getString(OfferWallStringIds.install));
                holder.itemParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        installApp(context, "com.example.ludo");
                        if (OfferWallSdk.activityResumeListener != null) {
                            OfferWallSdk.activityResumeListener.registerResumeEvent(new ResumeListener() {
                                @Override
                                public void resumed() {
                                    if (OfferWallSdk.isAppInstalled(context, "com.example.ludo")) {
                                        notifyDataChanged(holder.itemParent);
                                    }
                                }
                            });
                        }
                    }
                });
            }

            if (dataList.get(position).getId() == 16 && firstMultiPlayerWin) {
                holder.itemParent.setOnClickListener(null);
                this.achievementStatusCallback.status(16, 1, new StatusCallback() {
                    @Override
                    public void status(int status) {
                        dataList.get(position).setStatus(status);

                        holder.claim.setBackground(context.getDrawable(DrawableRes.claim_btn_bg));
                        holder.claimText.setText(context.getString(OfferWallStringIds.claim));

                        notifyDataChanged(holder.itemParent);
                    }
                });
            }

            // Id 17 counts completed games against 5: exactly 5 asks the reporter; above 5 reports
            // steps and shows e.g. 7 as 7/5 until the answer sets 5/5; below, 3 games give 60 and
            // 3/5.
            if (dataList.get(position).getId() == 17) {
                if (completedGames > 4 && completedGames <= 5) {// show claim
                    holder.progressBarParent.setVisibility(View.VISIBLE);
                    holder.progressBar.setProgress(100 * completedGames / 5);
                    holder.progressCount.setText("5/5");
                    holder.itemParent.setOnClickListener(null);
                    this.achievementStatusCallback.status(17, 1, new StatusCallback() {
                        @Override
                        public void status(int status) {
                            dataList.get(position).setStatus(status);

                            holder.claim.setBackground(context.getDrawable(DrawableRes.claim_btn_bg));
                            holder.claimText.setText(context.getString(OfferWallStringIds.claim));
                            holder.progressBar.setProgress(100);
                            holder.progressCount.setText("5/5");

                            notifyDataChanged(holder.itemParent);
                        }
                    });
                } else {
                    if (completedGames > 0) {
                        OfferWallSdk.setAchievementSteps(completedGames, dataList.get(position).getId());
                    }

                    holder.progressBarParent.setVisibility(View.VISIBLE);

                    if (completedGames > 5) {
                        holder.progressBarParent.setVisibility(View.VISIBLE);
                        holder.progressBar.setProgress(100 * completedGames / 5);
                        holder.progressCount.setText(completedGames + "/5");
                        holder.itemParent.setOnClickListener(null);
                        this.achievementStatusCallback.status(17, 1, new StatusCallback() {
                            @Override
                            public void status(int status) {
                                dataList.get(position).setStatus(status);

                                holder.claim.setBackground(context.getDrawable(DrawableRes.claim_btn_bg));
                                holder.claimText.setText(context.getString(OfferWallStringIds.claim));
                                holder.progressBar.setProgress(100);
                                holder.progressCount.setText("5/5");

                                notifyDataChanged(holder.itemParent);
                            }
                        });
                    } else {

                        holder.progressBar.setProgress(100 * completedGames / 5);
                        holder.progressCount.setText(completedGames + "/5");
                    }
                }
            }

            if (dataList.get(position).getId() == 18 && blitzMode) {
                holder.itemParent.setOnClickListener(null);
                this.achievementStatusCallback.status(18, 1, new StatusCallback() {
                    @Override
                    public void status(int status) {
                        dataList.get(position).setStatus(status);

                        holder.claim.setBackground(context.getDrawable(DrawableRes.claim_btn_bg));
                        holder.claimText.setText(context.getString(OfferWallStringIds.claim));

                        notifyDataChanged(holder.itemParent);
                    }
                });
            }

            if (dataList.get(position).getId() == 19 && defeatRobote) {
                holder.itemParent.setOnClickListener(null);
                this.achievementStatusCallback.status(19, 1, new StatusCallback() {
                    @Override
                    public void status(int status) {
                        dataList.get(position).setStatus(status);

                        holder.claim.setBackground(context.getDrawable(DrawableRes.claim_btn_bg));
                        holder.claimText.setText(context.getString(OfferWallStringIds.claim));

                        notifyDataChanged(holder.itemParent);
                    }
                });
            }

            // Id 20 asks the reporter when the invited-friend flag is set and, like id 1, records
            // the claim time when the answer arrives rather than on a claim tap.
            if (dataList.get(position).getId() == 20 && invitedFriendJoine) {
                holder.itemParent.setOnClickListener(null);
                this.achievementStatusCallback.status(20, 1, new StatusCallback() {
                    @Override
                    public void status(int status) {
                        dataList.get(position).setStatus(status);

                        long currentTime = Calendar.getInstance(TimeZone.getTimeZone("GMT")).getTimeInMillis();
                        OfferWallPrefs.setClaimTime(context, dataList.get(position).getName(), currentTime);

                        notifyDataChanged(holder.itemParent);
                    }
                });
            }


        } else if (dataList.get(position).getStatus() == 1) {
            // Status 1: most ids become claimable through the holder's click, while ids 1 and 20
            // are shown as already claimed because they have no claim tap.
            if (dataList.get(position).getId() != 1 && dataList.get(position).getId() != 20) {
                holder.claim.setBackground(context.getDrawable(DrawableRes.claim_btn_bg));
                holder.claimText.setText(context.getString(OfferWallStringIds.claim));
                holder.cardParrent.setAlpha(1.0f);
                holder.itemParent.setOnClickListener(holder);
            } else {
                holder.claim.setBackground(context.getDrawable(DrawableRes.in_progress_bg));
                holder.claimText.setText(context.getString(OfferWallStringIds.claimed));
                holder.appIcon.setImageResource(DrawableRes.ic_cyranix_completed);
                holder.cardParrent.setAlpha(0.4f);
                holder.offerName.setTextColor(context.getColor(ColorIds.colorUnlocked));
            }

            // Counter-based ids show a full bar with their fixed total: ids 3, 6, 9 and 17 show
            // 5/5, ids 2, 5 and 8 show 1/1, ids 7 and 10 show 10/10; every other id hides the bar.
            if (dataList.get(position).getId() == 2 || dataList.get(position).getId() == 3 || dataList.get(position).getId() == 5 || dataList.get(position).getId() == 6 || dataList.get(position).getId() == 7 || dataList.get(position).getId() == 8 || dataList.get(position).getId() == 9 || dataList.get(position).getId() == 10 || dataList.get(position).getId() == 17) {
                holder.progressBar.setProgress(100);
                if (dataList.get(position).getId() == 3 || dataList.get(position).getId() == 6 || dataList.get(position).getId() == 9 || dataList.get(position).getId() == 17) {
                    holder.progressCount.setText("5/5");
                } else if (dataList.get(position).getId() == 5 || dataList.get(position).getId() == 5 || dataList.get(position).getId() == 8 || dataList.get(position).getId() == 2) {
                    holder.progressCount.setText("1/1");
                } else if (dataList.get(position).getId() == 7 || dataList.get(position).getId() == 10) {
                    holder.progressCount.setText("10/10");
                }
                holder.progressBarParent.setVisibility(View.VISIBLE);
            } else {
                holder.progressBarParent.setVisibility(View.GONE);
            }

        } else if (dataList.get(position).getStatus() == 2) {

            // Status 2 shows the same full bars for counter-based ids before applying the claimed
            // look.
            if (dataList.get(position).getId() == 2 || dataList.get(position).getId() == 3 || dataList.get(position).getId() == 5 || dataList.get(position).getId() == 6 || dataList.get(position).getId() == 7 || dataList.get(position).getId() == 8 || dataList.get(position).getId() == 9 || dataList.get(position).getId() == 10 || dataList.get(position).getId() == 17) {
                holder.progressBar.setProgress(100);
                if (dataList.get(position).getId() == 3 || dataList.get(position).getId() == 6 || dataList.get(position).getId() == 9 || dataList.get(position).getId() == 17) {
                    holder.progressCount.setText("5/5");
                } else if (dataList.get(position).getId() == 5 || dataList.get(position).getId() == 5 || dataList.get(position).getId() == 8 || dataList.get(position).getId() == 2) {
                    holder.progressCount.setText("1/1");
                } else if (dataList.get(position).getId() == 7 || dataList.get(position).getId() == 10) {
                    holder.progressCount.setText("10/10");
                }
                holder.progressBarParent.setVisibility(View.VISIBLE);

            } else {
                holder.progressBarParent.setVisibility(View.GONE);
            }

            // Claimed look: in-progress background with the claimed label, completed icon and card
            // faded to 0.4 alpha.
            holder.claim.setBackground(context.getDrawable(DrawableRes.in_progress_bg));
            holder.claimText.setText(context.getString(OfferWallStringIds.claimed));
            holder.appIcon.setImageResource(DrawableRes.ic_cyranix_completed);
            holder.cardParrent.setAlpha(0.4f);
            holder.offerName.setTextColor(context.getColor(ColorIds.colorUnlocked));
            // No click at all, so a claimed row cannot start a claim, share or install again.
            holder.itemParent.setOnClickListener(null);
        }
    }

    /**
     * Starts a view intent for the URL as a new task, since the given context need not be an
     * Activity; any failure, such as no app handling the link, is only printed.
     */
    final void openUrl(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Tries the store app's market scheme first and falls back to the store's web details page for
     * the same package when no activity handles that scheme; both launch as a new task.
     */
    private void installApp(Context context, String appPackageName) {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + appPackageName));
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        } catch (ActivityNotFoundException anfe) {
            Intent i = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }
    }

    /**
     * Posts the full refresh onto the view's message queue so it runs after the current bind or
     * callback returns rather than while RecyclerView is binding or laying out, which it rejects
     * with an exception. The view only supplies the queue, so any row view will do.
     */
    final void notifyDataChanged(View v) {
        v.post(() -> notifyDataSetChanged());
    }

    // The posted refresh as a static call (case 19 of indigg.view.fragments.DispatchRunnable).
    public static void runNotifyDataChanged(AchievementAdapter adapter) {
        // Calls the refresh directly on the current thread instead of posting it, so no view is
        // needed.
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds a plain-text send intent with the localized subject and the message and shows it in a
     * chooser. When OfferWallSdk.genericShare is an Activity the chooser is started from it for a
     * result with request code 12113 and shareSuccess is not set here; otherwise shareSuccess is
     * set before launching, so the next resume counts the share whatever the user chose.
     */
    final void genericShare(Context context, String message) {
        try {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(OfferWallStringIds.offerwall_genric_share_subject));
            shareIntent.putExtra(Intent.EXTRA_TEXT, message);
            shareIntent.setType("text/plain");

            if (OfferWallSdk.genericShare instanceof Activity) {
                ((Activity) OfferWallSdk.genericShare).startActivityForResult(Intent.createChooser(shareIntent, "Share via"), 12113);
            } else {
                OfferWallSdk.shareSuccess = true;
                context.startActivity(Intent.createChooser(shareIntent, "Share via"));
            }
        } catch (Exception e) {
            // Any failure building or starting the chooser ends in a fixed toast; in the
            // non-Activity path shareSuccess has already been set by then.
            e.printStackTrace();
            Toast.makeText(context, "Sharing Failed", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Kept so the share row can freeze and unfreeze layout; only one RecyclerView is tracked
        // at a time.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Cleared on detach, which is why every use checks for null.
        this.recyclerView = null;
    }



    /**
     * Returns true as soon as any known network reports the CONNECTED state, not only the default
     * one; a missing ConnectivityManager or an empty network list gives false.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            Network[] networks = connectivityManager.getAllNetworks();
            NetworkInfo activeNetwork;
            for (Network mNetwork : networks) {
                activeNetwork = connectivityManager.getNetworkInfo(mNetwork);
                if (activeNetwork != null && activeNetwork.getState() != null && (activeNetwork.getState().equals(NetworkInfo.State.CONNECTED))) {
                    return true;
                }
            }
        }
        return false;
    }

}
