/*
 * Binds the football_item layout, a LinearLayout root carrying a league logo and name, two team
 * logos and names, and date, time and status texts. Creation goes through inflate or bind, and
 * bind resolves all nine children in turn before any object is built, so a partial binding is
 * never returned. The fields are final, which ties one instance to a single inflated view tree.
 */
package com.selvebex.stream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvebex.stream.R;

public final class FootballItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three ImageView fields come first, then the six TextViews, in alphabetical order; bind
   * looks them up in this same order, and that order decides which missing id gets reported.
   */
  @NonNull
  public final ImageView ivLeague;

  @NonNull
  public final ImageView ivTeamOne;

  @NonNull
  public final ImageView ivTeamTwo;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLeagueName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTeamOne;

  @NonNull
  public final TextView tvTeamTwo;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances exist only through bind, which has already checked every argument passed
   * here for null.
   */
  private FootballItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeague,
      @NonNull ImageView ivTeamOne, @NonNull ImageView ivTeamTwo, @NonNull TextView tvDate,
      @NonNull TextView tvLeagueName, @NonNull TextView tvStatus, @NonNull TextView tvTeamOne,
      @NonNull TextView tvTeamTwo, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivLeague = ivLeague;
    this.ivTeamOne = ivTeamOne;
    this.ivTeamTwo = ivTeamTwo;
    this.tvDate = tvDate;
    this.tvLeagueName = tvLeagueName;
    this.tvStatus = tvStatus;
    this.tvTeamOne = tvTeamOne;
    this.tvTeamTwo = tvTeamTwo;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootballItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootballItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent decides whether parent.addView runs, and it must not be true when parent is
    // null.
    View root = inflater.inflate(R.layout.football_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootballItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order shown and stop at the first miss; if both tvDate and tvTime are
    // missing, the message names tvDate, since it is checked fourth and tvTime ninth.
    missingId: {
      id = R.id.ivLeague;
      ImageView ivLeague = ViewBindings.findChildViewById(rootView, id);
      if (ivLeague == null) {
        break missingId;
      }

      id = R.id.ivTeamOne;
      ImageView ivTeamOne = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamOne == null) {
        break missingId;
      }

      id = R.id.ivTeamTwo;
      ImageView ivTeamTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamTwo == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvLeagueName;
      TextView tvLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTeamOne;
      TextView tvTeamOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamOne == null) {
        break missingId;
      }

      id = R.id.tvTeamTwo;
      TextView tvTeamTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamTwo == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new FootballItemBinding((LinearLayout) rootView, ivLeague, ivTeamOne, ivTeamTwo,
          tvDate, tvLeagueName, tvStatus, tvTeamOne, tvTeamTwo, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
