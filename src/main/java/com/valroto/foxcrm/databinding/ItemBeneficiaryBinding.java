/*
 * Binds one beneficiary row layout, seven TextViews under a LinearLayout root. Callers can inflate
 * it against a parent with attachToParent false, which gives the row the parent's layout params
 * without adding it, or they can bind a row view that already exists. bind checks all seven ids in
 * field order and throws on the first absent one, so every field of a returned instance is set.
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

public final class ItemBeneficiaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDOB;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPolicyType;

  @NonNull
  public final TextView tvPrimary;

  @NonNull
  public final TextView tvRelationship;

  @NonNull
  public final TextView tvRevocable;

  @NonNull
  public final TextView tvShares;

  /**
   * Private and reached only from bind after every view was found, which is what backs the NonNull
   * marks on the fields.
   */
  private ItemBeneficiaryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDOB,
      @NonNull TextView tvName, @NonNull TextView tvPolicyType, @NonNull TextView tvPrimary,
      @NonNull TextView tvRelationship, @NonNull TextView tvRevocable, @NonNull TextView tvShares) {
    this.rootView = rootView;
    this.tvDOB = tvDOB;
    this.tvName = tvName;
    this.tvPolicyType = tvPolicyType;
    this.tvPrimary = tvPrimary;
    this.tvRelationship = tvRelationship;
    this.tvRevocable = tvRevocable;
    this.tvShares = tvShares;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBeneficiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it size the row through layout params while leaving the
    // add to the check below. With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_beneficiary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeneficiaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id first, so a break always leaves the failing id for the message below.
    // With tvName and tvShares both absent, the search stops at tvName and the error names only
    // tvName.
    missingId: {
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

      id = R.id.tvPolicyType;
      TextView tvPolicyType = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyType == null) {
        break missingId;
      }

      id = R.id.tvPrimary;
      TextView tvPrimary = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimary == null) {
        break missingId;
      }

      id = R.id.tvRelationship;
      TextView tvRelationship = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationship == null) {
        break missingId;
      }

      id = R.id.tvRevocable;
      TextView tvRevocable = ViewBindings.findChildViewById(rootView, id);
      if (tvRevocable == null) {
        break missingId;
      }

      id = R.id.tvShares;
      TextView tvShares = ViewBindings.findChildViewById(rootView, id);
      if (tvShares == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new ItemBeneficiaryBinding((LinearLayout) rootView, tvDOB, tvName, tvPolicyType,
          tvPrimary, tvRelationship, tvRevocable, tvShares);
    }
    // Looks up the full resource name for the failing id, such as package:id/tvRevocable, for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown in place of a return, so a row binding with an unset text view never reaches the
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
