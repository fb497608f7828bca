/*
 * Wraps the coustom_notification_limited_sale layout, exposing its RelativeLayout root and the
 * single TextView msg1. Inflating passes the new root to bind, which finds msg1 by id and throws
 * with the resource name if it is absent.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class CoustomNotificationLimitedSaleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView msg1;

  private CoustomNotificationLimitedSaleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView msg1) {
    this.rootView = rootView;
    this.msg1 = msg1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoustomNotificationLimitedSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoustomNotificationLimitedSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.coustom_notification_limited_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoustomNotificationLimitedSaleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.msg_1;
      // Looks for R.id.msg_1 below the root; the field is named msg1 although the id carries an
      // underscore.
      TextView msg1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (msg1 == null) {
        break missingId;
      }

      // Casting the root here means bind rejects any root that is not a RelativeLayout.
      return new CoustomNotificationLimitedSaleBinding((RelativeLayout) rootView, msg1);
    }
    // msg_1 is the only lookup, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
