/*
 * Wraps an inflated fragment_dev_opt layout and exposes each of its required child views as a
 * final field typed to match its widget. Callers either inflate the layout through one of the two
 * inflate overloads, which both end in bind, or pass an existing root straight to bind. bind looks
 * up every child by id under the root and stops at the first one that is absent by throwing.
 * Otherwise it hands all the found views to the private constructor, so an instance never exists
 * with a null view field. The root itself must be a ConstraintLayout, since bind casts it just
 * before construction.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Holds only the view references captured at bind time, and every field points into the same tree
 * that getRoot returns.
 */
public final class FragmentDevOptBinding implements ViewBinding {
	/**
	 * Kept private and reached only through getRoot, which declares the narrower ConstraintLayout
	 * return type.
	 */
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final Button anr;

	@NonNull
	public final RadioButton blitzMode;

	@NonNull
	public final Button btnAdIds;

	@NonNull
	public final Button btnLaunchMediation;

	@NonNull
	public final Button btnShareLogs;

	@NonNull
	public final Button btnShowPrefs;

	@NonNull
	public final Button btnZendeskTest;

	@NonNull
	public final CheckBox cbDebugMode;

	@NonNull
	public final Button clearET;

	@NonNull
	public final Button copyBtn;

	@NonNull
	public final Button crash1;

	@NonNull
	public final Button crash3;

	@NonNull
	public final Button crash4;

	@NonNull
	public final Button crash5;

	@NonNull
	public final Button enableInterstitialAds;

	@NonNull
	public final Button enableRewardedAds;

	@NonNull
	public final EditText etOutput;

	@NonNull
	public final EditText etPassword;

	@NonNull
	public final RadioButton fcm;

	@NonNull
	public final Button fcmTest;

	/**
	 * Looked up like the widgets, so a layout without this guideline id fails bind just as a
	 * missing button would.
	 */
	@NonNull
	public final Guideline guideline9;

	@NonNull
	public final RadioButton kingofweek;

	@NonNull
	public final RadioGroup notificationRg;

	@NonNull
	public final ScrollView optionsParent;

	@NonNull
	public final Button sagaLogs;

	@NonNull
	public final Button sendNotification;

	@NonNull
	public final Button showGiftsCallout;

	@NonNull
	public final Button submitButton;

	@NonNull
	public final Button userInfo;

	/**
	 * Private so that bind is the only way in; it stores the arguments without checks because bind
	 * has already rejected any null view.
	 */
	private FragmentDevOptBinding(@NonNull ConstraintLayout rootView,
	@NonNull Button anr, @NonNull RadioButton blitzMode, @NonNull Button btnAdIds,
	@NonNull Button btnLaunchMediation, @NonNull Button btnShareLogs, @NonNull Button btnShowPrefs,
	@NonNull Button btnZendeskTest, @NonNull CheckBox cbDebugMode, @NonNull Button clearET,
	@NonNull Button copyBtn, @NonNull Button crash1, @NonNull Button crash3, @NonNull Button crash4,
	@NonNull Button crash5, @NonNull Button enableInterstitialAds,
	@NonNull Button enableRewardedAds, @NonNull EditText etOutput, @NonNull EditText etPassword,
	@NonNull RadioButton fcm, @NonNull Button fcmTest, @NonNull Guideline guideline9,
	@NonNull RadioButton kingofweek, @NonNull RadioGroup notificationRg,
	@NonNull ScrollView optionsParent, @NonNull Button sagaLogs, @NonNull Button sendNotification,
	@NonNull Button showGiftsCallout, @NonNull Button submitButton, @NonNull Button userInfo) {
		this.rootView = rootView;

		this.anr = anr;

		this.blitzMode = blitzMode;

		this.btnAdIds = btnAdIds;

		this.btnLaunchMediation = btnLaunchMediation;

		this.btnShareLogs = btnShareLogs;

		this.btnShowPrefs = btnShowPrefs;

		this.btnZendeskTest = btnZendeskTest;

		this.cbDebugMode = cbDebugMode;

		this.clearET = clearET;

		this.copyBtn = copyBtn;

		this.crash1 = crash1;

		this.crash3 = crash3;

		this.crash4 = crash4;

		this.crash5 = crash5;

		this.enableInterstitialAds = enableInterstitialAds;

		this.enableRewardedAds = enableRewardedAds;

		this.etOutput = etOutput;

		this.etPassword = etPassword;

		this.fcm = fcm;

		this.fcmTest = fcmTest;

		this.guideline9 = guideline9;

		this.kingofweek = kingofweek;

		this.notificationRg = notificationRg;

		this.optionsParent = optionsParent;

		this.sagaLogs = sagaLogs;

		this.sendNotification = sendNotification;

		this.showGiftsCallout = showGiftsCallout;

		this.submitButton = submitButton;

		this.userInfo = userInfo;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * Equivalent to inflate(inflater, null, false): with no parent, the root's layout params are
	 * not resolved against any container, and the result is not attached anywhere.
	 */
	@NonNull
	public static FragmentDevOptBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Inflates the layout, optionally attaches it, then binds; a failure in bind, such as a
	 * missing id, is thrown after the root may already have been added to parent.
	 */
	@NonNull
	public static FragmentDevOptBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing parent with false lets the inflater build layout params suited to parent's type
		// without adding the view yet; attaching separately below keeps root as the layout's own
		// root rather than parent.
		View root = inflater.inflate(R.layout.fragment_dev_opt, parent, false);
		// When attachToParent is true, parent must be non-null, or addView throws a
		// NullPointerException.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Resolves every required child of rootView in the fixed order below and returns a binding
	 * holding all of them, or throws a NullPointerException naming the first id it could not find;
	 * a view found under an id but of another widget type fails its cast with a ClassCastException
	 * instead.
	 */
	@NonNull
	public static FragmentDevOptBinding bind(@NonNull View rootView) {
		// Leaves the block with the id of the first missing view
		int id;
		// Each step writes id before its lookup, so when a break leaves this block, id still holds
		// the failed lookup and the code after the block can report it; reaching the return skips
		// that code entirely.
		missingId: {
			// For example, if every view through crash1 is present but crash3 is not, the lookups
			// from anr to crash1 succeed, id is set to R.id.crash3, the lookup returns null and
			// the break leaves with that id.
			id = R.id.anr;
			Button anr = (Button) ViewBindings.findChildViewById(rootView, id);
			if (anr == null) {
				break missingId;
			}

			id = R.id.blitzMode;
			RadioButton blitzMode = (RadioButton) ViewBindings.findChildViewById(rootView, id);
			if (blitzMode == null) {
				break missingId;
			}

			id = R.id.btnAdIds;
			Button btnAdIds = (Button) ViewBindings.findChildViewById(rootView, id);
			if (btnAdIds == null) {
				break missingId;
			}

			id = R.id.btnLaunchMediation;
			Button btnLaunchMediation = (Button) ViewBindings.findChildViewById(rootView, id);
			if (btnLaunchMediation == null) {
				break missingId;
			}

			id = R.id.btnShareLogs;
			Button btnShareLogs = (Button) ViewBindings.findChildViewById(rootView, id);
			if (btnShareLogs == null) {
				break missingId;
			}

			id = R.id.btnShowPrefs;
			Button btnShowPrefs = (Button) ViewBindings.findChildViewById(rootView, id);
			if (btnShowPrefs == null) {
				break missingId;
			}

			id = R.id.btnZendeskTest;
			Button btnZendeskTest = (Button) ViewBindings.findChildViewById(rootView, id);
			if (btnZendeskTest == null) {
				break missingId;
			}

			id = R.id.cbDebugMode;
			CheckBox cbDebugMode = (CheckBox) ViewBindings.findChildViewById(rootView, id);
			if (cbDebugMode == null) {
				break missingId;
			}

			id = R.id.clearET;
			Button clearET = (Button) ViewBindings.findChildViewById(rootView, id);
			if (clearET == null) {
				break missingId;
			}

			id = R.id.copyBtn;
			Button copyBtn = (Button) ViewBindings.findChildViewById(rootView, id);
			if (copyBtn == null) {
				break missingId;
			}

			id = R.id.crash1;
			Button crash1 = (Button) ViewBindings.findChildViewById(rootView, id);
			if (crash1 == null) {
				break missingId;
			}

			id = R.id.crash3;
			Button crash3 = (Button) ViewBindings.findChildViewById(rootView, id);
			if (crash3 == null) {
				break missingId;
			}

			id = R.id.crash4;
			Button crash4 = (Button) ViewBindings.findChildViewById(rootView, id);
			if (crash4 == null) {
				break missingId;
			}

			id = R.id.crash5;
			Button crash5 = (Button) ViewBindings.findChildViewById(rootView, id);
			if (crash5 == null) {
				break missingId;
			}

			id = R.id.enable_interstitial_ads;
			Button enableInterstitialAds = (Button) ViewBindings.findChildViewById(rootView, id);
			if (enableInterstitialAds == null) {
				break missingId;
			}

			id = R.id.enable_rewarded_ads;
			Button enableRewardedAds = (Button) ViewBindings.findChildViewById(rootView, id);
			if (enableRewardedAds == null) {
				break missingId;
			}

			id = R.id.etOutput;
			EditText etOutput = (EditText) ViewBindings.findChildViewById(rootView, id);
			if (etOutput == null) {
				break missingId;
			}

			id = R.id.etPassword;
			EditText etPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
			if (etPassword == null) {
				break missingId;
			}

			id = R.id.fcm;
			RadioButton fcm = (RadioButton) ViewBindings.findChildViewById(rootView, id);
			if (fcm == null) {
				break missingId;
			}

			id = R.id.fcmTest;
			Button fcmTest = (Button) ViewBindings.findChildViewById(rootView, id);
			if (fcmTest == null) {
				break missingId;
			}

			id = R.id.guideline9;
			Guideline guideline9 = (Guideline) ViewBindings.findChildViewById(rootView, id);
			if (guideline9 == null) {
				break missingId;
			}

			id = R.id.kingofweek;
			RadioButton kingofweek = (RadioButton) ViewBindings.findChildViewById(rootView, id);
			if (kingofweek == null) {
				break missingId;
			}

			id = R.id.notification_rg;
			RadioGroup notificationRg = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
			if (notificationRg == null) {
				break missingId;
			}

			id = R.id.optionsParent;
			ScrollView optionsParent = (ScrollView) ViewBindings.findChildViewById(rootView, id);
			if (optionsParent == null) {
				break missingId;
			}

			id = R.id.saga_logs;
			Button sagaLogs = (Button) ViewBindings.findChildViewById(rootView, id);
			if (sagaLogs == null) {
				break missingId;
			}

			id = R.id.send_notification;
			Button sendNotification = (Button) ViewBindings.findChildViewById(rootView, id);
			if (sendNotification == null) {
				break missingId;
			}

			id = R.id.show_gifts_callout;
			Button showGiftsCallout = (Button) ViewBindings.findChildViewById(rootView, id);
			if (showGiftsCallout == null) {
				break missingId;
			}

			id = R.id.submitButton;
			Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
			if (submitButton == null) {
				break missingId;
			}

			id = R.id.userInfo;
			Button userInfo = (Button) ViewBindings.findChildViewById(rootView, id);
			if (userInfo == null) {
				break missingId;
			}

			// Only reached when all the lookups returned views; rootView is cast here, so a root
			// of another layout type throws a ClassCastException even with every child present.
			return new FragmentDevOptBinding((ConstraintLayout) rootView, anr, blitzMode, btnAdIds,
					btnLaunchMediation, btnShareLogs, btnShowPrefs, btnZendeskTest, cbDebugMode,
					clearET, copyBtn, crash1, crash3, crash4, crash5, enableInterstitialAds,
					enableRewardedAds, etOutput, etPassword, fcm, fcmTest, guideline9, kingofweek,
					notificationRg, optionsParent, sagaLogs, sendNotification, showGiftsCallout,
					submitButton, userInfo);
		}
		// Turns the numeric id into its full resource name, such as one ending in id/crash3, so
		// the message says which view is absent.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
