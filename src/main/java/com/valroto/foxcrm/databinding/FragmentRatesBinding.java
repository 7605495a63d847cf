/*
 * Binds the rates screen layout, a LinearLayout root holding five spinners, two image views, a
 * progress bar, a RecyclerView, four text views, three LinearLayout rows and two views of the
 * Applicant and ApplicantLife types. inflate creates the tree, and bind resolves all eighteen
 * children by id before the private constructor stores them. Callers therefore get either a fully
 * populated object or an exception naming the first id not found. No adapters, listeners or
 * visibility are set here; the binding only holds references.
 */
package com.valroto.foxcrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.foxcrm.R;
import com.valroto.foxcrm.component.Applicant;
import com.valroto.foxcrm.component.ApplicantLife;

public final class FragmentRatesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared with the Applicant type, so the layout must place an Applicant view at this id. A
   * view of another type there fails the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final Applicant applicant1;

  /**
   * Same type rule as applicant1, applied to the ApplicantLife view.
   */
  @NonNull
  public final ApplicantLife applicantLife;

  @NonNull
  public final ImageView ivEnvelop;

  @NonNull
  public final ImageView ivPrinter;

  @NonNull
  public final LinearLayout llApplicants;

  @NonNull
  public final LinearLayout llDeductables;

  @NonNull
  public final LinearLayout llGetQuote;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Spinner spinnerDeductibles;

  @NonNull
  public final Spinner spinnerPolicyType;

  @NonNull
  public final Spinner spinnerSingleMultiTrip;

  @NonNull
  public final Spinner spinnerTravelingTo;

  @NonNull
  public final Spinner spinnerTripDuration;

  @NonNull
  public final TextView tvLife;

  @NonNull
  public final TextView tvSupervisa;

  @NonNull
  public final TextView tvTravel;

  @NonNull
  public final TextView tvVisitor;

  /**
   * Argument order matches the field order and the lookup order in bind. Swapping two arguments of
   * the same type, such as two spinners, would still compile but point fields at the wrong views.
   */
  private FragmentRatesBinding(@NonNull LinearLayout rootView, @NonNull Applicant applicant1,
      @NonNull ApplicantLife applicantLife, @NonNull ImageView ivEnvelop,
      @NonNull ImageView ivPrinter, @NonNull LinearLayout llApplicants,
      @NonNull LinearLayout llDeductables, @NonNull LinearLayout llGetQuote,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull Spinner spinnerDeductibles, @NonNull Spinner spinnerPolicyType,
      @NonNull Spinner spinnerSingleMultiTrip, @NonNull Spinner spinnerTravelingTo,
      @NonNull Spinner spinnerTripDuration, @NonNull TextView tvLife,
      @NonNull TextView tvSupervisa, @NonNull TextView tvTravel, @NonNull TextView tvVisitor) {
    this.rootView = rootView;
    this.applicant1 = applicant1;
    this.applicantLife = applicantLife;
    this.ivEnvelop = ivEnvelop;
    this.ivPrinter = ivPrinter;
    this.llApplicants = llApplicants;
    this.llDeductables = llDeductables;
    this.llGetQuote = llGetQuote;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.spinnerDeductibles = spinnerDeductibles;
    this.spinnerPolicyType = spinnerPolicyType;
    this.spinnerSingleMultiTrip = spinnerSingleMultiTrip;
    this.spinnerTravelingTo = spinnerTravelingTo;
    this.spinnerTripDuration = spinnerTripDuration;
    this.tvLife = tvLife;
    this.tvSupervisa = tvSupervisa;
    this.tvTravel = tvTravel;
    this.tvVisitor = tvVisitor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind, typed as LinearLayout because bind casts it so.
    return rootView;
  }

  @NonNull
  public static FragmentRatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is inflated with no parent layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. The parent, when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_rates, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRatesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is rewritten before every lookup, so when a break leaves the block it still holds the id
    // whose view was null.
    missingId: {
      id = R.id.applicant1;
      // The first lookup. If the layout has no applicant1 view, the error names applicant1 even
      // when other views are missing too.
      Applicant applicant1 = ViewBindings.findChildViewById(rootView, id);
      if (applicant1 == null) {
        break missingId;
      }

      id = R.id.applicantLife;
      ApplicantLife applicantLife = ViewBindings.findChildViewById(rootView, id);
      if (applicantLife == null) {
        break missingId;
      }

      id = R.id.ivEnvelop;
      ImageView ivEnvelop = ViewBindings.findChildViewById(rootView, id);
      if (ivEnvelop == null) {
        break missingId;
      }

      id = R.id.ivPrinter;
      ImageView ivPrinter = ViewBindings.findChildViewById(rootView, id);
      if (ivPrinter == null) {
        break missingId;
      }

      id = R.id.llApplicants;
      LinearLayout llApplicants = ViewBindings.findChildViewById(rootView, id);
      if (llApplicants == null) {
        break missingId;
      }

      id = R.id.llDeductables;
      LinearLayout llDeductables = ViewBindings.findChildViewById(rootView, id);
      if (llDeductables == null) {
        break missingId;
      }

      id = R.id.llGetQuote;
      LinearLayout llGetQuote = ViewBindings.findChildViewById(rootView, id);
      if (llGetQuote == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spinnerDeductibles;
      Spinner spinnerDeductibles = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDeductibles == null) {
        break missingId;
      }

      // Lookups follow the field order. If spinnerPolicyType and spinnerTripDuration are both
      // absent, the check stops here and the error names spinnerPolicyType alone.
      id = R.id.spinnerPolicyType;
      Spinner spinnerPolicyType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPolicyType == null) {
        break missingId;
      }

      id = R.id.spinnerSingleMultiTrip;
      Spinner spinnerSingleMultiTrip = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSingleMultiTrip == null) {
        break missingId;
      }

      id = R.id.spinnerTravelingTo;
      Spinner spinnerTravelingTo = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTravelingTo == null) {
        break missingId;
      }

      id = R.id.spinnerTripDuration;
      Spinner spinnerTripDuration = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTripDuration == null) {
        break missingId;
      }

      id = R.id.tvLife;
      TextView tvLife = ViewBindings.findChildViewById(rootView, id);
      if (tvLife == null) {
        break missingId;
      }

      id = R.id.tvSupervisa;
      TextView tvSupervisa = ViewBindings.findChildViewById(rootView, id);
      if (tvSupervisa == null) {
        break missingId;
      }

      id = R.id.tvTravel;
      TextView tvTravel = ViewBindings.findChildViewById(rootView, id);
      if (tvTravel == null) {
        break missingId;
      }

      id = R.id.tvVisitor;
      TextView tvVisitor = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitor == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeeded. The root cast needs the layout root to
      // be a LinearLayout.
      return new FragmentRatesBinding((LinearLayout) rootView, applicant1, applicantLife,
          ivEnvelop, ivPrinter, llApplicants, llDeductables, llGetQuote, progressBar, recyclerView,
          spinnerDeductibles, spinnerPolicyType, spinnerSingleMultiTrip, spinnerTravelingTo,
          spinnerTripDuration, tvLife, tvSupervisa, tvTravel, tvVisitor);
    }
    // Converts the leftover id into its resource name, so the message reads like
    // package:id/tvVisitor rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so no binding with a null field can be handed out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
