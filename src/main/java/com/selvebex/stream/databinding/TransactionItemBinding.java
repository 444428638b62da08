/*
 * Holds direct references to the card root and five text views of the transaction_item layout, so
 * a transaction row can be filled without repeated view lookups. The inflate methods build the
 * view tree from the layout and pass its root to bind. bind finds each child by ID in a fixed
 * order and builds an instance only when every view is present. The fields are set once in the
 * private constructor and are final.
 */
package com.selvebex.stream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvebex.stream.R;

public final class TransactionItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvPaymentDate;

  @NonNull
  public final TextView tvPaymentGateway;

  @NonNull
  public final TextView tvPaymentId;

  @NonNull
  public final TextView tvPlanAmount;

  @NonNull
  public final TextView tvPlanName;

  private TransactionItemBinding(@NonNull CardView rootView, @NonNull TextView tvPaymentDate,
      @NonNull TextView tvPaymentGateway, @NonNull TextView tvPaymentId,
      @NonNull TextView tvPlanAmount, @NonNull TextView tvPlanName) {
    this.rootView = rootView;
    this.tvPaymentDate = tvPaymentDate;
    this.tvPaymentGateway = tvPaymentGateway;
    this.tvPaymentId = tvPaymentId;
    this.tvPlanAmount = tvPlanAmount;
    this.tvPlanName = tvPlanName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no layout parameters from a container
    // and stays detached until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so the returned view is the layout
    // root itself rather than the parent. It still uses the parent, when given, to get layout
    // parameters. The manual addView below then does the attaching.
    View root = inflater.inflate(R.layout.transaction_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so the error after the labeled block can name the
    // view that was not found.
    int id;
    // Any failed lookup breaks out of this block at once, so later views are not searched. Only a
    // complete set reaches the return inside it.
    missingId: {
      id = R.id.tvPaymentDate;
      TextView tvPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDate == null) {
        break missingId;
      }

      id = R.id.tvPaymentGateway;
      TextView tvPaymentGateway = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentGateway == null) {
        break missingId;
      }

      id = R.id.tvPaymentId;
      TextView tvPaymentId = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentId == null) {
        break missingId;
      }

      id = R.id.tvPlanAmount;
      TextView tvPlanAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanAmount == null) {
        break missingId;
      }

      id = R.id.tvPlanName;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      // rootView must be the CardView at the top of transaction_item; any other root type makes
      // this cast throw ClassCastException.
      return new TransactionItemBinding((CardView) rootView, tvPaymentDate, tvPaymentGateway,
          tvPaymentId, tvPlanAmount, tvPlanName);
    }
    // For example, if tvPaymentId is missing, id still holds R.id.tvPaymentId. Its full resource
    // name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
