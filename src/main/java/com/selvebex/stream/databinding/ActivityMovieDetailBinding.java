/*
 * Gives typed references to the views of the movie detail layout, including the nested error-state
 * layout, which is wrapped in its own binding. Views are created through either inflate overload
 * or from an existing root via bind. bind checks every required id in order and throws a
 * NullPointerException naming the first missing one. The included state view is handed to
 * ViewStateErrorBinding.bind as soon as it is found, and that binding, not the raw view, is
 * stored. The root is cast to ConstraintLayout only after all lookups succeed.
 */
package com.selvebex.stream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvebex.stream.R;

public final class ActivityMovieDetailBinding implements ViewBinding {
  /**
   * The layout root, distinct from rootContent; getRoot returns this one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvIv;

  /**
   * Kept only as a plain View; callers change it through generic View calls such as visibility or
   * alpha.
   */
  @NonNull
  public final View gradientHorizontal;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * Holds the binding of the included layout rather than the included view, so its children are
   * reached through this field.
   */
  @NonNull
  public final ViewStateErrorBinding incState;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivContent;

  /**
   * A FragmentContainerView, so its content is supplied by a fragment transaction rather than by
   * setting views here.
   */
  @NonNull
  public final FragmentContainerView listOther;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * An inner ConstraintLayout separate from rootView; hiding it leaves the root and any views
   * outside it in place.
   */
  @NonNull
  public final ConstraintLayout rootContent;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as LinearLayout despite the tv prefix, like tvPlayTrailer and tvWatchlist, so any label
   * must be reached through its children; tvWatchlistLbl is one such label exposed directly.
   */
  @NonNull
  public final LinearLayout tvPlay;

  @NonNull
  public final LinearLayout tvPlayTrailer;

  @NonNull
  public final TextView tvReadMore;

  @NonNull
  public final LinearLayout tvWatchlist;

  @NonNull
  public final TextView tvWatchlistLbl;

  /**
   * Private so that bind is the only caller, ensuring that all 20 child references have already
   * been checked non-null.
   */
  private ActivityMovieDetailBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvIv,
      @NonNull View gradientHorizontal, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull ViewStateErrorBinding incState, @NonNull ImageView ivBg,
      @NonNull ImageView ivContent, @NonNull FragmentContainerView listOther,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout rootContent,
      @NonNull RecyclerView rvInfo, @NonNull ScrollView scrollView, @NonNull TextView tvDesc,
      @NonNull TextView tvName, @NonNull LinearLayout tvPlay, @NonNull LinearLayout tvPlayTrailer,
      @NonNull TextView tvReadMore, @NonNull LinearLayout tvWatchlist,
      @NonNull TextView tvWatchlistLbl) {
    this.rootView = rootView;
    this.cvIv = cvIv;
    this.gradientHorizontal = gradientHorizontal;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.incState = incState;
    this.ivBg = ivBg;
    this.ivContent = ivContent;
    this.listOther = listOther;
    this.progressBar = progressBar;
    this.rootContent = rootContent;
    this.rvInfo = rvInfo;
    this.scrollView = scrollView;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvPlay = tvPlay;
    this.tvPlayTrailer = tvPlayTrailer;
    this.tvReadMore = tvReadMore;
    this.tvWatchlist = tvWatchlist;
    this.tvWatchlistLbl = tvWatchlistLbl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against one.
   */
  @NonNull
  public static ActivityMovieDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because it is then used for addView.
   */
  @NonNull
  public static ActivityMovieDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind casts to
    // ConstraintLayout; attachment is done separately below.
    View root = inflater.inflate(R.layout.activity_movie_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first missing id, or ClassCastException if the ids all
   * resolve but the root is not a ConstraintLayout.
   */
  @NonNull
  public static ActivityMovieDetailBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view so its id can be reported.
    int id;
    missingId: {
      // id tracks the current lookup so the failure message can name it; for example, if
      // scrollView alone is missing, the message names the scrollView id.
      id = R.id.cvIv;
      CardView cvIv = ViewBindings.findChildViewById(rootView, id);
      if (cvIv == null) {
        break missingId;
      }

      id = R.id.gradient_horizontal;
      View gradientHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (gradientHorizontal == null) {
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
      // The included layout is first found as a plain View, because its own binding is built from
      // it on the next step.
      View incState = ViewBindings.findChildViewById(rootView, id);
      if (incState == null) {
        break missingId;
      }
      // Built right after the lookup, before the remaining checks; if a later id is missing, this
      // nested binding is simply dropped along with the exception.
      ViewStateErrorBinding incStateBinding = ViewStateErrorBinding.bind(incState);

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivContent;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.list_other;
      FragmentContainerView listOther = ViewBindings.findChildViewById(rootView, id);
      if (listOther == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rootContent;
      ConstraintLayout rootContent = ViewBindings.findChildViewById(rootView, id);
      if (rootContent == null) {
        break missingId;
      }

      id = R.id.rvInfo;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPlay;
      LinearLayout tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tvPlayTrailer;
      LinearLayout tvPlayTrailer = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTrailer == null) {
        break missingId;
      }

      id = R.id.tvReadMore;
      TextView tvReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMore == null) {
        break missingId;
      }

      id = R.id.tvWatchlist;
      LinearLayout tvWatchlist = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchlist == null) {
        break missingId;
      }

      id = R.id.tvWatchlistLbl;
      TextView tvWatchlistLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchlistLbl == null) {
        break missingId;
      }

      // The cast happens only here, so a root of the wrong type is reported only after every child
      // lookup has passed.
      return new ActivityMovieDetailBinding((ConstraintLayout) rootView, cvIv, gradientHorizontal,
          guidelineEnd, guidelineStart, guidelineTop, incStateBinding, ivBg, ivContent, listOther,
          progressBar, rootContent, rvInfo, scrollView, tvDesc, tvName, tvPlay, tvPlayTrailer,
          tvReadMore, tvWatchlist, tvWatchlistLbl);
    }
    // Only reached via a break; id still holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
