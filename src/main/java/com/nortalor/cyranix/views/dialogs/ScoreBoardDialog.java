/*
 * Full-screen dialog that shows a four-player scoreboard: a RecyclerView of score rows driven by
 * ScoreBoardAdapter, plus a header with each player's avatar, name and winner crown. Callers set
 * players, dealsPlayed, gameOver, tutorialShown and the two listeners before the view is built,
 * and onCreateView copies those fields into the adapter and wires the buttons. Only players (as a
 * Gson string) and dealsPlayed go into the saved state, and onCreate reads them back. While the
 * game is running, dismissing reports onClosed; once gameOver is set, the close and tutorial
 * buttons report onNextRound instead. openCloseListener hears open when the view is built and
 * close when it is destroyed.
 */
package com.nortalor.cyranix.views.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.utils.DrawableResources;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.views.adapters.ScoreBoardAdapter;
import com.nortalor.cyranix.views.game.models.Player;
import com.google.gson.Gson;

import java.util.List;

public class ScoreBoardDialog extends DialogFragment {

    /**
     * Tutorial label that scoreAnimListener shows and moves to sit beside the arrow it draws.
     */
    public TextView totalScoreText;
    public TextView nextRoundText;

    /**
     * onClosed fires from onDismiss only while gameOver is false; onNextRound fires from the close
     * or tutorial OK button only when gameOver is true.
     */
    public interface ScoreBoardListener {
        void onClosed();

        void onNextRound();
    }

    public View scoreboardHead;
    public TextView player1NameText;
    public TextView player2NameText;
    public TextView player3NameText;
    public TextView player4NameText;

    public View player1CrownParent;
    public View player2CrownParent;
    public View player3CrownParent;
    public View player4CrownParent;

    public ImageView player1Avatar;
    public ImageView player2Avatar;
    public ImageView player3Avatar;
    public ImageView player4Avatar;

    /**
     * Kept across view recreation, and onCreateView builds it only when it is still null, so a
     * caller may also supply one in advance.
     */
    public ScoreBoardAdapter adapter;
    public List<Player> players;
    public int dealsPlayed;
    /**
     * Chooses the winner-style header, turns on the adapter's showLines, and decides whether
     * onClosed or onNextRound is the callback that runs.
     */
    public boolean gameOver;
    public RelativeLayout rootLayout;
    public View closeButton;


    public ScoreBoardListener listener;
    public DialogChooseRoom.DialogOpenClose openCloseListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is built, for the style to apply.
        setStyle(STYLE_NORMAL, R.style.fullscreeendialog_1);
        if (savedInstanceState != null) {
            Gson gson = new Gson();
            // Key must match the one written in onSaveInstanceState.
            final String playerListGsn = savedInstanceState.getString("playerList", null);
            if (playerListGsn != null) {
                // The TypeToken subclass carries the full List<Player> type past erasure, so Gson
                // builds Player objects for each element.
                players = gson.fromJson(playerListGsn, new PlayerListToken().getType());
            } else {
                players = null;
            }
            // A bundle without the key gives 0.
            dealsPlayed = savedInstanceState.getInt("dealsPlayed", 0);
        }
    }

    /**
     * Turns on the tutorial overlay, the score highlight and the close-button path to onNextRound.
     */
    public boolean tutorialShown;
    // During the tutorial, marks the reported score position with a circle and an arrow
    public final ScoreBoardAdapterListener scoreAnimListener = new ScoreBoardAdapterListener() {
        @Override
        public void animate(int totalDelta, int roundDelta, int[] pos) {
            // pos holds x at index 0 and y at index 1 in rootLayout coordinates; the highlight is
            // drawn only in tutorial mode.
            if (pos == null || !tutorialShown)
                return;
            if (getContext() == null)
                return;
            int xPos = pos[0], yPos = pos[1];
            ImageView iv = new ImageView(getContext());
            // The circle is 1.5 times the reported cell size and centred on it; roundDelta 40
            // gives w = 20 + 40 = 60 and x = pos[0] - 30 + 20 = pos[0] - 10, so its centre is at
            // pos[0] + 20, the centre of the 40-wide cell.
            int w = (int) (roundDelta * 0.5) + roundDelta;
            int h = (int) (totalDelta * 0.5) + totalDelta;
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(w, h);
            iv.setX(pos[0] - w / 2 + roundDelta / 2);
            iv.setY(pos[1] - h / 2 + totalDelta / 2);
            iv.setImageDrawable(getResources().getDrawable(R.drawable.circle));
            iv.setLayoutParams(params);
            // Nothing here removes earlier overlays, so each call adds another circle and arrow to
            // rootLayout.
            rootLayout.addView(iv);


            ImageView iv1 = new ImageView(getContext());
            int arrowW = (int) getResources().getDimension(R.dimen.dp50);
            int arrowH = (int) getResources().getDimension(R.dimen.dp30);
            ViewGroup.LayoutParams params1 = new ViewGroup.LayoutParams(arrowW, arrowH);
            // The arrow's right edge sits at the cell's left edge, and its top sits 80% down the
            // circle; totalDelta 30 gives h = 45 and y = pos[1] - 22 + 15 + 36 = pos[1] + 29.
            iv1.setX(pos[0] - arrowW);
            iv1.setY(pos[1] - h / 2 + totalDelta / 2 + ((int) (h * 0.8)));
            iv1.setImageDrawable(getResources().getDrawable(R.drawable.pointed_arrow));
            iv1.setLayoutParams(params1);

            rootLayout.addView(iv1);
            totalScoreText.setVisibility(View.VISIBLE);
            // The label goes dp100 to the left of the arrow and 70% of the arrow's height below
            // its top.
            totalScoreText.setX(iv1.getX() - getResources().getDimension(R.dimen.dp100));
            totalScoreText.setY(iv1.getY() + (int) (arrowH * 0.7));

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v;
        // requestFeature has to run before the window gets content, which DialogFragment sets only
        // after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setDimAmount(0.75f);

        v = inflater.inflate(R.layout.dialog_scoreboard, container, false);
        RecyclerView playersList = (RecyclerView) v.findViewById(R.id.rv_players_list);
        scoreboardHead = v.findViewById(R.id.rl_parent_scoreboard_head);
        player1Avatar = v.findViewById(R.id.img_avatar_board_p1);
        player2Avatar = v.findViewById(R.id.img_avatar_board_p2);
        player3Avatar = v.findViewById(R.id.img_avatar_board_p3);
        player4Avatar = v.findViewById(R.id.img_avatar_board_p4);
        player1NameText = v.findViewById(R.id.txt_board_name_p1);
        player2NameText = v.findViewById(R.id.txt_board_name_p2);
        player3NameText = v.findViewById(R.id.txt_board_name_p3);
        player4NameText = v.findViewById(R.id.txt_board_name_p4);
        player1CrownParent = v.findViewById(R.id.fl_avatar_crown_parent1);
        player2CrownParent = v.findViewById(R.id.fl_avatar_crown_parent2);
        player3CrownParent = v.findViewById(R.id.fl_avatar_crown_parent3);
        player4CrownParent = v.findViewById(R.id.fl_avatar_crown_parent4);
        closeButton = v.findViewById(R.id.score_board_dialog_close_button);
        rootLayout = v.findViewById(R.id.fl_root_scoreboard);
        totalScoreText = v.findViewById(R.id.tut_total_score);
        nextRoundText = v.findViewById(R.id.tvNextRoundIn);
        View parent = v.findViewById(R.id.fl_root_scoreboard2);

        // Uses the fields set by the caller; on later view creations the retained adapter is kept
        // instead.
        if (adapter == null) {
            adapter = new ScoreBoardAdapter(getDialog().getContext(), players, dealsPlayed, gameOver);
        }
        LinearLayoutManager llm = new LinearLayoutManager(getDialog().getContext());
        playersList.setLayoutManager(llm);
        playersList.setAdapter(adapter);
        // Reassigned on each view creation so the adapter calls into this fragment's overlay code.
        adapter.listener = this.scoreAnimListener;
        // A click listener that does nothing makes the inner panel clickable, so taps on it are
        // consumed without effect.
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() runs only when a fragment manager exists and its isStateSaved() check is false.
                if (getFragmentManager() != null && !getFragmentManager().isStateSaved())
                    dismiss();
                // This runs whether or not the dismiss above happened; onDismiss will not also
                // send onClosed because gameOver is true.
                if (tutorialShown && gameOver && listener != null)
                    listener.onNextRound();
            }
        });

        CommonUtil.hide(nextRoundText);
        closeButton.setVisibility(View.VISIBLE);

        // Refresh the adapter with the current players and deal count
        if (adapter == null) {
            adapter = new ScoreBoardAdapter(getDialog().getContext(), players, dealsPlayed, gameOver);
        } else {
            // Pushes the current fields into an adapter that may have been built with older
            // values, then redraws every row.
            adapter.dealsPlayed = dealsPlayed;
            adapter.setPlayers(players);
            adapter.showLines = gameOver;
            adapter.notifyDataSetChanged();
        }

        initHeadAvtar();

        if (tutorialShown) {
            v.findViewById(R.id.tutorialLayoutParent).setVisibility(View.VISIBLE);
            v.findViewById(R.id.tutorialBtnOk).setOnClickListener((view) -> {
                // The OK button does nothing until the game is over.
                if (!gameOver)
                    return;
                if (listener != null) {
                    if (getFragmentManager() != null && !getFragmentManager().isStateSaved())
                        dismiss();
                    // onNextRound is still sent when the dismiss is skipped because state was
                    // saved.
                    listener.onNextRound();
                }
            });
        }
        if (openCloseListener != null) {
            // Pairs with close() in onDestroyView.
            openCloseListener.open();
        }
        return v;
    }

    /**
     * Fills the four header slots from list indexes 0 to 3, and does nothing unless there are
     * exactly four players. A winner gets the green name and a visible crown, plus the winner
     * background once the game is over. When the game is over, every other player's avatar shrinks
     * to the small size and loses its crown. While the game is running, a player who has not won
     * is left as the layout draws them.
     */
    private void initHeadAvtar() {

        if (players != null && players.size() == 4) {
            Context context = this.getDialog().getContext();
            float avatarSize = 0;
            Drawable avatarBg = null;
            // The same green is used in both branches.
            int selectedColor = context.getColor(R.color.main_green_color);
            if (gameOver) {
                selectedColor = context.getColor(R.color.main_green_color);
                Resources res = this.getDialog().getContext().getResources();
                avatarSize = res.getDimension(R.dimen.avatar_img_size_scoreboard_small);
                avatarBg = res.getDrawable(R.drawable.drawable_avatar_winner_circle);
                ViewGroup.LayoutParams headerParams = scoreboardHead.getLayoutParams();
                float headerTopMargin = res.getDimension(R.dimen.scoreboard_header);
                float crownSpace = res.getDimension(R.dimen.avatar_img_crown_diff);
                // The header height grows by the crown gap so the crowns above the winner avatars
                // fit.
                headerParams.height = (int) (headerTopMargin + crownSpace);
            }

            Player p;
            // player 1
            p = players.get(0);
            Utilities.showCircularUserAvatar(context, player1Avatar, p.getAvatar());
            player1NameText.setText(p.getName());
            if (p.getResult() == Player.PlayerResult.WINNER) {
                player1NameText.setTextColor(selectedColor);
                if (avatarBg != null) {
                    player1Avatar.setBackground(avatarBg);
                }
                player1CrownParent.setVisibility(View.VISIBLE);
            } else if (gameOver) {
                player1Avatar.getLayoutParams().height = (int) avatarSize;
                player1Avatar.getLayoutParams().width = (int) avatarSize;
                player1CrownParent.setVisibility(View.GONE);
            }

            // player 2
            p = players.get(1);
            Utilities.showCircularUserAvatar(context, player2Avatar, p.getAvatar());
            player2NameText.setText(p.getName());
            if (p.getResult() == Player.PlayerResult.WINNER) {
                player2NameText.setTextColor(selectedColor);
                if (avatarBg != null) {
                    player2Avatar.setBackground(avatarBg);
                }
                player2CrownParent.setVisibility(View.VISIBLE);
            } else if (gameOver) {
                player2Avatar.getLayoutParams().height = (int) avatarSize;
                player2Avatar.getLayoutParams().width = (int) avatarSize;
                player2CrownParent.setVisibility(View.GONE);
            }

            // player 3
            p = players.get(2);
            Utilities.showCircularUserAvatar(context, player3Avatar, p.getAvatar());
            player3NameText.setText(p.getName());
            if (p.getResult() == Player.PlayerResult.WINNER) {
                player3NameText.setTextColor(selectedColor);
                if (avatarBg != null) {
                    player3Avatar.setBackground(avatarBg);
                }
                player3CrownParent.setVisibility(View.VISIBLE);
            } else if (gameOver) {
                player3Avatar.getLayoutParams().height = (int) avatarSize;
                player3Avatar.getLayoutParams().width = (int) avatarSize;
                player3CrownParent.setVisibility(View.GONE);
            }
            // player 4

            p = players.get(3);
            // Slot 4 first gets the drawable for getAvatarResId and then goes through
            // showCircularUserAvatar as the other slots do.
            Drawable drawableAvatar = DrawableResources.getDrawable2(context, p.getAvatarResId());
            player4Avatar.setImageDrawable(drawableAvatar);
            Utilities.showCircularUserAvatar(context, player4Avatar, p.getAvatar());
            player4NameText.setText(p.getName());
            if (p.getResult() == Player.PlayerResult.WINNER) {
                player4NameText.setTextColor(selectedColor);
                if (avatarBg != null) {
                    player4Avatar.setBackground(avatarBg);
                }
                player4CrownParent.setVisibility(View.VISIBLE);
            } else if (gameOver) {
                player4Avatar.getLayoutParams().height = (int) avatarSize;
                player4Avatar.getLayoutParams().width = (int) avatarSize;
                player4CrownParent.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (openCloseListener != null) {
            // Sent on each view teardown, matching the open() sent from onCreateView.
            openCloseListener.close();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // After the game ends, onNextRound from the buttons is the only callback, so onClosed is
        // skipped here.
        if (!gameOver && listener != null) {
            listener.onClosed();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Written under the keys that onCreate reads back; gameOver and tutorialShown are not
        // saved.
        outState.putString("playerList", new Gson().toJson(players));
        outState.putInt("dealsPlayed", dealsPlayed);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            if (getDialog() != null) {
                android.view.WindowManager.LayoutParams params =
                        getDialog().getWindow().getAttributes();
                if (params != null) {
                    // The window takes a fixed width from resources and the full height; this runs
                    // in onStart, after the dialog window exists, and a missing dimension is only
                    // logged.
                    params.width = (int) getResources().getDimension(R.dimen.dialog_large_width);
                    params.height = WindowManager.LayoutParams.MATCH_PARENT;
                    getDialog().getWindow().setAttributes(params);
                }
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Implemented by scoreAnimListener; the adapter reports a cell's height (totalDelta), width
     * (roundDelta) and position for the tutorial highlight.
     */
    public interface ScoreBoardAdapterListener {
        void animate(int totalDelta, int roundDelta, int[] posintion);
    }
}
