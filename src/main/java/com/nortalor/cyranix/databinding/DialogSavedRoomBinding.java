/*
 * Wraps the dialog_saved_room layout and exposes its two text views and two buttons as typed
 * fields. inflate creates the layout and passes the root to bind. bind looks up each id in turn
 * and either builds the binding or throws an error naming the first missing id.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the {@code dialog_saved_room.xml} layout file.
 */
public final class DialogSavedRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView entryFeeSavedRoomDialog;

  @NonNull
  public final Button noSavedRoomDialog;

  @NonNull
  public final TextView roomIdSavedRoomDialog;

  @NonNull
  public final Button yesSavedRoomDialog;

  /**
   * Only bind calls this private constructor, after every lookup returned a view, so no field is
   * null.
   */
  private DialogSavedRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView entryFeeSavedRoomDialog, @NonNull Button noSavedRoomDialog,
      @NonNull TextView roomIdSavedRoomDialog, @NonNull Button yesSavedRoomDialog) {
    this.rootView = rootView;
    this.entryFeeSavedRoomDialog = entryFeeSavedRoomDialog;
    this.noSavedRoomDialog = noSavedRoomDialog;
    this.roomIdSavedRoomDialog = roomIdSavedRoomDialog;
    this.yesSavedRoomDialog = yesSavedRoomDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSavedRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSavedRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the layout params while false defers attaching to the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_saved_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSavedRoomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Every exit from this block except the return is a break after a failed lookup, so reaching
    // the lines after it means id names the missing view.
    missingId: {
      id = R.id.entryFee_savedRoomDialog;
      TextView entryFeeSavedRoomDialog = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (entryFeeSavedRoomDialog == null) {
        break missingId;
      }

      id = R.id.no_savedRoomDialog;
      // A view with this id but of another class makes bind throw a ClassCastException instead of
      // the missing-view error.
      Button noSavedRoomDialog = (Button) ViewBindings.findChildViewById(rootView, id);
      if (noSavedRoomDialog == null) {
        break missingId;
      }

      id = R.id.roomId_savedRoomDialog;
      TextView roomIdSavedRoomDialog = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (roomIdSavedRoomDialog == null) {
        break missingId;
      }

      id = R.id.yes_savedRoomDialog;
      Button yesSavedRoomDialog = (Button) ViewBindings.findChildViewById(rootView, id);
      if (yesSavedRoomDialog == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout. This cast comes only after all four lookups, so a
      // missing id is reported before a wrong root type.
      return new DialogSavedRoomBinding((RelativeLayout) rootView, entryFeeSavedRoomDialog,
          noSavedRoomDialog, roomIdSavedRoomDialog, yesSavedRoomDialog);
    }
    // If yes_savedRoomDialog alone were missing, id would hold R.id.yes_savedRoomDialog and the
    // message would end with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
