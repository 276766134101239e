/*
 * Binds the dialog_feedback layout, whose root is a MaxRatioLayout holding a close button, a
 * finish text view and a RecyclerView. inflate produces the tree and passes it to bind, which
 * finds the three children by ID in order and returns them together with the root, or throws
 * naming the first missing ID.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.arch.view.layout.MaxRatioLayout;

public final class DialogFeedbackBinding implements ViewBinding {
  /**
   * Typed as the custom MaxRatioLayout and returned as such by getRoot.
   */
  @NonNull
  private final MaxRatioLayout rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final KipoTextView finish;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogFeedbackBinding(@NonNull MaxRatioLayout rootView, @NonNull ImageButton close,
      @NonNull KipoTextView finish, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.close = close;
    this.finish = finish;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public MaxRatioLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root, not parent; attaching is done by
    // addView when asked.
    View root = inflater.inflate(R.layout.dialog_feedback, parent, false);
    // parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so the later exception names the specific missing view.
      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.finish;
      KipoTextView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a MaxRatioLayout.
      return new DialogFeedbackBinding((MaxRatioLayout) rootView, close, finish, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
