/*
 * Keeps a list of in-game notifications and shows each as a RecyclerView row with an optional
 * avatar, a message and one action button. Binding a row starts a once-only countdown for that
 * notification; when it finishes, the notification is found by identity and removed, and removal
 * also cancels its timer. Tapping the button increments a stored counter. If a visible
 * GameFragment tagged "GF_move_" and user stats are present, it picks a bet room, saves and ends
 * the current game session, and starts a new game with that room's getW value. The row is then
 * removed whether or not a game started.
 */
package com.nortalor.cyranix.adapters;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.rdb.dbModel.BetRoom;
import com.nortalor.cyranix.rdb.dbModel.UserStats;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.utils.InGameNotification;
import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.MainActivityCallbackHandler;
import com.nortalor.cyranix.views.game.GameFragment;
import com.nortalor.cyranix.voiceChat.utill.UiUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class InGameNotificationAdapter extends RecyclerView.Adapter {

    public final LayoutInflater inflater;

    /**
     * Must be assigned from outside; while it is null, button taps are ignored and the row stays
     * in the list.
     */
    public MainActivityCallbackHandler host;
    /**
     * Holds InGameNotification objects; list indices must match adapter positions because removal
     * notifies the RecyclerView by index.
     */
    public final ArrayList notifications;
    /**
     * A weak reference, so the adapter does not keep the activity reachable; binding checks it
     * before loading avatars.
     */
    public final WeakReference activityRef;

    public InGameNotificationAdapter(MainActivity mainActivity) {
        inflater = LayoutInflater.from(mainActivity);
        notifications = new ArrayList();
        activityRef = new WeakReference(mainActivity);
    }

    /**
     * Negative indices (such as the -1 "no position" value) and indices past the end are ignored.
     * The timer is cancelled first so it cannot fire onFinish for an item that is gone. Exceptions
     * are logged, not thrown.
     */
    public final void removeNotification(int i) {
        if (i > -1) {
            try {
                if (i < notifications.size()) {
                    InGameNotification gnl = (InGameNotification) notifications.get(i);
                    if (gnl.timer != null) {
                        gnl.timer.cancel();
                        gnl.timer = null;
                    }
                    notifications.remove(i);
                    notifyItemRemoved(i);
                }
            } catch (Exception e) {
                e.printStackTrace();
                CommonUtil.logException(e);
            }
        }
    }

    /**
     * onBindViewHolder calls this on every rebind, so the null-timer check stops a second
     * countdown from stacking. Nothing starts when durationSeconds is zero or negative. For
     * example, 5 seconds gives a 5000 ms countdown that ticks every 1000 ms.
     */
    public final void startTimer(InGameNotification inGameNotification) {
        if (inGameNotification.timer == null && inGameNotification.durationSeconds > 0) {
            inGameNotification.timer = new CountDownTimer(((long) inGameNotification.durationSeconds) * 1000, 1000) {
                public void onTick(long l) {
                    // durationSeconds is decremented on each tick so it tracks the seconds left;
                    // the guard keeps it from dropping below zero.
                    if (inGameNotification.durationSeconds > 0) {
                        inGameNotification.durationSeconds = inGameNotification.durationSeconds - 1;
                    }
                }

                public void onFinish() {
                    // The search is by reference rather than by a saved index, because earlier
                    // removals shift positions. If the item was already removed, for example by a
                    // button tap, nothing happens.
                    int count = notifications.size();
                    int i = 0;
                    int i2 = -1;
                    while (i < count) {
                        if (inGameNotification == notifications.get(i)) {
                            i2 = i;
                            break;
                        }
                        i++;
                    }
                    if (i2 != -1) {
                        removeNotification(i2);
                    }
                }
            };
            inGameNotification.timer.start();
        }
    }

    @Override
    public final int getItemCount() {
        return notifications.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int i) {
        ViewHolder viewHolder = (ViewHolder) recyclerViewHolder;
        InGameNotification inGameNotification = (InGameNotification) notifications.get(i);
        viewHolder.notification = inGameNotification;
        ImageView imageView = viewHolder.avatarView;
        // With no reachable activity or no key, the avatar is hidden.
        if (activityRef.get() == null || inGameNotification.key == null) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            Context context = (Context) activityRef.get();
            if (context != null) {
                // avatar_1 is the default; keys "3", "6" and "7" select the matching drawable, and
                // any other non-empty key also falls back to avatar_1.
                int drawable = R.drawable.avatar_1;
                String key = inGameNotification.key;
                if (key != null && !key.isEmpty()) {
                    switch (key) {
                        case "3":
                            drawable = R.drawable.avatar_3;
                            break;
                        case "6":
                            drawable = R.drawable.avatar_6;
                            break;
                        case "7":
                            drawable = R.drawable.avatar_7;
                            break;
                        default:
                            drawable = R.drawable.avatar_1;
                            break;
                    }
                }
                UiUtil.loadImage(context, drawable, imageView);
            }
        }
        viewHolder.messageView.setText(inGameNotification.text);
        viewHolder.positiveButton.setText(inGameNotification.iconName);
        // Because the timer starts here, the countdown begins when the row is first bound, not
        // when the notification is added to the list.
        startTimer(inGameNotification);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(inflater.inflate(R.layout.offline_to_online_notification_layout, viewGroup, false));
    }


    public interface InGameNotificationAdapterCallBack {

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView avatarView;
        /**
         * Reassigned on every bind so the click handler acts on whichever notification this holder
         * currently shows.
         */
        public InGameNotification notification;
        public final TextView messageView;
        public final TextView positiveButton;

        public ViewHolder(View view) {
            super(view);
            avatarView = (ImageView) view.findViewById(R.id.imageView);
            messageView = (TextView) view.findViewById(R.id.messageView);
            positiveButton = (TextView) view.findViewById(R.id.positiveButton);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // getAdapterPosition returns -1 while the holder has no valid position, and
                    // the guard below then skips the whole action.
                    final int adapterPosition = getAdapterPosition();
                    if (host != null && adapterPosition > -1) {
                        MainActivityCallbackHandler fragmentHostCallBack = host;
                        final InGameNotification inGameNotification = notification;
                        MainActivity mainActivity = fragmentHostCallBack.activity;
                        if (inGameNotification != null) {
                            // The counter is incremented on every tap that has a bound
                            // notification, even when no new game starts.
                            Storage.getInstance().setCountForShowingOfflineToOnlineNotification(
                                    Storage.getInstance().getCountForShowingOfflineToOnlineNotification() + 1
                            );
                            FragmentManager fm = mainActivity.getSupportFragmentManager();
                            if (fm != null) {
                                Fragment fragment = fm.findFragmentByTag("GF_move_");
                                // The switch happens only if the fragment is attached and visible
                                // and the activity reports itself visible; otherwise only the
                                // counter changes and the row is removed.
                                if (fragment != null && (fragment instanceof GameFragment) && fragment.isAdded() && fragment.isVisible() && mainActivity.isActivityVisible) {
                                    BetRoom betRoom;
                                    GameFragment gf = (GameFragment) fragment;
                                    UserStats userStats = Storage.getInstance().getUserStats();
                                    if (userStats != null) {
                                        ArrayList<BetRoom> loadBetRooms = CommonUtil.loadBetRooms();
                                        BetRoom betRoom1 = null;

                                        if (loadBetRooms != null && loadBetRooms.size() > 0) {
                                            CommonUtil.sortBetRooms(loadBetRooms);

                                            // Prefer the highest room the player can afford three times over,
                                            // otherwise fall back to the cheapest room.
                                            for (int i = loadBetRooms.size() - 1; i >= 0; i--) {
                                                BetRoom betRoom2 = loadBetRooms.get(i);
                                                // The list is scanned from last to first. Example:
                                                // 1000 coins and rooms in list order with getE 100,
                                                // 300, 500. 500*3=1500 is over 1000, but 300*3=900
                                                // is not, so the 300 room is chosen.
                                                if (((long) userStats.getCoins()) >= betRoom2.getE() * 3L) {
                                                    betRoom1 = betRoom2;
                                                    break;
                                                }
                                            }
                                            if (betRoom1 == null) {
                                                // When no room passes the three-times test, the
                                                // first room is used if the coins cover its getE
                                                // once. Otherwise that getE goes to
                                                // setRewardStartTime and no game starts; for
                                                // example, 50 coins against a getE of 100.
                                                if ((long) userStats.getCoins() >= loadBetRooms.get(0).getE()) {
                                                    betRoom = loadBetRooms.get(0);
                                                } else {
                                                    if (gf.getActivity() != null) {
                                                        ((MainActivity) gf.getActivity()).setRewardStartTime(loadBetRooms.get(0).getE());
                                                    }
                                                    betRoom = null;
                                                }

                                                betRoom1 = betRoom;
                                            }
                                        }

                                        betRoom = betRoom1;
                                        if (betRoom != null) {
                                            // The state is saved before the session ends, and the
                                            // new game starts only if the activity is still not
                                            // finishing, not destroyed and visible; startGame gets
                                            // 0 and the room's getW.
                                            gf.saveGameState();
                                            gf.endGameSession(true, true, false, false);
                                            if (gf.getActivity() != null) {
                                                MainActivity activity = (MainActivity) gf.getActivity();
                                                if (!activity.isFinishing() && !activity.isActivityDestroyed && activity.isActivityVisible) {
                                                    activity.startGame(0, betRoom.getW());
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // This runs whenever host is set and the position is valid, whatever
                        // happened above.
                        removeNotification(adapterPosition);
                    }
                }
            });
        }
    }

}
