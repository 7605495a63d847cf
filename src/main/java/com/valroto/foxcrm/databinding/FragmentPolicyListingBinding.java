/*
 * Gives typed access to the policy listing layout, a title TextView and a RecyclerView under a
 * LinearLayout root. Both inflate overloads funnel into bind, which resolves the two children in
 * order. It fails with a named NullPointerException on the first one missing, so a returned
 * binding always has both references set.
 */
package com.valroto.foxcrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.foxcrm.R;

public final class FragmentPolicyListingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewPolicy;

  @NonNull
  public final TextView tvTitle;

  private FragmentPolicyListingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewPolicy, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerViewPolicy = recyclerViewPolicy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPolicyListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPolicyListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching is requested, so addView below is the only place the
    // root joins the parent. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_policy_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPolicyListingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.recyclerViewPolicy;
      RecyclerView recyclerViewPolicy = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPolicy == null) {
        break missingId;
      }

      // Only reached once recyclerViewPolicy was found. If both views are absent, only
      // recyclerViewPolicy is named in the error.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new FragmentPolicyListingBinding((LinearLayout) rootView, recyclerViewPolicy, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
