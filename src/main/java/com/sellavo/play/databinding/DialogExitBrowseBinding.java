/*
 * Binds the dialog_exit_browse layout, a LinearLayout root with a LinearLayout named button, a
 * close image and three text views. Callers get an instance from inflate or from bind on an
 * existing tree. bind looks up the five child IDs in order and either returns all of them or
 * throws naming the first that is absent.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;

public final class DialogExitBrowseBinding implements ViewBinding {
  /**
   * Exposed by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout button;

  @NonNull
  public final ImageView close;

  @NonNull
  public final KipoTextView content;

  @NonNull
  public final KipoTextView little;

  @NonNull
  public final KipoTextView title;

  private DialogExitBrowseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout button,
      @NonNull ImageView close, @NonNull KipoTextView content, @NonNull KipoTextView little,
      @NonNull KipoTextView title) {
    this.rootView = rootView;
    this.button = button;
    this.close = close;
    this.content = content;
    this.little = little;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent for layout params, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root rather than parent, so bind gets the view whose
    // children it searches.
    View root = inflater.inflate(R.layout.dialog_exit_browse, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitBrowseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in a fixed order starting here and id is updated first each time, so a tree
      // missing little and title is reported as missing little.
      id = R.id.button;
      LinearLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      KipoTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.little;
      KipoTextView little = ViewBindings.findChildViewById(rootView, id);
      if (little == null) {
        break missingId;
      }

      id = R.id.title;
      KipoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogExitBrowseBinding((LinearLayout) rootView, button, close, content, little,
          title);
    }
    // Reached only through a break; id then holds the missing view's ID, and getResourceName
    // supplies its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
