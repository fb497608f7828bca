/*
 * Binds the indigg_include_profile_content layout, a LinearLayout root with twenty-seven required
 * children, into one object of typed public fields. inflate creates the layout and passes its root
 * to bind. bind looks up every child by id in the order of the fields and casts each to its
 * declared type. It throws a NullPointerException naming the first child that is absent; otherwise
 * it hands all of them to the private constructor. Four groups, computer, multiplayer, spades and
 * vip, share one shape: a LinearLayout action, a plain View selection and a TextView text. The
 * root is cast to LinearLayout only when the binding is built.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.ViewPager;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class IndiggIncludeProfileContentBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; it is the same view that was given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button claimNowId;

  @NonNull
  public final LinearLayout computerActionId;

  /**
   * Declared as plain View, so bind accepts a view of any class under this id with no cast; the
   * same holds for multiplayerSelectionId, spadesSelectionId and vipSelectionId.
   */
  @NonNull
  public final View computerSelectionId;

  @NonNull
  public final TextView computerTextId;

  @NonNull
  public final ImageView countryFlagImgId;

  @NonNull
  public final TextView countryNameTxtId;

  @NonNull
  public final ImageView editProfileBtnId;

  @NonNull
  public final LinearLayout headerRootId;

  @NonNull
  public final LinearLayout kCashActionsId;

  @NonNull
  public final TextView kCashTextId;

  /**
   * Found under the id lb_body; snake_case ids such as this one, lb_rank_body, user_parent and
   * view_pager_stats map to camelCase fields.
   */
  @NonNull
  public final LinearLayout lbBody;

  @NonNull
  public final LinearLayout lbRankBody;

  @NonNull
  public final LinearLayout multiplayerActionId;

  @NonNull
  public final View multiplayerSelectionId;

  @NonNull
  public final TextView multiplayerTextId;

  @NonNull
  public final LinearLayout profileKcashLoaderId;

  @NonNull
  public final LinearLayout spadesActionId;

  @NonNull
  public final View spadesSelectionId;

  @NonNull
  public final TextView spadesTextId;

  @NonNull
  public final LinearLayout tabsContainerId;

  @NonNull
  public final ImageView userImageId;

  @NonNull
  public final TextView userNameTxtId;

  /**
   * Typed as the AppCompat LinearLayoutCompat rather than LinearLayout, so the view under
   * user_parent must be that class or a subclass for the cast in bind to pass.
   */
  @NonNull
  public final LinearLayoutCompat userParent;

  /**
   * The androidx ViewPager class; a view of any other class under view_pager_stats makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final ViewPager viewPagerStats;

  @NonNull
  public final LinearLayout vipActionId;

  @NonNull
  public final View vipSelectionId;

  @NonNull
  public final TextView vipTextId;

  /**
   * Only bind calls this, after every child has passed its null check. Arguments follow the field
   * order, and since many share a type, a swapped pair would still compile and bind the wrong
   * views.
   */
  private IndiggIncludeProfileContentBinding(@NonNull LinearLayout rootView,
      @NonNull Button claimNowId, @NonNull LinearLayout computerActionId,
      @NonNull View computerSelectionId, @NonNull TextView computerTextId,
      @NonNull ImageView countryFlagImgId, @NonNull TextView countryNameTxtId,
      @NonNull ImageView editProfileBtnId, @NonNull LinearLayout headerRootId,
      @NonNull LinearLayout kCashActionsId, @NonNull TextView kCashTextId,
      @NonNull LinearLayout lbBody, @NonNull LinearLayout lbRankBody,
      @NonNull LinearLayout multiplayerActionId, @NonNull View multiplayerSelectionId,
      @NonNull TextView multiplayerTextId, @NonNull LinearLayout profileKcashLoaderId,
      @NonNull LinearLayout spadesActionId, @NonNull View spadesSelectionId,
      @NonNull TextView spadesTextId, @NonNull LinearLayout tabsContainerId,
      @NonNull ImageView userImageId, @NonNull TextView userNameTxtId,
      @NonNull LinearLayoutCompat userParent, @NonNull ViewPager viewPagerStats,
      @NonNull LinearLayout vipActionId, @NonNull View vipSelectionId,
      @NonNull TextView vipTextId) {
    this.rootView = rootView;
    this.claimNowId = claimNowId;
    this.computerActionId = computerActionId;
    this.computerSelectionId = computerSelectionId;
    this.computerTextId = computerTextId;
    this.countryFlagImgId = countryFlagImgId;
    this.countryNameTxtId = countryNameTxtId;
    this.editProfileBtnId = editProfileBtnId;
    this.headerRootId = headerRootId;
    this.kCashActionsId = kCashActionsId;
    this.kCashTextId = kCashTextId;
    this.lbBody = lbBody;
    this.lbRankBody = lbRankBody;
    this.multiplayerActionId = multiplayerActionId;
    this.multiplayerSelectionId = multiplayerSelectionId;
    this.multiplayerTextId = multiplayerTextId;
    this.profileKcashLoaderId = profileKcashLoaderId;
    this.spadesActionId = spadesActionId;
    this.spadesSelectionId = spadesSelectionId;
    this.spadesTextId = spadesTextId;
    this.tabsContainerId = tabsContainerId;
    this.userImageId = userImageId;
    this.userNameTxtId = userNameTxtId;
    this.userParent = userParent;
    this.viewPagerStats = viewPagerStats;
    this.vipActionId = vipActionId;
    this.vipSelectionId = vipSelectionId;
    this.vipTextId = vipTextId;
  }

  /**
   * Returns the LinearLayout root, the same view that bind received or that inflate created.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndiggIncludeProfileContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndiggIncludeProfileContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false, so the root gets layout params for that parent
    // while adding it stays under the check below; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.indigg_include_profile_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndiggIncludeProfileContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed null check breaks out of this labelled block, skipping the constructor call; id
    // keeps the value of the failed lookup, so only the first missing view of the twenty-seven is
    // reported.
    missingId: {
      id = R.id.claimNowId;
      // A view found under an id but of another class fails its cast with ClassCastException, not
      // the missing-view error; this applies to every typed lookup below.
      Button claimNowId = (Button) ViewBindings.findChildViewById(rootView, id);
      if (claimNowId == null) {
        break missingId;
      }

      id = R.id.computerActionId;
      LinearLayout computerActionId = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (computerActionId == null) {
        break missingId;
      }

      id = R.id.computerSelectionId;
      // No cast here, matching the View-typed field, so only absence can fail this lookup.
      View computerSelectionId = ViewBindings.findChildViewById(rootView, id);
      if (computerSelectionId == null) {
        break missingId;
      }

      id = R.id.computerTextId;
      TextView computerTextId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (computerTextId == null) {
        break missingId;
      }

      id = R.id.countryFlagImgId;
      ImageView countryFlagImgId = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (countryFlagImgId == null) {
        break missingId;
      }

      id = R.id.countryNameTxtId;
      TextView countryNameTxtId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countryNameTxtId == null) {
        break missingId;
      }

      id = R.id.editProfileBtnId;
      ImageView editProfileBtnId = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (editProfileBtnId == null) {
        break missingId;
      }

      id = R.id.headerRootId;
      LinearLayout headerRootId = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerRootId == null) {
        break missingId;
      }

      id = R.id.kCashActionsId;
      LinearLayout kCashActionsId = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (kCashActionsId == null) {
        break missingId;
      }

      id = R.id.kCashTextId;
      TextView kCashTextId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (kCashTextId == null) {
        break missingId;
      }

      // The resource id lb_body differs in form from the field name lbBody; on failure, the
      // message uses the resource form.
      id = R.id.lb_body;
      LinearLayout lbBody = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lbBody == null) {
        break missingId;
      }

      id = R.id.lb_rank_body;
      LinearLayout lbRankBody = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lbRankBody == null) {
        break missingId;
      }

      id = R.id.multiplayerActionId;
      LinearLayout multiplayerActionId = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (multiplayerActionId == null) {
        break missingId;
      }

      id = R.id.multiplayerSelectionId;
      View multiplayerSelectionId = ViewBindings.findChildViewById(rootView, id);
      if (multiplayerSelectionId == null) {
        break missingId;
      }

      id = R.id.multiplayerTextId;
      TextView multiplayerTextId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (multiplayerTextId == null) {
        break missingId;
      }

      id = R.id.profileKcashLoaderId;
      LinearLayout profileKcashLoaderId = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileKcashLoaderId == null) {
        break missingId;
      }

      id = R.id.spadesActionId;
      LinearLayout spadesActionId = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (spadesActionId == null) {
        break missingId;
      }

      id = R.id.spadesSelectionId;
      View spadesSelectionId = ViewBindings.findChildViewById(rootView, id);
      if (spadesSelectionId == null) {
        break missingId;
      }

      id = R.id.spadesTextId;
      TextView spadesTextId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (spadesTextId == null) {
        break missingId;
      }

      id = R.id.tabsContainerId;
      LinearLayout tabsContainerId = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabsContainerId == null) {
        break missingId;
      }

      id = R.id.userImageId;
      ImageView userImageId = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (userImageId == null) {
        break missingId;
      }

      id = R.id.userNameTxtId;
      TextView userNameTxtId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userNameTxtId == null) {
        break missingId;
      }

      id = R.id.user_parent;
      LinearLayoutCompat userParent = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (userParent == null) {
        break missingId;
      }

      id = R.id.view_pager_stats;
      ViewPager viewPagerStats = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPagerStats == null) {
        break missingId;
      }

      id = R.id.vipActionId;
      LinearLayout vipActionId = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (vipActionId == null) {
        break missingId;
      }

      id = R.id.vipSelectionId;
      View vipSelectionId = ViewBindings.findChildViewById(rootView, id);
      if (vipSelectionId == null) {
        break missingId;
      }

      id = R.id.vipTextId;
      TextView vipTextId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vipTextId == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups succeed, so a root of
      // another type is detected last.
      return new IndiggIncludeProfileContentBinding((LinearLayout) rootView, claimNowId,
          computerActionId, computerSelectionId, computerTextId, countryFlagImgId, countryNameTxtId,
          editProfileBtnId, headerRootId, kCashActionsId, kCashTextId, lbBody, lbRankBody,
          multiplayerActionId, multiplayerSelectionId, multiplayerTextId, profileKcashLoaderId,
          spadesActionId, spadesSelectionId, spadesTextId, tabsContainerId, userImageId,
          userNameTxtId, userParent, viewPagerStats, vipActionId, vipSelectionId, vipTextId);
    }
    // Example: if every lookup through kCashTextId succeeds but lb_body is absent, id equals
    // R.id.lb_body and the message ends with a resource name of the form package:id/lb_body.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
