/*
 * Binds the views of the activity_profile_edit layout to typed fields: a document-count TextView,
 * eight EditText inputs, four LinearLayout containers and four further TextViews. The inflate
 * overloads create the tree from that layout and pass its root to bind. bind can also be given a
 * tree that is already inflated. bind resolves each child by id in a fixed order and stops at the
 * first one it cannot find, naming it in the exception. Only when all seventeen are present does
 * it build an instance, whose final fields all point into the tree returned by getRoot.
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

public final class ActivityProfileEditBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to LinearLayout for this field, so a root of
   * another type ends in a ClassCastException only after all seventeen lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView docCount;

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
  public final LinearLayout llContactNow;

  @NonNull
  public final LinearLayout llNotes;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llUpload;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvSave;

  /**
   * The constructor is private and is called only from bind, so every instance holds non-null
   * views that were all found under the same root.
   */
  private ActivityProfileEditBinding(@NonNull LinearLayout rootView, @NonNull TextView docCount,
      @NonNull EditText etBusinessCard, @NonNull EditText etContact, @NonNull EditText etDOB,
      @NonNull EditText etEmail, @NonNull EditText etFullName, @NonNull EditText etLocation,
      @NonNull EditText etNotes, @NonNull EditText etWebSite, @NonNull LinearLayout llContactNow,
      @NonNull LinearLayout llNotes, @NonNull LinearLayout llSave, @NonNull LinearLayout llUpload,
      @NonNull TextView tvContact, @NonNull TextView tvEmail, @NonNull TextView tvFullName,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.docCount = docCount;
    this.etBusinessCard = etBusinessCard;
    this.etContact = etContact;
    this.etDOB = etDOB;
    this.etEmail = etEmail;
    this.etFullName = etFullName;
    this.etLocation = etLocation;
    this.etNotes = etNotes;
    this.etWebSite = etWebSite;
    this.llContactNow = llContactNow;
    this.llNotes = llNotes;
    this.llSave = llSave;
    this.llUpload = llUpload;
    this.tvContact = tvContact;
    this.tvEmail = tvEmail;
    this.tvFullName = tvFullName;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true; attaching happens
    // through addView so that bind still receives the layout's own root rather than the parent. A
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_profile_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below without
    // building a partial binding; id is overwritten before each search, so after a break it
    // identifies the view that was not found.
    missingId: {
      id = R.id.docCount;
      TextView docCount = ViewBindings.findChildViewById(rootView, id);
      if (docCount == null) {
        break missingId;
      }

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

      id = R.id.llContactNow;
      LinearLayout llContactNow = ViewBindings.findChildViewById(rootView, id);
      if (llContactNow == null) {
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

      id = R.id.llUpload;
      LinearLayout llUpload = ViewBindings.findChildViewById(rootView, id);
      if (llUpload == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Every local here is non-null, because each was checked before control reached this point.
      return new ActivityProfileEditBinding((LinearLayout) rootView, docCount, etBusinessCard,
          etContact, etDOB, etEmail, etFullName, etLocation, etNotes, etWebSite, llContactNow,
          llNotes, llSave, llUpload, tvContact, tvEmail, tvFullName, tvSave);
    }
    // id still holds the id of the lookup that broke out of the block; for example, if docCount
    // through llSave are found but llUpload is not, id is R.id.llUpload. Later views such as
    // tvContact are never searched for in that case.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resource name, for example
    // "com.valroto.foxcrm:id/llUpload", so a mismatch between layout and binding is visible at once.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
