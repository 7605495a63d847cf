/*
 * Wraps an inflated element_search layout, exposing its etSearch text field and ivFilter image
 * with the root LinearLayout. inflate passes the new view to bind, which looks up both children by
 * id and throws a NullPointerException naming the first missing one; the private constructor sees
 * only a complete pair.
 */
package com.valroto.foxcrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.foxcrm.R;

public final class ElementSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivFilter;

  private ElementSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivFilter) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivFilter = ivFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.element_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementSearchBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // etSearch is checked first, so if both views are absent the message names etSearch and
    // ivFilter is never searched.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      return new ElementSearchBinding((LinearLayout) rootView, etSearch, ivFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message embeds the id's package:type/entry name, such as one ending in id/ivFilter.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
