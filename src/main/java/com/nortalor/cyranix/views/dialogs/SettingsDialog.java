/*
 * Shows the settings popup as a DialogFragment: onCreate picks the style and loads user
 * preferences, onCreateView inflates the layout, decides which rows appear and wires their
 * listeners, and onStart sets the window width. A toggle tap in onClick flips a stored boolean and
 * then repaints that toggle from the value read back. Account, support and tutorial taps hand off
 * to mainActivity and then close the dialog. onCreateView reads mainActivity and titleCallback
 * once to build the screen, and onDestroy notifies the activity before clearing mainActivity.
 */
package com.nortalor.cyranix.views.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.ads.BswAdsBridge;
import com.nortalor.cyranix.data.GameData;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.data.prefrences.UserPreferences;
import com.nortalor.cyranix.presenter.GamePresenter;
import com.nortalor.cyranix.rdb.util.LogInUtil;
import com.nortalor.cyranix.utils.DrawableResources;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.utils.media.SoundHandler;
import com.nortalor.cyranix.utils.tables.TablesCallback;
import com.nortalor.cyranix.utils.tables.TablesManager;
import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.MainActivityDialogHandler;
import com.nortalor.cyranix.views.main.LobbyFragment;
import com.nortalor.cyranix.voiceChat.utill.VoicePrefs;
import com.nortalor.cyranix.voiceChat.utill.VoiceStatusTask;
import com.google.firebase.auth.FirebaseUser;

import prefs.PrefsWriter;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Settings popup with preference toggles, account actions and links. mainActivity and
 * titleCallback are not assigned here, so they must be set on the instance before it is shown.
 * When mainActivity is null, most actions do nothing and the in-game checks default to "not in a
 * game".
 */
public class SettingsDialog extends DialogFragment implements View.OnClickListener {
    /**
     * View references looked up in onCreateView; the toggle views are repainted through
     * updateToggleBackground after each tap.
     */
    public View rootView, musicView, soundView, notificationView, voiceChatView, vibrateView;
    /**
     * Loaded in onCreate; every toggle branch in onClick and the initial painting check it for
     * null first.
     */
    public UserPreferences ushp;
    public MainActivity mainActivity;
    public ScrollView scrollView;
    public int scrollOffset = 0;
    public ImageView numericIcon;
    public ImageView millionIcon;
    /**
     * Built once with this dialog and code 1; onCreateView posts a separate instance with code 0
     * instead of this one.
     */
    public final SettingsDialogDelayedTask scrollTask = new SettingsDialogDelayedTask(this, 1);


    /**
     * Created at the end of onCreateView from the table layout and the current titleCallback.
     */
    public TablesManager tablesManager;
    public TablesCallback titleCallback;


    /**
     * True when there is no fragment manager, or when its isStateSaved() returns false. Every dismiss()
     * call from onClick is guarded by this check.
     */
    public final boolean isFragmentManagerSafe() {
        // With no manager the dismiss goes ahead. With a manager that has saved its state it is
        // skipped, because a fragment transaction after state saving would throw.
        return getFragmentManager() == null || !getFragmentManager().isStateSaved();
    }

    /**
     * Marks the stored number format on the two radio icons. It returns quietly when the icons or
     * the context are not available yet.
     */
    public final void updateNumericFormatIcons() {
        Context context = getContext();
        if (millionIcon == null || numericIcon == null || context == null) {
            return;
        }

        int numericFormat = Storage.getInstance().getNumericFormat();
        // A stored 1 selects the numeric icon and 0 selects the million icon. Any other value
        // leaves both icons as they are.
        if (numericFormat == 1) { //Means Numeric
            numericIcon.setImageResource(R.drawable.radio_selected);
            millionIcon.setImageResource(R.drawable.radio_normal);
        } else if (numericFormat == 0) { //Means mil
            numericIcon.setImageResource(R.drawable.radio_normal);
            millionIcon.setImageResource(R.drawable.radio_selected);
        }
    }

    /**
     * A null view is skipped. The drawable is loaded through the dialog's context, so getDialog()
     * must return a dialog when this runs.
     */
    public final void updateToggleBackground(View v, boolean isOn) {
        if (v != null) {
            if (isOn) {
                v.setBackground(DrawableResources.getDrawable2(getDialog().getContext(), R.drawable.setting_on));
            } else {
                v.setBackground(DrawableResources.getDrawable2(getDialog().getContext(), R.drawable.setting_off));
            }
        }
    }

    @Override
    public final void onClick(View v) {
        // A null view has no id to switch on, so it is ignored.
        if (v == null) return;
        switch (v.getId()) {
            // The flipped value is written first, and every later step reads it back through
            // isMusicOn. This keeps the music and the toggle in step with what was actually
            // stored.
            case R.id.music_parent:
                if (ushp != null) {
                    if (ushp.isMusicOn()) {
                        PrefsWriter.putBoolean(ushp.preferences, "music_on", false);
                    } else {
                        PrefsWriter.putBoolean(ushp.preferences, "music_on", true);
                    }

                    if (mainActivity != null) {
                        boolean ok = ushp.isMusicOn();
                        LobbyFragment frag = mainActivity.getLobbyFragment();
                        // Turning music on starts it only when the lobby fragment exists. Turning
                        // it off pauses it wherever the user is.
                        if (ok) {
                            if (frag != null) {
                                SoundHandler.startBackgroundMusic(mainActivity);
                            }
                        } else {
                            SoundHandler.pauseMusic();
                        }
                    }
                    updateToggleBackground(musicView, ushp.isMusicOn());
                }
                break;
            // The tap sound is played only when sound is switched on, after the new value has been
            // written.
            case R.id.sound_parent:
                if (ushp != null) {
                    if (ushp.isSoundOn()) {
                        PrefsWriter.putBoolean(ushp.preferences, "sound_on", false);
                    } else {
                        PrefsWriter.putBoolean(ushp.preferences, "sound_on", true);
                        SoundHandler.playTap(getDialog().getContext());
                    }
                    updateToggleBackground(soundView, ushp.isSoundOn());
                }
                break;
            case R.id.vibrate_parent:
                if (ushp != null) {
                    // A missing key counts as on, so the first tap on a fresh install turns
                    // vibration off.
                    if (ushp.preferences.getBoolean("vibrate_on", true)) {
                        PrefsWriter.putBoolean(ushp.preferences, "vibrate_on", false);
                    } else {
                        // Switching on writes through the editor with apply() and then vibrates
                        // once as feedback.
                        ushp.preferences.edit().putBoolean("vibrate_on", true).apply();
                        Utilities.vibrate(getActivity());
                    }
                    updateToggleBackground(vibrateView, ushp.preferences.getBoolean("vibrate_on", true));
                }
                break;
            case R.id.notification_parent:
                if (ushp != null) {
                    // As with vibration, notifications count as on when the key is missing.
                    if (ushp.preferences.getBoolean("notification_on", true)) {
                        PrefsWriter.putBoolean(ushp.preferences, "notification_on", false);
                    } else {
                        PrefsWriter.putBoolean(ushp.preferences, "notification_on", true);
                    }
                    updateToggleBackground(notificationView, ushp.preferences.getBoolean("notification_on", true));
                }
                break;

            // The login is started before the dismiss, and nothing happens when no activity is
            // set.
            case R.id.fb_login_btn_parent:
                if (mainActivity != null) {
                    mainActivity.loginWithFacebook();
                    if (isFragmentManagerSafe()) {
                        dismiss();
                    }
                }
                break;
            case R.id.settings_google_signin:
                if (mainActivity != null) {
                    if (isFragmentManagerSafe()) {
                        dismiss();
                    }
                }
                break;
            case R.id.voice_chat_parent:
                // Submits a VoiceStatusTask on the shared executor that asks for the opposite of
                // the current voice chat state.
                if (VoicePrefs.isVoiceChatOn()) {
                    VoicePrefs.executor.execute(new VoiceStatusTask(false, 0));
                } else {
                    VoicePrefs.executor.execute(new VoiceStatusTask(true, 0));
                }
                updateToggleBackground(voiceChatView, VoicePrefs.isVoiceChatOn());
                break;

            case R.id.settings_signout:
                if (mainActivity != null) {
                    SignOutConfirmDialog signOutConfirmDialog = new SignOutConfirmDialog(mainActivity);
                    // Keep only a weak reference to the activity's dialog handler
                    MainActivityDialogHandler handler = mainActivity.backPressCallback;
                    // Any reference the new dialog already holds is cleared and dropped first, so
                    // at most one callback reference is attached.
                    Reference callbackRef = signOutConfirmDialog.callbackRef;
                    if (callbackRef != null) {
                        callbackRef.clear();
                        signOutConfirmDialog.callbackRef = null;
                    }
                    // The reference is attached only when the activity has a handler; otherwise
                    // callbackRef stays null.
                    if (handler != null) {
                        signOutConfirmDialog.callbackRef = new WeakReference<>(handler);
                    }
                    // The confirmation is shown before this dialog closes, so the flow does not
                    // depend on this fragment staying alive.
                    signOutConfirmDialog.show();
                    if (isFragmentManagerSafe()) {
                        dismiss();
                    }
                }
                break;

            case R.id.support_parent:
                if (mainActivity != null) {
                    mainActivity.showFeedbackDialog(false, true);
                    if (isFragmentManagerSafe()) {
                        dismiss();
                    }
                }
                break;
            case R.id.tut_parent:
                if (mainActivity != null) {
                    // The tutorial uses players built for MATCH_TUTORIAL and passes null as the
                    // third argument.
                    GameData.MatchType matchType = GameData.MatchType.MATCH_TUTORIAL;
                    mainActivity.showGameTutorial(GamePresenter.createPlayers(matchType), matchType, null);
                    if (isFragmentManagerSafe()) {
                        dismiss();
                    }
                }
                break;

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int styleNumber = R.style.fullscreeendialog_2;
        // STYLE_NORMAL combined with a custom theme resource supplies the fullscreen dialog look.
        setStyle(STYLE_NORMAL, styleNumber);

        // Loaded here rather than in onCreateView so the preferences are ready both for the first
        // paint and for onClick.
        ushp = UserPreferences.getInstance(getActivity());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View overlay = null;
        // A window feature has to be requested before any content is added, so this runs before
        // inflation.
        getDialog().getWindow().requestFeature(1);
        // The area behind the dialog is dimmed to 75 percent.
        getDialog().getWindow().setDimAmount(0.75f);
        rootView = inflater.inflate(R.layout.dialog_settings, container, false);
        // The outer frame of the layout. If it is present, a tap on it closes the dialog, as set
        // up further down.
        overlay = rootView.findViewById(R.id.fl_root_dialog_settings);

        soundView = rootView.findViewById(R.id.sound_view);
        musicView = rootView.findViewById(R.id.music_view);
        vibrateView = rootView.findViewById(R.id.vibrate_view);
        notificationView = rootView.findViewById(R.id.notification_view);
        voiceChatView = rootView.findViewById(R.id.voice_chat_toggle);

        millionIcon = rootView.findViewById(R.id.numFormatSelector_MillionIcon);
        numericIcon = rootView.findViewById(R.id.numFormatSelector_NumericIcon);

        rootView.findViewById(R.id.cancel_button).setOnClickListener(new SettingsCloseClickListener(this));

        rootView.findViewById(R.id.music_parent).setOnClickListener(this);
        rootView.findViewById(R.id.sound_parent).setOnClickListener(this);
        rootView.findViewById(R.id.vibrate_parent).setOnClickListener(this);
        rootView.findViewById(R.id.notification_parent).setOnClickListener(this);

          // The voice chat row is hidden and gets no click listener, so the voice chat branch in
          // onClick is not reached from this layout.
          rootView.findViewById(R.id.voice_chat_parent).setVisibility(View.GONE);


        // isFbLogin becomes true only when mainActivity is set, a user is signed in, and LogInUtil
        // reports that user as a Facebook login.
        boolean isFbLogin = false;
        FirebaseUser account = null;
        if (mainActivity != null) {
            account = mainActivity.getCurrentUser();
        }

        // Defaults to false when no activity is set, so every row then takes its "not in a game"
        // form.
        boolean isGameActive = false;
        if (mainActivity != null) {
            isGameActive = mainActivity.isGameFragmentVisible();
        }

        if (account != null) {
            LogInUtil.getInstance();
            if (LogInUtil.isFacebookLogin(account)) {
                isFbLogin = true;
            }
        }

        // The Facebook row is hidden for users already logged in with Facebook and during a game.
        // Only otherwise is it clickable.
        if (isFbLogin) {
            rootView.findViewById(R.id.fb_login_btn_parent).setVisibility(View.GONE);
        } else {
            if (!isGameActive) {
                rootView.findViewById(R.id.fb_login_btn_parent).setOnClickListener(this);
            } else {
                rootView.findViewById(R.id.fb_login_btn_parent).setVisibility(View.GONE);
            }
        }

        // The tutorial and Google sign-in rows are hidden during a game and clickable otherwise.
        if (isGameActive) {
            rootView.findViewById(R.id.tut_parent).setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.tut_parent).setOnClickListener(this);
        }
        if (isGameActive) {
            rootView.findViewById(R.id.settings_google_signin).setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.settings_google_signin).setOnClickListener(this);
        }

        // This check uses the attached activity, cast to MainActivity, rather than the
        // mainActivity field. Sign-out is offered only outside a game and only for a Facebook
        // user.
        if (getActivity() != null) {
            if (isGameActive) {
                rootView.findViewById(R.id.settings_signout).setVisibility(View.GONE);
            } else {
                LogInUtil.getInstance();
                if (LogInUtil.isFacebookLogin(((MainActivity) getActivity()).getCurrentUser())) {
                    rootView.findViewById(R.id.settings_signout).setOnClickListener(this);
                } else {
                    rootView.findViewById(R.id.settings_signout).setVisibility(View.GONE);
                }
            }
        }

        rootView.findViewById(R.id.support_parent).setOnClickListener(this);

        rootView.findViewById(R.id.parent_privacy_policy).setOnClickListener(new PrivacyPolicyClickListener(this));
        View privacyOptionsParent = rootView.findViewById(R.id.privacy_options_parent);
        // The privacy options row is made visible and clickable only when the ads bridge reports
        // that options are required. Otherwise it keeps the visibility set in the layout.
        if (getActivity() != null && BswAdsBridge.INSTANCE.isPrivacyOptionsRequired()) {
            privacyOptionsParent.setVisibility(View.VISIBLE);
            // SettingsDialogClickListener instances share one class and are told apart by the
            // integer passed here, codes 0 through 6 across this method.
            privacyOptionsParent.setOnClickListener(new SettingsDialogClickListener(this, 0));
        }
        //Faq options ...........................................................................................................
        rootView.findViewById(R.id.faqParent).setOnClickListener(new SettingsDialogClickListener(this, 1));
        //Leaderboard screen options ...........................................................................................................
        rootView.findViewById(R.id.leaderboard_parent).setOnClickListener(new SettingsDialogClickListener(this, 2));

        //Achievement screen options ...........................................................................................................
        rootView.findViewById(R.id.ach_parent).setOnClickListener(new SettingsDialogClickListener(this, 3));

        //privacy policy...........................................................................................................

        rootView.findViewById(R.id.terms_privacy_policy).setOnClickListener(new TermsClickListener(this));

        rootView.findViewById(R.id.numFormatSelector_NumericParent).setOnClickListener(new SettingsDialogClickListener(this, 4));

        rootView.findViewById(R.id.numFormatSelector_MillionParent).setOnClickListener(new SettingsDialogClickListener(this, 5));

        if (overlay != null) {
            overlay.setOnClickListener(new SettingsCloseClickListener(this));
        }

        // Gives each toggle its first paint from the stored values, with the same defaults of true
        // that onClick uses.
        if (ushp != null) {
            updateToggleBackground(musicView, ushp.isMusicOn());
            updateToggleBackground(soundView, ushp.isSoundOn());
            updateToggleBackground(vibrateView, ushp.preferences.getBoolean("vibrate_on", true));
            updateToggleBackground(notificationView, ushp.preferences.getBoolean("notification_on", true));
            updateToggleBackground(voiceChatView, VoicePrefs.isVoiceChatOn());
        }

        TextView tv = rootView.findViewById(R.id.appVersionOnSetting);
        // The version label is filled from a literal through the R.string.ver format string.
        tv.setText(getResources().getString(R.string.ver, "9.7.32"));
        tv.setOnClickListener(new SettingsDialogClickListener(this, 6));

        scrollView = rootView.findViewById(R.id.scrollView);

        // Posting the task delays it until the scroll view has been attached and laid out.
        scrollView.post(new SettingsDialogDelayedTask(this, 0));
        // Runs after both icons have been looked up, so the early return in
        // updateNumericFormatIcons does not fire because of them.
        updateNumericFormatIcons();
        // titleCallback must be assigned before this point, because the manager receives whatever
        // value it holds now.
        tablesManager = new TablesManager(getContext(), rootView.findViewById(R.id.table_layout), titleCallback);
        return rootView;
    }

    @Override
    public final void onDestroy() {
        // The activity is notified, and then the field is cleared so the destroyed fragment no
        // longer holds the activity.
        super.onDestroy();
        if (mainActivity != null) {
            mainActivity.onChallengeDismissed();
        }
        mainActivity = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // dismiss() is called when no activity was set, but the width step below still runs.
        if (mainActivity == null) {
            // Closes the dialog at once when no activity was supplied, since most actions need
            // one.
            dismiss();
        }
        if (getDialog() != null) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            // Without window attributes the width cannot be applied, so the method stops here.
            if (params == null) return;
            float dialogWidth = getResources().getDimension(R.dimen.dialog_large_width);
            // The cast truncates the dimension in pixels toward zero, so a dimension of 640.7
            // becomes a width of 640.
            params.width = (int) dialogWidth;
            getDialog().getWindow().setAttributes(params);
        }
    }

}
