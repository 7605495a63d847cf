/*
 * Wraps the documents layout, a LinearLayout root holding a RecyclerView, so callers reach the
 * list directly. inflate builds the tree and passes it to bind, which looks up the one required
 * child and constructs the holder, or throws if that child is absent.
 */
package com.valroto.foxcrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.foxcrm.R;

public final class FragmentPolicyDocumentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewDocuments;

  private FragmentPolicyDocumentsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewDocuments) {
    this.rootView = rootView;
    this.recyclerViewDocuments = recyclerViewDocuments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPolicyDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPolicyDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here. The parent, if any, only supplies layout params, and the attach happens
    // below when requested.
    View root = inflater.inflate(R.layout.fragment_policy_documents, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPolicyDocumentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.recyclerViewDocuments;
      RecyclerView recyclerViewDocuments = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDocuments == null) {
        // On a miss the break leaves id at R.id.recyclerViewDocuments, so the message below names
        // that view.
        break missingId;
      }

      return new FragmentPolicyDocumentsBinding((LinearLayout) rootView, recyclerViewDocuments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
