/*
 * Binds the fragment_dashboard layout, a ConstraintLayout root with a top card, an avatar, account
 * and plan texts, a transaction list with its empty-list text, a progress bar, a content group and
 * an included layout. bind resolves fourteen ids in a fixed order and builds the object only after
 * all of them are found. The included layout is wrapped in its own ViewStateErrorBinding rather
 * than kept as a plain view. Callers reach each child through the public fields and the root
 * through getRoot.
 */
package com.selvebex.stream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvebex.stream.R;

public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvTop;

  /**
   * A ConstraintLayout Group, which applies visibility changes to the views it references; which
   * views those are is set in the layout resource.
   */
  @NonNull
  public final Group grpContent;

  @NonNull
  public final ImageView imageAvtar;

  /**
   * A nested binding, not a View: its root is the view found under R.id.incState, and its own
   * children are reached through its fields.
   */
  @NonNull
  public final ViewStateErrorBinding incState;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvTransaction;

  @NonNull
  public final TextView textCurrentPlan;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textExpiresOn;

  @NonNull
  public final TextView textLsAmount;

  @NonNull
  public final TextView textLsDate;

  @NonNull
  public final TextView textLsPlan;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView tvNoTransaction;

  /**
   * Takes the root and the fourteen children in the same order bind looks them up, with incState
   * already turned into its binding.
   */
  private FragmentDashboardBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvTop,
      @NonNull Group grpContent, @NonNull ImageView imageAvtar,
      @NonNull ViewStateErrorBinding incState, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvTransaction, @NonNull TextView textCurrentPlan,
      @NonNull TextView textEmail, @NonNull TextView textExpiresOn, @NonNull TextView textLsAmount,
      @NonNull TextView textLsDate, @NonNull TextView textLsPlan, @NonNull TextView textName,
      @NonNull TextView tvNoTransaction) {
    this.rootView = rootView;
    this.cvTop = cvTop;
    this.grpContent = grpContent;
    this.imageAvtar = imageAvtar;
    this.incState = incState;
    this.progressBar = progressBar;
    this.rvTransaction = rvTransaction;
    this.textCurrentPlan = textCurrentPlan;
    this.textEmail = textEmail;
    this.textExpiresOn = textExpiresOn;
    this.textLsAmount = textLsAmount;
    this.textLsDate = textLsDate;
    this.textLsPlan = textLsPlan;
    this.textName = textName;
    this.tvNoTransaction = tvNoTransaction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the ConstraintLayout root itself, which bind needs
    // for its cast; passing true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.imageAvtar;
      ImageView imageAvtar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvtar == null) {
        break missingId;
      }

      id = R.id.incState;
      // The include is found as a plain View and passed to ViewStateErrorBinding.bind, so the null
      // check here covers only the include's root.
      View incState = ViewBindings.findChildViewById(rootView, id);
      if (incState == null) {
        break missingId;
      }
      // This wrap happens before the later ids are checked, so if it throws, the lookups from
      // progressBar onward never run.
      ViewStateErrorBinding incStateBinding = ViewStateErrorBinding.bind(incState);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvTransaction;
      RecyclerView rvTransaction = ViewBindings.findChildViewById(rootView, id);
      if (rvTransaction == null) {
        break missingId;
      }

      id = R.id.textCurrentPlan;
      TextView textCurrentPlan = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentPlan == null) {
        break missingId;
      }

      id = R.id.textEmail;
      TextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.textExpiresOn;
      TextView textExpiresOn = ViewBindings.findChildViewById(rootView, id);
      if (textExpiresOn == null) {
        break missingId;
      }

      id = R.id.textLsAmount;
      TextView textLsAmount = ViewBindings.findChildViewById(rootView, id);
      if (textLsAmount == null) {
        break missingId;
      }

      id = R.id.textLsDate;
      TextView textLsDate = ViewBindings.findChildViewById(rootView, id);
      if (textLsDate == null) {
        break missingId;
      }

      id = R.id.textLsPlan;
      TextView textLsPlan = ViewBindings.findChildViewById(rootView, id);
      if (textLsPlan == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.tvNoTransaction;
      TextView tvNoTransaction = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTransaction == null) {
        break missingId;
      }

      // Built only after all fourteen lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new FragmentDashboardBinding((ConstraintLayout) rootView, cvTop, grpContent,
          imageAvtar, incStateBinding, progressBar, rvTransaction, textCurrentPlan, textEmail,
          textExpiresOn, textLsAmount, textLsDate, textLsPlan, textName, tvNoTransaction);
    }
    // id holds the failed lookup; for example, a layout without tvNoTransaction passes all
    // thirteen earlier checks and is reported under that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
