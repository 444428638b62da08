/*
 * Binds the fragment_home layout: a ConstraintLayout root with two groups, a banner guideline, an
 * included layout, a progress bar and a looping pager. bind checks the six ids in a fixed order
 * and wraps the include in a ViewStateErrorBinding. It returns an instance only when all of them
 * are present and otherwise throws with the name of the first missing id.
 */
package com.selvebex.stream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.asksira.loopingviewpager.LoopingViewPager;

import com.selvebex.stream.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group grpContent;

  @NonNull
  public final Group grpSlider;

  /**
   * A ConstraintLayout Guideline, an invisible helper that other views are positioned against; as
   * a field, its position can be read or changed from code, for instance with setGuidelinePercent.
   */
  @NonNull
  public final Guideline guidelineBanner;

  @NonNull
  public final ViewStateErrorBinding incState;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as a LoopingViewPager, not a RecyclerView, so the pager's own methods are available
   * directly on this field.
   */
  @NonNull
  public final LoopingViewPager rvSlider;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Group grpContent,
      @NonNull Group grpSlider, @NonNull Guideline guidelineBanner,
      @NonNull ViewStateErrorBinding incState, @NonNull ProgressBar progressBar,
      @NonNull LoopingViewPager rvSlider) {
    this.rootView = rootView;
    this.grpContent = grpContent;
    this.grpSlider = grpSlider;
    this.guidelineBanner = guidelineBanner;
    this.incState = incState;
    this.progressBar = progressBar;
    this.rvSlider = rvSlider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the fragment_home root, detached unless attachToParent is true; bind then casts it
    // to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.grpContent;
      Group grpContent = ViewBindings.findChildViewById(rootView, id);
      if (grpContent == null) {
        break missingId;
      }

      id = R.id.grpSlider;
      Group grpSlider = ViewBindings.findChildViewById(rootView, id);
      if (grpSlider == null) {
        break missingId;
      }

      // The field is named guidelineBanner, but the lookup uses the resource id guideline_banner
      // as written in the layout.
      id = R.id.guideline_banner;
      Guideline guidelineBanner = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBanner == null) {
        break missingId;
      }

      id = R.id.incState;
      View incState = ViewBindings.findChildViewById(rootView, id);
      if (incState == null) {
        break missingId;
      }
      // The include root becomes a typed nested binding here, before the progress bar and pager
      // are looked up.
      ViewStateErrorBinding incStateBinding = ViewStateErrorBinding.bind(incState);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvSlider;
      LoopingViewPager rvSlider = ViewBindings.findChildViewById(rootView, id);
      if (rvSlider == null) {
        break missingId;
      }

      return new FragmentHomeBinding((ConstraintLayout) rootView, grpContent, grpSlider,
          guidelineBanner, incStateBinding, progressBar, rvSlider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
