/*
 * Gives typed, non-null references to the views of the login layout, looked up once by id so
 * callers avoid repeated searches. Both inflate overloads create the layout and then hand its root
 * to bind, and bind can also be called directly on a root that already exists. bind checks every
 * required id in a fixed order and builds the holder only when all of them resolve. Otherwise it
 * throws a NullPointerException naming the first missing resource, so the layout file and this
 * class must declare the same ids. The root must also be a ConstraintLayout, because bind casts
 * it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvebex.stream.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot; it is typed as ConstraintLayout because bind
   * casts whatever root it receives to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, so setting its visibility applies to every view it references at
   * once.
   */
  @NonNull
  public final Group grpCode;

  /**
   * Guidelines are zero-size anchors that other views constrain to; changing a guideline's
   * position through its layout params moves every view attached to it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineCenterRight;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCodeExpire;

  @NonNull
  public final TextView tvLoginBrowser;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvScanMsg1;

  @NonNull
  public final TextView tvScanMsg2;

  @NonNull
  public final TextView tvWeb;

  /**
   * Despite the tv prefix it shares with its neighbours, this is a FlexboxLayout container, not a
   * TextView, so text must be set on its children.
   */
  @NonNull
  public final FlexboxLayout tvWebOne;

  @NonNull
  public final TextView tvWebThree;

  @NonNull
  public final TextView tvWebTwo;

  /**
   * Held only as a plain View, so type-specific calls need a cast by the caller.
   */
  @NonNull
  public final View view;

  /**
   * Private so that bind is the only way in: every field is assigned exactly once here, after bind
   * has already rejected any null lookup.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Group grpCode,
      @NonNull Guideline guideline, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineCenter, @NonNull Guideline guidelineCenterRight,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull ImageView ivQr, @NonNull ProgressBar progressBar,
      @NonNull TextView tvCode, @NonNull TextView tvCodeExpire, @NonNull TextView tvLoginBrowser,
      @NonNull TextView tvName, @NonNull TextView tvOr, @NonNull TextView tvScan,
      @NonNull TextView tvScanMsg1, @NonNull TextView tvScanMsg2, @NonNull TextView tvWeb,
      @NonNull FlexboxLayout tvWebOne, @NonNull TextView tvWebThree, @NonNull TextView tvWebTwo,
      @NonNull View view) {
    this.rootView = rootView;
    this.grpCode = grpCode;
    this.guideline = guideline;
    this.guidelineBottom = guidelineBottom;
    this.guidelineCenter = guidelineCenter;
    this.guidelineCenterRight = guidelineCenterRight;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.ivQr = ivQr;
    this.progressBar = progressBar;
    this.tvCode = tvCode;
    this.tvCodeExpire = tvCodeExpire;
    this.tvLoginBrowser = tvLoginBrowser;
    this.tvName = tvName;
    this.tvOr = tvOr;
    this.tvScan = tvScan;
    this.tvScanMsg1 = tvScanMsg1;
    this.tvScanMsg2 = tvScanMsg2;
    this.tvWeb = tvWeb;
    this.tvWebOne = tvWebOne;
    this.tvWebThree = tvWebThree;
    this.tvWebTwo = tvWebTwo;
    this.view = view;
  }

  /**
   * Returns the same root that bind received; pass it to setContentView or add it to a hierarchy
   * to show the bound views.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes have nothing to resolve against;
   * use the three-argument form when a parent is known.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true, the addView call needs a real
   * parent.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than parent, which
    // bind needs; parent is only used to build layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish here, so a layout missing any id fails at inflate time rather than
    // on later use.
    return bind(root);
  }

  /**
   * Throws NullPointerException if a required child is absent, and ClassCastException if all
   * children exist but the root is not a ConstraintLayout.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view so its id can be reported.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed; for
      // example, if only tvCode is missing, id equals R.id.tvCode when the block exits.
      id = R.id.grpCode;
      Group grpCode = ViewBindings.findChildViewById(rootView, id);
      if (grpCode == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_center;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.guideline_center_right;
      Guideline guidelineCenterRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenterRight == null) {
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

      id = R.id.ivQr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvCodeExpire;
      TextView tvCodeExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeExpire == null) {
        break missingId;
      }

      id = R.id.tvLoginBrowser;
      TextView tvLoginBrowser = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginBrowser == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOr;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tvScan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tvScanMsg1;
      TextView tvScanMsg1 = ViewBindings.findChildViewById(rootView, id);
      if (tvScanMsg1 == null) {
        break missingId;
      }

      id = R.id.tvScanMsg2;
      TextView tvScanMsg2 = ViewBindings.findChildViewById(rootView, id);
      if (tvScanMsg2 == null) {
        break missingId;
      }

      id = R.id.tvWeb;
      TextView tvWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvWeb == null) {
        break missingId;
      }

      id = R.id.tvWebOne;
      FlexboxLayout tvWebOne = ViewBindings.findChildViewById(rootView, id);
      if (tvWebOne == null) {
        break missingId;
      }

      id = R.id.tvWebThree;
      TextView tvWebThree = ViewBindings.findChildViewById(rootView, id);
      if (tvWebThree == null) {
        break missingId;
      }

      id = R.id.tvWebTwo;
      TextView tvWebTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvWebTwo == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null views, which is what makes every field
      // safe to mark NonNull.
      return new ActivityLoginBinding((ConstraintLayout) rootView, grpCode, guideline,
          guidelineBottom, guidelineCenter, guidelineCenterRight, guidelineEnd, guidelineStart,
          guidelineTop, ivQr, progressBar, tvCode, tvCodeExpire, tvLoginBrowser, tvName, tvOr, tvScan,
          tvScanMsg1, tvScanMsg2, tvWeb, tvWebOne, tvWebThree, tvWebTwo, view);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
