/*
 * Wraps the item_policy layout: inflate loads it and calls bind, which fills one ImageView, two
 * nested LinearLayouts and eight TextViews by id and treats the LinearLayout root as llPolicy.
 * Lookups run in field order, and the first absent id aborts with a NullPointerException naming
 * it, so a partly bound object is never returned. Callers reach the views through the public final
 * fields, which cannot be reassigned.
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

public final class ItemPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llFaceValue;

  /**
   * Same object as rootView; it is never looked up as a child.
   */
  @NonNull
  public final LinearLayout llPolicy;

  @NonNull
  public final LinearLayout llPrmPM;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBeneficiaryName;

  @NonNull
  public final TextView tvFaceValue;

  @NonNull
  public final TextView tvInsuranceType;

  @NonNull
  public final TextView tvPolicyNoDate;

  @NonNull
  public final TextView tvPolicyType;

  @NonNull
  public final TextView tvPremiumPM;

  @NonNull
  public final TextView tvProvider;

  private ItemPolicyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llFaceValue, @NonNull LinearLayout llPolicy,
      @NonNull LinearLayout llPrmPM, @NonNull TextView tvAmount,
      @NonNull TextView tvBeneficiaryName, @NonNull TextView tvFaceValue,
      @NonNull TextView tvInsuranceType, @NonNull TextView tvPolicyNoDate,
      @NonNull TextView tvPolicyType, @NonNull TextView tvPremiumPM, @NonNull TextView tvProvider) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llFaceValue = llFaceValue;
    this.llPolicy = llPolicy;
    this.llPrmPM = llPrmPM;
    this.tvAmount = tvAmount;
    this.tvBeneficiaryName = tvBeneficiaryName;
    this.tvFaceValue = tvFaceValue;
    this.tvInsuranceType = tvInsuranceType;
    this.tvPolicyNoDate = tvPolicyNoDate;
    this.tvPolicyType = tvPolicyType;
    this.tvPremiumPM = tvPremiumPM;
    this.tvProvider = tvProvider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item lacks container LayoutParams until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated item as the return value; with true, inflate would return
    // the parent. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPolicyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step writes id before its lookup, so a break leaves id naming the view that was not
      // found.
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llFaceValue;
      // findChildViewById is generic, so the result takes the declared type without an explicit
      // cast. A view with this id but of another class fails at this assignment with
      // ClassCastException.
      LinearLayout llFaceValue = ViewBindings.findChildViewById(rootView, id);
      if (llFaceValue == null) {
        break missingId;
      }

      // The root cast comes after two successful lookups, so a root that is not a LinearLayout is
      // reported as ClassCastException only if ivIcon and llFaceValue exist.
      LinearLayout llPolicy = (LinearLayout) rootView;

      id = R.id.llPrmPM;
      LinearLayout llPrmPM = ViewBindings.findChildViewById(rootView, id);
      if (llPrmPM == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBeneficiaryName;
      TextView tvBeneficiaryName = ViewBindings.findChildViewById(rootView, id);
      if (tvBeneficiaryName == null) {
        break missingId;
      }

      id = R.id.tvFaceValue;
      TextView tvFaceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceValue == null) {
        break missingId;
      }

      id = R.id.tvInsuranceType;
      TextView tvInsuranceType = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceType == null) {
        break missingId;
      }

      id = R.id.tvPolicyNoDate;
      TextView tvPolicyNoDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyNoDate == null) {
        break missingId;
      }

      id = R.id.tvPolicyType;
      TextView tvPolicyType = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyType == null) {
        break missingId;
      }

      id = R.id.tvPremiumPM;
      TextView tvPremiumPM = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumPM == null) {
        break missingId;
      }

      id = R.id.tvProvider;
      TextView tvProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvProvider == null) {
        break missingId;
      }

      return new ItemPolicyBinding((LinearLayout) rootView, ivIcon, llFaceValue, llPolicy, llPrmPM,
          tvAmount, tvBeneficiaryName, tvFaceValue, tvInsuranceType, tvPolicyNoDate, tvPolicyType,
          tvPremiumPM, tvProvider);
    }
    // For example, if tvFaceValue and tvProvider are both absent, lookups stop at tvFaceValue, so
    // only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
