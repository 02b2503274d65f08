/*
 * Holds typed references to the views of the activity_load layout: nine guidelines, three images
 * and the root. Callers either inflate, which builds the tree from the layout and then binds it,
 * or call bind directly on a view they already have. bind resolves every child by ID before
 * constructing the object, so a binding exists only when the whole layout matched. getRoot hands
 * back the top ConstraintLayout, for example for setContentView.
 */
package com.zenmetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmetor.app.R;

@SuppressWarnings("all")
public final class ActivityLoadBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view given to bind, cast to ConstraintLayout, so a root of any
   * other type fails the cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline giudeLeftVertical;

  @NonNull
  public final Guideline giudeRightVertical;

  @NonNull
  public final Guideline guideDownHorizontal;

  @NonNull
  public final Guideline guideLogoDownHorizontal;

  @NonNull
  public final Guideline guideLogoDownHorizontal2;

  @NonNull
  public final Guideline guideLogoDownHorizontal3;

  @NonNull
  public final Guideline guideLogoDownHorizontal4;

  @NonNull
  public final Guideline guideLogoUpHorizontal;

  @NonNull
  public final Guideline guideLogoUpHorizontal2;

  @NonNull
  public final ImageView imgAppName;

  @NonNull
  public final ImageView imgLogoBorder;

  @NonNull
  public final ImageView imgSmile;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private ActivityLoadBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline giudeLeftVertical, @NonNull Guideline giudeRightVertical,
      @NonNull Guideline guideDownHorizontal, @NonNull Guideline guideLogoDownHorizontal,
      @NonNull Guideline guideLogoDownHorizontal2, @NonNull Guideline guideLogoDownHorizontal3,
      @NonNull Guideline guideLogoDownHorizontal4, @NonNull Guideline guideLogoUpHorizontal,
      @NonNull Guideline guideLogoUpHorizontal2, @NonNull ImageView imgAppName,
      @NonNull ImageView imgLogoBorder, @NonNull ImageView imgSmile) {
    this.rootView = rootView;
    this.giudeLeftVertical = giudeLeftVertical;
    this.giudeRightVertical = giudeRightVertical;
    this.guideDownHorizontal = guideDownHorizontal;
    this.guideLogoDownHorizontal = guideLogoDownHorizontal;
    this.guideLogoDownHorizontal2 = guideLogoDownHorizontal2;
    this.guideLogoDownHorizontal3 = guideLogoDownHorizontal3;
    this.guideLogoDownHorizontal4 = guideLogoDownHorizontal4;
    this.guideLogoUpHorizontal = guideLogoUpHorizontal;
    this.guideLogoUpHorizontal2 = guideLogoUpHorizontal2;
    this.imgAppName = imgAppName;
    this.imgLogoBorder = imgLogoBorder;
    this.imgSmile = imgSmile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root's layout params are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the explicit addView below does, so passing
    // true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadBinding bind(@NonNull View rootView) {
    // Kept outside the block so that after a break it still holds the ID that failed.
    int id;
    // Acts as a forward goto. A null lookup jumps past the constructor to the throw, and only when
    // all twelve children are found does the method return.
    missingId: {
      // Lookups run in field order and the first miss stops the rest, so only one missing view is
      // reported even when several are absent.
      id = R.id.giude_left_vertical;
      Guideline giudeLeftVertical = ViewBindings.findChildViewById(rootView, id);
      if (giudeLeftVertical == null) {
        break missingId;
      }

      id = R.id.giude_right_vertical;
      Guideline giudeRightVertical = ViewBindings.findChildViewById(rootView, id);
      if (giudeRightVertical == null) {
        break missingId;
      }

      id = R.id.guide_down_horizontal;
      Guideline guideDownHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guideDownHorizontal == null) {
        break missingId;
      }

      id = R.id.guide_logo_down_horizontal;
      Guideline guideLogoDownHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guideLogoDownHorizontal == null) {
        break missingId;
      }

      id = R.id.guide_logo_down_horizontal2;
      Guideline guideLogoDownHorizontal2 = ViewBindings.findChildViewById(rootView, id);
      if (guideLogoDownHorizontal2 == null) {
        break missingId;
      }

      id = R.id.guide_logo_down_horizontal3;
      Guideline guideLogoDownHorizontal3 = ViewBindings.findChildViewById(rootView, id);
      if (guideLogoDownHorizontal3 == null) {
        break missingId;
      }

      id = R.id.guide_logo_down_horizontal4;
      Guideline guideLogoDownHorizontal4 = ViewBindings.findChildViewById(rootView, id);
      if (guideLogoDownHorizontal4 == null) {
        break missingId;
      }

      id = R.id.guide_logo_up_horizontal;
      Guideline guideLogoUpHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guideLogoUpHorizontal == null) {
        break missingId;
      }

      id = R.id.guide_logo_up_horizontal2;
      Guideline guideLogoUpHorizontal2 = ViewBindings.findChildViewById(rootView, id);
      if (guideLogoUpHorizontal2 == null) {
        break missingId;
      }

      id = R.id.imgAppName;
      ImageView imgAppName = ViewBindings.findChildViewById(rootView, id);
      if (imgAppName == null) {
        break missingId;
      }

      id = R.id.imgLogoBorder;
      ImageView imgLogoBorder = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoBorder == null) {
        break missingId;
      }

      id = R.id.imgSmile;
      ImageView imgSmile = ViewBindings.findChildViewById(rootView, id);
      if (imgSmile == null) {
        break missingId;
      }

      // Every reference passed here was checked non-null above.
      return new ActivityLoadBinding((ConstraintLayout) rootView, giudeLeftVertical,
          giudeRightVertical, guideDownHorizontal, guideLogoDownHorizontal, guideLogoDownHorizontal2,
          guideLogoDownHorizontal3, guideLogoDownHorizontal4, guideLogoUpHorizontal,
          guideLogoUpHorizontal2, imgAppName, imgLogoBorder, imgSmile);
    }
    // Builds the message from the resource name of the failed ID. For example, if imgAppName is
    // the first absent view, the nine guideline lookups pass, id holds R.id.imgAppName, and the
    // exception names imgAppName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
