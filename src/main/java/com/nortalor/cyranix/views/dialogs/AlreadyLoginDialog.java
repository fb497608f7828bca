/*
 * Lets a player choose between the account stored on the device (guest, tab 0) and a Facebook
 * account whose details arrive in the userData map (tab 1). bindButtons gives every tappable view
 * the shared click listener, fills both account cards and sets the tick marks. onButtonPressed
 * then switches selectedTab, opens an AlreadyLoginStatsDialog for either account, or passes the
 * choice to the Callback. Choosing the guest account, pressing back, or running setupViews also
 * logs out of the Facebook LoginManager session.
 */
package com.nortalor.cyranix.views.dialogs;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.rdb.dbModel.User;
import com.nortalor.cyranix.rdb.dbModel.UserStats;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.rdb.util.LogInUtil;
import com.nortalor.cyranix.utils.FontCache;
import com.nortalor.cyranix.utils.Utilities;
import com.facebook.login.LoginManager;

import java.util.Map;

public class AlreadyLoginDialog extends DefaultDialog {

    // 0 selects the guest account, 1 the Facebook account
    public int selectedTab = INITIAL_TAB;
    public View fbTick;
    public View guestTick;
    public View fbWarning;
    public static final int INITIAL_TAB = 0;
    /**
     * Keys "a", "n" and "c" are copied into a User, with "a" passed to the avatar loader and "n"
     * shown as the name; "uId" is also read when stats are opened. A null map leaves the Facebook
     * card with its layout defaults.
     */
    public final Map userData;
    public ProgressBar fbStatsProgress;
    /**
     * Holds the most recent stats dialog opened for the Facebook account.
     */
    public AlreadyLoginStatsDialog statsDialog;
    /**
     * Receives the chosen tab index; it may stay null, in which case each choosing path just calls
     * dismiss().
     */
    public Callback callback;

    public AlreadyLoginDialog(Context context, Map userData) {
        super(context);
        this.userData = userData;
        getWindow().setDimAmount(0.85f);
        dismissible = false;
    }

    @Override
    public final void bindButtons() {
        super.bindButtons();
        fbTick = findViewById(R.id.ivFbTick);
        guestTick = findViewById(R.id.ivGuestTick);
        fbWarning = findViewById(R.id.tvFbLoginWarning);
        fbStatsProgress = findViewById(R.id.progressFbStats);
        // The spinner starts hidden, and the Facebook stats path hides it again rather than
        // showing it.
        CommonUtil.hide(fbStatsProgress);

        View fbParent = findViewById(R.id.fbParent);
        View guestParent = findViewById(R.id.guestParent);

        // Every tappable view below shares this one listener, and each null check lets a layout
        // leave that view out.
        DialogClickListener clickListener = this.clickListener;

        if (fbParent != null)
            fbParent.setOnClickListener(clickListener);

        if (guestParent != null)
            guestParent.setOnClickListener(clickListener);

        View tvFbStats = findViewById(R.id.tvFbStats);
        if (tvFbStats != null) {
            tvFbStats.setOnClickListener(clickListener);
        }

        View tvGuestStats = findViewById(R.id.tvGuestStats);
        if (tvGuestStats != null) {
            tvGuestStats.setOnClickListener(clickListener);
        }

        View btnContinue = findViewById(R.id.btnContinue);
        if (btnContinue != null) {
            btnContinue.setOnClickListener(clickListener);
        }

        // This runs only after the tick and warning views are found, so the initial tab 0 shows
        // the guest tick and hides the Facebook warning.
        updateTickVisibility();

        User mUser = Storage.getInstance().getUser();
        User fbUser = null;
        if (userData != null) {
            fbUser = new User();
            fbUser.setA((String) userData.get("a"));
            fbUser.setN((String) userData.get("n"));
            fbUser.setC((String) userData.get("c"));
        }
        // A null stored user leaves the guest card as the layout defines it.
        if (mUser != null) {
            ImageView ivGuestDp = findViewById(R.id.ivGuestDp);
            TextView tvGuestName = findViewById(R.id.tvGuestName);
            if (ivGuestDp != null) {
                Utilities.showCircularUserAvatar(getContext(), ivGuestDp, mUser.getA());
            }
            if (tvGuestName != null) {
                tvGuestName.setText(mUser.getN());
            }
        }

        if (fbUser != null) {
            ImageView ivFbDp = findViewById(R.id.ivFbDp);
            TextView tvFbName = findViewById(R.id.tvFbName);
            if (ivFbDp != null) {
                Utilities.showCircularUserAvatar(getContext(), ivFbDp, fbUser.getA());
            }
            if (tvFbName != null) {
                tvFbName.setText(fbUser.getN());
            }
        }

    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_already_login;
    }

    @Override
    public final void setupViews() {
        // Reports the guest choice (0), or dismisses when no callback is set, and then ends the
        // Facebook session through LoginManager.
        if (callback != null) callback.onResult(0, this);
        else dismiss();

        LogInUtil.getInstance();
        LoginManager.getInstance().logOut();
    }

    @Override
    public final void onShown() {

    }

    @Override
    public final void onHidden() {

    }

    @Override
    public final void onButtonPressed(int viewId) {
        Handler handler = uiHandler;
        if (viewId == R.id.fbParent) {
            selectedTab = 1;
            updateTickVisibility();
        } else if (viewId == R.id.guestParent) {
            selectedTab = 0;
            updateTickVisibility();
        } else if (viewId == R.id.tvFbStats) {
            // The stats button is posted as false here and posted back to true on the offline path
            // and on the missing-userData path.
            CommonUtil.postViewState(findViewById(viewId), false);
            if (getContext() != null && !Utilities.isConnectedToInternet(getContext())) {
                FontCache.CustomToast toast = FontCache.CustomToast.getInstance();
                toast.message = getContext().getString(R.string.no_internet);
                toast.show();
                CommonUtil.postViewState(findViewById(R.id.tvFbStats), true);
                return;
            }
            // This first dialog holds the stored guest data. When userData exists, it is replaced
            // below by one showing the Facebook name and avatar with a freshly built UserStats,
            // and only that replacement is shown.
            statsDialog = new AlreadyLoginStatsDialog(getContext());
            statsDialog.user = Storage.getInstance().getUser();
            statsDialog.userStats = Storage.getInstance().getUserStats();
            if (getContext() != null && userData != null) {
                String uId = (String) userData.get("uId");
                User fbUser = new User();
                fbUser.setA((String) userData.get("a"));
                fbUser.setN((String) userData.get("n"));
                fbUser.setC((String) userData.get("c"));
                CommonUtil.hide(fbStatsProgress);
                statsDialog = new AlreadyLoginStatsDialog(getContext());
                UserStats userStats = new UserStats();
                statsDialog.user = fbUser;
                statsDialog.userStats = userStats;
                statsDialog.show();
                // Posted on uiHandler one second after the dialog opens, with tab index 1 for the
                // Facebook account (the guest path uses 0).
                handler.postDelayed(new AlreadyLoginStatsRunnable(1, this), 1000);
            } else {
                CommonUtil.postViewState(findViewById(R.id.tvFbStats), true);
            }
        } else if (viewId == R.id.tvGuestStats) {
            CommonUtil.postViewState(findViewById(viewId), false);
            AlreadyLoginStatsDialog guestStatsDialog = new AlreadyLoginStatsDialog(getContext());
            guestStatsDialog.user = Storage.getInstance().getUser();
            guestStatsDialog.userStats = Storage.getInstance().getUserStats();
            guestStatsDialog.show();
            handler.postDelayed(new AlreadyLoginStatsRunnable(0, this), 1000);
        } else if (viewId == R.id.btnContinue) {
            CommonUtil.postViewState(findViewById(viewId), false);
            // For the guest account, the Facebook session is ended before the callback hears 0, so
            // the callback sees it already logged out.
            if (selectedTab == 0) {
                LogInUtil.getInstance();
                LoginManager.getInstance().logOut();
                if (callback != null) {
                    callback.onResult(0, this);
                } else dismiss();
            } else {
                if (callback != null) {
                    // A false return puts Continue back to true so the player can try again; on
                    // true it stays as posted above.
                    boolean dismiss = callback.onResult(1, this);
                    if (!dismiss) {
                        CommonUtil.postViewState(findViewById(R.id.btnContinue), true);
                    }
                } else dismiss();
            }
        }
    }

    /**
     * Called after every change to selectedTab, so exactly one tick is visible, and the warning is
     * visible only for tab 1.
     */
    public final void updateTickVisibility() {
        if (fbTick != null) fbTick.setVisibility(selectedTab == 1 ? View.VISIBLE : View.INVISIBLE);
        if (guestTick != null)
            guestTick.setVisibility(selectedTab == 0 ? View.VISIBLE : View.INVISIBLE);
        if (fbWarning != null)
            fbWarning.setVisibility(selectedTab == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Back always reports the guest choice and ignores the callback's boolean, then logs out
        // of Facebook just as the guest path of Continue does.
        if (callback != null) callback.onResult(0, this);
        LogInUtil.getInstance();
        LoginManager.getInstance().logOut();
    }

    public interface Callback {
        /**
         * Gets 0 for guest or 1 for Facebook. The boolean is read only for tab 1 from Continue,
         * where false re-enables the button.
         */
        boolean onResult(int selectedTab, AlreadyLoginDialog dialog);
    }
}
