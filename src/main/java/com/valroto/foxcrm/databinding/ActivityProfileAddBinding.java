/*
 * Binds the views of the activity_profile_add layout to typed fields, so callers reach the eight
 * EditText inputs, the two LinearLayout containers and the save TextView without their own
 * lookups. Either inflate overload builds the view tree from that layout and hands its root to
 * bind. bind finds every required child by id and passes them to the private constructor. bind can
 * also be called directly on a tree that is already inflated, and each field then refers to a view
 * inside the tree returned by getRoot.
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

public final class ActivityProfileAddBinding implements ViewBinding {
  /**
   * Top of the bound tree; bind casts the view it receives to LinearLayout, so a root of any other
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBusinessCard;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etDOB;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFullName;

  @NonNull
  public final EditText etLocation;

  @NonNull
  public final EditText etNotes;

  @NonNull
  public final EditText etWebSite;

  @NonNull
  public final LinearLayout llNotes;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final TextView tvSave;

  /**
   * Private, so bind is the only way an instance is created, and it passes a view here only after
   * checking that the view is not null.
   */
  private ActivityProfileAddBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etBusinessCard, @NonNull EditText etContact, @NonNull EditText etDOB,
      @NonNull EditText etEmail, @NonNull EditText etFullName, @NonNull EditText etLocation,
      @NonNull EditText etNotes, @NonNull EditText etWebSite, @NonNull LinearLayout llNotes,
      @NonNull LinearLayout llSave, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etBusinessCard = etBusinessCard;
    this.etContact = etContact;
    this.etDOB = etDOB;
    this.etEmail = etEmail;
    this.etFullName = etFullName;
    this.etLocation = etLocation;
    this.etNotes = etNotes;
    this.etWebSite = etWebSite;
    this.llNotes = llNotes;
    this.llSave = llSave;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout attributes
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here and attaching is done by addView below, so the parent only shapes
    // layout parameters; when attachToParent is true the parent must be non-null, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_profile_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the missing view; for
    // example, if etBusinessCard and etContact are found but etDOB is not, the block exits with id
    // equal to R.id.etDOB. Only the first missing view in this order is reported.
    missingId: {
      id = R.id.etBusinessCard;
      EditText etBusinessCard = ViewBindings.findChildViewById(rootView, id);
      if (etBusinessCard == null) {
        break missingId;
      }

      id = R.id.etContact;
      EditText etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.etDOB;
      EditText etDOB = ViewBindings.findChildViewById(rootView, id);
      if (etDOB == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etFullName;
      EditText etFullName = ViewBindings.findChildViewById(rootView, id);
      if (etFullName == null) {
        break missingId;
      }

      id = R.id.etLocation;
      EditText etLocation = ViewBindings.findChildViewById(rootView, id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.etNotes;
      EditText etNotes = ViewBindings.findChildViewById(rootView, id);
      if (etNotes == null) {
        break missingId;
      }

      id = R.id.etWebSite;
      EditText etWebSite = ViewBindings.findChildViewById(rootView, id);
      if (etWebSite == null) {
        break missingId;
      }

      id = R.id.llNotes;
      LinearLayout llNotes = ViewBindings.findChildViewById(rootView, id);
      if (llNotes == null) {
        break missingId;
      }

      id = R.id.llSave;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivityProfileAddBinding((LinearLayout) rootView, etBusinessCard, etContact,
          etDOB, etEmail, etFullName, etLocation, etNotes, etWebSite, llNotes, llSave, tvSave);
    }
    // Reached only through a break, so id holds the last id tried, which is the one whose view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
