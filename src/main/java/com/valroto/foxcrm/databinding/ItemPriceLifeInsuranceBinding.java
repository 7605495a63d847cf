/*
 * Binds the item_price_life_insurance layout, a LinearLayout root with three buttons and five text
 * views, and exposes each child as a non-null public final field. Both inflate overloads inflate
 * the layout detached, attach it on request and then call bind. bind finds every child by id and
 * either returns a complete instance or throws, naming the first missing id. Unlike
 * ItemPriceBinding it has no deductibles button, logo or button wrapper, so only eight lookups
 * must succeed.
 */
package com.valroto.foxcrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.foxcrm.R;

public final class ItemPriceLifeInsuranceBinding implements ViewBinding {
  /**
   * Same view that bind received, kept so getRoot can return it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBuyThisPlan;

  @NonNull
  public final Button btnCopyB2CLink;

  @NonNull
  public final Button btnPlanDetails;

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

  private ItemPriceLifeInsuranceBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBuyThisPlan, @NonNull Button btnCopyB2CLink,
      @NonNull Button btnPlanDetails, @NonNull TextView tvCompany, @NonNull TextView tvPolicyName,
      @NonNull TextView tvRate, @NonNull TextView tvRatePerDay, @NonNull TextView tvRateTotal) {
    this.rootView = rootView;
    this.btnBuyThisPlan = btnBuyThisPlan;
    this.btnCopyB2CLink = btnCopyB2CLink;
    this.btnPlanDetails = btnPlanDetails;
    this.tvCompany = tvCompany;
    this.tvPolicyName = tvPolicyName;
    this.tvRate = tvRate;
    this.tvRatePerDay = tvRatePerDay;
    this.tvRateTotal = tvRateTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceLifeInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceLifeInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root rather than the parent,
    // while the parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.item_price_life_insurance, parent, false);
    // parent must be non-null whenever attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceLifeInsuranceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Checked in field order; if both btnPlanDetails and tvRate are absent, the break leaves id
      // at R.id.btnPlanDetails.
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

      id = R.id.btnPlanDetails;
      Button btnPlanDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnPlanDetails == null) {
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

      // Only reached once all eight children were found; a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new ItemPriceLifeInsuranceBinding((LinearLayout) rootView, btnBuyThisPlan,
          btnCopyB2CLink, btnPlanDetails, tvCompany, tvPolicyName, tvRate, tvRatePerDay,
          tvRateTotal);
    }
    // The resource name replaces the bare integer id in the message, so the failing view can be
    // read directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
