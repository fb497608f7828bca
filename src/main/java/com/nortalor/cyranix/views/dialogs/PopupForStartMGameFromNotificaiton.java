/*
 * Shows a full-screen dialog inviting the user to a multiplayer game, filling its text from public
 * fields the caller sets before showing it. When the view is built, gameId and gameType pick the
 * mode label and may replace betAmount with a room value from RtmShared. A view event "p_v" is
 * logged at that point, and "p_v_init" is logged when the user taps the yes button. All three
 * buttons close the dialog.
 */
package com.nortalor.cyranix.views.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.rdb.multiplayer.RtmShared;
import com.nortalor.cyranix.utils.AnalyticsHelper;
import com.nortalor.cyranix.utils.Utilities;

public class PopupForStartMGameFromNotificaiton extends DialogFragment {
    public String gameName;
    public String gameCode;
    /**
     * A negative gameId, the default -1, skips both the room lookup and the analytics events.
     */
    public int gameId = -1;
    public int betAmount = -1;
    public int gameType = -1;

    public PopupForStartMGameFromNotificaiton(){
        gameName = "";
        gameCode = "";
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate rather than onCreateView.
        setStyle(STYLE_NORMAL, R.style.fullscreeendialog_1);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature must be requested before any content is added to the window, so this
        // comes before inflating.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setDimAmount(0.75f);
        View view = inflater.inflate(R.layout.dialog_start_m_game_notification, container, false);

        if(gameId >= 0){
            // The lookup runs twice. Its value replaces betAmount only when it is positive, so a
            // zero or negative result keeps the caller's amount, for example 500.
            if(RtmShared.findRoomValue(gameId, gameType) > 0){
                betAmount = RtmShared.findRoomValue(gameId, gameType);
            }
        }

        // Any other gameType leaves gameName and gameCode as the caller set them, which are empty
        // strings by default.
        if(gameType == 0){
            gameName = "Multiplayer";
            gameCode = "MP";
        }
        else if(gameType == 1){
            gameName = "Blitz";
            gameCode = "BT";
        }

        // This runs each time the view is built, so a recreated dialog logs "p_v" again.
        if(gameId >= 0){
            if (AnalyticsHelper.firebaseAnalytics != null) {
                Bundle bundle = new Bundle();
                bundle.putString("m", gameCode);
                bundle.putInt("b_amt", betAmount);
                AnalyticsHelper.logEventInternal("p_v", bundle);
                Utilities.logD("AnalyticsHelper", "p_v bundle  " + bundle);
            }
        }
        TextView notify1 = view.findViewById(R.id.desc_m__1);
        notify1.setText(getString(R.string.multilplayer_game_noification_popup_msg1, gameName));

        // When there is no positive bet, the second message keeps whatever text the layout
        // defines.
        if(betAmount > 0) {
            TextView notify2 = view.findViewById(R.id.desc_m__2);
            notify2.setText(getString(R.string.multilplayer_game_noification_popup_msg2, betAmount));
        }

        view.findViewById(R.id.close_m_time_out).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        view.findViewById(R.id.yes_resume).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The same gating as the view event applies: a non-negative gameId and initialised
                // analytics.
                if(gameId >= 0){
                    if (AnalyticsHelper.firebaseAnalytics != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("m", gameCode);
                        bundle.putInt("b_amt", betAmount);
                        AnalyticsHelper.logEventInternal("p_v_init", bundle);
                        Utilities.logD("AnalyticsHelper", "p_v_init bundle  " + bundle);
                    }
                }
                dismiss();
            }
        });

        view.findViewById(R.id.no_resume).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return view;
    }
}
