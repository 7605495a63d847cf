/*
 * Binds the item_birthday layout to typed fields: inflate loads the layout and hands its root to
 * bind, which looks up each required child by id and either builds the binding or throws. The root
 * must be a LinearLayout, and it is stored twice, as rootView and as llContact.
 */
package com.valroto.foxcrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.foxcrm.R;

public final class ItemBirthdayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView ivMail;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivPhone;

  /**
   * This is the same object that getRoot returns, because bind takes it from the cast root instead
   * of looking it up as a child.
   */
  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final TextView tvDOB;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemaining;

  private ItemBirthdayBinding(@NonNull LinearLayout rootView, @NonNull TextView header,
      @NonNull ImageView ivMail, @NonNull ImageView ivMessage, @NonNull ImageView ivPhone,
      @NonNull LinearLayout llContact, @NonNull TextView tvDOB, @NonNull TextView tvName,
      @NonNull TextView tvRemaining) {
    this.rootView = rootView;
    this.header = header;
    this.ivMail = ivMail;
    this.ivMessage = ivMessage;
    this.ivPhone = ivPhone;
    this.llContact = llContact;
    this.tvDOB = tvDOB;
    this.tvName = tvName;
    this.tvRemaining = tvRemaining;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no LayoutParams from a container until the
    // caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed because inflate with true would return the parent instead of the item root
    // that bind needs. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBirthdayBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id last looked up, so a break leaves it naming the first absent view in
    // lookup order. For example, if tvDOB and tvName are both absent, the message names tvDOB.
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ivMail;
      ImageView ivMail = ViewBindings.findChildViewById(rootView, id);
      if (ivMail == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.ivPhone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, not with the
      // NullPointerException below.
      LinearLayout llContact = (LinearLayout) rootView;

      id = R.id.tvDOB;
      TextView tvDOB = ViewBindings.findChildViewById(rootView, id);
      if (tvDOB == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRemaining;
      TextView tvRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvRemaining == null) {
        break missingId;
      }

      return new ItemBirthdayBinding((LinearLayout) rootView, header, ivMail, ivMessage, ivPhone,
          llContact, tvDOB, tvName, tvRemaining);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
