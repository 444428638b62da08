/*
 * Holds typed references to the views of the view_state_error layout: a retry button, a state
 * image, and a title and message text. inflate creates the layout and hands its root to bind. bind
 * checks that each required child exists before building the instance. The errorState field is the
 * LinearLayout root itself, not a separate child, so it and getRoot() return the same object.
 */
package com.selvebex.stream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvebex.stream.R;

public final class ViewStateErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTryAgain;

  @NonNull
  public final LinearLayout errorState;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvErrorMsg;

  private ViewStateErrorBinding(@NonNull LinearLayout rootView, @NonNull Button btnTryAgain,
      @NonNull LinearLayout errorState, @NonNull ImageView ivState, @NonNull TextView tvError,
      @NonNull TextView tvErrorMsg) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.errorState = errorState;
    this.ivState = ivState;
    this.tvError = tvError;
    this.tvErrorMsg = tvErrorMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStateErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStateErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root, which bind
    // needs. Attaching, when requested, is done by the addView call below.
    View root = inflater.inflate(R.layout.view_state_error, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStateErrorBinding bind(@NonNull View rootView) {
    int id;
    // Each missing child breaks out of this block with id naming it. Only when all lookups succeed
    // does the code reach the return.
    missingId: {
      id = R.id.btnTryAgain;
      Button btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      // No lookup is needed because the root is this view, so errorState can never be missing. The
      // cast still requires the root to be a LinearLayout. If btnTryAgain is missing, the cast is
      // never reached.
      LinearLayout errorState = (LinearLayout) rootView;

      id = R.id.ivState;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvErrorMsg;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      return new ViewStateErrorBinding((LinearLayout) rootView, btnTryAgain, errorState, ivState,
          tvError, tvErrorMsg);
    }
    // Turns the failed ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
