/*
 * Wraps the resume_the_game layout. inflate builds the tree and hands it to bind, which finds
 * desc_m_time_out, ok and root_rewarded_video2 by id and takes rootDialogGameQuit from the root
 * itself. The first id not found ends the lookups with a NullPointerException naming it; otherwise
 * the private constructor stores the four views and the root.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

public final class ResumeTheGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView descMTimeOut;

  @NonNull
  public final TextView ok;

  /**
   * Same object that getRoot returns, since bind casts rootView for this field instead of
   * searching by id.
   */
  @NonNull
  public final RelativeLayout rootDialogGameQuit;

  @NonNull
  public final RelativeLayout rootRewardedVideo2;

  private ResumeTheGameBinding(@NonNull RelativeLayout rootView, @NonNull TextView descMTimeOut,
      @NonNull TextView ok, @NonNull RelativeLayout rootDialogGameQuit,
      @NonNull RelativeLayout rootRewardedVideo2) {
    this.rootView = rootView;
    this.descMTimeOut = descMTimeOut;
    this.ok = ok;
    this.rootDialogGameQuit = rootDialogGameQuit;
    this.rootRewardedVideo2 = rootRewardedVideo2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResumeTheGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeTheGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.resume_the_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with ok absent, desc_m_time_out is found, the break leaves id at R.id.ok, and the
   * message names that id; the root cast below then never runs.
   */
  @NonNull
  public static ResumeTheGameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.desc_m_time_out;
      TextView descMTimeOut = (TextView) ViewBindings.findChildViewById(rootView, R.id.desc_m_time_out);
      if (descMTimeOut == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = (TextView) ViewBindings.findChildViewById(rootView, R.id.ok);
      if (ok == null) {
        break missingId;
      }

      // Runs before the last lookup, so a root that is not a RelativeLayout throws
      // ClassCastException here even when root_rewarded_video2 is absent.
      RelativeLayout rootDialogGameQuit = (RelativeLayout) rootView;

      id = R.id.root_rewarded_video2;
      RelativeLayout rootRewardedVideo2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.root_rewarded_video2);
      if (rootRewardedVideo2 == null) {
        break missingId;
      }

      return new ResumeTheGameBinding((RelativeLayout) rootView, descMTimeOut, ok,
          rootDialogGameQuit, rootRewardedVideo2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
