/*
 * Builds a stats popup from fields the caller sets in advance. onCreate turns listener into
 * mainActivity. onCreateView inflates the layout, wires the tabs and the root, cancel, edit and
 * Facebook rows, then builds one row list per page for StatsPagerAdapter. Tab index, page index
 * and the index into tabs and tabSeparators are the same number, so a page reported through
 * UserStatsPageChangeListener reaches selectTab by way of onStatsPageSelected. The header shows
 * name, avatar, country, level and an id, and each one appears only when its source exists.
 */
package com.nortalor.cyranix.views.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.contracts.UserStatsDialogInteractionListener;
import com.nortalor.cyranix.rdb.util.LogInUtil;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.models.UserStatItem;
import com.nortalor.cyranix.rdb.dbModel.BlitzModeStats;
import com.nortalor.cyranix.rdb.dbModel.LocalStats;
import com.nortalor.cyranix.rdb.dbModel.MultiPlayerStats;
import com.nortalor.cyranix.rdb.dbModel.User;
import com.nortalor.cyranix.rdb.dbModel.UserStats;
import com.nortalor.cyranix.utils.CountryReader;
import com.nortalor.cyranix.utils.DrawableResources;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.adapters.StatsPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A player's stats on four pages: multiplayer (0), blitz (1), computer (2) and spade computer (3).
 * Set user, userStats and listener before show(); isOtherPlayer hides the own-profile actions.
 */
public class UserStatsDialog extends DialogFragment {

    /**
     * user and userStats are read only in onCreateView, so later changes do not reach a view that
     * already exists.
     */
    public User user;
    public UserStats userStats;
    public UserStatsDialogInteractionListener listener;
    public MainActivity mainActivity;
    /**
     * When true, otherPlayerId replaces the stored own id in the id row, and the edit and Facebook
     * rows are hidden.
     */
    public boolean isOtherPlayer;
    public String otherPlayerId;

    /**
     * Entry i of each array belongs to page i. Both arrays stay null until onCreateView runs, so
     * selectTab must not be called before then.
     */
    public TextView[] tabs;
    public View[] tabSeparators;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.fullscreeendialog_1);
        // The stats are not kept in saved state, so a restored instance closes.
        if (savedInstanceState != null) {
            dismiss();
        }
        // A listener that is not a MainActivity makes this cast throw ClassCastException. A null
        // listener, as on a restored instance, leaves mainActivity null, which hides the Facebook
        // row.
        mainActivity = (MainActivity) listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestFeature must run before the dialog gets its content, which DialogFragment sets
        // only after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setDimAmount(0.75f);
        View view = inflater.inflate(R.layout.dialog_user_stats, container, false);
        ViewPager viewPager = view.findViewById(R.id.view_pager_stats);
        tabs = new TextView[]{view.findViewById(R.id.multiplayerMode), view.findViewById(R.id.blitzMode),
                view.findViewById(R.id.computerMode), view.findViewById(R.id.spadeComputerMode)};
        tabSeparators = new View[]{view.findViewById(R.id.multiplayerMode_sep), view.findViewById(R.id.blitzMode_sep),
                view.findViewById(R.id.computerMode_sep), view.findViewById(R.id.spadeComputerMode_sep)};
        // Each tab gets its own index, which is also the position of its page in statLists.
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setOnClickListener(new UserStatsTabClickListener(this, viewPager, i));
        }
        view.findViewById(R.id.fl_root_dialog_stats).setOnClickListener(v -> dismiss());
        // Even an empty listener makes the content clickable, so it takes its own taps and only
        // taps outside it reach the dismissing root.
        view.findViewById(R.id.rl_root_dialog_stats2).setOnClickListener(v -> {
        });
        view.findViewById(R.id.cancel_button).setOnClickListener(v -> dismiss());

        View editButton = view.findViewById(R.id.edit_button);
        if (isOtherPlayer) {
            editButton.setVisibility(View.GONE);
        } else {
            editButton.setOnClickListener(new UserStatsClickListener(this, 0));
        }
        // the Facebook row, as the settings' one: for a player not logged in with Facebook, it starts that login
        if (isOtherPlayer || mainActivity == null || LogInUtil.isFacebookLogin(mainActivity.getCurrentUser())) {
            view.findViewById(R.id.fb_login_btn_parent).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.fb_login_btn_parent).setOnClickListener(v -> {
                mainActivity.loginWithFacebook();
                dismiss();
            });
        }

        // Blitz stats sit inside the multiplayer stats, so missing multiplayer stats also put page
        // 1 on its zero rows.
        MultiPlayerStats mp = userStats != null ? userStats.getM() : null;
        BlitzModeStats blitz = mp != null ? mp.getQ() : null;
        List<List<UserStatItem>> statLists = new ArrayList<>();
        // The values must follow the order of the eight headers. Spaces are stripped from the coin
        // text.
        statLists.add(mp == null ? new ArrayList<>() : rows(
                new int[]{R.string.games_played, R.string.games_won, R.string.total_earning, R.string.win_rate,
                        R.string.curr_coin, R.string.best_win_streak, R.string.win_streak, R.string.biggest_win},
                "" + mp.getP(), "" + mp.getW(), "" + mp.getT(), AlreadyLoginStatsDialog.winPercent(mp.getP(), mp.getW()),
                Utilities.getCoinCountText(mp.getC(), 10000L).replace(" ", ""), "" + mp.getBs(), "" + mp.getS(), "" + mp.getB()));
        // Without blitz or Spades stats the page still has its five rows, at 0.
        statLists.add(blitz == null ? localRows(0, 0, 0, 0) : localRows(blitz.getP(), blitz.getW(), blitz.getBs(), blitz.getS()));
        LocalStats computer = userStats != null ? userStats.getC() : null;
        // Missing computer stats leave page 2 with no rows at all, and missing multiplayer stats
        // do the same to page 0.
        statLists.add(computer == null ? new ArrayList<>() : localRows(computer.getP(), computer.getW(), computer.getBs(), computer.getS()));
        LocalStats spadeComputer = userStats != null ? userStats.getSc() : null;
        statLists.add(spadeComputer == null ? localRows(0, 0, 0, 0) : localRows(spadeComputer.getP(), spadeComputer.getW(), spadeComputer.getBs(), spadeComputer.getS()));
        viewPager.setAdapter(new StatsPagerAdapter(getContext(), statLists));
        // The listener is attached after the adapter, so the first page's highlight comes from the
        // direct call below.
        viewPager.addOnPageChangeListener(new UserStatsPageChangeListener(this));
        selectTab(0);

        if (user != null) {
            ((TextView) view.findViewById(R.id.txt_user_name)).setText(user.getN());
            Utilities.showCircularUserAvatar(getContext(), view.findViewById(R.id.img_user_avatar), user.getA());
            String country = user.getC();
            if (country != null && !country.isEmpty()) {
                // A code missing from the map, or mapped to an empty name, leaves the country text
                // as the layout has it, and the flag is still looked up.
                String name = (String) CountryReader.getInstance().countries.get(country);
                if (name != null && !name.isEmpty()) {
                    ((TextView) view.findViewById(R.id.txt_country_user_stats)).setText(name);
                }
                // A negative id from the lookup is clamped to 0, which leaves the flag with no
                // image.
                int iconId = DrawableResources.getFlagResource(getContext(), country);
                ((ImageView) view.findViewById(R.id.flag_user_stats)).setImageResource(Math.max(iconId, 0));
            }
        }
        if (mp != null) {
            ((TextView) view.findViewById(R.id.txt_user_level_stats)).setText("" + mp.getL());
        }
        ((TextView) view.findViewById(R.id.tv_user_id)).setText(isOtherPlayer ? otherPlayerId : Storage.getInstance().getUserID());
        return view;
    }

    /**
     * Games played, won, win rate, best streak and streak, the rows of the blitz and computer pages.
     */
    public static final int[] LOCAL_HEADERS = {R.string.games_played, R.string.games_won, R.string.win_rate, R.string.best_win_streak, R.string.win_streak};

    /**
     * For example, played 12, won 3, best streak 2 and streak 1 give the rows 12, 3,
     * winPercent(12, 3), 2 and 1.
     */
    public final List<UserStatItem> localRows(int played, int won, int bestStreak, int streak) {
        return rows(LOCAL_HEADERS, "" + played, "" + won, AlreadyLoginStatsDialog.winPercent(played, won), "" + bestStreak, "" + streak);
    }

    /**
     * Pairs headers[i] with values[i]. The number of headers sets the row count, so extra values
     * are dropped and too few values throw ArrayIndexOutOfBoundsException. getString needs the
     * fragment to be attached.
     */
    public final List<UserStatItem> rows(int[] headers, String... values) {
        List<UserStatItem> items = new ArrayList<>();
        for (int i = 0; i < headers.length; i++) {
            items.add(new UserStatItem(getString(headers[i]), values[i]));
        }
        return items;
    }

    /**
     * Highlights the tab of the given page and dims the others.
     */
    public final void selectTab(int mode) {
        // A mode outside 0 to 3 dims every tab. INVISIBLE keeps each separator's space, unlike
        // GONE, so the tabs do not shift.
        for (int i = 0; i < tabs.length; i++) {
            boolean selected = i == mode;
            tabSeparators[i].setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            tabs[i].setAlpha(selected ? 1f : 0.5f);
            tabs[i].setTextColor(getResources().getColor(selected ? R.color.popup_heading_text_color : R.color.white, null));
        }
    }

    public final void onStatsPageSelected(int position) {
        selectTab(position);
    }

    public final boolean isShowing() {
        // This is false before the dialog is created and after it stops showing.
        return getDialog() != null && getDialog().isShowing();
    }
}
