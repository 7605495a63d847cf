/*
 * Binds the views of the applicant layout, a form with date and age inputs, a days field, a
 * pre-existing-condition radio group, two spinners and a heading, to typed fields. The inflate
 * overloads create the tree from that layout and pass its root to bind. bind resolves sixteen
 * children by id in a fixed order and aborts on the first missing one. It also stores the root
 * itself as llVisitorDetails1, so that field and getRoot return the same LinearLayout. All fields
 * are final and set once in the private constructor.
 */
package com.valroto.foxcrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.foxcrm.R;

public final class ApplicantBinding implements ViewBinding {
  /**
   * Holds the same object as llVisitorDetails1, since bind passes the cast root for both
   * constructor arguments.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAge;

  @NonNull
  public final EditText etDOB;

  @NonNull
  public final EditText etDays;

  @NonNull
  public final EditText etEndDate;

  @NonNull
  public final EditText etStartDate;

  @NonNull
  public final LinearLayout llDays;

  @NonNull
  public final LinearLayout llEndDate;

  @NonNull
  public final LinearLayout llPreExistingCondition;

  @NonNull
  public final LinearLayout llStartDate;

  @NonNull
  public final LinearLayout llSumInsured;

  /**
   * Not a child lookup: bind assigns the root view here, so this field can never be the cause of a
   * missing-view failure.
   */
  @NonNull
  public final LinearLayout llVisitorDetails1;

  @NonNull
  public final RadioGroup rgPreExisting;

  @NonNull
  public final RadioButton rgPreExistingNo;

  @NonNull
  public final RadioButton rgPreExistingYes;

  @NonNull
  public final Spinner spinnerDependents;

  @NonNull
  public final Spinner spinnerSumInsured;

  @NonNull
  public final TextView tvApplicant;

  /**
   * Private and called only from bind, after every looked-up view has been checked for null.
   */
  private ApplicantBinding(@NonNull LinearLayout rootView, @NonNull EditText etAge,
      @NonNull EditText etDOB, @NonNull EditText etDays, @NonNull EditText etEndDate,
      @NonNull EditText etStartDate, @NonNull LinearLayout llDays, @NonNull LinearLayout llEndDate,
      @NonNull LinearLayout llPreExistingCondition, @NonNull LinearLayout llStartDate,
      @NonNull LinearLayout llSumInsured, @NonNull LinearLayout llVisitorDetails1,
      @NonNull RadioGroup rgPreExisting, @NonNull RadioButton rgPreExistingNo,
      @NonNull RadioButton rgPreExistingYes, @NonNull Spinner spinnerDependents,
      @NonNull Spinner spinnerSumInsured, @NonNull TextView tvApplicant) {
    this.rootView = rootView;
    this.etAge = etAge;
    this.etDOB = etDOB;
    this.etDays = etDays;
    this.etEndDate = etEndDate;
    this.etStartDate = etStartDate;
    this.llDays = llDays;
    this.llEndDate = llEndDate;
    this.llPreExistingCondition = llPreExistingCondition;
    this.llStartDate = llStartDate;
    this.llSumInsured = llSumInsured;
    this.llVisitorDetails1 = llVisitorDetails1;
    this.rgPreExisting = rgPreExisting;
    this.rgPreExistingNo = rgPreExistingNo;
    this.rgPreExistingYes = rgPreExistingYes;
    this.spinnerDependents = spinnerDependents;
    this.spinnerSumInsured = spinnerSumInsured;
    this.tvApplicant = tvApplicant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplicantBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent without attaching, so the root's layout attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplicantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, addView below does it, and the
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.applicant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplicantBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first records its id, so a break leaves id on the view that was not found. For
    // example, if etAge, etDOB and etDays are found but etEndDate is not, the error names
    // etEndDate and none of the later views are searched.
    missingId: {
      id = R.id.etAge;
      EditText etAge = ViewBindings.findChildViewById(rootView, id);
      if (etAge == null) {
        break missingId;
      }

      id = R.id.etDOB;
      EditText etDOB = ViewBindings.findChildViewById(rootView, id);
      if (etDOB == null) {
        break missingId;
      }

      id = R.id.etDays;
      EditText etDays = ViewBindings.findChildViewById(rootView, id);
      if (etDays == null) {
        break missingId;
      }

      id = R.id.etEndDate;
      EditText etEndDate = ViewBindings.findChildViewById(rootView, id);
      if (etEndDate == null) {
        break missingId;
      }

      id = R.id.etStartDate;
      EditText etStartDate = ViewBindings.findChildViewById(rootView, id);
      if (etStartDate == null) {
        break missingId;
      }

      id = R.id.llDays;
      LinearLayout llDays = ViewBindings.findChildViewById(rootView, id);
      if (llDays == null) {
        break missingId;
      }

      id = R.id.llEndDate;
      LinearLayout llEndDate = ViewBindings.findChildViewById(rootView, id);
      if (llEndDate == null) {
        break missingId;
      }

      id = R.id.llPreExistingCondition;
      LinearLayout llPreExistingCondition = ViewBindings.findChildViewById(rootView, id);
      if (llPreExistingCondition == null) {
        break missingId;
      }

      id = R.id.llStartDate;
      LinearLayout llStartDate = ViewBindings.findChildViewById(rootView, id);
      if (llStartDate == null) {
        break missingId;
      }

      id = R.id.llSumInsured;
      LinearLayout llSumInsured = ViewBindings.findChildViewById(rootView, id);
      if (llSumInsured == null) {
        break missingId;
      }

      // The root is cast here, partway through the sequence, so a root that is not a LinearLayout
      // throws a ClassCastException after the llSumInsured lookup and before rgPreExisting is
      // searched.
      LinearLayout llVisitorDetails1 = (LinearLayout) rootView;

      // The two radio buttons below are searched for from the root, not from this group, so the
      // binding does not check that they sit inside rgPreExisting.
      id = R.id.rgPreExisting;
      RadioGroup rgPreExisting = ViewBindings.findChildViewById(rootView, id);
      if (rgPreExisting == null) {
        break missingId;
      }

      id = R.id.rgPreExistingNo;
      RadioButton rgPreExistingNo = ViewBindings.findChildViewById(rootView, id);
      if (rgPreExistingNo == null) {
        break missingId;
      }

      id = R.id.rgPreExistingYes;
      RadioButton rgPreExistingYes = ViewBindings.findChildViewById(rootView, id);
      if (rgPreExistingYes == null) {
        break missingId;
      }

      id = R.id.spinnerDependents;
      Spinner spinnerDependents = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDependents == null) {
        break missingId;
      }

      id = R.id.spinnerSumInsured;
      Spinner spinnerSumInsured = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSumInsured == null) {
        break missingId;
      }

      id = R.id.tvApplicant;
      TextView tvApplicant = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicant == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llVisitorDetails1, so both fields
      // refer to one view.
      return new ApplicantBinding((LinearLayout) rootView, etAge, etDOB, etDays, etEndDate,
          etStartDate, llDays, llEndDate, llPreExistingCondition, llStartDate, llSumInsured,
          llVisitorDetails1, rgPreExisting, rgPreExistingNo, rgPreExistingYes, spinnerDependents,
          spinnerSumInsured, tvApplicant);
    }
    // The break leaves id on the failed lookup; llVisitorDetails1 never sets id, so it can never
    // be the view named here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
