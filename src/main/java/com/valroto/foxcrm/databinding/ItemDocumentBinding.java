/*
 * Wraps the item_document layout, whose LinearLayout root is also exposed as linearLayout, plus
 * five TextViews found by id. inflate loads the layout and delegates to bind. bind casts the root
 * first, then looks up tvDcaFileExtention, tvDcaFileNameTitle, tvDcaModuleCategoryName,
 * tvDocumentArchiveId and tvUniqueRecordIdentifier in that order, stopping at the first null.
 */
package com.valroto.foxcrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.foxcrm.R;

public final class ItemDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView; no separate view is looked up for it.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvDcaFileExtention;

  @NonNull
  public final TextView tvDcaFileNameTitle;

  @NonNull
  public final TextView tvDcaModuleCategoryName;

  @NonNull
  public final TextView tvDocumentArchiveId;

  @NonNull
  public final TextView tvUniqueRecordIdentifier;

  private ItemDocumentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearLayout,
      @NonNull TextView tvDcaFileExtention, @NonNull TextView tvDcaFileNameTitle,
      @NonNull TextView tvDcaModuleCategoryName, @NonNull TextView tvDocumentArchiveId,
      @NonNull TextView tvUniqueRecordIdentifier) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.tvDcaFileExtention = tvDcaFileExtention;
    this.tvDcaFileNameTitle = tvDcaFileNameTitle;
    this.tvDcaModuleCategoryName = tvDcaModuleCategoryName;
    this.tvDocumentArchiveId = tvDocumentArchiveId;
    this.tvUniqueRecordIdentifier = tvUniqueRecordIdentifier;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not turned into LayoutParams; use the
    // three-argument form to get them from a real parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to inflate, because passing true there would make inflate
    // return the parent, and bind needs the item's own root.
    View root = inflater.inflate(R.layout.item_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root of any other type fails here with ClassCastException, before id is assigned and
      // before any child lookup.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.tvDcaFileExtention;
      TextView tvDcaFileExtention = ViewBindings.findChildViewById(rootView, id);
      if (tvDcaFileExtention == null) {
        break missingId;
      }

      id = R.id.tvDcaFileNameTitle;
      TextView tvDcaFileNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDcaFileNameTitle == null) {
        break missingId;
      }

      id = R.id.tvDcaModuleCategoryName;
      TextView tvDcaModuleCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvDcaModuleCategoryName == null) {
        break missingId;
      }

      id = R.id.tvDocumentArchiveId;
      TextView tvDocumentArchiveId = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentArchiveId == null) {
        break missingId;
      }

      id = R.id.tvUniqueRecordIdentifier;
      TextView tvUniqueRecordIdentifier = ViewBindings.findChildViewById(rootView, id);
      if (tvUniqueRecordIdentifier == null) {
        break missingId;
      }

      return new ItemDocumentBinding((LinearLayout) rootView, linearLayout, tvDcaFileExtention,
          tvDcaFileNameTitle, tvDcaModuleCategoryName, tvDocumentArchiveId,
          tvUniqueRecordIdentifier);
    }
    // This line is reached only by break. For example, if tvDocumentArchiveId is absent, the three
    // earlier lookups succeed, id equals R.id.tvDocumentArchiveId, and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
