/*
 * Binds a list row used for quality or subtitle choices. It gives access to a check ImageView, a
 * name TextView and rootLayout, which is the root LinearLayout itself, so getRoot() and rootLayout
 * return the same view. Both inflate overloads build R.layout.quality_subtitle_item and pass the
 * root to bind. bind looks up ivCheck, then tvName, and throws NullPointerException naming the
 * first one missing.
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

public final class QualitySubtitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvName;

  private QualitySubtitleItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull LinearLayout rootLayout, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.rootLayout = rootLayout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QualitySubtitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QualitySubtitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the row is attached by hand below, so bind always
    // receives the row root.
    View root = inflater.inflate(R.layout.quality_subtitle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QualitySubtitleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivCheck is resolved first, so when both children are missing, the error names ivCheck.
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      // rootLayout is the root view itself, with no id lookup, so it cannot be reported as
      // missing; a root that is not a LinearLayout throws ClassCastException here, before tvName
      // is searched.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView and rootLayout are passed the same object.
      return new QualitySubtitleItemBinding((LinearLayout) rootView, ivCheck, rootLayout, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
