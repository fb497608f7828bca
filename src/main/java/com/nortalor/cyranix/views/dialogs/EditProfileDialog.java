/*
 * Shows a full-screen dialog where the user edits their name, avatar and country, switching
 * between a profile panel and an avatar grid inside one layout. The avatarUrl and country fields
 * hold the pending choices. The avatar grid and the country selector write them,
 * refreshProfileViews and setCountry show them, and the Done button hands them to the listener.
 * The listener field is cast to EditProfileDialogInteractionListener at each use: it gets
 * onProfileChanged and onSave on save, and onChallengeDismissed on every dismiss. Dismissal by
 * cancel or by an outside tap is allowed only while the resumed flag is set.
 */
package com.nortalor.cyranix.views.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.contracts.EditProfileDialogInteractionListener;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.data.prefrences.UserPreferences;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.utils.CountryReader;
import com.nortalor.cyranix.utils.DrawableResources;
import com.nortalor.cyranix.utils.FontCache;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.views.adapters.AvatarSelectionAdapter;

import java.util.Objects;

public class EditProfileDialog extends DialogFragment {
    public EditText nameInput;
    public ImageView avatarImage;
    /**
     * Pending avatar choice; it starts as the stored avatar and is replaced by each accepted grid
     * pick.
     */
    public String avatarUrl;
    /**
     * Must be non-null before onCreateView runs, since contains is called on it there; a value
     * containing "fb_" is shown first in the avatar grid.
     */
    public String fbAvatar;
    /**
     * True between onResume and onPause; the cancel and outside-tap handlers check it before
     * dismissing.
     */
    public boolean resumed;
    public TextView countryText;
    public RecyclerView avatarList;
    public View avatarSelectParent, profileRoot;

    /**
     * Pending country code, used as the key into CountryReader's countries map and handed to the
     * country selector.
     */
    public String country;
    public EditProfileDialog() {
    }

    /**
     * Expected to implement EditProfileDialogInteractionListener; each use casts it.
     */
    public Object listener;


    /**
     * Calls dismiss() first, then tells the listener. An exception from the listener is
     * logged and not rethrown.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        try {
            // The cast throws ClassCastException if listener has another type, and the catch below
            // logs it.
            if (listener != null) {
                ((EditProfileDialogInteractionListener) listener).onChallengeDismissed();
            }
        } catch (Exception e) {
            CommonUtil.logException(e);
            e.printStackTrace();
        }
    }

    /**
     * Returns the dialog to the profile panel and re-renders it from avatarUrl and the stored user
     * name. It also runs after each avatar pick and after a save, so at those points any unsaved
     * text in the name field is replaced by Storage.getUserName().
     */
    public void refreshProfileViews() {
        if (avatarSelectParent != null) {
            avatarSelectParent.setVisibility(View.GONE);
        }
        if (profileRoot != null) {
            profileRoot.setVisibility(View.VISIBLE);
        }
        Utilities.showCircularUserAvatar(getDialog().getContext(), avatarImage, avatarUrl);
        if (nameInput != null) {
            nameInput.setText(Storage.getUserName());
        }

    }

    // 设置国家
    public void setCountry(String name) {
        // Null or empty codes are ignored. A code missing from the countries map still becomes the
        // pending country, but the label keeps its previous text.
        if (name != null && !name.isEmpty()) {
            String fullName = (String) CountryReader.getInstance().countries.get(name);
            if (fullName != null && !fullName.isEmpty()) {
                countryText.setText(fullName);
            }
            country = name;
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        Objects.toString(savedInstanceState);
        // A recreated instance is closed through dismiss() rather than restored.
        if (savedInstanceState != null) {
            dismiss();
        }
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.fullscreeendialog_1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getDialog().getWindow().requestFeature(1);
        getDialog().getWindow().setDimAmount(0.75f);
        View view = inflater.inflate(R.layout.dialog_edit_profile, container, false);
        // Pairs with onCreate dismissing a restored instance: the layout is returned without
        // loading data or wiring any listeners.
        if (savedInstanceState != null) {
            return view;
        }
        UserPreferences.getInstance(getDialog().getContext());
        avatarUrl = Storage.getUserAvatar();
        // Both pending values start from what is stored; edits change only these fields until Done
        // is pressed.
        country = Utilities.getUserCountry(getDialog().getContext());

        View rootView = view.findViewById(R.id.fl_root_dialog_edit_profile);
        avatarSelectParent = view.findViewById(R.id.parent_select_avatar);
        profileRoot = view.findViewById(R.id.rl_root_dialog_edit_profile2);
        View btnEditProfileDone = view.findViewById(R.id.btn_edit_profile_done);
        View btnCancel = view.findViewById(R.id.cancel_button);
        View imgAvatarParent = view.findViewById(R.id.parent_img_avatar);
        View imgEditAvatar = view.findViewById(R.id.img_edit_avatar);
        avatarList = view.findViewById(R.id.rv_avatar_selection);
        nameInput = view.findViewById(R.id.et_user_name);
        avatarImage = view.findViewById(R.id.img_user_avatar);
        countryText = view.findViewById(R.id.tv_user_country);
        // The selector receives the current code, and its callback, built around this dialog,
        // carries the new choice back; it is shown only while attached to an activity.
        countryText.setOnClickListener(v -> {
            CountrySelectorDialog.CountrySelectorCallback cb = new EditProfileCountryCallback(this);

            Dialog dialog = new CountrySelectorDialog(getDialog().getContext(), country, cb);
            if (getActivity() != null) {
                dialog.show();
            }
        });
        // First render before the grid is set up, so the profile panel is visible and the picker
        // hidden.
        refreshProfileViews();

        avatarList.setLayoutManager(new GridLayoutManager(getDialog().getContext(), 3));
        String[] avatars = DrawableResources.avatarIds;
        // Put the user's own fb_ avatar in front of the built-in ones
        if (fbAvatar.contains("fb_")) {
            String[] withFbAvatar = new String[avatars.length + 1];
            withFbAvatar[0] = fbAvatar;
            System.arraycopy(avatars, 0, withFbAvatar, 1, avatars.length);
            avatars = withFbAvatar;
        }
        avatarList.setAdapter(new AvatarSelectionAdapter(getDialog().getContext(), avatars, new AvatarSelectionAdapter.OnAvatarSelectedListener() {
            @Override
            public void onAvatarSelected(final String newAvatar) {
                // Picks that arrive while the dialog isn't visible, and empty ones, are dropped;
                // an accepted pick also switches back to the profile panel through
                // refreshProfileViews.
                if (isVisible()) {
                    if (newAvatar != null && !newAvatar.isEmpty()) {
                        avatarUrl = newAvatar;
                        refreshProfileViews();
                    }
                }
            }
        }));

        imgEditAvatar.setOnClickListener(v -> {
            avatarSelectParent.setVisibility(View.VISIBLE);
            profileRoot.setVisibility(View.GONE);
        });
        imgAvatarParent.setOnClickListener(v -> {
            avatarSelectParent.setVisibility(View.VISIBLE);
            profileRoot.setVisibility(View.GONE);
        });

        // Giving the panel its own click listener keeps taps on it from reaching rootView, whose
        // listener dismisses.
        profileRoot.setOnClickListener(v -> {
            //do nothing consume input
        });

        rootView.setOnClickListener(v -> {
            if (resumed) {
                dismiss();
            }
        });

        btnEditProfileDone.setOnClickListener(v -> {
            // Only an exactly empty name is rejected; the text is not trimmed, so a name of spaces
            // alone passes.
            final String name = nameInput.getText().toString();
            Utilities.logD("EditProfileDialog_edit_user", "Name == " + name);
            if (name.isEmpty()) {
                FontCache.CustomToast customToast = FontCache.CustomToast.getInstance();
                customToast.message = getDialog().getContext().getResources().getString(R.string.enter_valid_name);
                customToast.show();
            } else {
                // onProfileChanged fires only while the dialog is visible, but onSave fires in
                // either case before dismissal.
                if (isVisible()) {
                    String finalAvatarUrl = avatarUrl;
                    String finalCountry = country;
                    if (listener != null) {
                        ((EditProfileDialogInteractionListener) listener).onProfileChanged(name, finalAvatarUrl, finalCountry);
                    }
                    refreshProfileViews();
                }
                if (listener != null) {
                    ((EditProfileDialogInteractionListener) listener).onSave();
                }
                // An IllegalStateException from dismissing is ignored; because the dismiss
                // override calls super.dismiss() first, onChallengeDismissed is then skipped.
                try {
                    dismiss();
                    return;
                } catch (IllegalStateException ignored) {
                }
            }
        });


        btnCancel.setOnClickListener(v -> {
            if (resumed) {
                dismiss();
            }
        });

        // Fills the country label from the stored country read above.
        setCountry(country);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared here so cancel and outside taps are ignored while paused.
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

}
