/*
 * Binds the fragment_leaderboard layout to one object that holds typed references to its root
 * LinearLayout and thirty-four child views, so callers read fields instead of calling
 * findViewById. Both inflate overloads lead into bind. bind looks up every child by resource ID,
 * casts it to its declared type and passes all of them to the private constructor. If any child is
 * absent, the build stops with a NullPointerException that names the ID. A built instance has no
 * other state, and its fields are final.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentLeaderboardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same view that bind received, not one
   * of its children.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field below, it is set once in the constructor from a lookup that bind has
   * checked for null, so it is never null on a built instance.
   */
  @NonNull
  public final TextView btnDaily;

  @NonNull
  public final TextView btnWeekly;

  @NonNull
  public final ImageView coinScoreImg;

  @NonNull
  public final TextView kingsOfWeek;

  @NonNull
  public final ConstraintLayout kingsOfWeekParent;

  @NonNull
  public final ImageView lbArrow;

  @NonNull
  public final LinearLayout lbBody;

  /**
   * One of four RecyclerView fields. If the view under this ID is not a RecyclerView, bind fails
   * with ClassCastException at that lookup rather than with the missing-view NullPointerException.
   */
  @NonNull
  public final RecyclerView lbDailyLive;

  @NonNull
  public final RecyclerView lbDailyOffline;

  @NonNull
  public final TextView lbEndTime;

  @NonNull
  public final ConstraintLayout lbHeader;

  @NonNull
  public final TextView lbLive;

  @NonNull
  public final TextView lbLiveActive;

  @NonNull
  public final ConstraintLayout lbLiveParent;

  @NonNull
  public final TextView lbNoInternetMsg;

  @NonNull
  public final TextView lbOffline;

  @NonNull
  public final TextView lbOfflineActive;

  @NonNull
  public final ConstraintLayout lbOfflineParent;

  @NonNull
  public final LinearLayout lbRankBody;

  @NonNull
  public final LinearLayout lbRankHeader;

  @NonNull
  public final ImageView lbUserAvtar;

  @NonNull
  public final TextView lbUserName;

  @NonNull
  public final TextView lbUserRank;

  @NonNull
  public final TextView lbUserRankHeading;

  @NonNull
  public final TextView lbUserRankNotVisible;

  @NonNull
  public final ProgressBar lbUserRanksLoading;

  @NonNull
  public final TextView lbUserScore;

  @NonNull
  public final TextView lbUserScoreHeading;

  @NonNull
  public final RecyclerView lbWeeklyLive;

  @NonNull
  public final RecyclerView lbWeeklyOffline;

  @NonNull
  public final ImageView leaderboardBack;

  @NonNull
  public final ConstraintLayout userParent;

  /**
   * Typed as a plain View, so bind assigns it without a cast and accepts any view class under this
   * ID.
   */
  @NonNull
  public final View viewDailyBottom;

  @NonNull
  public final View viewWeeklyBottom;

  /**
   * Private, so instances come only from bind, which has already checked every argument. The
   * parameter order must match the call at the end of bind exactly: many parameters share a type,
   * so a swapped pair would still compile and silently bind the wrong widget.
   */
  private FragmentLeaderboardBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDaily,
      @NonNull TextView btnWeekly, @NonNull ImageView coinScoreImg, @NonNull TextView kingsOfWeek,
      @NonNull ConstraintLayout kingsOfWeekParent, @NonNull ImageView lbArrow,
      @NonNull LinearLayout lbBody, @NonNull RecyclerView lbDailyLive,
      @NonNull RecyclerView lbDailyOffline, @NonNull TextView lbEndTime,
      @NonNull ConstraintLayout lbHeader, @NonNull TextView lbLive, @NonNull TextView lbLiveActive,
      @NonNull ConstraintLayout lbLiveParent, @NonNull TextView lbNoInternetMsg,
      @NonNull TextView lbOffline, @NonNull TextView lbOfflineActive,
      @NonNull ConstraintLayout lbOfflineParent, @NonNull LinearLayout lbRankBody,
      @NonNull LinearLayout lbRankHeader, @NonNull ImageView lbUserAvtar,
      @NonNull TextView lbUserName, @NonNull TextView lbUserRank,
      @NonNull TextView lbUserRankHeading, @NonNull TextView lbUserRankNotVisible,
      @NonNull ProgressBar lbUserRanksLoading, @NonNull TextView lbUserScore,
      @NonNull TextView lbUserScoreHeading, @NonNull RecyclerView lbWeeklyLive,
      @NonNull RecyclerView lbWeeklyOffline, @NonNull ImageView leaderboardBack,
      @NonNull ConstraintLayout userParent, @NonNull View viewDailyBottom,
      @NonNull View viewWeeklyBottom) {
    this.rootView = rootView;
    this.btnDaily = btnDaily;
    this.btnWeekly = btnWeekly;
    this.coinScoreImg = coinScoreImg;
    this.kingsOfWeek = kingsOfWeek;
    this.kingsOfWeekParent = kingsOfWeekParent;
    this.lbArrow = lbArrow;
    this.lbBody = lbBody;
    this.lbDailyLive = lbDailyLive;
    this.lbDailyOffline = lbDailyOffline;
    this.lbEndTime = lbEndTime;
    this.lbHeader = lbHeader;
    this.lbLive = lbLive;
    this.lbLiveActive = lbLiveActive;
    this.lbLiveParent = lbLiveParent;
    this.lbNoInternetMsg = lbNoInternetMsg;
    this.lbOffline = lbOffline;
    this.lbOfflineActive = lbOfflineActive;
    this.lbOfflineParent = lbOfflineParent;
    this.lbRankBody = lbRankBody;
    this.lbRankHeader = lbRankHeader;
    this.lbUserAvtar = lbUserAvtar;
    this.lbUserName = lbUserName;
    this.lbUserRank = lbUserRank;
    this.lbUserRankHeading = lbUserRankHeading;
    this.lbUserRankNotVisible = lbUserRankNotVisible;
    this.lbUserRanksLoading = lbUserRanksLoading;
    this.lbUserScore = lbUserScore;
    this.lbUserScoreHeading = lbUserScoreHeading;
    this.lbWeeklyLive = lbWeeklyLive;
    this.lbWeeklyOffline = lbWeeklyOffline;
    this.leaderboardBack = leaderboardBack;
    this.userParent = userParent;
    this.viewDailyBottom = viewDailyBottom;
    this.viewWeeklyBottom = viewWeeklyBottom;
  }

  /**
   * Meets the ViewBinding contract with a LinearLayout return type, so callers get the root
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container. Equivalent to
   * inflate(inflater, null, false).
   */
  @NonNull
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for that container, but
    // attachment is refused here and done by hand below. LayoutInflater returns the parent when it
    // attaches, so this way the inflated root itself goes to bind.
    View root = inflater.inflate(R.layout.fragment_leaderboard, parent, false);
    // A true flag with a null parent fails at addView with NullPointerException, so callers must
    // supply a parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a child is missing, the exception is thrown while the
    // root is already inside the parent.
    return bind(root);
  }

  /**
   * Works on any view that is already inflated. rootView must be a LinearLayout, because the final
   * constructor call casts it. Each child must also be of its field's declared class, or a
   * ClassCastException is thrown at that lookup.
   */
  @NonNull
  public static FragmentLeaderboardBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first one missing leaves the block
    // and its ID is reported.
    int id;
    missingId: {
      // id is set before every lookup, because once the block is left it is the only record of
      // which lookup failed.
      id = R.id.btn_daily;
      TextView btnDaily = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnDaily == null) {
        break missingId;
      }

      id = R.id.btn_weekly;
      TextView btnWeekly = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnWeekly == null) {
        break missingId;
      }

      id = R.id.coinScoreImg;
      ImageView coinScoreImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (coinScoreImg == null) {
        break missingId;
      }

      id = R.id.kings_of_week;
      TextView kingsOfWeek = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (kingsOfWeek == null) {
        break missingId;
      }

      id = R.id.kings_of_week_parent;
      ConstraintLayout kingsOfWeekParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (kingsOfWeekParent == null) {
        break missingId;
      }

      id = R.id.lb_arrow;
      ImageView lbArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lbArrow == null) {
        break missingId;
      }

      id = R.id.lb_body;
      LinearLayout lbBody = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lbBody == null) {
        break missingId;
      }

      id = R.id.lb_daily_live;
      RecyclerView lbDailyLive = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (lbDailyLive == null) {
        break missingId;
      }

      id = R.id.lb_daily_offline;
      RecyclerView lbDailyOffline = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (lbDailyOffline == null) {
        break missingId;
      }

      // Lookups run in this fixed order. If lb_end_time and lb_header were both absent, only
      // lb_end_time would be reported; lb_header would surface only on the next bind after that.
      id = R.id.lb_end_time;
      TextView lbEndTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lbEndTime == null) {
        break missingId;
      }

      id = R.id.lb_header;
      ConstraintLayout lbHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lbHeader == null) {
        break missingId;
      }

      id = R.id.lb_live;
      TextView lbLive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lbLive == null) {
        break missingId;
      }

      id = R.id.lb_live_active;
      TextView lbLiveActive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lbLiveActive == null) {
        break missingId;
      }

      id = R.id.lb_live_parent;
      ConstraintLayout lbLiveParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lbLiveParent == null) {
        break missingId;
      }

      id = R.id.lb_no_internet_msg;
      TextView lbNoInternetMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lbNoInternetMsg == null) {
        break missingId;
      }

      id = R.id.lb_offline;
      TextView lbOffline = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lbOffline == null) {
        break missingId;
      }

      id = R.id.lb_offline_active;
      TextView lbOfflineActive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lbOfflineActive == null) {
        break missingId;
      }

      id = R.id.lb_offline_parent;
      ConstraintLayout lbOfflineParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lbOfflineParent == null) {
        break missingId;
      }

      id = R.id.lb_rank_body;
      LinearLayout lbRankBody = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lbRankBody == null) {
        break missingId;
      }

      id = R.id.lb_rank_header;
      LinearLayout lbRankHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lbRankHeader == null) {
        break missingId;
      }

      id = R.id.lb_user_avtar;
      ImageView lbUserAvtar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lbUserAvtar == null) {
        break missingId;
      }

      id = R.id.lb_user_name;
      TextView lbUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lbUserName == null) {
        break missingId;
      }

      id = R.id.lb_user_rank;
      TextView lbUserRank = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lbUserRank == null) {
        break missingId;
      }

      id = R.id.lb_user_rank_heading;
      TextView lbUserRankHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lbUserRankHeading == null) {
        break missingId;
      }

      id = R.id.lb_user_rank_not_visible;
      TextView lbUserRankNotVisible = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lbUserRankNotVisible == null) {
        break missingId;
      }

      id = R.id.lb_user_ranks_loading;
      ProgressBar lbUserRanksLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (lbUserRanksLoading == null) {
        break missingId;
      }

      id = R.id.lb_user_score;
      TextView lbUserScore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lbUserScore == null) {
        break missingId;
      }

      id = R.id.lb_user_score_heading;
      TextView lbUserScoreHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lbUserScoreHeading == null) {
        break missingId;
      }

      id = R.id.lb_weekly_live;
      RecyclerView lbWeeklyLive = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (lbWeeklyLive == null) {
        break missingId;
      }

      id = R.id.lb_weekly_offline;
      RecyclerView lbWeeklyOffline = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (lbWeeklyOffline == null) {
        break missingId;
      }

      id = R.id.leaderboard_back;
      ImageView leaderboardBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leaderboardBack == null) {
        break missingId;
      }

      id = R.id.user_parent;
      ConstraintLayout userParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (userParent == null) {
        break missingId;
      }

      // No cast is needed for a plain View field, so a null result is the only way this step can
      // fail.
      id = R.id.viewDailyBottom;
      View viewDailyBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewDailyBottom == null) {
        break missingId;
      }

      id = R.id.viewWeeklyBottom;
      View viewWeeklyBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewWeeklyBottom == null) {
        break missingId;
      }

      // Reached only when all thirty-four lookups succeeded. The cast of rootView throws
      // ClassCastException if the layout root is not a LinearLayout, even though every child was
      // found.
      return new FragmentLeaderboardBinding((LinearLayout) rootView, btnDaily, btnWeekly,
          coinScoreImg, kingsOfWeek, kingsOfWeekParent, lbArrow, lbBody, lbDailyLive, lbDailyOffline,
          lbEndTime, lbHeader, lbLive, lbLiveActive, lbLiveParent, lbNoInternetMsg, lbOffline,
          lbOfflineActive, lbOfflineParent, lbRankBody, lbRankHeader, lbUserAvtar, lbUserName,
          lbUserRank, lbUserRankHeading, lbUserRankNotVisible, lbUserRanksLoading, lbUserScore,
          lbUserScoreHeading, lbWeeklyLive, lbWeeklyOffline, leaderboardBack, userParent,
          viewDailyBottom, viewWeeklyBottom);
    }
    // getResourceName gives a full name of the form package:type/entry. If lb_arrow is the first
    // absent child, for example, the message ends with the package name followed by :id/lb_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    // In keeping with the @NonNull return, failure is signalled only by this exception; no partly
    // filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
