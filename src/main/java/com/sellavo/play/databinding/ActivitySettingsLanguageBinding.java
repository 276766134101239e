/*
 * Gives typed access to the four TextViews of the activity_settings_language layout. The inflate
 * overloads inflate that layout and hand its root to bind. bind finds each view by ID and stores
 * it through the private constructor. A missing view stops bind with an exception naming that
 * view's ID.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;

/**
 * 设置-语言
 */
public final class ActivitySettingsLanguageBinding implements ViewBinding {
  /**
   * bind casts its argument to FrameLayout, so the layout's root element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView english;

  @NonNull
  public final TextView follow;

  @NonNull
  public final TextView simplified;

  @NonNull
  public final TextView traditional;

  private ActivitySettingsLanguageBinding(@NonNull FrameLayout rootView, @NonNull TextView english,
      @NonNull TextView follow, @NonNull TextView simplified, @NonNull TextView traditional) {
    this.rootView = rootView;
    this.english = english;
    this.follow = follow;
    this.simplified = simplified;
    this.traditional = traditional;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which bind needs, and the
    // optional parent only supplies layout params. Attachment happens in the next step.
    View root = inflater.inflate(R.layout.activity_settings_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsLanguageBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.english;
      TextView english = ViewBindings.findChildViewById(rootView, id);
      if (english == null) {
        break missingId;
      }

      id = R.id.follow;
      TextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.simplified;
      TextView simplified = ViewBindings.findChildViewById(rootView, id);
      if (simplified == null) {
        break missingId;
      }

      id = R.id.traditional;
      TextView traditional = ViewBindings.findChildViewById(rootView, id);
      if (traditional == null) {
        break missingId;
      }

      // Only reached once english, follow, simplified and traditional have all been found, in that
      // order.
      return new ActivitySettingsLanguageBinding((FrameLayout) rootView, english, follow,
          simplified, traditional);
    }
    // If english, follow and simplified are found but traditional is missing, id is
    // R.id.traditional and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
