/*
 * Drives a leaderboard screen with daily and weekly tabs. It fetches the player list and the
 * current user's rank and score through the host activity's view model, then toggles the
 * visibility of four RecyclerViews, a rank/score header and a message view. onViewCreated builds
 * the adapters, opens the daily tab and requests the king-of-the-week title; onClick switches tabs
 * by calling showDailyLeaderboard or showWeeklyLeaderboard. Each show method first paints the
 * cached rank and score, and requests the rank only while no score is cached; a rank from 1 to 100
 * triggers a second list request with argument 1. One set of days/hours/minutes/seconds fields
 * feeds whichever of the two Handler-driven countdowns is running, so starting one cancels the
 * other, and the view lifecycle callbacks cancel both.
 */
package com.nortalor.cyranix.views.main;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.models.KingOfTheWeekResponse;
import com.nortalor.cyranix.models.LeaderboardRankResponse;
import com.nortalor.cyranix.models.LeaderboardResponse;
import com.nortalor.cyranix.rdb.dbModel.User;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.rdb.util.ResponseCallback;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.adapters.LeaderBoardDailyAdapter;
import com.nortalor.cyranix.views.adapters.LeaderBoardWeeklyAdapter;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * The fragment is its own click listener for the tab buttons, the live and offline selectors, the
 * king-of-the-week row and the back button; onClick tells them apart by view id.
 */
public class LeaderboardFragment extends Fragment implements View.OnClickListener {
    /**
     * Inflated in onCreateView, where every view field below is also assigned, so methods that
     * touch those fields must not run before onCreateView.
     */
    public View rootView;
    public ImageView backButton;
    /**
     * Both show methods and onViewCreated always hide liveText and offlineActiveText and show
     * liveActiveText and offlineText.
     */
    public TextView liveText, offlineText, userNameText, userRankText, rankNotVisibleText, endTimeText, noInternetMsg, kingOfWeekText, liveActiveText, offlineActiveText, dailyButton, weeklyButton, scoreText;
    public ConstraintLayout liveParent, offlineParent, kingOfWeekParent;
    public View dailyUnderline, weeklyUnderline;
    public ProgressBar progressBar;
    /**
     * The show methods make at most one of these lists VISIBLE at a time; results go only to
     * dailyLiveList and weeklyLiveList, while the two offline lists are only ever hidden here.
     */
    public RecyclerView dailyLiveList, dailyOfflineList, weeklyLiveList, weeklyOfflineList;
    public LeaderBoardDailyAdapter dailyLiveAdapter, dailyOfflineAdapter;
    public LeaderBoardWeeklyAdapter weeklyLiveAdapter, weeklyOfflineAdapter;
    /**
     * Set from the host activity in onViewCreated and parsed to a long for the adapters; a missing
     * or non-numeric id becomes 0.
     */
    public String userId;
    public User user;
    public ImageView userAvatar;
    /**
     * True while a leaderboard list request is in flight; onClick ignores every tap except the
     * back button while it is set, and both success and failure callbacks reset it.
     */
    public boolean loading;
    public ImageView coinImage;

    /**
     * -1 means no rank has been fetched yet. Any value of 0 or below is shown as "--"; only a rank
     * above 0 shows "#rank" and the coin score.
     */
    public int dailyRank = -1;
    public int weeklyRank = -1;

    /**
     * Score strings cached from the last successful rank response. While one is null or empty, the
     * matching show method requests the rank; once set, later tab switches reuse it without
     * another rank request, because nothing here clears it.
     */
    public String dailyScore = null;
    public String weeklyScore = null;
    /**
     * Raw winners list from the king-of-the-week response, passed unchanged to the activity's
     * showKingsWeek when the row is tapped.
     */
    public List kingWinners;
    /**
     * Only the offline selector in onClick sets this to 2, and that loads nothing. While it is 2,
     * the cached-score path in the show methods leaves the coin image as it was instead of showing
     * it.
     */
    public int liveMode = 1;   // 1-> show daily_live, weekly_live
    /**
     * Besides choosing the tab, period decides whether weeklyCountdownTask writes endTimeText: it
     * writes only while period is 2.
     */
    public int period = 1; // 1-> day, 2-> week

    /**
     * Each handler is null while its countdown is stopped; each countdown Runnable checks its
     * handler first, so nulling it ends the chain even if a post slips through.
     */
    public Handler dailyTimerHandler, weeklyTimerHandler;
    /**
     * Shared by both countdowns. startDailyCountdown and showWeeklyLeaderboard overwrite them with
     * the time remaining, and the tasks decrement them once per second, so each start cancels the
     * other handler to keep only one writer.
     */
    public long daysLeft, hoursLeft, minutesLeft, secondsLeft;


    /**
     * Returns the last millisecond (23:59:59.999) of the UTC calendar day containing time,
     * whatever the device time zone. Any instant at 14:05 UTC maps to 23:59:59.999 UTC on that
     * same day.
     */
    public static Date endOfDay(Date time) {
        // Forcing UTC makes the cutoff the same on every device; a default-zone Calendar would end
        // the day at local midnight.
        java.util.Calendar cal = java.util.Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        cal.setTime(time);
        cal.set(java.util.Calendar.HOUR_OF_DAY, 23);
        cal.set(java.util.Calendar.MINUTE, 59);
        cal.set(java.util.Calendar.SECOND, 59);
        cal.set(java.util.Calendar.MILLISECOND, 999);

        return cal.getTime();
    }

    /**
     * Renders the daily tab. It resets the mode labels and restarts the daily countdown. If the
     * host MainActivity reports itself visible, it requests the daily list with argument 0, shows
     * the spinner, paints any cached rank and score, and requests the rank when no score is
     * cached. A rank response with rank 1 to 100 issues a second daily list request with argument
     * 1, whose result is posted to the same list. If the host is not visible or is not a
     * MainActivity, no request is made and the no-internet text is shown instead.
     */
    public final void showDailyLeaderboard() {

        // mode reset...
        liveText.setVisibility(View.GONE);
        liveActiveText.setVisibility(View.VISIBLE);
        offlineActiveText.setVisibility(View.GONE);
        offlineText.setVisibility(View.VISIBLE);

        // The spinner is hidden first and shown again only after the list request has been issued
        // below.
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);


        // Cleared so the weekly label does not linger. startDailyCountdown writes the daily text
        // at once when at least 5 whole hours remain; otherwise the first tick fills it 10 ms
        // later.
        endTimeText.setText("");
        startDailyCountdown();
        boolean activityVisible;
        // The cast throws ClassCastException when the host is another activity type, and that case
        // is treated like an invisible host.
        try {
            activityVisible = getActivity() != null && ((MainActivity) getActivity()).isActivityVisible;
        } catch (ClassCastException e) {
            activityVisible = false;
        }
        // Host visibility gates every network call below; the else branch shows the no-internet
        // message without checking connectivity.
        if (getActivity() != null && activityVisible) {
            // Until the cached values are painted below, the rank slot shows a "--" placeholder in
            // the separate not-visible text.
            this.userRankText.setVisibility(View.INVISIBLE);
            rankNotVisibleText.setVisibility(View.VISIBLE);
            rankNotVisibleText.setText("--");
            noInternetMsg.setVisibility(View.GONE);
            // get daily leaderboard
            dailyLiveList.setVisibility(View.VISIBLE);
            // Only the daily live list stays visible, so rows from the weekly tab do not show
            // through.
            dailyOfflineList.setVisibility(View.INVISIBLE);
            weeklyLiveList.setVisibility(View.INVISIBLE);
            weeklyOfflineList.setVisibility(View.INVISIBLE);
            loading = true;
            // The callbacks may arrive after the fragment has left its activity, so the success
            // handler re-checks getActivity() before touching the lists.
            if (getActivity() != null) {
                ((MainActivity) getActivity()).mainViewModel.getDailyLeaderboard(0, new ResponseCallback<LeaderboardResponse>() {
                    @Override
                    public void invoke(@NonNull LeaderboardResponse leaderboardResponse) {
                        loading = false;
                        if (getActivity() != null) {

                            // A null player list changes nothing except the spinner; an empty one
                            // shows the no-data message instead of the list.
                            if (leaderboardResponse.getPlayers() != null) {
                                if (!leaderboardResponse.getPlayers().isEmpty()) {
                                    noInternetMsg.setVisibility(View.GONE);
                                    dailyLiveList.setVisibility(View.VISIBLE);
                                    weeklyLiveList.setVisibility(View.INVISIBLE);
                                    // Hands the response to MainUiRunnable with type 0 through
                                    // View.post, so it runs later on the UI thread via the list's
                                    // message queue.
                                    dailyLiveList.post(new MainUiRunnable(0, LeaderboardFragment.this, leaderboardResponse));
                                } else {
                                    dailyLiveList.setVisibility(View.INVISIBLE);
                                    weeklyLiveList.setVisibility(View.INVISIBLE);
                                    noInternetMsg.setVisibility(View.VISIBLE);
                                    noInternetMsg.setText(R.string.lb_no_data);
                                }
                            }
                        }
                        if (getActivity() != null && progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        // A failed request hides all four lists and shows the server-issue message
                        // in their place.
                        loading = false;
                        dailyLiveList.setVisibility(View.INVISIBLE);
                        dailyOfflineList.setVisibility(View.INVISIBLE);
                        weeklyLiveList.setVisibility(View.INVISIBLE);
                        weeklyOfflineList.setVisibility(View.INVISIBLE);
                        noInternetMsg.setVisibility(View.VISIBLE);
                        noInternetMsg.setText(R.string.lb_server_issue);
                        if (getActivity() != null && progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                });
            }
            // Shown after the request is issued and hidden by whichever callback answers it.
            if (progressBar != null)
                this.progressBar.setVisibility(View.VISIBLE);
            // Cached path: a score left by an earlier rank response is painted at once, formatted
            // by Utilities.getCoinCountText with 10000L and stripped of spaces. If Long.parseLong
            // fails, the raw string is kept and the exception is logged.
            if (dailyScore != null && !dailyScore.trim().isEmpty()) {
                String playerScore = dailyScore;

                try {
                    playerScore = Utilities.getCoinCountText(Long.parseLong(dailyScore), 10000L).replace(" ", "");
                } catch (Exception e) {
                    CommonUtil.logException(e);
                }

                // Score and coin appear only for a positive rank; rank -1 (not yet fetched) or 0
                // shows "--" with the coin hidden.
                if (dailyRank > 0) {
                    scoreText.setText(playerScore);
                    if (liveMode == 1)
                        coinImage.setVisibility(View.VISIBLE);
                } else {
                    scoreText.setText("--");
                    coinImage.setVisibility(View.GONE);
                }

            } else {
                scoreText.setText("--");
                coinImage.setVisibility(View.GONE);
            }
            // Replaces the "--" placeholder with the cached rank, for example "#7" when dailyRank
            // is 7, or "--" when it is 0 or -1.
            this.userRankText.setVisibility(View.VISIBLE);
            rankNotVisibleText.setVisibility(View.INVISIBLE);
            if (dailyRank > 0)
                this.userRankText.setText("#" + dailyRank);
            else
                this.userRankText.setText("--");


            // The rank request runs only while no score is cached, so the first daily visit
            // fetches it and later visits reuse the cached pair.
            if (dailyScore == null || dailyScore.isEmpty()) {
                ((MainActivity) getActivity()).mainViewModel.getDailyLeaderboardRank(new ResponseCallback<LeaderboardRankResponse>() {
                    @Override
                    public void invoke(@NonNull LeaderboardRankResponse leaderboardResponse) {
                        if (getActivity() != null) {
                            // Caching here is what lets later calls skip this request. The score
                            // is stored as its decimal string so the cached path can parse it back
                            // with Long.parseLong.
                            dailyRank = leaderboardResponse.getRank();
                            dailyScore = String.valueOf(leaderboardResponse.getScore());
                            // Moves the stored current rank into previous before saving the new
                            // one, so each successful daily rank response shifts the pair by one
                            // step; weekly rank responses do not touch Storage.
                            Storage.getInstance().setPreviousRank(Storage.getInstance().getCurrentRank());
                            Storage.getInstance().setCurrentRank(leaderboardResponse.getRank());

                            // Only ranks 1 to 100 trigger the extra list request with argument 1;
                            // rank 0, a negative rank or one above 100 keeps the list from the
                            // first request. For example, rank 42 issues it and rank 150 does not.
                            if (leaderboardResponse.getRank() <= 100 && leaderboardResponse.getRank() > 0) {

                                // now load top data for scores
                                loading = true;
                                if (getActivity() != null) {
                                    ((MainActivity) getActivity()).mainViewModel.getDailyLeaderboard(1, new ResponseCallback<LeaderboardResponse>() {
                                        @Override
                                        public void invoke(@NonNull LeaderboardResponse leaderboardResponse) {
                                            // Handled like the first daily list response: a
                                            // non-empty result is posted to dailyLiveList, an
                                            // empty one shows no-data, and the spinner is hidden.
                                            loading = false;
                                            if (getActivity() != null && leaderboardResponse.getPlayers() != null) {
                                                if (!leaderboardResponse.getPlayers().isEmpty()) {
                                                    noInternetMsg.setVisibility(View.GONE);
                                                    dailyLiveList.setVisibility(View.VISIBLE);
                                                    weeklyLiveList.setVisibility(View.INVISIBLE);
                                                    dailyLiveList.post(new MainUiRunnable(0, LeaderboardFragment.this, leaderboardResponse));
                                                } else {
                                                    dailyLiveList.setVisibility(View.INVISIBLE);
                                                    weeklyLiveList.setVisibility(View.INVISIBLE);
                                                    noInternetMsg.setVisibility(View.VISIBLE);
                                                    noInternetMsg.setText(R.string.lb_no_data);
                                                }

                                            }
                                            if (getActivity() != null && progressBar != null) {
                                                progressBar.setVisibility(View.GONE);
                                            }
                                        }

                                        @Override
                                        public void onFailed(String msg) {
                                            loading = false;
                                            dailyLiveList.setVisibility(View.INVISIBLE);
                                            dailyOfflineList.setVisibility(View.INVISIBLE);
                                            weeklyLiveList.setVisibility(View.INVISIBLE);
                                            weeklyOfflineList.setVisibility(View.INVISIBLE);
                                            noInternetMsg.setVisibility(View.VISIBLE);
                                            noInternetMsg.setText(R.string.lb_server_issue);
                                            if (getActivity() != null && progressBar != null) {
                                                progressBar.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }

                            // Painted from the response rather than from dailyRank, though both
                            // now hold the same value.
                            userRankText.setVisibility(View.VISIBLE);
                            rankNotVisibleText.setVisibility(View.INVISIBLE);
                            if (leaderboardResponse.getRank() > 0)
                                userRankText.setText("#" + leaderboardResponse.getRank());
                            else
                                userRankText.setText("--");


                            // The not-visible text goes from INVISIBLE to GONE here, so it stops
                            // taking layout space once a rank is known.
                            userRankText.setVisibility(View.VISIBLE);
                            rankNotVisibleText.setVisibility(View.GONE);

                            // A non-positive rank shows "--" and hides the coin; otherwise the
                            // score is formatted as in the cached path. Unlike the cached path,
                            // the coin is shown whatever liveMode is.
                            if (leaderboardResponse.getRank() <= 0) {
                                scoreText.setText("--");
                                coinImage.setVisibility(View.GONE);
                            } else {
                                scoreText.setText(Utilities.getCoinCountText(leaderboardResponse.getScore(), 10000L).replace(" ", ""));
                                coinImage.setVisibility(View.VISIBLE);
                            }
                            scoreText.setVisibility(View.VISIBLE);

                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        // A failed rank request clears loading, hides all four lists and shows the
                        // server-issue message, as a failed list request does.
                        loading = false;
                        dailyLiveList.setVisibility(View.INVISIBLE);
                        dailyOfflineList.setVisibility(View.INVISIBLE);
                        weeklyLiveList.setVisibility(View.INVISIBLE);
                        weeklyOfflineList.setVisibility(View.INVISIBLE);
                        noInternetMsg.setVisibility(View.VISIBLE);
                        noInternetMsg.setText(R.string.lb_server_issue);
                        if (getActivity() != null && progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                });
            }
        } else {
            // Host not visible: all lists are hidden, and both the message view and the rank
            // placeholder show the no-internet text.
            dailyLiveList.setVisibility(View.INVISIBLE);
            dailyOfflineList.setVisibility(View.INVISIBLE);
            weeklyLiveList.setVisibility(View.INVISIBLE);
            weeklyOfflineList.setVisibility(View.INVISIBLE);
            noInternetMsg.setText(R.string.lb_no_internet);
            noInternetMsg.setVisibility(View.VISIBLE);
            this.userRankText.setVisibility(View.INVISIBLE);
            rankNotVisibleText.setVisibility(View.VISIBLE);
            rankNotVisibleText.setText(R.string.lb_no_internet);
        }
    }

    /**
     * Weekly counterpart of showDailyLeaderboard. It uses the same request, caching and visibility
     * steps on the weekly lists and fields, posts MainUiRunnable with type 1, and does not update
     * Storage ranks. Instead of calling startDailyCountdown, it computes the time left until the
     * end of the UTC week itself and starts a ticking countdown only in the last 5 hours.
     */
    public final void showWeeklyLeaderboard() {

        // mode reset...
        liveText.setVisibility(View.GONE);
        liveActiveText.setVisibility(View.VISIBLE);
        offlineActiveText.setVisibility(View.GONE);
        offlineText.setVisibility(View.VISIBLE);

        if (progressBar != null)
            progressBar.setVisibility(View.GONE);

        endTimeText.setText("");
        // Stops the daily ticker and cancels any weekly one, because both write the shared time
        // fields; two chains would otherwise decrement them at once.
        stopDailyCountdown();
        if (weeklyTimerHandler != null) {
            weeklyTimerHandler.removeCallbacksAndMessages(null);
        }
        weeklyTimerHandler = null;
        Date now = new Date();
        Date endOfWeek;
        // Measured in UTC to match endOfDay.
        Calendar utcCal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utcCal.setTime(now);
        long nowMillis = utcCal.getTime().getTime();

        // Calendar.DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so adding 7 minus it lands on
        // Saturday of the current week. Wednesday (4) adds 3 days, Saturday adds 0 and Sunday (1)
        // adds 6.
        utcCal.add(Calendar.DAY_OF_MONTH, 7 - utcCal.get(Calendar.DAY_OF_WEEK));
        // The week therefore ends at 23:59:59.999 UTC on Saturday.
        endOfWeek = endOfDay(utcCal.getTime());
        long difference = endOfWeek.getTime() - nowMillis;


        // Splits the millisecond difference into whole days plus the remaining hours, minutes and
        // seconds. For example, 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1 second. Integer
        // division drops the final partial second.
        secondsLeft = difference / 1000 % 60;
        minutesLeft = difference / (60 * 1000) % 60;
        hoursLeft = difference / (60 * 60 * 1000) % 24;
        daysLeft = difference / (24 * 60 * 60 * 1000);

        // With under 5 hours left on the last day, a ticking countdown starts 10 ms later.
        // Otherwise a static label is written once: 3 days 4 hours left reads "3 Days", 1 day
        // reads "1 Day", and 0 days 13 hours 59 minutes reads "13h 59m".
        if (daysLeft == 0 && hoursLeft < 5) {
            weeklyTimerHandler = new Handler();
            weeklyTimerHandler.postDelayed(weeklyCountdownTask, 10);
        } else if (daysLeft > 1)
            endTimeText.setText(getString(R.string.ends_in, String.format("%d Days", daysLeft)));
        else if (daysLeft == 1)
            endTimeText.setText(getString(R.string.ends_in, String.format("%d Day", daysLeft)));
        else
            endTimeText.setText(getString(R.string.ends_in, String.format("%02dh %02dm", hoursLeft, minutesLeft)));


        boolean activityVisible;
        try {
            activityVisible = getActivity() != null && ((MainActivity) getActivity()).isActivityVisible;
        } catch (ClassCastException e) {
            activityVisible = false;
        }
        // Same visibility gate as the daily tab; no request is made while the host is hidden.
        if (getActivity() != null && activityVisible) {
            // get weekly leaderboard
            this.userRankText.setVisibility(View.INVISIBLE);
            rankNotVisibleText.setVisibility(View.VISIBLE);
            rankNotVisibleText.setText("--");
            noInternetMsg.setVisibility(View.GONE);

            weeklyLiveList.setVisibility(View.VISIBLE);
            weeklyOfflineList.setVisibility(View.INVISIBLE);
            dailyLiveList.setVisibility(View.INVISIBLE);
            dailyOfflineList.setVisibility(View.INVISIBLE);
            loading = true;
            if (getActivity() != null) {
                ((MainActivity) getActivity()).mainViewModel.getWeeklyLeaderboard(0, new ResponseCallback<LeaderboardResponse>() {
                    @Override
                    public void invoke(@NonNull LeaderboardResponse leaderboardResponse) {
                        loading = false;
                        // A non-empty result shows only weeklyLiveList; dailyLiveList was already
                        // hidden when the tab opened.
                        if (getActivity() != null && leaderboardResponse.getPlayers() != null) {
                            if (!leaderboardResponse.getPlayers().isEmpty()) {
                                noInternetMsg.setVisibility(View.GONE);

                                weeklyLiveList.setVisibility(View.VISIBLE);
                                // Posted with type 1 where the daily path uses 0.
                                weeklyLiveList.post(new MainUiRunnable(1, LeaderboardFragment.this, leaderboardResponse));
                            } else {
                                dailyLiveList.setVisibility(View.INVISIBLE);
                                weeklyLiveList.setVisibility(View.INVISIBLE);
                                noInternetMsg.setVisibility(View.VISIBLE);
                                noInternetMsg.setText(R.string.lb_no_data);
                            }

                        }
                        if (getActivity() != null && progressBar != null) {

                            progressBar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        loading = false;
                        dailyLiveList.setVisibility(View.INVISIBLE);
                        dailyOfflineList.setVisibility(View.INVISIBLE);
                        weeklyLiveList.setVisibility(View.INVISIBLE);
                        weeklyOfflineList.setVisibility(View.INVISIBLE);
                        noInternetMsg.setVisibility(View.VISIBLE);
                        noInternetMsg.setText(R.string.lb_server_issue);
                        if (getActivity() != null && progressBar != null) {

                            progressBar.setVisibility(View.GONE);
                        }
                    }
                });
            }
            if (progressBar != null)
                this.progressBar.setVisibility(View.VISIBLE);
            // Same cached-score painting as the daily tab, using weeklyScore and weeklyRank.
            if (weeklyScore != null && !weeklyScore.trim().isEmpty()) {
                String playerScore = weeklyScore;

                try {
                    playerScore = Utilities.getCoinCountText(Long.parseLong(weeklyScore), 10000L).replace(" ", "");
                } catch (Exception e) {
                    CommonUtil.logException(e);
                }

                if (weeklyRank > 0) {
                    scoreText.setText(playerScore);
                    if (liveMode == 1)
                        coinImage.setVisibility(View.VISIBLE);
                } else {
                    scoreText.setText("--");
                    coinImage.setVisibility(View.GONE);
                }

            } else {
                scoreText.setText("--");
                coinImage.setVisibility(View.GONE);
            }
            this.userRankText.setVisibility(View.VISIBLE);
            rankNotVisibleText.setVisibility(View.INVISIBLE);
            if (weeklyRank > 0)
                this.userRankText.setText("#" + weeklyRank);
            else
                this.userRankText.setText("--");

            // Whitespace-only scores count as missing here and trigger a rank request.
            if (weeklyScore == null || weeklyScore.trim().isEmpty()) {
                ((MainActivity) getActivity()).mainViewModel.getWeeklyLeaderboardRank(new ResponseCallback<LeaderboardRankResponse>() {
                    @Override
                    public void invoke(@NonNull LeaderboardRankResponse leaderboardResponse) {

                        if (getActivity() != null) {
                            // Caches the weekly pair; Storage's rank history is not updated for
                            // the weekly period.
                            weeklyRank = leaderboardResponse.getRank();
                            weeklyScore = String.valueOf(leaderboardResponse.getScore());


                            // Same 1-to-100 rule as the daily tab for requesting the list again
                            // with argument 1.
                            if (leaderboardResponse.getRank() <= 100 && leaderboardResponse.getRank() > 0) {
                                loading = true;
                                if (getActivity() != null) {
                                    ((MainActivity) getActivity()).mainViewModel.getWeeklyLeaderboard(1, new ResponseCallback<LeaderboardResponse>() {
                                        @Override
                                        public void invoke(@NonNull LeaderboardResponse leaderboardResponse) {
                                            loading = false;
                                            if (getActivity() != null && leaderboardResponse.getPlayers() != null) {
                                                if (!leaderboardResponse.getPlayers().isEmpty()) {
                                                    noInternetMsg.setVisibility(View.GONE);
                                                    weeklyLiveList.setVisibility(View.VISIBLE);
                                                    weeklyLiveList.post(new MainUiRunnable(1, LeaderboardFragment.this, leaderboardResponse));
                                                } else {
                                                    dailyLiveList.setVisibility(View.INVISIBLE);
                                                    weeklyLiveList.setVisibility(View.INVISIBLE);
                                                    noInternetMsg.setVisibility(View.VISIBLE);
                                                    noInternetMsg.setText(R.string.lb_no_data);
                                                }
                                            }
                                            if (getActivity() != null && progressBar != null) {

                                                progressBar.setVisibility(View.GONE);
                                            }
                                        }

                                        @Override
                                        public void onFailed(String msg) {
                                            loading = false;
                                            dailyLiveList.setVisibility(View.INVISIBLE);
                                            dailyOfflineList.setVisibility(View.INVISIBLE);
                                            weeklyLiveList.setVisibility(View.INVISIBLE);
                                            weeklyOfflineList.setVisibility(View.INVISIBLE);
                                            noInternetMsg.setVisibility(View.VISIBLE);
                                            noInternetMsg.setText(R.string.lb_server_issue);
                                            if (getActivity() != null && progressBar != null) {

                                                progressBar.setVisibility(View.GONE);
                                            }
                                        }
                                    });

                                }
                            }

                            userRankText.setVisibility(View.VISIBLE);
                            rankNotVisibleText.setVisibility(View.INVISIBLE);
                            if (leaderboardResponse.getRank() > 0)
                                userRankText.setText("#" + leaderboardResponse.getRank());
                            else
                                userRankText.setText("--");

                            userRankText.setVisibility(View.VISIBLE);
                            rankNotVisibleText.setVisibility(View.GONE);
                            // A non-positive weekly rank shows "--" without the coin; otherwise
                            // the score is formatted as in the cached path.
                            if (leaderboardResponse.getRank() <= 0) {
                                scoreText.setText("--");
                                coinImage.setVisibility(View.GONE);
                            } else {
                                scoreText.setText(Utilities.getCoinCountText(leaderboardResponse.getScore(), 10000L).replace(" ", ""));
                                coinImage.setVisibility(View.VISIBLE);
                            }
                            scoreText.setVisibility(View.VISIBLE);

                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        loading = false;
                        dailyLiveList.setVisibility(View.INVISIBLE);
                        dailyOfflineList.setVisibility(View.INVISIBLE);
                        weeklyLiveList.setVisibility(View.INVISIBLE);
                        weeklyOfflineList.setVisibility(View.INVISIBLE);
                        noInternetMsg.setVisibility(View.VISIBLE);
                        noInternetMsg.setText(R.string.lb_server_issue);
                        if (getActivity() != null && progressBar != null) {

                            progressBar.setVisibility(View.GONE);
                        }
                    }
                });
            }
        } else {
            weeklyLiveList.setVisibility(View.INVISIBLE);
            weeklyOfflineList.setVisibility(View.INVISIBLE);
            dailyLiveList.setVisibility(View.INVISIBLE);
            dailyOfflineList.setVisibility(View.INVISIBLE);
            noInternetMsg.setText(R.string.lb_no_internet);
            noInternetMsg.setVisibility(View.VISIBLE);
            this.userRankText.setVisibility(View.INVISIBLE);
            rankNotVisibleText.setVisibility(View.VISIBLE);
            rankNotVisibleText.setText(R.string.lb_no_internet);
        }
    }

    /**
     * One tick of the daily countdown. When seconds reach zero it borrows a minute or an hour. It
     * stops the chain once everything is zero; otherwise it decrements the seconds, rewrites the
     * label and re-posts itself after 1000 ms. Days are never read here, because
     * startDailyCountdown posts this only when daysLeft is 0.
     */
    public final Runnable dailyCountdownTask = new Runnable() {
        @Override
        public void run() {
            try {
                // A null handler means the countdown was stopped; the tick then does nothing and
                // does not re-post.
                if (dailyTimerHandler != null) {

                    // Borrowing sets seconds to 60 rather than 59 because the decrement below runs
                    // on the same tick: 1m 00s becomes 0m 60s, then 0m 59s.
                    if (secondsLeft <= 0) {
                        if (minutesLeft > 0) {
                            secondsLeft = 60;
                            minutesLeft--;
                        } else if (hoursLeft > 0) {
                            secondsLeft = 60;
                            minutesLeft = 59;
                            hoursLeft--;
                        }
                    }

                    // Still zero after borrowing means hours, minutes and seconds are all spent,
                    // so the chain ends without a final label update.
                    if (secondsLeft <= 0) {
                        // Timer is over
                        stopDailyCountdown();
                        return;
                    }
                    secondsLeft--;

                    if (endTimeText != null) {

                        // Leading units are dropped as they reach zero: " 3h 05m 09s", then "05m
                        // 09s" once no hours remain, then "09s" in the last minute. "%2d" pads the
                        // hours to two characters with a space.
                        if (hoursLeft != 0) {
                            endTimeText.setText(getString(R.string.ends_in, String.format("%2dh %02dm %02ds", hoursLeft, minutesLeft, secondsLeft)));
                        } else if (minutesLeft != 0) {
                            endTimeText.setText(getString(R.string.ends_in, String.format("%02dm %02ds", minutesLeft, secondsLeft)));
                        } else
                            endTimeText.setText(getString(R.string.ends_in, String.format("%02ds", secondsLeft)));
                    }
                    // Re-posting itself makes one start yield one ongoing chain;
                    // removeCallbacksAndMessages(null) on this handler, or nulling it, breaks it
                    // early.
                    dailyTimerHandler.postDelayed(dailyCountdownTask, 1000);
                }

            } catch (Exception e) {
                // Exceptions, such as getString throwing after the fragment detaches, are printed
                // and logged, and they end the chain because the re-post is skipped.
                e.printStackTrace();
                CommonUtil.logException(e);

            }
        }
    };

    /**
     * Same tick logic as the daily task, with one more borrow level from days that resets hours to
     * 23, though showWeeklyLeaderboard starts it only when daysLeft is 0. It writes the label only
     * while period is 2 and keeps counting otherwise, until startDailyCountdown cancels it.
     */
    public final Runnable weeklyCountdownTask = new Runnable() {
        @Override
        public void run() {
            try {
                if (weeklyTimerHandler != null) {

                    if (secondsLeft <= 0) {
                        if (minutesLeft > 0) {
                            secondsLeft = 60;
                            minutesLeft--;
                        } else if (hoursLeft > 0) {
                            secondsLeft = 60;
                            minutesLeft = 59;
                            hoursLeft--;
                        } else if (daysLeft > 0) {
                            secondsLeft = 60;
                            minutesLeft = 59;
                            hoursLeft = 23;
                            daysLeft--;
                        }
                    }

                    // At zero it cancels and nulls its own handler, leaving the label at its last
                    // value.
                    if (secondsLeft <= 0) {
                        // Timer is over
                        weeklyTimerHandler.removeCallbacksAndMessages(null);
                        weeklyTimerHandler = null;
                        return;
                    }
                    secondsLeft--;

                    // The label keeps the full hours-minutes-seconds form throughout, unlike the
                    // daily task, which drops units that reach zero.
                    if (endTimeText != null && period == 2)
                        endTimeText.setText(getString(R.string.ends_in, String.format("%2dh %02dm %02ds", hoursLeft, minutesLeft, secondsLeft)));

                    weeklyTimerHandler.postDelayed(weeklyCountdownTask, 1000);
                }

            } catch (Exception e) {
                e.printStackTrace();
                CommonUtil.logException(e);

            }
        }
    };

    /**
     * Cancels both countdowns, stores the time left until the end of the current UTC day in the
     * shared fields, then either starts a ticking chain or writes a static "hh mm" label. Calling
     * it twice leaves a single chain, because the previous handler is stopped first.
     */
    public final void startDailyCountdown() {
        stopDailyCountdown();
        if (weeklyTimerHandler != null) {
            weeklyTimerHandler.removeCallbacksAndMessages(null);
        }
        weeklyTimerHandler = null;

        // At 20:30:00.000 UTC the difference is 12,599,999 ms, giving 3 hours, 29 minutes and 59
        // seconds, so the ticking timer starts. At 14:00 UTC it is 9 hours 59 minutes, and the
        // static label reads "09h 59m".
        Date now = new Date();
        Date endOfDay;
        endOfDay = endOfDay(now);

        Calendar utcCal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utcCal.setTime(now);
        long difference = endOfDay.getTime() - utcCal.getTime().getTime();

        // daysLeft is always 0 here because the end of the day is under 24 hours away, so the
        // branch below depends on hoursLeft alone.
        secondsLeft = difference / 1000 % 60;
        minutesLeft = difference / (60 * 1000) % 60;
        hoursLeft = difference / (60 * 60 * 1000) % 24;
        daysLeft = difference / (24 * 60 * 60 * 1000);

        if (daysLeft == 0 && hoursLeft < 5) {
            // Bound to the main looper, so the ticks run on the UI thread and can update
            // endTimeText.
            dailyTimerHandler = new Handler(Looper.getMainLooper());
            dailyTimerHandler.postDelayed(dailyCountdownTask, 10);
        } else
            endTimeText.setText(getString(R.string.ends_in, String.format("%02dh %02dm", hoursLeft, minutesLeft)));
    }


    /**
     * Removes every pending tick and nulls the handler; the null also makes a tick that is already
     * running exit without re-posting. Calling it while already stopped has no effect.
     */
    public final void stopDailyCountdown() {
        if (dailyTimerHandler != null) {
            dailyTimerHandler.removeCallbacksAndMessages(null);
        }
        dailyTimerHandler = null;
    }

    /**
     * Tab and selector taps are ignored while a list request is loading or when the tapped option
     * is already current, so one tap cannot start a second load of the same tab; the back button
     * is not gated by loading.
     */
    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.btn_daily && !loading && period != 1) {
            period = 1;
            // The colors mark the selected tab and the underline moves with it before the daily
            // content loads.
            dailyButton.setTextColor(getActivity().getColor(R.color.leaderboard_text));
            weeklyButton.setTextColor(getActivity().getColor(R.color.white_30alpha));
            dailyUnderline.setVisibility(View.VISIBLE);
            weeklyUnderline.setVisibility(View.INVISIBLE);
            showDailyLeaderboard();

        } else if (v.getId() == R.id.btn_weekly && !loading && period != 2) {
            // Same tab switch as above, with the colors and underlines swapped for the weekly tab.
            period = 2;
            dailyButton.setTextColor(getActivity().getColor(R.color.white_30alpha));
            weeklyButton.setTextColor(getActivity().getColor(R.color.leaderboard_text));
            dailyUnderline.setVisibility(View.INVISIBLE);
            weeklyUnderline.setVisibility(View.VISIBLE);
            showWeeklyLeaderboard();
        } else if (v.getId() == R.id.lb_live_parent && !loading && liveMode != 1) {
            // Returning to live reloads whichever period is current, since the show methods fill
            // only the live lists.
            liveMode = 1;
            if (period == 1) {
                showDailyLeaderboard();

            } else
                showWeeklyLeaderboard();
        } else if (v.getId() == R.id.lb_offline_parent && !loading && liveMode != 2) {
            // Selecting offline only records the mode; nothing is loaded or shown here, and the
            // live list stays on screen.
            liveMode = 2;
        } else if (v.getId() == R.id.kings_of_week_parent && !loading) {
            // The winners arrive from onViewCreated's request, so taps before that response
            // arrives, or after an empty one, do nothing.
            if (getActivity() != null && kingWinners != null && !kingWinners.isEmpty()) {
                ((MainActivity) getActivity()).showKingsWeek(kingWinners);
            }
        } else if (v.getId() == backButton.getId()) {
            // Back hands off to the activity's own back handling.
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        }
    }


    /**
     * Inflates the layout, looks up every view field and registers this fragment as the click
     * listener; no data is loaded until onViewCreated.
     */
    @Override
    public final View onCreateView(
            LayoutInflater inflater, final ViewGroup container,
            Bundle savedInstanceState
    ) {
        rootView = inflater.inflate(R.layout.fragment_leaderboard, container, false);
        backButton = rootView.findViewById(R.id.leaderboard_back);
        liveText = rootView.findViewById(R.id.lb_live);
        offlineText = rootView.findViewById(R.id.lb_offline);
        dailyOfflineList = rootView.findViewById(R.id.lb_daily_offline);
        dailyLiveList = rootView.findViewById(R.id.lb_daily_live);
        weeklyOfflineList = rootView.findViewById(R.id.lb_weekly_offline);
        weeklyLiveList = rootView.findViewById(R.id.lb_weekly_live);
        userNameText = rootView.findViewById(R.id.lb_user_name);
        userAvatar = rootView.findViewById(R.id.lb_user_avtar);
        userRankText = rootView.findViewById(R.id.lb_user_rank);
        rankNotVisibleText = rootView.findViewById(R.id.lb_user_rank_not_visible);
        progressBar = rootView.findViewById(R.id.lb_user_ranks_loading);
        liveActiveText = rootView.findViewById(R.id.lb_live_active);
        offlineActiveText = rootView.findViewById(R.id.lb_offline_active);
        endTimeText = rootView.findViewById(R.id.lb_end_time);
        liveParent = rootView.findViewById(R.id.lb_live_parent);
        offlineParent = rootView.findViewById(R.id.lb_offline_parent);
        noInternetMsg = rootView.findViewById(R.id.lb_no_internet_msg);
        kingOfWeekText = rootView.findViewById(R.id.kings_of_week);
        kingOfWeekParent = rootView.findViewById(R.id.kings_of_week_parent);
        dailyButton = rootView.findViewById(R.id.btn_daily);
        weeklyButton = rootView.findViewById(R.id.btn_weekly);
        dailyUnderline = rootView.findViewById(R.id.viewDailyBottom);
        weeklyUnderline = rootView.findViewById(R.id.viewWeeklyBottom);
        scoreText = rootView.findViewById(R.id.lb_user_score);
        coinImage = rootView.findViewById(R.id.coinScoreImg);
        // Tints the spinner's indeterminate drawable with the leaderboard text color using
        // MULTIPLY.
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.leaderboard_text), PorterDuff.Mode.MULTIPLY);

        dailyButton.setOnClickListener(this);
        weeklyButton.setOnClickListener(this);
        liveParent.setOnClickListener(this);
        offlineParent.setOnClickListener(this);
        kingOfWeekParent.setOnClickListener(this);
        backButton.setOnClickListener(this);
        return rootView;
    }

    /**
     * Cancels both countdowns before the views go away, so no pending tick writes to endTimeText
     * afterwards.
     */
    @Override
    public final void onDestroyView() {
        stopDailyCountdown();
        if (weeklyTimerHandler != null) {
            weeklyTimerHandler.removeCallbacksAndMessages(null);
        }
        weeklyTimerHandler = null;
        super.onDestroyView();
    }

    /**
     * Cancels both countdowns again after detaching; each step has no effect when the timers are
     * already stopped.
     */
    @Override
    public final void onDetach() {
        super.onDetach();
        stopDailyCountdown();
        if (weeklyTimerHandler != null) {
            weeklyTimerHandler.removeCallbacksAndMessages(null);
        }
        weeklyTimerHandler = null;
    }

    /**
     * Shows the user's name and avatar, builds the four adapters keyed by the numeric user id,
     * loads the daily tab, requests the king-of-the-week title and restarts the daily countdown.
     */
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        liveText.setVisibility(View.GONE);
        liveActiveText.setVisibility(View.VISIBLE);
        offlineActiveText.setVisibility(View.GONE);
        offlineText.setVisibility(View.VISIBLE);
        // userId stays null when there is no activity, which leaves userIdNum at 0 below.
        if (getActivity() != null)
            userId = ((MainActivity) getActivity()).getValidUserId();

        // The name and avatar come from Storage's saved user; without a user the header keeps its
        // layout defaults.
        user = Storage.getInstance().getUser();
        if (getActivity() != null && user != null) {
            userNameText.setText(user.getN());
            if (user.getA() != null) {
                Utilities.showCircularUserAvatar(getActivity(), userAvatar, user.getA());
            }
        }
        // 0 is the fallback id passed to the adapters when the id is missing or not a number; a
        // parse error is only printed.
        long userIdNum = 0;

        try {
            if (userId != null && !userId.isEmpty())
                userIdNum = Long.parseLong(userId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Each period gets a live adapter (true) and an offline one (false), all given the same
        // user id.
        dailyLiveAdapter = new LeaderBoardDailyAdapter(getActivity(), true, userIdNum);
        dailyOfflineAdapter = new LeaderBoardDailyAdapter(getActivity(), false, userIdNum);
        weeklyLiveAdapter = new LeaderBoardWeeklyAdapter(getActivity(), true, userIdNum);
        weeklyOfflineAdapter = new LeaderBoardWeeklyAdapter(getActivity(), false, userIdNum);

        weeklyLiveList.setLayoutManager(new LinearLayoutManager(getActivity()));
        weeklyOfflineList.setLayoutManager(new LinearLayoutManager(getActivity()));
        dailyOfflineList.setLayoutManager(new LinearLayoutManager(getActivity()));
        dailyLiveList.setLayoutManager(new LinearLayoutManager(getActivity()));

        weeklyLiveList.setAdapter(weeklyLiveAdapter);
        weeklyOfflineList.setAdapter(weeklyOfflineAdapter);
        dailyLiveList.setAdapter(dailyLiveAdapter);
        dailyOfflineList.setAdapter(dailyOfflineAdapter);
        // The rank stays hidden until showDailyLeaderboard paints it; period starts at 1, so the
        // daily tab opens first.
        userRankText.setVisibility(View.INVISIBLE);
        rankNotVisibleText.setVisibility(View.VISIBLE);
        showDailyLeaderboard();

        // The title request runs separately from the leaderboard requests and does not touch
        // loading.
        if (getActivity() != null) {

            ((MainActivity) getActivity()).mainViewModel.getKingOfTheWeek(new ResponseCallback<KingOfTheWeekResponse>() {
                @Override
                public void invoke(@NonNull KingOfTheWeekResponse kingOfTheWeekResponse) {
                    // getString needs an attached fragment, so the response is dropped once the
                    // fragment is no longer added.
                    if (LeaderboardFragment.this.getContext() != null && LeaderboardFragment.this.isAdded()) {
                        kingWinners = kingOfTheWeekResponse.getWinners();

                        if (kingOfWeekText != null) {
                            // The title is the king_of_the_week string followed by " #" and the
                            // week number, for example " #12" for week 12.
                            kingOfWeekText.setText(getString(R.string.king_of_the_week) + " #" + kingOfTheWeekResponse.getWeekNumber());
                        }
                    }
                }

                @Override
                public void onFailed(String msg) {
                    // On failure the title falls back to the plain string without a week number.
                    if (getActivity() != null && kingOfWeekText != null) {

                        kingOfWeekText.setText(getString(R.string.king_of_the_week));
                    }
                }
            });
        }

        // showDailyLeaderboard already started the daily countdown; this call recomputes it, and
        // because startDailyCountdown stops the old handler first, only one tick chain remains.
        startDailyCountdown();
    }

}
