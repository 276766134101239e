/*
 * Binds item_black_list_hint, a FrameLayout root with one required KipoTextView, hintText; inflate
 * creates the tree and bind looks the child up by id, throwing when it is absent.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBlackListHintBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final KipoTextView hintText;

  private ItemBlackListHintBinding(FrameLayout rootView, KipoTextView hintText) {
    this.rootView = rootView;
    this.hintText = hintText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemBlackListHintBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemBlackListHintBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_black_list_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemBlackListHintBinding bind(View rootView) {
    int id;
    // With one child the labeled block has a single exit: either hint_text is found and the
    // binding is returned, or id still equals R.id.hint_text when the message is built.
    missingId: {
      id = R.id.hint_text;
      KipoTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a FrameLayout.
      return new ItemBlackListHintBinding((FrameLayout) rootView, hintText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
