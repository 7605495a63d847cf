/*
 * Binds the logbook_form layout into fields that are never null once built. Its LinearLayout root
 * holds six text inputs, a delete image, cancel, notes and save containers, and two text labels.
 * The inflate overloads inflate the layout detached, attach it if asked, then call bind. bind
 * performs twelve id lookups in field order and stops at the first failure with a
 * NullPointerException naming that id. The root itself doubles as the llForm field, so rootView
 * and llForm refer to the same view.
 */
package com.valroto.foxcrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.foxcrm.R;

public final class LogbookFormBinding implements ViewBinding {
  /**
   * The root of the form; getRoot returns it, and llForm holds the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBusinessCard;

  @NonNull
  public final EditText etDate;

  @NonNull
  public final EditText etNotes;

  @NonNull
  public final EditText etPriority;

  @NonNull
  public final EditText etSearchTag;

  @NonNull
  public final EditText etSubject;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llCancel;

  /**
   * Not searched by id: bind assigns the root itself here, because a child lookup does not match
   * the view it starts from.
   */
  @NonNull
  public final LinearLayout llForm;

  @NonNull
  public final LinearLayout llNotes;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  private LogbookFormBinding(@NonNull LinearLayout rootView, @NonNull EditText etBusinessCard,
      @NonNull EditText etDate, @NonNull EditText etNotes, @NonNull EditText etPriority,
      @NonNull EditText etSearchTag, @NonNull EditText etSubject, @NonNull ImageView ivDelete,
      @NonNull LinearLayout llCancel, @NonNull LinearLayout llForm, @NonNull LinearLayout llNotes,
      @NonNull LinearLayout llSave, @NonNull TextView tvCancel, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etBusinessCard = etBusinessCard;
    this.etDate = etDate;
    this.etNotes = etNotes;
    this.etPriority = etPriority;
    this.etSearchTag = etSearchTag;
    this.etSubject = etSubject;
    this.ivDelete = ivDelete;
    this.llCancel = llCancel;
    this.llForm = llForm;
    this.llNotes = llNotes;
    this.llSave = llSave;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogbookFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogbookFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the form's own root, which bind
    // needs, while the parent still shapes its layout params.
    View root = inflater.inflate(R.layout.logbook_form, parent, false);
    // Callers asking to attach must pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogbookFormBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Order matters only for the error: with etDate and tvSave both missing, the break keeps id
      // at R.id.etDate.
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

      id = R.id.etPriority;
      EditText etPriority = ViewBindings.findChildViewById(rootView, id);
      if (etPriority == null) {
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

      id = R.id.llCancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      // Takes the root directly instead of searching, so this step cannot fail, and no id is
      // recorded for it; a non-LinearLayout root throws ClassCastException here.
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

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; rootView and llForm are passed as the same
      // instance.
      return new LogbookFormBinding((LinearLayout) rootView, etBusinessCard, etDate, etNotes,
          etPriority, etSearchTag, etSubject, ivDelete, llCancel, llForm, llNotes, llSave, tvCancel,
          tvSave);
    }
    // Converts the stored id to its package:id/name form, so the exception names the layout
    // element that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
