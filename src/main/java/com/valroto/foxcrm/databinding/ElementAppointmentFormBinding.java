/*
 * Wraps an inflated element_appointment_form layout, giving typed access to its edit texts, image
 * view, row layouts, two spinners and text views. inflate builds the view tree and hands its root
 * to bind, which resolves eighteen children by id and throws on the first one absent; only a
 * complete set reaches the private constructor. The root LinearLayout is exposed both through
 * getRoot() and as llForm. Fields are final and set once.
 */
package com.valroto.foxcrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.foxcrm.R;

public final class ElementAppointmentFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAppointmentDate;

  @NonNull
  public final EditText etAppointmentTime;

  @NonNull
  public final EditText etBusinessCard;

  @NonNull
  public final EditText etDate;

  @NonNull
  public final EditText etNotes;

  @NonNull
  public final EditText etSearchTag;

  @NonNull
  public final EditText etSubject;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llAppointmentDate;

  @NonNull
  public final LinearLayout llAppointmentTime;

  @NonNull
  public final LinearLayout llCancel;

  /**
   * Bound to the root view, not to a child, so llForm == getRoot() holds for every instance.
   */
  @NonNull
  public final LinearLayout llForm;

  @NonNull
  public final LinearLayout llNotes;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final Spinner spinnerPriority;

  @NonNull
  public final Spinner spinnerStatus;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFormTitle;

  @NonNull
  public final TextView tvSave;

  /**
   * Only bind calls this, after every view has been found, so no field can be null; the parameter
   * order must match bind's call exactly, because swapping two arguments of the same type would
   * still compile but wire fields to the wrong views.
   */
  private ElementAppointmentFormBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAppointmentDate, @NonNull EditText etAppointmentTime,
      @NonNull EditText etBusinessCard, @NonNull EditText etDate, @NonNull EditText etNotes,
      @NonNull EditText etSearchTag, @NonNull EditText etSubject, @NonNull ImageView ivDelete,
      @NonNull LinearLayout llAppointmentDate, @NonNull LinearLayout llAppointmentTime,
      @NonNull LinearLayout llCancel, @NonNull LinearLayout llForm, @NonNull LinearLayout llNotes,
      @NonNull LinearLayout llSave, @NonNull Spinner spinnerPriority,
      @NonNull Spinner spinnerStatus, @NonNull TextView tvCancel, @NonNull TextView tvFormTitle,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etAppointmentDate = etAppointmentDate;
    this.etAppointmentTime = etAppointmentTime;
    this.etBusinessCard = etBusinessCard;
    this.etDate = etDate;
    this.etNotes = etNotes;
    this.etSearchTag = etSearchTag;
    this.etSubject = etSubject;
    this.ivDelete = ivDelete;
    this.llAppointmentDate = llAppointmentDate;
    this.llAppointmentTime = llAppointmentTime;
    this.llCancel = llCancel;
    this.llForm = llForm;
    this.llNotes = llNotes;
    this.llSave = llSave;
    this.spinnerPriority = spinnerPriority;
    this.spinnerStatus = spinnerStatus;
    this.tvCancel = tvCancel;
    this.tvFormTitle = tvFormTitle;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementAppointmentFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a detached root with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementAppointmentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view manually keeps bind's input the
    // layout's own root; with true, LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.element_appointment_form, parent, false);
    // parent must be non-null on this path, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementAppointmentFormBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // A failed lookup breaks out of this labeled block, leaving id set to the missing view's id
    // for the message below. Ids are tried in alphabetical order, so with only tvSave absent all
    // seventeen earlier lookups succeed before the break.
    missingId: {
      id = R.id.etAppointmentDate;
      EditText etAppointmentDate = ViewBindings.findChildViewById(rootView, id);
      if (etAppointmentDate == null) {
        break missingId;
      }

      id = R.id.etAppointmentTime;
      EditText etAppointmentTime = ViewBindings.findChildViewById(rootView, id);
      if (etAppointmentTime == null) {
        break missingId;
      }

      id = R.id.etBusinessCard;
      EditText etBusinessCard = ViewBindings.findChildViewById(rootView, id);
      if (etBusinessCard == null) {
        break missingId;
      }

      id = R.id.etDate;
      EditText etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.etNotes;
      EditText etNotes = ViewBindings.findChildViewById(rootView, id);
      if (etNotes == null) {
        break missingId;
      }

      id = R.id.etSearchTag;
      EditText etSearchTag = ViewBindings.findChildViewById(rootView, id);
      if (etSearchTag == null) {
        break missingId;
      }

      id = R.id.etSubject;
      EditText etSubject = ViewBindings.findChildViewById(rootView, id);
      if (etSubject == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.llAppointmentDate;
      LinearLayout llAppointmentDate = ViewBindings.findChildViewById(rootView, id);
      if (llAppointmentDate == null) {
        break missingId;
      }

      id = R.id.llAppointmentTime;
      LinearLayout llAppointmentTime = ViewBindings.findChildViewById(rootView, id);
      if (llAppointmentTime == null) {
        break missingId;
      }

      id = R.id.llCancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      // Takes the root by cast instead of lookup, in its alphabetical slot; if the root is not a
      // LinearLayout this throws ClassCastException before llNotes is even searched, so that error
      // wins over a missing llNotes.
      LinearLayout llForm = (LinearLayout) rootView;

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

      id = R.id.spinnerPriority;
      Spinner spinnerPriority = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPriority == null) {
        break missingId;
      }

      id = R.id.spinnerStatus;
      Spinner spinnerStatus = ViewBindings.findChildViewById(rootView, id);
      if (spinnerStatus == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvFormTitle;
      TextView tvFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFormTitle == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root is cast a second time for rootView; it is the same object already held in llForm.
      return new ElementAppointmentFormBinding((LinearLayout) rootView, etAppointmentDate,
          etAppointmentTime, etBusinessCard, etDate, etNotes, etSearchTag, etSubject, ivDelete,
          llAppointmentDate, llAppointmentTime, llCancel, llForm, llNotes, llSave, spinnerPriority,
          spinnerStatus, tvCancel, tvFormTitle, tvSave);
    }
    // getResourceName turns the failed id into its package:type/entry name, so a missing ivDelete
    // yields a message ending in id/ivDelete; the local String and the label share a name legally
    // since labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
