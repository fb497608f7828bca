/*
 * Builds a score table with one row per possible deal plus a final total row, showing four
 * players' scores side by side. onCreateViewHolder finds each row's views and saves their inflated
 * text colors, sizes and backgrounds. onBindViewHolder restores those defaults, picks the row kind
 * from its position, dealsPlayed and showLines, and fills the cells from the four Player objects.
 * setPlayers takes the first four entries of a list, and rows are filled only when all four
 * players are set.
 */
package com.nortalor.cyranix.views.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.data.GameData;
import com.nortalor.cyranix.utils.CardUtils;
import com.nortalor.cyranix.utils.DrawableResources;
import com.nortalor.cyranix.views.dialogs.ScoreBoardDialog;
import com.nortalor.cyranix.views.game.models.Player;

import java.util.List;

public class ScoreBoardAdapter extends RecyclerView.Adapter<ScoreBoardAdapter.ScoreBoardViewHolder> {

    public final int[] tempScores = new int[2];
    public int itemCount;
    public ScoreBoardDialog.ScoreBoardAdapterListener listener;
    public Player player1;
    public Player player2;
    public Player player3;
    public Player player4;
    /**
     * A single Drawable, loaded once, is set on every cell whose deal score is negative.
     */
    public final Drawable negativeBackground;
    public final int totalColor;
    public final float totalTextSize;
    /**
     * When showLines is false, rows before this index count as played; the value is read only at
     * bind time, so a change shows once the rows are rebound.
     */
    public int dealsPlayed;
    /**
     * When true, every deal row is treated as played and the total row also shows its bottom line.
     */
    public boolean showLines;

    /**
     * setPlayers runs before the resources are read. A null list leaves all four players null, and
     * rows then get only their line visibility and styling reset.
     */
    public ScoreBoardAdapter(Context context, List<Player> players, int dealsPlayed, boolean showLines) {
        this.dealsPlayed = dealsPlayed;
        setPlayers(players);
        this.showLines = showLines;


        totalColor = context.getColor(R.color.main_green_color);
        totalTextSize = context.getResources().getDimension(R.dimen.text_size_medium);
        negativeBackground = DrawableResources.getDrawable2(context, R.drawable.score_negative_circle);
    }


    public enum ScoreBoardPosition {
        POSITION_SCORE,
        POSITION_DEAL_NOT_PLAYED,
        POSITION_TOTAL_SCORE
    }

    @Override
    public final int getItemCount() {
         // Also stores the count in itemCount, which onBindViewHolder compares against to find the
         // total row; RecyclerView asks for the count during layout before binding, so itemCount
         // is set by then. The count is fixed and ignores dealsPlayed: positions 0 to
         // MAX_DEALS_IN_GAME - 1 are deal rows and position MAX_DEALS_IN_GAME is the total.
         return itemCount = GameData.MAX_DEALS_IN_GAME + 1;
    }

    @NonNull
    @Override
    public final ScoreBoardViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_scoreboard, viewGroup, false);
        ScoreBoardViewHolder viewHolder = new ScoreBoardViewHolder(view);
        viewHolder.roundText = view.findViewById(R.id.txt_round);
        viewHolder.player1Text = view.findViewById(R.id.txt_player_1);
        viewHolder.player2Text = view.findViewById(R.id.txt_player_2);
        viewHolder.player3Text = view.findViewById(R.id.txt_player_3);
        viewHolder.player4Text = view.findViewById(R.id.txt_player_4);
        viewHolder.player1Background = view.findViewById(R.id.view_bg_score_player1);
        viewHolder.player2Background = view.findViewById(R.id.view_bg_score_player2);
        viewHolder.player3Background = view.findViewById(R.id.view_bg_score_player3);
        viewHolder.player4Background = view.findViewById(R.id.view_bg_score_player4);
        viewHolder.topLine = view.findViewById(R.id.horizontal_line_top);
        viewHolder.bottomLine = view.findViewById(R.id.horizontal_line_bottom);
        // The saved defaults are indexed in the order texts() and backgrounds() return their
        // views, with the round label first, so both helpers must keep this order for the restore
        // in onBindViewHolder to match.
        TextView[] texts = texts(viewHolder);
        viewHolder.defaultTextColors = new ColorStateList[texts.length];
        viewHolder.defaultTextSizes = new float[texts.length];
        for (int j = 0; j < texts.length; j++) {
            viewHolder.defaultTextColors[j] = texts[j].getTextColors();
            viewHolder.defaultTextSizes[j] = texts[j].getTextSize();
        }
        View[] backgrounds = backgrounds(viewHolder);
        viewHolder.defaultBackgrounds = new Drawable[backgrounds.length];
        for (int j = 0; j < backgrounds.length; j++) {
            viewHolder.defaultBackgrounds[j] = backgrounds[j].getBackground();
        }
        return viewHolder;
    }

    private static TextView[] texts(ScoreBoardViewHolder h) {
        return new TextView[]{h.roundText, h.player1Text, h.player2Text, h.player3Text, h.player4Text};
    }

    private static View[] backgrounds(ScoreBoardViewHolder h) {
        return new View[]{h.player1Background, h.player2Background, h.player3Background, h.player4Background};
    }

    @Override
    public final void onBindViewHolder(@NonNull ScoreBoardViewHolder viewHolder, int position) {
        TextView txtRound = viewHolder.roundText;
        TextView player1Text = viewHolder.player1Text;
        TextView player2Text = viewHolder.player2Text;
        TextView player3Text = viewHolder.player3Text;
        TextView player4Text = viewHolder.player4Text;

        // Both lines start hidden on each bind because a recycled holder may come from the total
        // row, which shows them.
        viewHolder.topLine.setVisibility(View.GONE);
        viewHolder.bottomLine.setVisibility(View.GONE);

        // Text styling and score backgrounds go back to their inflated defaults on every bind.
        TextView[] texts = texts(viewHolder);
        for (int j = 0; j < texts.length; j++) {
            texts[j].setTextColor(viewHolder.defaultTextColors[j]);
            texts[j].setTextSize(TypedValue.COMPLEX_UNIT_PX, viewHolder.defaultTextSizes[j]);
        }
        View[] backgrounds = backgrounds(viewHolder);
        for (int j = 0; j < backgrounds.length; j++) {
            backgrounds[j].setBackground(viewHolder.defaultBackgrounds[j]);
        }

        // last row holds the totals; rows from dealsPlayed on are unplayed unless showLines is set
        ScoreBoardPosition scoreBoardPosition;

        // Example with showLines false and dealsPlayed 3: positions 0 to 2 are score rows,
        // positions 3 to itemCount - 2 show dashes, and itemCount - 1 is the total. With showLines
        // true, position 3 onward shows scores as well.
        if (showLines) {
            if (position == itemCount - 1) {
                scoreBoardPosition = ScoreBoardPosition.POSITION_TOTAL_SCORE;
            }
            else {
                scoreBoardPosition = ScoreBoardPosition.POSITION_SCORE;
            }
        }
        else {
            if (position == itemCount - 1) {
                scoreBoardPosition = ScoreBoardPosition.POSITION_TOTAL_SCORE;
            }
            else if (position >= dealsPlayed) {
                scoreBoardPosition = ScoreBoardPosition.POSITION_DEAL_NOT_PLAYED;
            }
            else {
                scoreBoardPosition = ScoreBoardPosition.POSITION_SCORE;
            }
        }


        // If any player is missing, the row keeps only the reset styling and whatever text it last
        // showed.
        if (player1 != null && player2 != null && player3 != null && player4 != null) {

            switch (scoreBoardPosition) {
                case POSITION_TOTAL_SCORE:
                    txtRound.setText("TOTAL");
                    txtRound.setTextColor(totalColor);
                    txtRound.setTextSize(TypedValue.COMPLEX_UNIT_PX, totalTextSize);
                    player1Text.setTextColor(totalColor);
                    player2Text.setTextColor(totalColor);
                    player3Text.setTextColor(totalColor);
                    player4Text.setTextColor(totalColor);

                        player1Text.setText(player1.getTotalScore() + "");
                        player2Text.setText(player2.getTotalScore() + "");
                        player3Text.setText(player3.getTotalScore() + "");
                        player4Text.setText(player4.getTotalScore() + "");

                    player1Text.setTextColor(totalColor);
                    player2Text.setTextColor(totalColor);
                    player3Text.setTextColor(totalColor);
                    player4Text.setTextColor(totalColor);
                    player1Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, totalTextSize);
                    player2Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, totalTextSize);
                    player3Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, totalTextSize);
                    player4Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, totalTextSize);

                    viewHolder.topLine.setVisibility(View.VISIBLE);
                    if (showLines) {
                        viewHolder.bottomLine.setVisibility(View.VISIBLE);
                    }

                    // new Handler() uses the looper of the binding thread, so the runnable runs on
                    // a later pass of that looper, after this bind has returned; each bind of the
                    // total row posts a fresh one.
                    new Handler().post(new ScoreBoardLocationRunnable(this, viewHolder));


                    break;
                case POSITION_DEAL_NOT_PLAYED:
                    // Unplayed rows still get their label from CardUtils.toPlayOrder, with a dash
                    // in each player column.
                    txtRound.setText(CardUtils.toPlayOrder(position) + "");
                    player1Text.setText("-");
                    player2Text.setText("-");
                    player3Text.setText("-");
                    player4Text.setText("-");
                    break;
                case POSITION_SCORE:
                    // The position is turned into a play order, which both labels the row and
                    // selects each player's deal score.
                    int playOrder = CardUtils.toPlayOrder(position);

                    txtRound.setText(playOrder + "");

                    // Scores are held as float, so the text always has a decimal part, such as
                    // "-12.0". Only a score below zero, not zero itself, swaps in the negative
                    // background, and the reset at the top of the next bind removes it.
                    float score = player1.getScore(playOrder);
                    player1Text.setText(score + "");

                    if (score < 0.0f) {
                        viewHolder.player1Background.setBackground(negativeBackground);
                    }

                    score = player2.getScore(playOrder);
                    player2Text.setText(score + "");
                    if (score < 0.0f) {
                        viewHolder.player2Background.setBackground(negativeBackground);
                    }

                    score = player3.getScore(playOrder);
                    player3Text.setText(score + "");
                    if (score < 0.0f) {
                        viewHolder.player3Background.setBackground(negativeBackground);
                    }

                    score = player4.getScore(playOrder);
                    player4Text.setText(score + "");
                    if (score < 0.0f) {
                        viewHolder.player4Background.setBackground(negativeBackground);
                    }
                    break;
            }
        }
    }

    /**
     * The list needs at least four entries, or get throws IndexOutOfBoundsException; entries past
     * the fourth are ignored. A null list keeps the current players. Nothing is redrawn here, so
     * callers must notify the adapter themselves.
     */
    public final void setPlayers(List<Player> playerList) {
        if(playerList != null){
            player1 = playerList.get(0);
            player2 = playerList.get(1);
            player3 = playerList.get(2);
            player4 = playerList.get(3);
        }
    }

    /**
     * The fields are filled by onCreateViewHolder rather than by this constructor, so a holder is
     * complete only after that method returns.
     */
    public class ScoreBoardViewHolder extends RecyclerView.ViewHolder {
        public TextView roundText;
        public TextView player1Text;
        public TextView player2Text;
        public TextView player3Text;
        public TextView player4Text;
        public View player1Background;
        public View player2Background;
        public View player3Background;
        public View player4Background;
        public View topLine;
        public View bottomLine;
        public ColorStateList[] defaultTextColors;
        public float[] defaultTextSizes;
        public Drawable[] defaultBackgrounds;

        public ScoreBoardViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
