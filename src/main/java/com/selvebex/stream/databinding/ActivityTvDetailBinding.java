/*
 * Holds the views of the TV detail layout, with the same structure as the show detail binding. It
 * adds three play containers, a watchlist container and the watchlist label, for 14 required views
 * under a ConstraintLayout root. bind checks them in field order, and the first one missing ends
 * the search with a NullPointerException that names it. The error-state include is bound through
 * ViewStateErrorBinding. Both inflate forms call bind, so every inflated binding has already
 * passed these checks.
 */
package com.selvebex.stream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvebex.stream.R;

public final class ActivityTvDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvIv;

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

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  /**
   * tvPlay, tvPlay2 and tvPlay3 are LinearLayout containers, not TextViews, despite their prefix.
   */
  @NonNull
  public final LinearLayout tvPlay;

  @NonNull
  public final LinearLayout tvPlay2;

  @NonNull
  public final LinearLayout tvPlay3;

  @NonNull
  public final LinearLayout tvWatchlist;

  @NonNull
  public final TextView tvWatchlistLbl;

  private ActivityTvDetailBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvIv,
      @NonNull ViewStateErrorBinding incState, @NonNull ImageView ivBg,
      @NonNull ImageView ivContent, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout rootContent, @NonNull RecyclerView rvInfo, @NonNull TextView tvDesc,
      @NonNull TextView tvName, @NonNull LinearLayout tvPlay, @NonNull LinearLayout tvPlay2,
      @NonNull LinearLayout tvPlay3, @NonNull LinearLayout tvWatchlist,
      @NonNull TextView tvWatchlistLbl) {
    this.rootView = rootView;
    this.cvIv = cvIv;
    this.incState = incState;
    this.ivBg = ivBg;
    this.ivContent = ivContent;
    this.progressBar = progressBar;
    this.rootContent = rootContent;
    this.rvInfo = rvInfo;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvPlay = tvPlay;
    this.tvPlay2 = tvPlay2;
    this.tvPlay3 = tvPlay3;
    this.tvWatchlist = tvWatchlist;
    this.tvWatchlistLbl = tvWatchlistLbl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTvDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTvDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the root's layout parameters from parent without
    // attaching it. The addView call then attaches it only when asked, so parent must not be null
    // in that case.
    View root = inflater.inflate(R.layout.activity_tv_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTvDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below updates id first. A null result breaks out with id pointing at the view
    // that was not found, so the error names the first missing view and not a later one.
    missingId: {
      id = R.id.cvIv;
      CardView cvIv = ViewBindings.findChildViewById(rootView, id);
      if (cvIv == null) {
        break missingId;
      }

      id = R.id.incState;
      // The include is looked up as a plain View. Its own binding then checks the error-state
      // views inside it.
      View incState = ViewBindings.findChildViewById(rootView, id);
      if (incState == null) {
        break missingId;
      }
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

      // These five lookups cover the views this layout has beyond the show detail one. A layout
      // variant without any of them fails here.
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

      // Reaching this return means all 14 lookups succeeded. The root is cast to the type it has
      // in this layout.
      return new ActivityTvDetailBinding((ConstraintLayout) rootView, cvIv, incStateBinding, ivBg,
          ivContent, progressBar, rootContent, rvInfo, tvDesc, tvName, tvPlay, tvPlay2, tvPlay3,
          tvWatchlist, tvWatchlistLbl);
    }
    // The resource name is read from the root's resources for the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
