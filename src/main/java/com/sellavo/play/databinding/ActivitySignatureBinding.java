/*
 * Binds the activity_signature layout, exposing a KipoTextView and a KipoEditText. The inflate
 * overloads inflate the layout and pass the root to bind. bind looks up both views by ID and
 * throws naming the first one missing.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoEditText;
import com.sellavo.play.arch.view.KipoTextView;

/**
 * 个性签名
 */
public final class ActivitySignatureBinding implements ViewBinding {
  /**
   * bind casts to ScrollView, so the layout root must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final KipoTextView count;

  @NonNull
  public final KipoEditText input;

  private ActivitySignatureBinding(@NonNull ScrollView rootView, @NonNull KipoTextView count,
      @NonNull KipoEditText input) {
    this.rootView = rootView;
    this.count = count;
    this.input = input;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the layout root is returned for bind. The parent, if any,
    // is used only for layout params until it is added below.
    View root = inflater.inflate(R.layout.activity_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignatureBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.count;
      KipoTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.input;
      KipoEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // Reached only after count and then input were both found. If count is missing, input is
      // never looked up.
      return new ActivitySignatureBinding((ScrollView) rootView, count, input);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
