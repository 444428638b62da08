/*
 * Binds the watchlist layout and gives typed access to the included error-state view, the list
 * fragment container and the progress bar, much as the settings binding does. Either inflate
 * overload builds R.layout.fragment_watchlist and passes the root to bind. bind resolves the
 * children in order: incState, list_fragment, progressBar. It ends with either a complete binding
 * or a NullPointerException naming the first child it could not find.
 */
package com.selvebex.stream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvebex.stream.R;

public final class FragmentWatchlistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewStateErrorBinding incState;

  @NonNull
  public final FragmentContainerView listFragment;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentWatchlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStateErrorBinding incState, @NonNull FragmentContainerView listFragment,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.incState = incState;
    this.listFragment = listFragment;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params. It
    // also makes sure that the returned view is the layout root itself, which bind needs.
    View root = inflater.inflate(R.layout.fragment_watchlist, parent, false);
    if (attachToParent) {
      // The view is added by hand only when asked. A null parent combined with attachToParent true
      // fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchlistBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it always names the child that was not
    // found.
    missingId: {
      id = R.id.incState;
      View incState = ViewBindings.findChildViewById(rootView, id);
      if (incState == null) {
        break missingId;
      }
      // The included view is bound right after it is found, so any fault inside the error-state
      // layout surfaces from ViewStateErrorBinding.bind before list_fragment is looked up.
      ViewStateErrorBinding incStateBinding = ViewStateErrorBinding.bind(incState);

      id = R.id.list_fragment;
      FragmentContainerView listFragment = ViewBindings.findChildViewById(rootView, id);
      if (listFragment == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point; only a root that is not a ConstraintLayout can
      // still fail, with ClassCastException.
      return new FragmentWatchlistBinding((ConstraintLayout) rootView, incStateBinding,
          listFragment, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the package:type/name string of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
