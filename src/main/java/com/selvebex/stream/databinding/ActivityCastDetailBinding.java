/*
 * Wraps the activity_cast_detail layout in one object whose child views are looked up once and
 * then read straight from its fields. Both inflate overloads build the view tree and pass its root
 * to bind. bind finds each required child by id, binds the incState include through
 * ViewStateErrorBinding, and only then calls the private constructor. The root is a ScrollView and
 * is also stored as the scrollView field. If a layout lacks any listed id, bind throws rather than
 * return a half-filled binding.
 */
package com.selvebex.stream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvebex.stream.R;

/**
 * Instances come only from bind, so every final field is set once and stays non-null for the life
 * of the binding.
 */
public final class ActivityCastDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ViewStateErrorBinding incState;

  @NonNull
  public final ImageView ivCast;

  @NonNull
  public final FragmentContainerView listContentFragment;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rootContent;

  /**
   * Not found by id: bind casts the root itself, because ViewBindings.findChildViewById searches
   * only the views below the root.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvBio;

  @NonNull
  public final TextView tvBioLbl;

  @NonNull
  public final TextView tvBirthDay;

  @NonNull
  public final TextView tvBirthDayLbl;

  @NonNull
  public final TextView tvBirthPlace;

  @NonNull
  public final TextView tvBirthPlaceLbl;

  @NonNull
  public final TextView tvName;

  private ActivityCastDetailBinding(@NonNull ScrollView rootView,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull ViewStateErrorBinding incState, @NonNull ImageView ivCast,
      @NonNull FragmentContainerView listContentFragment, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout rootContent, @NonNull ScrollView scrollView, @NonNull TextView tvBio,
      @NonNull TextView tvBioLbl, @NonNull TextView tvBirthDay, @NonNull TextView tvBirthDayLbl,
      @NonNull TextView tvBirthPlace, @NonNull TextView tvBirthPlaceLbl, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.incState = incState;
    this.ivCast = ivCast;
    this.listContentFragment = listContentFragment;
    this.progressBar = progressBar;
    this.rootContent = rootContent;
    this.scrollView = scrollView;
    this.tvBio = tvBio;
    this.tvBioLbl = tvBioLbl;
    this.tvBirthDay = tvBirthDay;
    this.tvBirthDayLbl = tvBirthDayLbl;
    this.tvBirthPlace = tvBirthPlace;
    this.tvBirthPlaceLbl = tvBirthPlaceLbl;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCastDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCastDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView lets the parent supply layout
    // params while bind still receives the layout's own root and not the parent; with
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_cast_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCastDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order and the first failure ends the block; if tvBio and tvName were
    // both absent, id would still hold R.id.tvBio at the break, so only tvBio is reported.
    missingId: {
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
      // The nested bind runs as soon as its view is found, so any check it makes comes before the
      // lookups that follow here.
      ViewStateErrorBinding incStateBinding = ViewStateErrorBinding.bind(incState);

      id = R.id.ivCast;
      ImageView ivCast = ViewBindings.findChildViewById(rootView, id);
      if (ivCast == null) {
        break missingId;
      }

      id = R.id.listContentFragment;
      FragmentContainerView listContentFragment = ViewBindings.findChildViewById(rootView, id);
      if (listContentFragment == null) {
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

      // Throws ClassCastException if the root is not a ScrollView; because this comes after seven
      // lookups, a missing ivCast is reported before a wrong root type.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.tvBio;
      TextView tvBio = ViewBindings.findChildViewById(rootView, id);
      if (tvBio == null) {
        break missingId;
      }

      id = R.id.tvBioLbl;
      TextView tvBioLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvBioLbl == null) {
        break missingId;
      }

      id = R.id.tvBirthDay;
      TextView tvBirthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthDay == null) {
        break missingId;
      }

      id = R.id.tvBirthDayLbl;
      TextView tvBirthDayLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthDayLbl == null) {
        break missingId;
      }

      id = R.id.tvBirthPlace;
      TextView tvBirthPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthPlace == null) {
        break missingId;
      }

      id = R.id.tvBirthPlaceLbl;
      TextView tvBirthPlaceLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthPlaceLbl == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ActivityCastDetailBinding((ScrollView) rootView, guidelineStart, guidelineTop,
          incStateBinding, ivCast, listContentFragment, progressBar, rootContent, scrollView, tvBio,
          tvBioLbl, tvBirthDay, tvBirthDayLbl, tvBirthPlace, tvBirthPlaceLbl, tvName);
    }
    // Only a break reaches this line, so id holds the lookup that failed; getResourceName turns it
    // into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
