/*
 * Wraps the activity_device layout in one object whose child views are looked up once and then
 * read from its fields. inflate builds the view tree and passes its root to bind. bind checks
 * eleven child ids in order, turns the incState include into a nested ViewStateErrorBinding, and
 * casts the root to ConstraintLayout only after every child is found. bind either returns a
 * complete binding or throws, naming the first missing id.
 */
package com.selvebex.stream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvebex.stream.R;

/**
 * Built only through bind, so each field is final, non-null and fixed once the binding exists.
 */
public final class ActivityDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvTop;

  /**
   * A ConstraintLayout Group draws nothing of its own; setting its visibility changes every view
   * it references at the same time.
   */
  @NonNull
  public final Group grpContent;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * A nested binding for the included error-state layout; its child views are reached through this
   * field.
   */
  @NonNull
  public final ViewStateErrorBinding incState;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvUserTransaction;

  private ActivityDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvTop,
      @NonNull Group grpContent, @NonNull Guideline guideline, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull ViewStateErrorBinding incState, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvDevice, @NonNull TextView tvLogout,
      @NonNull TextView tvUserTransaction) {
    this.rootView = rootView;
    this.cvTop = cvTop;
    this.grpContent = grpContent;
    this.guideline = guideline;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.incState = incState;
    this.progressBar = progressBar;
    this.rvDevice = rvDevice;
    this.tvLogout = tvLogout;
    this.tvUserTransaction = tvUserTransaction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching is done by addView, so
    // bind gets the layout root and not the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each failed lookup leaves its own id in id before breaking; with cvTop present and
    // grpContent absent, the message names grpContent and no later id is checked.
    missingId: {
      id = R.id.cvTop;
      CardView cvTop = ViewBindings.findChildViewById(rootView, id);
      if (cvTop == null) {
        break missingId;
      }

      id = R.id.grpContent;
      Group grpContent = ViewBindings.findChildViewById(rootView, id);
      if (grpContent == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.incState;
      View incState = ViewBindings.findChildViewById(rootView, id);
      if (incState == null) {
        break missingId;
      }
      // Runs as soon as incState is found, so the nested binding is built before the remaining
      // lookups.
      ViewStateErrorBinding incStateBinding = ViewStateErrorBinding.bind(incState);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvDevice;
      RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvUserTransaction;
      TextView tvUserTransaction = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTransaction == null) {
        break missingId;
      }

      // The root is cast only here, after all eleven lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException only when every child exists.
      return new ActivityDeviceBinding((ConstraintLayout) rootView, cvTop, grpContent, guideline,
          guidelineEnd, guidelineStart, guidelineTop, incStateBinding, progressBar, rvDevice,
          tvLogout, tvUserTransaction);
    }
    // Reached only by a break, so id names the lookup that failed; getResourceName turns that int
    // into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
