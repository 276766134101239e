/*
 * Binds the dialog_install_remind_multiple layout, whose ConstraintLayout root holds three
 * KipoTextViews and a ShapeableImageView icon. Both inflate overloads hand the new root to bind,
 * which resolves the four views by id in order. bind builds the binding only if none of them is
 * null. Otherwise it turns the first absent id into its resource name and throws.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class DialogInstallRemindMultipleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KipoTextView multipleGameBtn;

  @NonNull
  public final KipoTextView multipleGameComplete;

  @NonNull
  public final ShapeableImageView multipleGameIcon;

  @NonNull
  public final KipoTextView multipleGameTitle;

  /**
   * Every argument comes from bind's checked lookups, which is what the NonNull annotations on the
   * fields rely on.
   */
  private DialogInstallRemindMultipleBinding(@NonNull ConstraintLayout rootView,
      @NonNull KipoTextView multipleGameBtn, @NonNull KipoTextView multipleGameComplete,
      @NonNull ShapeableImageView multipleGameIcon, @NonNull KipoTextView multipleGameTitle) {
    this.rootView = rootView;
    this.multipleGameBtn = multipleGameBtn;
    this.multipleGameComplete = multipleGameComplete;
    this.multipleGameIcon = multipleGameIcon;
    this.multipleGameTitle = multipleGameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInstallRemindMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInstallRemindMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflate call, so bind receives the ConstraintLayout root.
    // addView attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_install_remind_multiple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInstallRemindMultipleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // The order here is btn, complete, icon, title. A layout missing both the icon and the title
    // reports multiple_game_icon.
    missingId: {
      id = R.id.multiple_game_btn;
      KipoTextView multipleGameBtn = ViewBindings.findChildViewById(rootView, id);
      if (multipleGameBtn == null) {
        break missingId;
      }

      id = R.id.multiple_game_complete;
      KipoTextView multipleGameComplete = ViewBindings.findChildViewById(rootView, id);
      if (multipleGameComplete == null) {
        break missingId;
      }

      id = R.id.multiple_game_icon;
      ShapeableImageView multipleGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (multipleGameIcon == null) {
        break missingId;
      }

      id = R.id.multiple_game_title;
      KipoTextView multipleGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (multipleGameTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast assumes the layout's root element is of that class.
      return new DialogInstallRemindMultipleBinding((ConstraintLayout) rootView, multipleGameBtn,
          multipleGameComplete, multipleGameIcon, multipleGameTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
