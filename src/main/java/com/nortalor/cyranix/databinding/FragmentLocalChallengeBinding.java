/*
 * Declares the typed binding for the fragment_local_challenge layout. Final fields hold the
 * layout's views, and six protected fields hold the variables that drive them: game type, layout
 * type, network layout type, network state, room and room name. Getters read those fields
 * directly, but setters are abstract, so a concrete subclass such as
 * FragmentLocalChallengeBindingImpl must store each value and schedule the view update. The static
 * inflate and bind methods all end in ViewDataBinding, which builds the subclass and returns it
 * cast to this type.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.rdb.multiplayer.misc.LocalRoom;

/**
 * Callers hold this type and reach views through its fields, and any subclass must supply all six
 * variable setters.
 */
public abstract class FragmentLocalChallengeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCreate;

  @NonNull
  public final Button btnShowNetwork;

  @NonNull
  public final Button btnStartMatch;

  @NonNull
  public final TextView checkCyranix;

  /**
   * Declared as a plain View, so callers get only View methods; the subclass sets its background
   * from the game type.
   */
  @NonNull
  public final View checkboxCyranix;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText etRoomName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRemovePlayer2;

  @NonNull
  public final ImageView ivRemovePlayer3;

  @NonNull
  public final ImageView ivRemovePlayer4;

  @NonNull
  public final ImageView modeInfoButton;

  /**
   * The subclass shows or hides this whole container from the network layout type.
   */
  @NonNull
  public final ConstraintLayout networkInfoLayout;

  @NonNull
  public final TextView player1;

  @NonNull
  public final TextView player2;

  @NonNull
  public final TextView player3;

  @NonNull
  public final TextView player4;

  @NonNull
  public final RecyclerView rvGameRoom;

  @NonNull
  public final TextView tvCaptionAvailableRooms;

  @NonNull
  public final TextView tvCaptionGameType;

  @NonNull
  public final TextView tvCaptionPlayers;

  @NonNull
  public final TextView tvCaptionRoomName;

  @NonNull
  public final TextView tvCreateRoom;

  @NonNull
  public final TextView tvGameType;

  @NonNull
  public final TextView tvJoinRoom;

  @NonNull
  public final TextView tvPlayers;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtNetwork;

  @NonNull
  public final TextView txtNetworkName;

  @NonNull
  public final ImageView wifiIcon;

  /**
   * Backing fields for the six binding variables, written only by the subclass setters; each
   * getter below returns the last value set, or 0 or null before any setter has run.
   */
  protected int mGameType;

  protected int mLayoutType;

  protected int mNetworkLayoutType;

  protected int mNetworkState;

  protected LocalRoom mRoom;

  protected String mRoomName;

  /**
   * Receives every view already resolved by the subclass and stores it. The argument order must
   * match the subclass's casts from its bindings array, because swapping two views of the same
   * type would still compile but bind the wrong view. _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  public FragmentLocalChallengeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCreate, Button btnShowNetwork, Button btnStartMatch, TextView checkCyranix,
      View checkboxCyranix, View divider, EditText etRoomName, ImageView ivBack,
      ImageView ivRemovePlayer2, ImageView ivRemovePlayer3, ImageView ivRemovePlayer4,
      ImageView modeInfoButton, ConstraintLayout networkInfoLayout, TextView player1,
      TextView player2, TextView player3, TextView player4, RecyclerView rvGameRoom,
      TextView tvCaptionAvailableRooms, TextView tvCaptionGameType, TextView tvCaptionPlayers,
      TextView tvCaptionRoomName, TextView tvCreateRoom, TextView tvGameType, TextView tvJoinRoom,
      TextView tvPlayers, TextView tvTitle, TextView txtNetwork, TextView txtNetworkName,
      ImageView wifiIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreate = btnCreate;
    this.btnShowNetwork = btnShowNetwork;
    this.btnStartMatch = btnStartMatch;
    this.checkCyranix = checkCyranix;
    this.checkboxCyranix = checkboxCyranix;
    this.divider = divider;
    this.etRoomName = etRoomName;
    this.ivBack = ivBack;
    this.ivRemovePlayer2 = ivRemovePlayer2;
    this.ivRemovePlayer3 = ivRemovePlayer3;
    this.ivRemovePlayer4 = ivRemovePlayer4;
    this.modeInfoButton = modeInfoButton;
    this.networkInfoLayout = networkInfoLayout;
    this.player1 = player1;
    this.player2 = player2;
    this.player3 = player3;
    this.player4 = player4;
    this.rvGameRoom = rvGameRoom;
    this.tvCaptionAvailableRooms = tvCaptionAvailableRooms;
    this.tvCaptionGameType = tvCaptionGameType;
    this.tvCaptionPlayers = tvCaptionPlayers;
    this.tvCaptionRoomName = tvCaptionRoomName;
    this.tvCreateRoom = tvCreateRoom;
    this.tvGameType = tvGameType;
    this.tvJoinRoom = tvJoinRoom;
    this.tvPlayers = tvPlayers;
    this.tvTitle = tvTitle;
    this.txtNetwork = txtNetwork;
    this.txtNetworkName = txtNetworkName;
    this.wifiIcon = wifiIcon;
  }

  /**
   * Abstract: the subclass records the value and requests a rebind, so the views change on the
   * next binding pass rather than at once.
   */
  public abstract void setGameType(int gameType);

  public int getGameType() {
    return mGameType;
  }

  public abstract void setLayoutType(int layoutType);

  public int getLayoutType() {
    return mLayoutType;
  }

  public abstract void setNetworkLayoutType(int networkLayoutType);

  public int getNetworkLayoutType() {
    return mNetworkLayoutType;
  }

  public abstract void setNetworkState(int networkState);

  public int getNetworkState() {
    return mNetworkState;
  }

  /**
   * Null is accepted; the subclass then shows an empty room label.
   */
  public abstract void setRoom(@Nullable LocalRoom room);

  @Nullable
  public LocalRoom getRoom() {
    return mRoom;
  }

  public abstract void setRoomName(@Nullable String roomName);

  @Nullable
  public String getRoomName() {
    return mRoomName;
  }

  /**
   * Inflates fragment_local_challenge under root, attaching it only when attachToRoot is true,
   * with no binding component.
   */
  @NonNull
  public static FragmentLocalChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Deprecated overload that hands an explicit component to ViewDataBinding.inflateInternal; the
   * three-argument form ends here with a null component.
   */
  @NonNull
  @Deprecated
  public static FragmentLocalChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentLocalChallengeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_local_challenge, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLocalChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * Inflates with no parent and never attaches, so the caller must add the returned root view to a
   * hierarchy itself.
   */
  @NonNull
  @Deprecated
  public static FragmentLocalChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentLocalChallengeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_local_challenge, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_local_challenge, with no binding component.
   */
  public static FragmentLocalChallengeBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentLocalChallengeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLocalChallengeBinding)ViewDataBinding.bind(component, view, R.layout.fragment_local_challenge);
  }
}
