/*
 * Binds the fragment_settings_message layout, whose ConstraintLayout root is exposed both through
 * getRoot and as the settingsMessage field. bind performs one child lookup, for the message text
 * view, and takes settingsMessage straight from the root. The only failure path is a missing
 * message view.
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

public final class FragmentSettingsMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KipoTextView message;

  /**
   * Refers to the same object as rootView, because bind assigns it from the root rather than
   * looking it up.
   */
  @NonNull
  public final ConstraintLayout settingsMessage;

  private FragmentSettingsMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull KipoTextView message, @NonNull ConstraintLayout settingsMessage) {
    this.rootView = rootView;
    this.message = message;
    this.settingsMessage = settingsMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root, not the parent, before bind runs.
    View root = inflater.inflate(R.layout.fragment_settings_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsMessageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id and is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.message;
      KipoTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children, so a view id carried by the root
      // itself is resolved by casting the root instead; this step never breaks out.
      ConstraintLayout settingsMessage = (ConstraintLayout) rootView;

      return new FragmentSettingsMessageBinding((ConstraintLayout) rootView, message,
          settingsMessage);
    }
    // Only the message lookup can reach this point, so id always holds that view's id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
