/*
 * Wraps an inflated applicant_life layout in an object whose public fields point straight at its
 * edit texts, radio group and buttons, spinners and row layouts. Both inflate overloads inflate
 * the layout and pass its root to bind, which finds every child by id and throws a
 * NullPointerException naming the first absent one before the private constructor can run. The
 * root LinearLayout is stored twice, as rootView and as llVisitorDetails1. Nothing changes after
 * construction.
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

public final class ApplicantLifeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAge;

  @NonNull
  public final EditText etDOB;

  @NonNull
  public final LinearLayout llDays;

  @NonNull
  public final LinearLayout llPreExistingCondition;

  @NonNull
  public final LinearLayout llProductGroup;

  @NonNull
  public final LinearLayout llProductItems;

  @NonNull
  public final LinearLayout llSumInsured;

  /**
   * Holds the root view itself rather than a child found by id, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout llVisitorDetails1;

  @NonNull
  public final RadioGroup rgSmoke;

  @NonNull
  public final RadioButton rgSmokeNo;

  @NonNull
  public final RadioButton rgSmokeYes;

  @NonNull
  public final Spinner spinnerGender;

  @NonNull
  public final Spinner spinnerProductGroup;

  @NonNull
  public final Spinner spinnerProductItems;

  @NonNull
  public final Spinner spinnerSumInsured;

  private ApplicantLifeBinding(@NonNull LinearLayout rootView, @NonNull EditText etAge,
      @NonNull EditText etDOB, @NonNull LinearLayout llDays,
      @NonNull LinearLayout llPreExistingCondition, @NonNull LinearLayout llProductGroup,
      @NonNull LinearLayout llProductItems, @NonNull LinearLayout llSumInsured,
      @NonNull LinearLayout llVisitorDetails1, @NonNull RadioGroup rgSmoke,
      @NonNull RadioButton rgSmokeNo, @NonNull RadioButton rgSmokeYes, @NonNull Spinner spinnerGender,
      @NonNull Spinner spinnerProductGroup, @NonNull Spinner spinnerProductItems,
      @NonNull Spinner spinnerSumInsured) {
    this.rootView = rootView;
    this.etAge = etAge;
    this.etDOB = etDOB;
    this.llDays = llDays;
    this.llPreExistingCondition = llPreExistingCondition;
    this.llProductGroup = llProductGroup;
    this.llProductItems = llProductItems;
    this.llSumInsured = llSumInsured;
    this.llVisitorDetails1 = llVisitorDetails1;
    this.rgSmoke = rgSmoke;
    this.rgSmokeNo = rgSmokeNo;
    this.rgSmokeYes = rgSmokeYes;
    this.spinnerGender = spinnerGender;
    this.spinnerProductGroup = spinnerProductGroup;
    this.spinnerProductItems = spinnerProductItems;
    this.spinnerSumInsured = spinnerSumInsured;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplicantLifeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplicantLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here and the view is added by hand below; a non-null parent
    // still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.applicant_life, parent, false);
    // Needs a non-null parent when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplicantLifeBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the error code after it, with id
    // still holding the id that was not found. The fourteen lookups run in alphabetical order of
    // field name, so if etDOB and spinnerGender are both absent the message names etDOB.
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

      id = R.id.llDays;
      LinearLayout llDays = ViewBindings.findChildViewById(rootView, id);
      if (llDays == null) {
        break missingId;
      }

      id = R.id.llPreExistingCondition;
      LinearLayout llPreExistingCondition = ViewBindings.findChildViewById(rootView, id);
      if (llPreExistingCondition == null) {
        break missingId;
      }

      id = R.id.llProductGroup;
      LinearLayout llProductGroup = ViewBindings.findChildViewById(rootView, id);
      if (llProductGroup == null) {
        break missingId;
      }

      id = R.id.llProductItems;
      LinearLayout llProductItems = ViewBindings.findChildViewById(rootView, id);
      if (llProductItems == null) {
        break missingId;
      }

      id = R.id.llSumInsured;
      LinearLayout llSumInsured = ViewBindings.findChildViewById(rootView, id);
      if (llSumInsured == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a LinearLayout; since it is
      // not a lookup, it can never trigger the missing-view error.
      LinearLayout llVisitorDetails1 = (LinearLayout) rootView;

      id = R.id.rgSmoke;
      RadioGroup rgSmoke = ViewBindings.findChildViewById(rootView, id);
      if (rgSmoke == null) {
        break missingId;
      }

      id = R.id.rgSmokeNo;
      RadioButton rgSmokeNo = ViewBindings.findChildViewById(rootView, id);
      if (rgSmokeNo == null) {
        break missingId;
      }

      id = R.id.rgSmokeYes;
      RadioButton rgSmokeYes = ViewBindings.findChildViewById(rootView, id);
      if (rgSmokeYes == null) {
        break missingId;
      }

      id = R.id.spinnerGender;
      Spinner spinnerGender = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGender == null) {
        break missingId;
      }

      id = R.id.spinnerProductGroup;
      Spinner spinnerProductGroup = ViewBindings.findChildViewById(rootView, id);
      if (spinnerProductGroup == null) {
        break missingId;
      }

      id = R.id.spinnerProductItems;
      Spinner spinnerProductItems = ViewBindings.findChildViewById(rootView, id);
      if (spinnerProductItems == null) {
        break missingId;
      }

      id = R.id.spinnerSumInsured;
      Spinner spinnerSumInsured = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSumInsured == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned a view.
      return new ApplicantLifeBinding((LinearLayout) rootView, etAge, etDOB, llDays,
          llPreExistingCondition, llProductGroup, llProductItems, llSumInsured, llVisitorDetails1,
          rgSmoke, rgSmokeNo, rgSmokeYes, spinnerGender, spinnerProductGroup, spinnerProductItems,
          spinnerSumInsured);
    }
    // Runs only after a break; the String may share its name with the label because Java keeps
    // labels in a separate namespace. getResourceName yields the id's full package:type/entry
    // name, so a missing etAge gives a message ending in id/etAge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
