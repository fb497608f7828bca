/*
 * Shows a full-screen dialog with one player's profile and multiplayer stats, and reports the
 * player's choices back through CurrGameStatsListener. The caller fills the public fields, then
 * shows the fragment. onCreateView reads those fields once to fill the name, avatar, level,
 * country, version text and button visibility. It also builds six stat rows for the RecyclerView.
 * onStart then sizes the window from dimension resources and scrolls the list back to the top.
 * Every button forwards to the listener and does nothing when no listener is set; the dialog never
 * dismisses itself.
 */
package com.nortalor.cyranix.views.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.data.GameData;
import com.nortalor.cyranix.models.UserStatItem;
import com.nortalor.cyranix.rdb.dbModel.MultiPlayerStats;
import com.nortalor.cyranix.rdb.dbModel.User;
import com.nortalor.cyranix.utils.CountryReader;
import com.nortalor.cyranix.utils.DrawableResources;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.views.adapters.UserStatsAdapterGameScreenSideView;
import com.nortalor.cyranix.views.game.models.Player;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CurrentGameStatsView extends DialogFragment {
    /**
     * Gets every button event. Each click checks it for null, so a dialog shown without a listener
     * ignores clicks, including cancel.
     */
    public CurrGameStatsListener listener;
    public User user;
    public MultiPlayerStats multiPlayerStats;
    public Context context;
    public ImageView countryFlag;
    public TextView countryText;
    public RecyclerView statsRecyclerView;
    public boolean showInvite;
    public boolean chatEnabled;
    public Player player;
    public String userId;
    public int playType;
    public GameData.MatchType matchType;
    public Player.PlayerPosition playerPosition;
    public String appVersion;
    public String blockTargetId;
    public int playerIndex;
    /**
     * The stats rows are built in a local list in onCreateView, not in this field.
     */
    public List statItems;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect when called before the dialog is created, which is why it
        // runs in onCreate.
        setStyle(STYLE_NORMAL, R.style.fullscreeendialog_1);
    }

    @SuppressLint("DefaultLocale")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Window features must be requested before the dialog's content is set, so this runs at
        // the start of view creation.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setDimAmount(0.75f);
        View view = inflater.inflate(R.layout.dialog_current_game_stats, container, false);
        view.findViewById(R.id.root_dialog_curr_game_stats);
        statsRecyclerView = view.findViewById(R.id.rv_user_stats_side);
        TextView userName = view.findViewById(R.id.txt_user_name);
        ImageView avatar = view.findViewById(R.id.img_user_avatar_curr_game_stats);
        TextView levelName = view.findViewById(R.id.txt_user_level);
        countryText = view.findViewById(R.id.txt_country);
        countryFlag = view.findViewById(R.id.flag_stats_side);
        View cnclBtn = view.findViewById(R.id.cancel_button);
        View inviteButton = view.findViewById(R.id.btn_invite);
        ImageView chatBtn = view.findViewById(R.id.btn_chat_block);
        ImageView blck_userchat = view.findViewById(R.id.blockUserChat);
        TextView appVersionOnStats = view.findViewById(R.id.appVersionOnStats);
        // showInvite only turns the invite button on; the seat and match-type checks below can
        // still hide it.
        if (showInvite) {
            inviteButton.setVisibility(View.VISIBLE);
        }
        // playType 2 hides chat here, but the icon choice below still runs on the hidden button.
        if (playType == 2) {
            chatBtn.setVisibility(View.GONE);
        }
        if (chatEnabled) {
            chatBtn.setImageResource(R.drawable.chat_enabled);
        }
        if (user != null) {
            // The country code is checked twice, once through the getter and once as a local; both
            // guard the map lookup and the flag lookup.
            if (user.getC() != null && !user.getC().isEmpty()) {
                String code = user.getC();
                if (code != null && !code.isEmpty()) {
                    // The code is a key into the shared country map; with no name for it, the
                    // country text keeps its layout default.
                    String countryName = (String) CountryReader.getInstance().countries.get(code);
                    if (countryName != null && !countryName.isEmpty()) {
                        countryText.setText(countryName);
                    }
                    // Any result of 0 or less clears the flag with resource 0, so no stale image
                    // is left.
                    int flagResource = DrawableResources.getFlagResource(getDialog().getContext(), code);
                    if (flagResource > 0) {
                        countryFlag.setImageResource(flagResource);
                    } else {
                        countryFlag.setImageResource(0);
                    }
                }
            }

            // The version line shows only when both user and appVersion are non-null; every other
            // case sets it to GONE.
            if (appVersion != null) {
                appVersionOnStats.setVisibility(View.VISIBLE);
                appVersionOnStats.setText(getResources().getString(R.string.ver, appVersion));
            } else {
                appVersionOnStats.setVisibility(View.GONE);
            }
        } else {
            appVersionOnStats.setVisibility(View.GONE);
        }


        if (user != null) {
            userName.setText(user.getN());
            avatar.setBackground(DrawableResources.getDrawableByName(context, this.user.getA()));
            avatar.setBackground(DrawableResources.getDrawable2(context, DrawableResources.getDrawableId(context, this.user.getA())));
            Utilities.showCircularUserAvatar(context, avatar, this.user.getA());
        }
        if (multiPlayerStats != null) {
            levelName.setText(multiPlayerStats.getL() + "");
        }

        // The bottom seat gets neither invite nor chat, whatever showInvite says. Other seats get
        // click handlers that pass userId, plus the seat or the current chat state.
        if (playerPosition == Player.PlayerPosition.PLAYER_BOTTOM) {
            inviteButton.setVisibility(View.GONE);
            chatBtn.setVisibility(View.GONE);
        } else {
            inviteButton.setOnClickListener(view12 -> {
                if (listener != null) {
                    listener.onInviteUser(playerPosition, userId);
                }
            });
            chatBtn.setOnClickListener(view1 -> {
                if (listener != null) {
                    listener.onChatToggle(userId, chatEnabled);
                }
            });
        }
        // Runs after the seat check, so a MATCH_WIFI_CYRANIX match hides both buttons for every
        // seat.
        if (matchType == GameData.MatchType.MATCH_WIFI_CYRANIX) {
            inviteButton.setVisibility(View.GONE);
            chatBtn.setVisibility(View.GONE);
        }

        // With no block target the block button is hidden, but it still gets its handler below.
        if (blockTargetId == null) {
            blck_userchat.setVisibility(View.GONE);
        }

        // Sends the block request and then asks the listener to close, in that order, so the block
        // is reported before dismissal.
        blck_userchat.setOnClickListener((view1) -> {
            if (listener != null) {
                listener.onBlockUser(blockTargetId, chatEnabled);
                listener.onDismiss();
            }
        });

        ArrayList<UserStatItem> statItems = new ArrayList<>();
        // Rows are built only when both context and stats exist; otherwise the adapter gets an
        // empty list.
        if (context != null && multiPlayerStats != null) {
            String[] headers = new String[6];
            headers[0] = context.getResources().getString(R.string.current_game_stats);
            headers[1] = context.getResources().getString(R.string.curr_coin);
            headers[2] = context.getResources().getString(R.string.games_won);
            headers[3] = context.getResources().getString(R.string.win_streak);
            headers[4] = context.getResources().getString(R.string.best_win_streak);
            headers[5] = context.getResources().getString(R.string.total_earning);
            // Spaces are stripped from the formatted coin text so it fits one stat cell.
            String currentCoin = Utilities.getCoinCountText(multiPlayerStats.getC(), 10000L).replace(" ", "");
            String gamesWon = multiPlayerStats.getW() + "/" + multiPlayerStats.getP() + " (";
            int totalPlayed = multiPlayerStats.getP();
            int totalWon = multiPlayerStats.getW();
            // A player with no wins gets 0 without dividing, which also covers 0 games played.
            // Example: 3 won of 4 played gives 75.0, so the text is "3/4 (75%)". 2 of 3 is 66.67,
            // and "%.0f" rounds it to "67%".
            float percentWin = totalWon == 0 ? 0 : (float) (totalWon * 100d / totalPlayed);
            gamesWon = gamesWon + String.format(Locale.ENGLISH, "%.0f", percentWin).concat("%") + ")";
            String winStreak = multiPlayerStats.getS() + "";
            String bestWinStreak = multiPlayerStats.getBs() + "";
            String totalEarning = Utilities.getCoinCountText(multiPlayerStats.getT(), 10000L).replace(" ", "");

            String[] stats = new String[6];
            // Row 0 is the section heading, so it carries no value.
            stats[0] = "";
            stats[1] = currentCoin;
            stats[2] = gamesWon;
            stats[3] = winStreak;
            stats[4] = bestWinStreak;
            stats[5] = totalEarning;

            // Row 0 gets marker -1, and the coin rows 1 and 5 (the last row) get -2. The games-won
            // and streak rows use the two-argument constructor.
            for (int i = 0; i < headers.length; i++) {
                if (i == 0) {
                    statItems.add(new UserStatItem(headers[i], stats[i], -1));
                } else if (i == 1 || i == headers.length - 1) {
                    statItems.add(new UserStatItem(headers[i], stats[i], -2));
                } else {
                    statItems.add(new UserStatItem(headers[i], stats[i]));
                }
            }
        }
        // The adapter takes its data through fields, so all of them are set before setAdapter
        // hands it to the list.
        UserStatsAdapterGameScreenSideView adapter = new UserStatsAdapterGameScreenSideView();
        adapter.context = context;
        adapter.items = statItems;
        adapter.layoutResId = R.layout.user_stats_item;
        adapter.winText = "W";
        adapter.lossText = "L";
        adapter.player = player;
        adapter.dealCount = playerIndex;
        statsRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        statsRecyclerView.setAdapter(adapter);
        statsRecyclerView.scrollToPosition(0);
        cnclBtn.setOnClickListener((view1) -> {
            if (listener != null) {
                listener.onDismiss();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            if (params != null) {
                // Runs after onCreateView, once the window exists, so the fixed width and height
                // replace the style's full-screen size.
                int width = (int) getResources().getDimension(R.dimen.dialog_large_width);
                int height = (int) getResources().getDimension(R.dimen.dialog_large_height);
                params.width = width;
                params.height = height;
                dialog.getWindow().setAttributes(params);
            }
        }
        if (statsRecyclerView != null) {
            // Scrolling again here puts the list back at the first row each time the dialog
            // starts.
            statsRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * Implemented by the screen that shows the dialog; each call carries the ids and chat state
     * captured when the view was built.
     */
    public interface CurrGameStatsListener {
        void onDismiss();

        void onInviteUser(Player.PlayerPosition position, String userId);

        void onChatToggle(String targetUserId, boolean isChatEnabled);

        void onBlockUser(String targetUserId, boolean isChatEnabled);
    }

}
