/*
 * Holds typed references to the views of the activity_error layout. inflate builds the view tree
 * and passes it to bind, which looks up each required child by ID and throws as soon as one is
 * absent. getRoot then returns the top ConstraintLayout. Instances come only from these static
 * factories, because the constructor is private.
 */
package com.zenmetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmetor.app.R;

@SuppressWarnings("all")
public final class ActivityErrorBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to this type, so a root of any other class
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAgain;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imgGrayLogo;

  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final TextView txtErrorMessage;

  /**
   * Reached only from bind after every lookup has succeeded, so no field is ever null.
   */
  private ActivityErrorBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAgain,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull Guideline guideline5, @NonNull Guideline guideline6, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull ImageView imgGrayLogo, @NonNull ImageView imgRefresh,
      @NonNull TextView txtErrorMessage) {
    this.rootView = rootView;
    this.btnAgain = btnAgain;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imgGrayLogo = imgGrayLogo;
    this.imgRefresh = imgRefresh;
    this.txtErrorMessage = txtErrorMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false and handled just below instead, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names the view that was missing.
    int id;
    // A labelled block used as a forward jump. Any failed lookup breaks out to the exception, and
    // only the path where all eleven views are found returns.
    missingId: {
      id = R.id.btnAgain;
      Button btnAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnAgain == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imgGrayLogo;
      ImageView imgGrayLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgGrayLogo == null) {
        break missingId;
      }

      id = R.id.imgRefresh;
      ImageView imgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgRefresh == null) {
        break missingId;
      }

      id = R.id.txtErrorMessage;
      TextView txtErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorMessage == null) {
        break missingId;
      }

      return new ActivityErrorBinding((ConstraintLayout) rootView, btnAgain, guideline2, guideline3,
          guideline4, guideline5, guideline6, imageView2, imageView3, imgGrayLogo, imgRefresh,
          txtErrorMessage);
    }
    // Turns the numeric ID into its resource name for the message. For example, if guideline3 is
    // absent, the first two lookups pass, id still holds R.id.guideline3, and the message ends
    // with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
