/*
 * Binds the element_hr layout, whose root LinearLayout has no id-bound children, so the binding
 * carries only that root; inflate passes the new view to bind, which checks and wraps it.
 */
package com.valroto.foxcrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valroto.foxcrm.R;

public final class ElementHrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ElementHrBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementHrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementHrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.element_hr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementHrBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the cast below and be stored, breaking the @NonNull
    // contract of getRoot().
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ElementHrBinding((LinearLayout) rootView);
  }
}
