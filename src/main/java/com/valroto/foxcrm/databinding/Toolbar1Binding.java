/*
 * Binds the toolbar_1 layout: a LinearLayout root holding back, three-dot and logo images. inflate
 * builds the layout detached and can attach it to a parent, then hands the root to bind. bind
 * finds the three images by id and reuses the root as llToolbar. If any image is missing, it
 * throws a NullPointerException carrying that image's resource name.
 */
package com.valroto.foxcrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.foxcrm.R;

public final class Toolbar1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivConversation3Dot;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Same object as the root; bind assigns it without a lookup, so toolbar-wide changes can go
   * through either field.
   */
  @NonNull
  public final LinearLayout llToolbar;

  private Toolbar1Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivConversation3Dot, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llToolbar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivConversation3Dot = ivConversation3Dot;
    this.ivLogo = ivLogo;
    this.llToolbar = llToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Toolbar1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Toolbar1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the toolbar's own root as the returned view for bind, while the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.toolbar_1, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Toolbar1Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Images are checked in field order, so a layout lacking both ivBack and ivLogo reports
      // ivBack.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivConversation3Dot;
      ImageView ivConversation3Dot = ViewBindings.findChildViewById(rootView, id);
      if (ivConversation3Dot == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // The root is used directly; a root that is not a LinearLayout throws ClassCastException
      // here before construction.
      LinearLayout llToolbar = (LinearLayout) rootView;

      return new Toolbar1Binding((LinearLayout) rootView, ivBack, ivConversation3Dot, ivLogo,
          llToolbar);
    }
    // Reports the missing image by resource name rather than its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
