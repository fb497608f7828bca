/*
 * Binds the choose-room layout: a close icon, two stroke-styled text views, a nested relative
 * layout, three guidelines and a RecyclerView named for a bet list. A caller inflates or binds,
 * and bind finds the eight children in field order before the private constructor stores them. One
 * missing child stops the whole binding with an exception that names it. Guidelines are bound like
 * any other view, so the layout must keep all three ids.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.utils.customViews.CustomJusticeLeagueStrokeTextView;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutChooseRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every field below, set once in the constructor and never reassigned.
   */
  @NonNull
  public final ImageView btnCloseRoom;

  @NonNull
  public final CustomJusticeLeagueStrokeTextView choose1;

  @NonNull
  public final CustomJusticeLeagueStrokeTextView choose2;

  @NonNull
  public final RelativeLayout chooseRoomParent;

  @NonNull
  public final Guideline glHor1;

  @NonNull
  public final Guideline glVer1;

  @NonNull
  public final Guideline glVer3;

  @NonNull
  public final RecyclerView rvBetList;

  private LayoutChooseRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCloseRoom, @NonNull CustomJusticeLeagueStrokeTextView choose1,
      @NonNull CustomJusticeLeagueStrokeTextView choose2, @NonNull RelativeLayout chooseRoomParent,
      @NonNull Guideline glHor1, @NonNull Guideline glVer1, @NonNull Guideline glVer3,
      @NonNull RecyclerView rvBetList) {
    this.rootView = rootView;
    this.btnCloseRoom = btnCloseRoom;
    this.choose1 = choose1;
    this.choose2 = choose2;
    this.chooseRoomParent = chooseRoomParent;
    this.glHor1 = glHor1;
    this.glVer1 = glVer1;
    this.glVer3 = glVer3;
    this.rvBetList = rvBetList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChooseRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChooseRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; if attachToParent is true the root is added
    // after inflation, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_choose_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChooseRoomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Each lookup searches beneath the root; on null it stores the id and breaks out, so the
      // constructor call at the end runs only once all eight views are found.
      ImageView btnCloseRoom = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btn_close_room);
      if (btnCloseRoom == null) {
        id = R.id.btn_close_room;
        break missingId;
      }

      // The cast to the custom text view class means a plain TextView under this id throws
      // ClassCastException instead of the missing-view error.
      CustomJusticeLeagueStrokeTextView choose1 = (CustomJusticeLeagueStrokeTextView) ViewBindings.findChildViewById(rootView, R.id.choose1);
      if (choose1 == null) {
        id = R.id.choose1;
        break missingId;
      }

      CustomJusticeLeagueStrokeTextView choose2 = (CustomJusticeLeagueStrokeTextView) ViewBindings.findChildViewById(rootView, R.id.choose2);
      if (choose2 == null) {
        id = R.id.choose2;
        break missingId;
      }

      RelativeLayout chooseRoomParent = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.chooseRoomParent);
      if (chooseRoomParent == null) {
        id = R.id.chooseRoomParent;
        break missingId;
      }

      Guideline glHor1 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_hor_1);
      if (glHor1 == null) {
        id = R.id.gl_hor_1;
        break missingId;
      }

      Guideline glVer1 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_ver_1);
      if (glVer1 == null) {
        id = R.id.gl_ver_1;
        break missingId;
      }

      Guideline glVer3 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_ver_3);
      if (glVer3 == null) {
        id = R.id.gl_ver_3;
        break missingId;
      }

      RecyclerView rvBetList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_bet_list);
      if (rvBetList == null) {
        id = R.id.rv_bet_list;
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so the layout's top element must be of that
      // type.
      return new LayoutChooseRoomBinding((ConstraintLayout) rootView, btnCloseRoom, choose1,
          choose2, chooseRoomParent, glHor1, glVer1, glVer3, rvBetList);
    }
    // Example: if gl_ver_3 is absent, the six earlier checks pass, id becomes R.id.gl_ver_3, and
    // the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
