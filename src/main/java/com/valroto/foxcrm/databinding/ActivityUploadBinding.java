/*
 * Binds the views of the activity_upload layout: two buttons, an image preview and two
 * LinearLayout containers under a FrameLayout root. inflate creates the tree from that layout and
 * passes it to bind. bind looks up each child by id in a fixed order and constructs the binding
 * only if all five are found. Otherwise it throws with the name of the first missing id.
 */
package com.valroto.foxcrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.foxcrm.R;

public final class ActivityUploadBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a FrameLayout, and bind casts its argument to that
   * type once all the child lookups succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCamera;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llLoader;

  private ActivityUploadBinding(@NonNull FrameLayout rootView, @NonNull Button btnCamera,
      @NonNull Button btnUpload, @NonNull ImageView ivPreview, @NonNull LinearLayout llButtons,
      @NonNull LinearLayout llLoader) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnUpload = btnUpload;
    this.ivPreview = ivPreview;
    this.llButtons = llButtons;
    this.llLoader = llLoader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; when attachToParent is true the view is added
    // through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search so that a break leaves it on the missing view; if btnCamera is
    // found but btnUpload is not, the message names btnUpload and the later lookups are skipped.
    missingId: {
      id = R.id.btnCamera;
      Button btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnUpload;
      Button btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.llLoader;
      LinearLayout llLoader = ViewBindings.findChildViewById(rootView, id);
      if (llLoader == null) {
        break missingId;
      }

      return new ActivityUploadBinding((FrameLayout) rootView, btnCamera, btnUpload, ivPreview,
          llButtons, llLoader);
    }
    // Only a break reaches this point, so id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
