/*
 * Binds the three buttons of the activity_test_lifecycle layout and its LinearLayout root, using
 * the same inflate-then-bind path as the larger test screen binding. bind looks up close_btn,
 * finish_btn and start_btn in that order and throws NullPointerException naming the first missing
 * id; otherwise it casts the root and builds the instance.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;

public final class ActivityTestLifecycleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final Button finishBtn;

  @NonNull
  public final Button startBtn;

  private ActivityTestLifecycleBinding(@NonNull LinearLayout rootView, @NonNull Button closeBtn,
      @NonNull Button finishBtn, @NonNull Button startBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.finishBtn = finishBtn;
    this.startBtn = startBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestLifecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root is returned; a true attachToParent needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_test_lifecycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestLifecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestLifecycleBinding bind(@NonNull View rootView) {
    // Looks up every required child in order; the first one missing is reported by its id.
    int id;
    // After a break, id holds the button id that was not found.
    missingId: {
      id = R.id.close_btn;
      Button closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.finish_btn;
      Button finishBtn = ViewBindings.findChildViewById(rootView, id);
      if (finishBtn == null) {
        break missingId;
      }

      id = R.id.start_btn;
      Button startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      // Reached only when all three buttons exist; the root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ActivityTestLifecycleBinding((LinearLayout) rootView, closeBtn, finishBtn,
          startBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout with close_btn and finish_btn but no start_btn breaks at the third check,
    // so the message names start_btn.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
