/*
 * Holds typed references to the views of the fragment_special_table layout, so callers look each
 * one up only once. Both inflate methods build the view tree and pass its root to bind. bind looks
 * up each of the fourteen child views by id and hands them, with the root, to the private
 * constructor, so bind is the only way to get an instance. A missing child stops binding with a
 * NullPointerException that names its id, and getRoot returns the root ConstraintLayout for the
 * caller to display.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentSpecialTableBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the given view to ConstraintLayout, so a layout with
   * any other root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View adDummy;

  @NonNull
  public final ImageView addImg;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ConstraintLayout createTableParent;

  /**
   * A Guideline draws nothing itself; it is an anchor that other views in the ConstraintLayout are
   * constrained to.
   */
  @NonNull
  public final Guideline lowerBoundry;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout quickPlay;

  @NonNull
  public final TextView quickPlayTxt;

  @NonNull
  public final TextView selectTableTxt;

  @NonNull
  public final RecyclerView splTableRecyclerview;

  @NonNull
  public final ConstraintLayout title;

  @NonNull
  public final TextView tournamentLiveStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that each instance comes from bind, which has already checked that none of these
   * views is null.
   */
  private FragmentSpecialTableBinding(@NonNull ConstraintLayout rootView, @NonNull View adDummy,
      @NonNull ImageView addImg, @NonNull ImageView backBtn,
      @NonNull ConstraintLayout createTableParent, @NonNull Guideline lowerBoundry,
      @NonNull ImageView playIcon, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout quickPlay, @NonNull TextView quickPlayTxt,
      @NonNull TextView selectTableTxt, @NonNull RecyclerView splTableRecyclerview,
      @NonNull ConstraintLayout title, @NonNull TextView tournamentLiveStatus,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adDummy = adDummy;
    this.addImg = addImg;
    this.backBtn = backBtn;
    this.createTableParent = createTableParent;
    this.lowerBoundry = lowerBoundry;
    this.playIcon = playIcon;
    this.progressBar = progressBar;
    this.quickPlay = quickPlay;
    this.quickPlayTxt = quickPlayTxt;
    this.selectTableTxt = selectTableTxt;
    this.splTableRecyclerview = splTableRecyclerview;
    this.title = title;
    this.tournamentLiveStatus = tournamentLiveStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecialTableBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecialTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly: the parent only supplies fitting LayoutParams, and
    // attaching is done below so that bind receives the layout's own root rather than the parent
    // that inflate would return.
    View root = inflater.inflate(R.layout.fragment_special_table, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialTableBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Labeled block: each lookup records its id first, so a break skips the return and reaches the
    // throw with id naming the view not found. Views are checked in field order and only the first
    // missing one is reported.
    missingId: {
      id = R.id.ad_dummy;
      // findChildViewById searches below rootView rather than rootView itself, and returns null
      // instead of throwing when the id is absent.
      View adDummy = ViewBindings.findChildViewById(rootView, R.id.ad_dummy);
      if (adDummy == null) {
        break missingId;
      }

      id = R.id.add_img;
      // Each cast assumes the layout declares this id with this view type; a different type throws
      // ClassCastException here, not the missing-view error.
      ImageView addImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.add_img);
      if (addImg == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = (ImageView) ViewBindings.findChildViewById(rootView, R.id.back_btn);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.create_table_parent;
      ConstraintLayout createTableParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.create_table_parent);
      if (createTableParent == null) {
        break missingId;
      }

      id = R.id.lower_boundry;
      Guideline lowerBoundry = (Guideline) ViewBindings.findChildViewById(rootView, R.id.lower_boundry);
      if (lowerBoundry == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.play_icon);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.quick_play;
      ConstraintLayout quickPlay = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.quick_play);
      if (quickPlay == null) {
        break missingId;
      }

      id = R.id.quick_play_txt;
      TextView quickPlayTxt = (TextView) ViewBindings.findChildViewById(rootView, R.id.quick_play_txt);
      if (quickPlayTxt == null) {
        break missingId;
      }

      id = R.id.select_table_txt;
      TextView selectTableTxt = (TextView) ViewBindings.findChildViewById(rootView, R.id.select_table_txt);
      if (selectTableTxt == null) {
        break missingId;
      }

      id = R.id.spl_table_recyclerview;
      RecyclerView splTableRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.spl_table_recyclerview);
      if (splTableRecyclerview == null) {
        break missingId;
      }

      id = R.id.title;
      ConstraintLayout title = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.tournamentLiveStatus;
      TextView tournamentLiveStatus = (TextView) ViewBindings.findChildViewById(rootView, R.id.tournamentLiveStatus);
      if (tournamentLiveStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root cast requires the layout's top
      // view to be a ConstraintLayout.
      return new FragmentSpecialTableBinding((ConstraintLayout) rootView, adDummy, addImg, backBtn,
          createTableParent, lowerBoundry, playIcon, progressBar, quickPlay, quickPlayTxt,
          selectTableTxt, splTableRecyclerview, title, tournamentLiveStatus, tvTitle);
    }
    // getResourceName turns the integer id into its full resource name (package, type and entry),
    // so a missing tvTitle is reported by name instead of as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
