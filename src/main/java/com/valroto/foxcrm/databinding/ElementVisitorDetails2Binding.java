/*
 * Wraps an inflated element_visitor_details_2 layout, exposing five edit texts, rgPreExisting with
 * its two radio buttons, and spinnerSumInsured. inflate builds the view and passes its root to
 * bind, which resolves nine children by id and throws a NullPointerException naming the first
 * absent one before the private constructor runs. The root LinearLayout is held both as rootView
 * and as llVisitorDetails2.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.foxcrm.R;

public final class ElementVisitorDetails2Binding implements ViewBinding {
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

  /**
   * Set to the root view itself rather than a looked-up child, so it is the object getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout llVisitorDetails2;

  @NonNull
  public final RadioGroup rgPreExisting;

  @NonNull
  public final RadioButton rgPreExistingNo;

  @NonNull
  public final RadioButton rgPreExistingYes;

  @NonNull
  public final Spinner spinnerSumInsured;

  /**
   * Reached only from bind after all nine lookups succeeded, so every field is non-null.
   */
  private ElementVisitorDetails2Binding(@NonNull LinearLayout rootView, @NonNull EditText etAge,
      @NonNull EditText etDOB, @NonNull EditText etDays, @NonNull EditText etEndDate,
      @NonNull EditText etStartDate, @NonNull LinearLayout llVisitorDetails2,
      @NonNull RadioGroup rgPreExisting, @NonNull RadioButton rgPreExistingNo,
      @NonNull RadioButton rgPreExistingYes, @NonNull Spinner spinnerSumInsured) {
    this.rootView = rootView;
    this.etAge = etAge;
    this.etDOB = etDOB;
    this.etDays = etDays;
    this.etEndDate = etEndDate;
    this.etStartDate = etStartDate;
    this.llVisitorDetails2 = llVisitorDetails2;
    this.rgPreExisting = rgPreExisting;
    this.rgPreExistingNo = rgPreExistingNo;
    this.rgPreExistingYes = rgPreExistingYes;
    this.spinnerSumInsured = spinnerSumInsured;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementVisitorDetails2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementVisitorDetails2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root view, not the parent, comes back; the parent, if any,
    // still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.element_visitor_details_2, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementVisitorDetails2Binding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // Each break leaves id on the view that was not found. etAge and etDOB use the same R.id
    // constants as ApplicantLifeBinding, which does not clash because the search is confined to
    // this root's children.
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

      // No lookup for this field; the cast throws ClassCastException if the root is not a
      // LinearLayout, and since it comes before rgPreExisting that error takes precedence over any
      // missing radio view.
      LinearLayout llVisitorDetails2 = (LinearLayout) rootView;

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

      id = R.id.spinnerSumInsured;
      Spinner spinnerSumInsured = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSumInsured == null) {
        break missingId;
      }

      // The root is cast again for rootView, giving the same object as llVisitorDetails2.
      return new ElementVisitorDetails2Binding((LinearLayout) rootView, etAge, etDOB, etDays,
          etEndDate, etStartDate, llVisitorDetails2, rgPreExisting, rgPreExistingNo,
          rgPreExistingYes, spinnerSumInsured);
    }
    // Label and local String share a name legally, labels having their own namespace;
    // getResourceName turns the id into its package:type/entry name, so a missing etDays yields a
    // message ending in id/etDays.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
