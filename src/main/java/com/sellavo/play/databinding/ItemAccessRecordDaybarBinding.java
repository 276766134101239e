/*
 * Wraps the item_access_record_daybar layout, whose root is itself a single KipoTextView, so the
 * binding has no child fields and getRoot is the only way to reach the text view.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemAccessRecordDaybarBinding implements ViewBinding {
  private final KipoTextView rootView;

  private ItemAccessRecordDaybarBinding(KipoTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public KipoTextView getRoot() {
    return rootView;
  }

  public static ItemAccessRecordDaybarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAccessRecordDaybarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_access_record_daybar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAccessRecordDaybarBinding bind(View rootView) {
    // With no children to look up, bind only rejects a null view; a non-null view that is not a
    // KipoTextView fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemAccessRecordDaybarBinding((KipoTextView) rootView);
  }
}
