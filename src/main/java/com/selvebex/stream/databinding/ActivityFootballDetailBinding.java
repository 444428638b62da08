/*
 * Wraps the activity_football_detail layout in one object holding eighteen child views found by
 * id, one of them a nested ViewStateErrorBinding for the incState include. Both inflate overloads
 * create the view tree and pass its root to bind. bind looks up children in field order and stops
 * at the first one missing, throwing with its resource name. Only after every lookup succeeds does
 * it cast the root to ConstraintLayout and build the instance. The scroll container here is a
 * descendant looked up by id, not the root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvebex.stream.R;

/**
 * Instances come only from bind, so every final field is non-null and fixed once the binding is
 * returned.
 */
public final class ActivityFootballDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvIv;

  /**
   * Typed as a plain View, so callers get only View methods on it.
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
   * A nested binding over the included error-state layout; its own children are reached through
   * this field.
   */
  @NonNull
  public final ViewStateErrorBinding incState;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rootContent;

  @NonNull
  public final RecyclerView rvInfo;

  /**
   * Found by id under the root, because the root here is a ConstraintLayout and not this
   * ScrollView.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as LinearLayout, so TextView methods are not available on this field or on tvPlay2 and
   * tvPlay3.
   */
  @NonNull
  public final LinearLayout tvPlay;

  @NonNull
  public final LinearLayout tvPlay2;

  @NonNull
  public final LinearLayout tvPlay3;

  @NonNull
  public final TextView tvReadMore;

  private ActivityFootballDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvIv, @NonNull View gradientHorizontal, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull ViewStateErrorBinding incState, @NonNull ImageView ivBg, @NonNull ImageView ivContent,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout rootContent,
      @NonNull RecyclerView rvInfo, @NonNull ScrollView scrollView, @NonNull TextView tvDesc,
      @NonNull TextView tvName, @NonNull LinearLayout tvPlay, @NonNull LinearLayout tvPlay2,
      @NonNull LinearLayout tvPlay3, @NonNull TextView tvReadMore) {
    this.rootView = rootView;
    this.cvIv = cvIv;
    this.gradientHorizontal = gradientHorizontal;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.incState = incState;
    this.ivBg = ivBg;
    this.ivContent = ivContent;
    this.progressBar = progressBar;
    this.rootContent = rootContent;
    this.rvInfo = rvInfo;
    this.scrollView = scrollView;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvPlay = tvPlay;
    this.tvPlay2 = tvPlay2;
    this.tvPlay3 = tvPlay3;
    this.tvReadMore = tvReadMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFootballDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFootballDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps bind's input the layout
    // root while the parent still shapes layout params; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_football_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFootballDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The eighteen lookups run in field order and each failure breaks at once; with cvIv present
    // and gradient_horizontal absent, id holds R.id.gradient_horizontal and no later view is
    // checked.
    missingId: {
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
      View incState = ViewBindings.findChildViewById(rootView, id);
      if (incState == null) {
        break missingId;
      }
      // The nested binding is created as soon as its view is found, before ivBg and the later
      // lookups run.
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

      // Looked up like any other child, so a layout that lacks this id fails here with scrollView
      // named in the message.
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

      id = R.id.tvPlay2;
      LinearLayout tvPlay2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay2 == null) {
        break missingId;
      }

      id = R.id.tvPlay3;
      LinearLayout tvPlay3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay3 == null) {
        break missingId;
      }

      id = R.id.tvReadMore;
      TextView tvReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMore == null) {
        break missingId;
      }

      // The root is cast only after all eighteen lookups succeed, so a non-ConstraintLayout root
      // throws ClassCastException only when every child exists.
      return new ActivityFootballDetailBinding((ConstraintLayout) rootView, cvIv,
          gradientHorizontal, guidelineEnd, guidelineStart, guidelineTop, incStateBinding, ivBg,
          ivContent, progressBar, rootContent, rvInfo, scrollView, tvDesc, tvName, tvPlay, tvPlay2,
          tvPlay3, tvReadMore);
    }
    // Only a break reaches here, so id is the failed lookup's id; getResourceName turns it into a
    // package:type/entry string appended to the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
