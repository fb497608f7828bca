/*
 * Shows one account's game statistics in a full-screen dialog: a header with name, avatar, level
 * and country, and a ViewPager with three pages built from userStats. The caller must set user and
 * userStats before the first show, because onCreate reads them once to build the pages and the
 * header. Each tab view and the pager get a listener holding this dialog. selectTab highlights the
 * tab for a page index, in the same order as statLists. winPercent turns played and won counts
 * into the rounded win-rate text used on every page.
 */
package com.nortalor.cyranix.views.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.models.UserStatItem;
import com.nortalor.cyranix.rdb.dbModel.BlitzModeStats;
import com.nortalor.cyranix.rdb.dbModel.LocalStats;
import com.nortalor.cyranix.rdb.dbModel.MultiPlayerStats;
import com.nortalor.cyranix.rdb.dbModel.User;
import com.nortalor.cyranix.rdb.dbModel.UserStats;
import com.nortalor.cyranix.utils.CountryReader;
import com.nortalor.cyranix.utils.DrawableResources;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.views.adapters.StatsPagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AlreadyLoginStatsDialog extends Dialog {

    /**
     * Index 0 is the first page in statLists and the multiplayerTab case in selectTab.
     */
    public static final int INITIAL_MODE = 0;

    /**
     * The separator under the active tab is visible and the others are invisible; selectTab keeps
     * each one paired with its tab.
     */
    public View multiplayerSeparator, blitzSeparator, computerSeparator;
    public TextView multiplayerTab, blitzTab, computerTab, countryText;
    public ImageView countryFlag;
    /**
     * Plain fields filled by the caller before show(); either may be null, which leaves the header
     * at its layout defaults and empties the pages fed by userStats.
     */
    public User user;
    public UserStats userStats;

    public AlreadyLoginStatsDialog(@NonNull Context context) {
        super(context, R.style.fullscreeendialog_1);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        // user and userStats are plain fields, so a dialog recreated from saved state would have
        // neither; it is dismissed, though setup below still runs.
        if (savedInstanceState != null) dismiss();
        super.onCreate(savedInstanceState);
        getWindow().setDimAmount(0.75f);
        setContentView(R.layout.dialog_already_login_stats);

        View mainView = findViewById(R.id.fl_root_dialog_stats);
        View popupContentParent = findViewById(R.id.rl_root_dialog_stats2);
        TextView userName = findViewById(R.id.txt_user_name);
        ImageView userImage = findViewById(R.id.img_user_avatar);
        View closeButton = findViewById(R.id.cancel_button);
        TextView userLevel = findViewById(R.id.txt_user_level_stats);
        countryText = findViewById(R.id.txt_country_user_stats);
        countryFlag = findViewById(R.id.flag_user_stats);
        final ViewPager viewPager = findViewById(R.id.view_pager_stats);

        multiplayerTab = findViewById(R.id.multiplayerMode);
        computerTab = findViewById(R.id.computerMode);
        blitzTab = findViewById(R.id.blitzMode);
        multiplayerSeparator = findViewById(R.id.multiplayerMode_sep);
        computerSeparator = findViewById(R.id.computerMode_sep);
        blitzSeparator = findViewById(R.id.blitzMode_sep);

        // Each tab listener gets the pager as well as this dialog, so tapping a tab can act on the
        // pager directly.
        multiplayerTab.setOnClickListener(new StatsMultiplayerTabListener(this, viewPager));

        blitzTab.setOnClickListener(new StatsBlitzTabListener(this, viewPager));

        computerTab.setOnClickListener(new StatsComputerTabListener(this, viewPager));

        mainView.setOnClickListener(new StatsRootDismissListener(this));

        // Giving the content panel its own click listener makes it take taps inside it, so only
        // taps outside the panel reach mainView's listener.
        popupContentParent.setOnClickListener(new StatsContentClickConsumer());

        List<UserStatItem> multiStatItems = new ArrayList<>();
        MultiPlayerStats mpStats = userStats != null ? userStats.getM() : null;
        // Without multiplayer stats the first page gets an empty list rather than rows of zeros.
        if (mpStats != null) {
            String[] headers = new String[8];
            Resources res = getResources();
            headers[0] = res.getString(R.string.games_played);
            headers[1] = res.getString(R.string.games_won);
            headers[2] = res.getString(R.string.total_earning);
            headers[3] = res.getString(R.string.win_rate);
            headers[4] = res.getString(R.string.curr_coin);
            headers[5] = res.getString(R.string.best_win_streak);
            headers[6] = res.getString(R.string.win_streak);
            headers[7] = res.getString(R.string.biggest_win);

            String[] values = new String[8];
            values[0] = "" + mpStats.getP();
            values[1] = "" + mpStats.getW();
            values[2] = "" + mpStats.getT();
            // Produces the rate from played and won; for example, 12 played and 9 won gives "75%".
            values[3] = "" + winPercent(mpStats.getP(), mpStats.getW());
            // The spaces in the coin text are stripped so the value fits as one token in its row.
            values[4] = "" + Utilities.getCoinCountText(mpStats.getC(), 10000L).replace(" ", "");
            values[5] = "" + mpStats.getBs();
            values[6] = "" + mpStats.getS();
            values[7] = "" + mpStats.getB();

            for (int i = 0; i < 8; i++) multiStatItems.add(new UserStatItem(headers[i], values[i]));
        }

        List<UserStatItem> singleStatItems = new ArrayList<>();
        // These stats fill the third page, the one selectTab mode 2 marks with computerTab.
        LocalStats localStats = userStats != null ? userStats.getC() : null;
        if (localStats != null) {
            String[] headers = new String[5];
            Resources res = getResources();
            headers[0] = res.getString(R.string.games_played);
            headers[1] = res.getString(R.string.games_won);
            headers[2] = res.getString(R.string.win_rate);
            headers[3] = res.getString(R.string.best_win_streak);
            headers[4] = res.getString(R.string.win_streak);


            String[] values = new String[5];
            values[0] = "" + localStats.getP();
            values[1] = "" + localStats.getW();
            values[2] = "" + winPercent(localStats.getP(), localStats.getW());
            values[3] = "" + localStats.getBs();
            values[4] = "" + localStats.getS();

            for (int i = 0; i < 5; i++) singleStatItems.add(new UserStatItem(headers[i], values[i]));
        }

        List<UserStatItem> blitzStatItems = new ArrayList<>();
        MultiPlayerStats mp = null;
        if (userStats != null) mp = userStats.getM();
        BlitzModeStats b = null;
        // Blitz stats are nested inside the multiplayer stats, so they exist only when
        // userStats.getM() does.
        if (mp != null && mp.getQ() != null) b = mp.getQ();

        String[] headers = new String[5];
        Resources res = getResources();
        headers[0] = res.getString(R.string.games_played);
        headers[1] = res.getString(R.string.games_won);
        headers[2] = res.getString(R.string.win_rate);
        headers[3] = res.getString(R.string.best_win_streak);
        headers[4] = res.getString(R.string.win_streak);

        String[] values = new String[5];
        // Unlike the other two pages, the blitz page always has five rows, filled with "0" when no
        // blitz stats exist.
        if (b != null) {
            values[0] = "" + b.getP();
            values[1] = "" + b.getW();
            values[2] = "" + winPercent(b.getP(), b.getW());
            values[3] = "" + b.getBs();
            values[4] = "" + b.getS();
        } else {
            values[0] = "0";
            values[1] = "0";
            values[2] = "0";
            values[3] = "0";
            values[4] = "0";
        }

        for (int i = 0; i < 5; i++) blitzStatItems.add(new UserStatItem(headers[i], values[i]));

        // The order here fixes the page indices: 0 multiplayer, 1 blitz, 2 the getC() stats,
        // matching the modes in selectTab.
        List<List<UserStatItem>> statLists = new ArrayList<>();
        statLists.add(multiStatItems);
        statLists.add(blitzStatItems);
        statLists.add(singleStatItems);

        StatsPagerAdapter adapter = new StatsPagerAdapter(getContext(), statLists);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new StatsPageChangeListener(this));

        if (user != null) {
            userName.setText(user.getN());
            Utilities.showCircularUserAvatar(getContext(), userImage, user.getA());
        }

        // The level comes from the multiplayer stats; without them, userLevel keeps whatever
        // visibility the layout gives it.
        if (userStats != null && userStats.getM() != null) {
            userLevel.setVisibility(View.VISIBLE);
            userLevel.setText("" + userStats.getM().getL());
        }

        if (userImage != null) {
            userImage.setOnClickListener(new StatsAvatarDismissListener(this));
        }

        closeButton.setOnClickListener(new StatsCloseListener(this));

        // The country comes from Utilities.getUserCountry for this context, not from the user
        // shown. A null or empty result leaves both the country name and the flag as the layout
        // sets them.
        String country = Utilities.getUserCountry(getContext());
        if (country != null && !country.isEmpty()) {

            String name = (String) CountryReader.getInstance().countries.get(country);
            if (name != null && !name.isEmpty()) {
                countryText.setText(name);
            }
            int iconId = DrawableResources.getFlagResource(getContext(), country);
            // A resource id of 0 or less means no flag was found, so the image is cleared instead
            // of keeping a stale drawable.
            if (iconId > 0) {
                countryFlag.setImageResource(iconId);
            } else countryFlag.setImageDrawable(null);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (getWindow() != null) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            if (params != null) {
                // The width is applied in onStart, after the dialog's window is set up, and
                // overrides the style's width with dialog_large_width; the height is left as is.
                params.width = (int) getResources().getDimension(R.dimen.dialog_large_width);
                getWindow().setAttributes(params);
            }
        }
    }

    //update tabs
    public static void selectTab(AlreadyLoginStatsDialog statsDialog, int mode) {
        // Mode 0 highlights multiplayer, 1 blitz, and any other value the computer tab. The active
        // tab gets full alpha and popup_heading_text_color, the others 0.5 alpha and white.
        if (mode == 0) {
            // Only the tab is null-checked; its separator is assumed to be found whenever the tab
            // is.
            if (statsDialog.multiplayerTab != null) {
                statsDialog.multiplayerSeparator.setVisibility(View.VISIBLE);
                statsDialog.multiplayerTab.setAlpha(1f);
                statsDialog.multiplayerTab.setTextColor(statsDialog.getResources().getColor(R.color.popup_heading_text_color));
            }
            if (statsDialog.blitzTab != null) {
                statsDialog.blitzSeparator.setVisibility(View.INVISIBLE);
                statsDialog.blitzTab.setAlpha(0.5f);
                statsDialog.blitzTab.setTextColor(statsDialog.getResources().getColor(R.color.white));
            }
            if (statsDialog.computerTab != null) {
                statsDialog.computerSeparator.setVisibility(View.INVISIBLE);
                statsDialog.computerTab.setAlpha(0.5f);
                statsDialog.computerTab.setTextColor(statsDialog.getResources().getColor(R.color.white));
            }
        } else if (mode == 1) {
            if (statsDialog.multiplayerTab != null) {
                statsDialog.multiplayerSeparator.setVisibility(View.INVISIBLE);
                statsDialog.multiplayerTab.setAlpha(0.5f);
                statsDialog.multiplayerTab.setTextColor(statsDialog.getContext().getResources().getColor(R.color.white));
            }
            if (statsDialog.blitzTab != null) {
                statsDialog.blitzSeparator.setVisibility(View.VISIBLE);
                statsDialog.blitzTab.setAlpha(1f);
                statsDialog.blitzTab.setTextColor(statsDialog.getResources().getColor(R.color.popup_heading_text_color));
            }
            if (statsDialog.computerTab != null) {
                statsDialog.computerSeparator.setVisibility(View.INVISIBLE);
                statsDialog.computerTab.setAlpha(0.5f);
                statsDialog.computerTab.setTextColor(statsDialog.getResources().getColor(R.color.white));
            }
        } else {
            if (statsDialog.multiplayerTab != null) {
                statsDialog.multiplayerSeparator.setVisibility(View.INVISIBLE);
                statsDialog.multiplayerTab.setAlpha(0.5f);
                statsDialog.multiplayerTab.setTextColor(statsDialog.getContext().getResources().getColor(R.color.white));
            }
            if (statsDialog.blitzTab != null) {
                statsDialog.blitzSeparator.setVisibility(View.INVISIBLE);
                statsDialog.blitzTab.setAlpha(0.5f);
                statsDialog.blitzTab.setTextColor(statsDialog.getContext().getResources().getColor(R.color.white));
            }
            if (statsDialog.computerTab != null) {
                statsDialog.computerSeparator.setVisibility(View.VISIBLE);
                statsDialog.computerTab.setAlpha(1f);
                statsDialog.computerTab.setTextColor(statsDialog.getContext().getResources().getColor(R.color.popup_heading_text_color));
            }
        }
    }

    public static String winPercent(int p, int w) {
        float value;
        // A win count of 0 short-circuits to 0 before dividing, so 0 played and 0 won gives "0%"
        // instead of dividing by zero. Otherwise, with 3 played and 2 won, 200.0 / 3 = 66.67.
        value = (w == 0) ? 0 : (float) (w * 100.0 / p);
        // "%.0f" rounds to a whole number (66.67 becomes "67"), and Locale.ENGLISH keeps the
        // digits ASCII whatever the device locale.
        return String.format(Locale.ENGLISH, "%.0f", value) + "%";
    }

    /**
     * Dialog has no getResources of its own, so this lets onCreate and selectTab read strings,
     * colours and dimensions from the context.
     */
    public final Resources getResources() {
        return getContext().getResources();
    }
}
