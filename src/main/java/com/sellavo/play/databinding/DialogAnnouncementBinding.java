/*
 * Binds the dialog_announcement layout. Its FrameLayout root holds two ConstraintLayout
 * containers, two close images, a confirm text, a RatioImageView, a ShapeableImageView, a title,
 * and a message inside a MaxRatioLayout. inflate builds the tree from the layout and always ends
 * in bind. bind resolves ten children in alphabetical field order and builds the holder only when
 * none is missing. Every holder field is final and non-null, so code using a binding can touch any
 * of the ten views without null checks.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.arch.view.image.RatioImageView;
import com.sellavo.play.arch.view.layout.MaxRatioLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class DialogAnnouncementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close1;

  @NonNull
  public final ImageView close2;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ConstraintLayout container1;

  @NonNull
  public final ConstraintLayout container2;

  @NonNull
  public final RatioImageView image;

  @NonNull
  public final KipoTextView msg;

  @NonNull
  public final MaxRatioLayout msgLayout;

  @NonNull
  public final ShapeableImageView singleImage;

  @NonNull
  public final KipoTextView title;

  /**
   * The constructor is private, so a binding can only come from bind, which passes only views it
   * has found.
   */
  private DialogAnnouncementBinding(@NonNull FrameLayout rootView, @NonNull ImageView close1,
      @NonNull ImageView close2, @NonNull TextView confirm, @NonNull ConstraintLayout container1,
      @NonNull ConstraintLayout container2, @NonNull RatioImageView image,
      @NonNull KipoTextView msg, @NonNull MaxRatioLayout msgLayout,
      @NonNull ShapeableImageView singleImage, @NonNull KipoTextView title) {
    this.rootView = rootView;
    this.close1 = close1;
    this.close2 = close2;
    this.confirm = confirm;
    this.container1 = container1;
    this.container2 = container2;
    this.image = image;
    this.msg = msg;
    this.msgLayout = msgLayout;
    this.singleImage = singleImage;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately because, with
    // attach true, the inflater would return the parent instead of the inflated root, and bind
    // needs the root as its argument.
    View root = inflater.inflate(R.layout.dialog_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnnouncementBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // The labeled block acts as a single exit. Any null lookup breaks out to the code after it,
    // where id still holds the ID that failed, while the success path returns from inside the
    // block.
    missingId: {
      // Lookups follow field order. If both close1 and title were missing, the error would name
      // close1, the first one tried.
      id = R.id.close1;
      ImageView close1 = ViewBindings.findChildViewById(rootView, id);
      if (close1 == null) {
        break missingId;
      }

      id = R.id.close2;
      ImageView close2 = ViewBindings.findChildViewById(rootView, id);
      if (close2 == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.container1;
      ConstraintLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.container2;
      ConstraintLayout container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.image;
      RatioImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.msg;
      KipoTextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      // The Java field msgLayout maps to the layout ID msg_layout, so the reported name uses the
      // underscore form.
      id = R.id.msg_layout;
      MaxRatioLayout msgLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgLayout == null) {
        break missingId;
      }

      id = R.id.single_image;
      ShapeableImageView singleImage = ViewBindings.findChildViewById(rootView, id);
      if (singleImage == null) {
        break missingId;
      }

      id = R.id.title;
      KipoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all lookups. A wrong root type therefore
      // surfaces as ClassCastException only when every child exists.
      return new DialogAnnouncementBinding((FrameLayout) rootView, close1, close2, confirm,
          container1, container2, image, msg, msgLayout, singleImage, title);
    }
    // getResourceName returns the full "package:type/entry" form, so a missing title reads as
    // com.sellavo.play:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
