/*
 * Wraps the inflated dialog_arena_all_gems layout and keeps direct references to its nine child
 * views, so callers reach them as fields instead of through repeated lookups. Both inflate
 * overloads build the view tree and then hand its root to bind. bind looks up every child once and
 * either returns a finished binding or throws. All fields are final and only the private
 * constructor sets them, so bind, called directly or through inflate, is the only way to get an
 * instance.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogArenaAllGemsBinding implements ViewBinding {
  /**
   * Layout root. bind casts the given view to ConstraintLayout only after all children are found,
   * so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView allGemRecyclerView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView gems;

  /**
   * The three Guideline fields are bound like any other child, so the layout must define all three
   * ids or bind throws.
   */
  @NonNull
  public final Guideline glHr1;

  @NonNull
  public final Guideline glVr1;

  @NonNull
  public final Guideline glVr2;

  @NonNull
  public final ImageView layoutBg;

  @NonNull
  public final ImageView leftScroll;

  @NonNull
  public final ImageView rightScroll;

  private DialogArenaAllGemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView allGemRecyclerView, @NonNull ImageView btnClose,
      @NonNull TextView gems, @NonNull Guideline glHr1, @NonNull Guideline glVr1,
      @NonNull Guideline glVr2, @NonNull ImageView layoutBg, @NonNull ImageView leftScroll,
      @NonNull ImageView rightScroll) {
    this.rootView = rootView;
    this.allGemRecyclerView = allGemRecyclerView;
    this.btnClose = btnClose;
    this.gems = gems;
    this.glHr1 = glHr1;
    this.glVr1 = glVr1;
    this.glVr2 = glVr2;
    this.layoutBg = layoutBg;
    this.leftScroll = leftScroll;
    this.rightScroll = rightScroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogArenaAllGemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so no parent layout params are generated for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogArenaAllGemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so inflate returns the layout's own root rather than
    // parent. parent is still passed so the inflater can build matching layout params. Attaching
    // is done by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_arena_all_gems, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogArenaAllGemsBinding bind(@NonNull View rootView) {
    // A missing child view leaves its id in "id" and breaks out to the error below.
    int id;
    // Children are checked in a fixed order, all_gem_recyclerView first and right_scroll last.
    // When several ids are missing, only the first one reached is named in the exception.
    missingId: {
      id = R.id.all_gem_recyclerView;
      RecyclerView allGemRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.all_gem_recyclerView);
      if (allGemRecyclerView == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btn_close);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.gems;
      TextView gems = (TextView) ViewBindings.findChildViewById(rootView, R.id.gems);
      if (gems == null) {
        break missingId;
      }

      id = R.id.gl_hr_1;
      Guideline glHr1 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_hr_1);
      if (glHr1 == null) {
        break missingId;
      }

      id = R.id.gl_vr_1;
      Guideline glVr1 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_vr_1);
      if (glVr1 == null) {
        break missingId;
      }

      id = R.id.gl_vr_2;
      Guideline glVr2 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_vr_2);
      if (glVr2 == null) {
        break missingId;
      }

      id = R.id.layout_bg;
      ImageView layoutBg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.layout_bg);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.left_scroll;
      ImageView leftScroll = (ImageView) ViewBindings.findChildViewById(rootView, R.id.left_scroll);
      if (leftScroll == null) {
        break missingId;
      }

      id = R.id.right_scroll;
      ImageView rightScroll = (ImageView) ViewBindings.findChildViewById(rootView, R.id.right_scroll);
      if (rightScroll == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views. The root is not looked up by
      // id, because it is the view passed in.
      return new DialogArenaAllGemsBinding((ConstraintLayout) rootView, allGemRecyclerView, btnClose,
          gems, glHr1, glVr1, glVr2, layoutBg, leftScroll, rightScroll);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
