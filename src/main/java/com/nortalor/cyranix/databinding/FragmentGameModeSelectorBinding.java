/*
 * Wraps an inflated fragment_game_mode_selector layout and exposes its thirteen required child
 * views as typed final fields. Both inflate overloads build the layout and finish in bind. bind
 * finds each child by id under the root and throws, naming the first one that is missing.
 * Otherwise it passes all the views, and the root cast to ConstraintLayout, to the private
 * constructor.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentGameModeSelectorBinding implements ViewBinding {
	/**
	 * Returned by getRoot; every public field below refers to a view inside this tree.
	 */
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final View divider;

	@NonNull
	public final ImageView ivBack;

	@NonNull
	public final ImageView ivCyranixImage;

	@NonNull
	public final ImageView ivNewBadge;

	@NonNull
	public final ImageView ivSpadeImage;

	@NonNull
	public final TextView tournamentLiveStatus;

	@NonNull
	public final TextView tournamentLiveStatusCyranix;

	@NonNull
	public final TextView tvCyranix;

	@NonNull
	public final TextView tvCyranixCaption;

	@NonNull
	public final TextView tvKnowMore;

	@NonNull
	public final TextView tvSpades;

	@NonNull
	public final TextView tvSpadesCaption;

	@NonNull
	public final TextView tvTitle;

	/**
	 * Reachable only through bind, which guarantees that none of these arguments is null.
	 */
	private FragmentGameModeSelectorBinding(@NonNull ConstraintLayout rootView,
	@NonNull View divider, @NonNull ImageView ivBack, @NonNull ImageView ivCyranixImage,
	@NonNull ImageView ivNewBadge, @NonNull ImageView ivSpadeImage,
	@NonNull TextView tournamentLiveStatus, @NonNull TextView tournamentLiveStatusCyranix,
	@NonNull TextView tvCyranix, @NonNull TextView tvCyranixCaption,
	@NonNull TextView tvKnowMore, @NonNull TextView tvSpades, @NonNull TextView tvSpadesCaption,
	@NonNull TextView tvTitle) {
		this.rootView = rootView;

		this.divider = divider;

		this.ivBack = ivBack;

		this.ivCyranixImage = ivCyranixImage;

		this.ivNewBadge = ivNewBadge;

		this.ivSpadeImage = ivSpadeImage;

		this.tournamentLiveStatus = tournamentLiveStatus;

		this.tournamentLiveStatusCyranix = tournamentLiveStatusCyranix;

		this.tvCyranix = tvCyranix;

		this.tvCyranixCaption = tvCyranixCaption;

		this.tvKnowMore = tvKnowMore;

		this.tvSpades = tvSpades;

		this.tvSpadesCaption = tvSpadesCaption;

		this.tvTitle = tvTitle;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * Same as calling the three-argument overload with a null parent and no attachment.
	 */
	@NonNull
	public static FragmentGameModeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentGameModeSelectorBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating against parent without attaching gives the root layout params that fit parent,
		// and keeps the returned view as the layout's root so bind can cast it.
		View root = inflater.inflate(R.layout.fragment_game_mode_selector, parent, false);
		// parent has to be non-null here, otherwise addView throws a NullPointerException.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Looks up the thirteen children in the order below; a missing id ends in a
	 * NullPointerException naming it, and a view of the wrong widget type ends in a
	 * ClassCastException at its cast.
	 */
	@NonNull
	public static FragmentGameModeSelectorBinding bind(@NonNull View rootView) {
		// Leaves the block with the id of the first missing view
		int id;
		// id is assigned before every lookup, so a break carries the failed id out to the message
		// code; for instance, if only tvKnowMore is absent, the nine lookups before it succeed and
		// id is R.id.tvKnowMore when the block exits.
		missingId: {
			id = R.id.divider;
			// Kept as a plain View with no cast, so any widget type under this id is accepted.
			View divider = ViewBindings.findChildViewById(rootView, id);
			if (divider == null) {
				break missingId;
			}

			id = R.id.ivBack;
			ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (ivBack == null) {
				break missingId;
			}

			id = R.id.ivCyranixImage;
			ImageView ivCyranixImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (ivCyranixImage == null) {
				break missingId;
			}

			id = R.id.ivNewBadge;
			ImageView ivNewBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (ivNewBadge == null) {
				break missingId;
			}

			id = R.id.ivSpadeImage;
			ImageView ivSpadeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (ivSpadeImage == null) {
				break missingId;
			}

			id = R.id.tournamentLiveStatus;
			TextView tournamentLiveStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (tournamentLiveStatus == null) {
				break missingId;
			}

			id = R.id.tournamentLiveStatusCyranix;
			TextView tournamentLiveStatusCyranix = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (tournamentLiveStatusCyranix == null) {
				break missingId;
			}

			id = R.id.tvCyranix;
			TextView tvCyranix = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (tvCyranix == null) {
				break missingId;
			}

			id = R.id.tvCyranixCaption;
			TextView tvCyranixCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (tvCyranixCaption == null) {
				break missingId;
			}

			id = R.id.tvKnowMore;
			TextView tvKnowMore = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (tvKnowMore == null) {
				break missingId;
			}

			id = R.id.tvSpades;
			TextView tvSpades = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (tvSpades == null) {
				break missingId;
			}

			id = R.id.tvSpadesCaption;
			TextView tvSpadesCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (tvSpadesCaption == null) {
				break missingId;
			}

			id = R.id.tvTitle;
			TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (tvTitle == null) {
				break missingId;
			}

			// Reached only when all thirteen lookups found a view; a root that is not a
			// ConstraintLayout throws a ClassCastException here.
			return new FragmentGameModeSelectorBinding((ConstraintLayout) rootView, divider, ivBack,
					ivCyranixImage, ivNewBadge, ivSpadeImage, tournamentLiveStatus, tournamentLiveStatusCyranix,
					tvCyranix, tvCyranixCaption, tvKnowMore, tvSpades, tvSpadesCaption, tvTitle);
		}
		// getResourceName gives the full package:id/name form of the failed id for the exception
		// message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
