/*
 * Wraps an inflated element_profile_card layout and exposes tvContact, tvEmail and tvFullName
 * alongside the root LinearLayout. inflate hands the new view to bind, which finds each text view
 * by id and throws a NullPointerException naming the first one absent; only when all three exist
 * does the private constructor run.
 */
package com.valroto.foxcrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.foxcrm.R;

public final class ElementProfileCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFullName;

  private ElementProfileCardBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContact,
      @NonNull TextView tvEmail, @NonNull TextView tvFullName) {
    this.rootView = rootView;
    this.tvContact = tvContact;
    this.tvEmail = tvEmail;
    this.tvFullName = tvFullName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementProfileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.element_profile_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementProfileCardBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // A missing view breaks out here with id naming it; lookups go tvContact, tvEmail, tvFullName,
    // so if tvEmail and tvFullName are both absent the message names tvEmail.
    missingId: {
      id = R.id.tvContact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ElementProfileCardBinding((LinearLayout) rootView, tvContact, tvEmail, tvFullName);
    }
    // getResourceName gives the package:type/entry name of the failed id, for example one ending
    // in id/tvContact.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
