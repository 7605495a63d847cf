/*
 * Holds typed references to the policy form layout's nine EditText fields, seven LinearLayout rows
 * and four TextViews, so callers reach each one without repeated id lookups. Either inflate
 * overload builds the view tree and hands its root to bind, which resolves every required child by
 * id and passes them all to the private constructor. bind can also be called on a tree inflated
 * elsewhere. Once built, the object only stores references and adds no behavior of its own.
 */
package com.valroto.foxcrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.foxcrm.R;

public final class FragmentPolicyBinding implements ViewBinding {
  /**
   * The top of the inflated tree. bind casts the passed view to LinearLayout, so a layout whose
   * root is another type fails with a ClassCastException before this is ever set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etDOB;

  @NonNull
  public final EditText etGender;

  @NonNull
  public final EditText etInsured;

  @NonNull
  public final EditText etPolicyDate;

  @NonNull
  public final EditText etPolicyNumber;

  @NonNull
  public final EditText etPolicyOwner;

  @NonNull
  public final EditText etPolicyType;

  @NonNull
  public final EditText etProviderName;

  @NonNull
  public final LinearLayout llBeneficiary;

  @NonNull
  public final LinearLayout llDocuments;

  @NonNull
  public final LinearLayout llFaceValue;

  @NonNull
  public final LinearLayout llPremiumPY;

  @NonNull
  public final LinearLayout llPrmPM;

  @NonNull
  public final LinearLayout llProviderName;

  @NonNull
  public final LinearLayout llUpload;

  @NonNull
  public final TextView tvFaceValue;

  @NonNull
  public final TextView tvPremiumPY;

  @NonNull
  public final TextView tvPrmPM;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances only come from bind, which guarantees every argument is a non-null
   * view found under the same root.
   */
  private FragmentPolicyBinding(@NonNull LinearLayout rootView, @NonNull EditText etAddress,
      @NonNull EditText etDOB, @NonNull EditText etGender, @NonNull EditText etInsured,
      @NonNull EditText etPolicyDate, @NonNull EditText etPolicyNumber,
      @NonNull EditText etPolicyOwner, @NonNull EditText etPolicyType,
      @NonNull EditText etProviderName, @NonNull LinearLayout llBeneficiary,
      @NonNull LinearLayout llDocuments, @NonNull LinearLayout llFaceValue,
      @NonNull LinearLayout llPremiumPY, @NonNull LinearLayout llPrmPM,
      @NonNull LinearLayout llProviderName, @NonNull LinearLayout llUpload,
      @NonNull TextView tvFaceValue, @NonNull TextView tvPremiumPY, @NonNull TextView tvPrmPM,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etDOB = etDOB;
    this.etGender = etGender;
    this.etInsured = etInsured;
    this.etPolicyDate = etPolicyDate;
    this.etPolicyNumber = etPolicyNumber;
    this.etPolicyOwner = etPolicyOwner;
    this.etPolicyType = etPolicyType;
    this.etProviderName = etProviderName;
    this.llBeneficiary = llBeneficiary;
    this.llDocuments = llDocuments;
    this.llFaceValue = llFaceValue;
    this.llPremiumPY = llPremiumPY;
    this.llPrmPM = llPrmPM;
    this.llProviderName = llProviderName;
    this.llUpload = llUpload;
    this.tvFaceValue = tvFaceValue;
    this.tvPremiumPY = tvPremiumPY;
    this.tvPrmPM = tvPrmPM;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was given to bind, typed as LinearLayout because bind already
    // cast it to that type.
    return rootView;
  }

  @NonNull
  public static FragmentPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent only
    // serves to build layout params for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_policy, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if a view is missing the exception is thrown even
    // though the root may already sit inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPolicyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. id always holds
    // the last id tried, so after a break it names the view that was not found.
    missingId: {
      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etDOB;
      EditText etDOB = ViewBindings.findChildViewById(rootView, id);
      if (etDOB == null) {
        break missingId;
      }

      id = R.id.etGender;
      EditText etGender = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in field order and stop at the first miss. For example, if etAddress and etDOB
      // are present but etGender is absent, id is left at R.id.etGender and only that name is
      // reported, even when later views are missing too.
      if (etGender == null) {
        break missingId;
      }

      id = R.id.etInsured;
      EditText etInsured = ViewBindings.findChildViewById(rootView, id);
      if (etInsured == null) {
        break missingId;
      }

      id = R.id.etPolicyDate;
      EditText etPolicyDate = ViewBindings.findChildViewById(rootView, id);
      if (etPolicyDate == null) {
        break missingId;
      }

      id = R.id.etPolicyNumber;
      EditText etPolicyNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPolicyNumber == null) {
        break missingId;
      }

      id = R.id.etPolicyOwner;
      EditText etPolicyOwner = ViewBindings.findChildViewById(rootView, id);
      if (etPolicyOwner == null) {
        break missingId;
      }

      id = R.id.etPolicyType;
      EditText etPolicyType = ViewBindings.findChildViewById(rootView, id);
      if (etPolicyType == null) {
        break missingId;
      }

      id = R.id.etProviderName;
      EditText etProviderName = ViewBindings.findChildViewById(rootView, id);
      if (etProviderName == null) {
        break missingId;
      }

      id = R.id.llBeneficiary;
      LinearLayout llBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (llBeneficiary == null) {
        break missingId;
      }

      id = R.id.llDocuments;
      LinearLayout llDocuments = ViewBindings.findChildViewById(rootView, id);
      if (llDocuments == null) {
        break missingId;
      }

      id = R.id.llFaceValue;
      LinearLayout llFaceValue = ViewBindings.findChildViewById(rootView, id);
      if (llFaceValue == null) {
        break missingId;
      }

      id = R.id.llPremiumPY;
      LinearLayout llPremiumPY = ViewBindings.findChildViewById(rootView, id);
      if (llPremiumPY == null) {
        break missingId;
      }

      id = R.id.llPrmPM;
      LinearLayout llPrmPM = ViewBindings.findChildViewById(rootView, id);
      if (llPrmPM == null) {
        break missingId;
      }

      id = R.id.llProviderName;
      LinearLayout llProviderName = ViewBindings.findChildViewById(rootView, id);
      if (llProviderName == null) {
        break missingId;
      }

      id = R.id.llUpload;
      LinearLayout llUpload = ViewBindings.findChildViewById(rootView, id);
      if (llUpload == null) {
        break missingId;
      }

      id = R.id.tvFaceValue;
      TextView tvFaceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceValue == null) {
        break missingId;
      }

      id = R.id.tvPremiumPY;
      TextView tvPremiumPY = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumPY == null) {
        break missingId;
      }

      id = R.id.tvPrmPM;
      TextView tvPrmPM = ViewBindings.findChildViewById(rootView, id);
      if (tvPrmPM == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned a view. The cast here requires the root
      // itself to be a LinearLayout.
      return new FragmentPolicyBinding((LinearLayout) rootView, etAddress, etDOB, etGender,
          etInsured, etPolicyDate, etPolicyNumber, etPolicyOwner, etPolicyType, etProviderName,
          llBeneficiary, llDocuments, llFaceValue, llPremiumPY, llPrmPM, llProviderName, llUpload,
          tvFaceValue, tvPremiumPY, tvPrmPM, tvTitle);
    }
    // Turns the numeric id into its full resource name, of the form package:id/etGender, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name, and no partly
    // filled binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
