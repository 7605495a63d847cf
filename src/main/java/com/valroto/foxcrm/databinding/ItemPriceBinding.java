/*
 * Binds the item_price layout into one object whose public final fields point straight at its
 * children: a LinearLayout root holding four buttons, a logo image, a button wrapper row and five
 * text views. Callers get an instance in one of two ways: either inflate overload, which both end
 * in bind, or bind on a root that already exists. bind finds every child once by id and builds the
 * instance only when all are present. After construction no field is null and no later lookups are
 * needed.
 */
package com.valroto.foxcrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.foxcrm.R;

public final class ItemPriceBinding implements ViewBinding {
  /**
   * The root handed out by getRoot; it is the same view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBuyThisPlan;

  @NonNull
  public final Button btnCopyB2CLink;

  @NonNull
  public final Button btnDeductibles;

  @NonNull
  public final Button btnPlanDetails;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llBtnWrapper;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvPolicyName;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRatePerDay;

  @NonNull
  public final TextView tvRateTotal;

  private ItemPriceBinding(@NonNull LinearLayout rootView, @NonNull Button btnBuyThisPlan,
      @NonNull Button btnCopyB2CLink, @NonNull Button btnDeductibles,
      @NonNull Button btnPlanDetails, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llBtnWrapper, @NonNull TextView tvCompany,
      @NonNull TextView tvPolicyName, @NonNull TextView tvRate, @NonNull TextView tvRatePerDay,
      @NonNull TextView tvRateTotal) {
    this.rootView = rootView;
    this.btnBuyThisPlan = btnBuyThisPlan;
    this.btnCopyB2CLink = btnCopyB2CLink;
    this.btnDeductibles = btnDeductibles;
    this.btnPlanDetails = btnPlanDetails;
    this.ivLogo = ivLogo;
    this.llBtnWrapper = llBtnWrapper;
    this.tvCompany = tvCompany;
    this.tvPolicyName = tvPolicyName;
    this.tvRate = tvRate;
    this.tvRatePerDay = tvRatePerDay;
    this.tvRateTotal = tvRateTotal;
  }

  /**
   * Lets callers place the row in a list or screen through the ViewBinding type without knowing
   * this class.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for that
    // parent's type while still returning the layout's own root. With true it would return the
    // parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.item_price, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are absent the error names the first one.
      // For example, with both tvRate and tvRateTotal missing, id holds R.id.tvRate at the break.
      id = R.id.btnBuyThisPlan;
      Button btnBuyThisPlan = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyThisPlan == null) {
        break missingId;
      }

      id = R.id.btnCopyB2CLink;
      Button btnCopyB2CLink = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyB2CLink == null) {
        break missingId;
      }

      id = R.id.btnDeductibles;
      Button btnDeductibles = ViewBindings.findChildViewById(rootView, id);
      if (btnDeductibles == null) {
        break missingId;
      }

      id = R.id.btnPlanDetails;
      Button btnPlanDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnPlanDetails == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llBtnWrapper;
      LinearLayout llBtnWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llBtnWrapper == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvPolicyName;
      TextView tvPolicyName = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyName == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvRatePerDay;
      TextView tvRatePerDay = ViewBindings.findChildViewById(rootView, id);
      if (tvRatePerDay == null) {
        break missingId;
      }

      id = R.id.tvRateTotal;
      TextView tvRateTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvRateTotal == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ItemPriceBinding((LinearLayout) rootView, btnBuyThisPlan, btnCopyB2CLink,
          btnDeductibles, btnPlanDetails, ivLogo, llBtnWrapper, tvCompany, tvPolicyName, tvRate,
          tvRatePerDay, tvRateTotal);
    }
    // Turns the numeric id into its resource name, of the form package:id/name, so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
