/*
 * Binds the item_scoreboard layout, a RelativeLayout root holding a round label, four player text
 * views, a background view for each player, two horizontal lines and the LinearLayout that
 * contains the player entries. inflate creates the tree and delegates to bind. bind finds all
 * eleven children by id in declaration order and builds the binding only when every one is
 * present; otherwise it throws an exception naming the first missing id. The fields then give
 * callers typed access to each view without further lookups.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemScoreboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View horizontalLineBottom;

  @NonNull
  public final View horizontalLineTop;

  @NonNull
  public final LinearLayout llScorePlayersParent;

  @NonNull
  public final TextView txtPlayer1;

  @NonNull
  public final TextView txtPlayer2;

  @NonNull
  public final TextView txtPlayer3;

  @NonNull
  public final TextView txtPlayer4;

  @NonNull
  public final TextView txtRound;

  @NonNull
  public final View viewBgScorePlayer1;

  @NonNull
  public final View viewBgScorePlayer2;

  @NonNull
  public final View viewBgScorePlayer3;

  @NonNull
  public final View viewBgScorePlayer4;

  /**
   * Every view arrives already checked non-null by bind, which is the only caller of this private
   * constructor.
   */
  private ItemScoreboardBinding(@NonNull RelativeLayout rootView,
      @NonNull View horizontalLineBottom, @NonNull View horizontalLineTop,
      @NonNull LinearLayout llScorePlayersParent, @NonNull TextView txtPlayer1,
      @NonNull TextView txtPlayer2, @NonNull TextView txtPlayer3, @NonNull TextView txtPlayer4,
      @NonNull TextView txtRound, @NonNull View viewBgScorePlayer1,
      @NonNull View viewBgScorePlayer2, @NonNull View viewBgScorePlayer3,
      @NonNull View viewBgScorePlayer4) {
    this.rootView = rootView;
    this.horizontalLineBottom = horizontalLineBottom;
    this.horizontalLineTop = horizontalLineTop;
    this.llScorePlayersParent = llScorePlayersParent;
    this.txtPlayer1 = txtPlayer1;
    this.txtPlayer2 = txtPlayer2;
    this.txtPlayer3 = txtPlayer3;
    this.txtPlayer4 = txtPlayer4;
    this.txtRound = txtRound;
    this.viewBgScorePlayer1 = viewBgScorePlayer1;
    this.viewBgScorePlayer2 = viewBgScorePlayer2;
    this.viewBgScorePlayer3 = viewBgScorePlayer3;
    this.viewBgScorePlayer4 = viewBgScorePlayer4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoreboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params come from the layout file alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and added by hand afterwards, so attachToParent set
    // to true with a null parent throws a NullPointerException in addView.
    View root = inflater.inflate(R.layout.item_scoreboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreboardBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump to the shared error path. Because id is
    // assigned before each search, it still holds the id of the view that was not found.
    missingId: {
      id = R.id.horizontal_line_bottom;
      // The lines and the background views are kept as plain View with no cast, so any view type
      // at these ids is accepted.
      View horizontalLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLineBottom == null) {
        break missingId;
      }

      id = R.id.horizontal_line_top;
      View horizontalLineTop = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLineTop == null) {
        break missingId;
      }

      id = R.id.ll_score_players_parent;
      // A view found here but not of type LinearLayout raises ClassCastException, not the
      // missing-id exception. The same holds for each TextView cast below.
      LinearLayout llScorePlayersParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llScorePlayersParent == null) {
        break missingId;
      }

      // Players 1 to 4 each have a text view here and a matching background view further down, and
      // all eight are required.
      id = R.id.txt_player_1;
      TextView txtPlayer1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPlayer1 == null) {
        break missingId;
      }

      id = R.id.txt_player_2;
      TextView txtPlayer2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPlayer2 == null) {
        break missingId;
      }

      id = R.id.txt_player_3;
      TextView txtPlayer3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPlayer3 == null) {
        break missingId;
      }

      id = R.id.txt_player_4;
      TextView txtPlayer4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPlayer4 == null) {
        break missingId;
      }

      id = R.id.txt_round;
      TextView txtRound = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtRound == null) {
        break missingId;
      }

      // The four background views are looked up last, so a layout missing both a text view and a
      // background reports the text view.
      id = R.id.view_bg_score_player1;
      View viewBgScorePlayer1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBgScorePlayer1 == null) {
        break missingId;
      }

      id = R.id.view_bg_score_player2;
      View viewBgScorePlayer2 = ViewBindings.findChildViewById(rootView, id);
      if (viewBgScorePlayer2 == null) {
        break missingId;
      }

      id = R.id.view_bg_score_player3;
      View viewBgScorePlayer3 = ViewBindings.findChildViewById(rootView, id);
      if (viewBgScorePlayer3 == null) {
        break missingId;
      }

      id = R.id.view_bg_score_player4;
      View viewBgScorePlayer4 = ViewBindings.findChildViewById(rootView, id);
      if (viewBgScorePlayer4 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, matching the type getRoot() returns.
      return new ItemScoreboardBinding((RelativeLayout) rootView, horizontalLineBottom,
          horizontalLineTop, llScorePlayersParent, txtPlayer1, txtPlayer2, txtPlayer3, txtPlayer4,
          txtRound, viewBgScorePlayer1, viewBgScorePlayer2, viewBgScorePlayer3, viewBgScorePlayer4);
    }
    // getResourceName gives the resource name for the stored id, so the message identifies the
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
