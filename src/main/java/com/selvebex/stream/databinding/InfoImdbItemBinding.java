/*
 * Binds a layout whose root is itself the only TextView, so rootView and tvImdb are the same
 * object. bind therefore does no lookups and cannot report a missing id; a root of any other type
 * fails the cast with ClassCastException.
 */
package com.selvebex.stream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvebex.stream.R;

public final class InfoImdbItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvImdb;

  private InfoImdbItemBinding(@NonNull TextView rootView, @NonNull TextView tvImdb) {
    this.rootView = rootView;
    this.tvImdb = tvImdb;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoImdbItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoImdbItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params and returns the
    // TextView itself, not the parent.
    View root = inflater.inflate(R.layout.info_imdb_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoImdbItemBinding bind(@NonNull View rootView) {
    // No id lookup is made: the root view is used as tvImdb.
    TextView tvImdb = (TextView) rootView;
    return new InfoImdbItemBinding((TextView) rootView, tvImdb);
  }
}
