/*
 * Wraps a layout whose root view is itself a NestedWebView, so that one view serves as both the
 * root and webView. Both inflate methods build the tree from fragment_mini_browser and hand it to
 * bind, and bind can also wrap a view that already exists.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sellavo.play.R;
import com.sellavo.play.view.web.NestedWebView;

import androidx.viewbinding.ViewBinding;

public final class FragmentDorriRenBinding implements ViewBinding {
  @NonNull
  private final NestedWebView rootView;

  @NonNull
  public final NestedWebView webView;

  private FragmentDorriRenBinding(@NonNull NestedWebView rootView,
      @NonNull NestedWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public NestedWebView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDorriRenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDorriRenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view below only when asked, so the returned root
    // is the inflated view and not the parent that LayoutInflater returns when attaching.
    View root = inflater.inflate(R.layout.fragment_mini_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDorriRenBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and webView are the same object, so no child lookup is needed. A root of any other
    // type fails here with ClassCastException.
    NestedWebView webView = (NestedWebView) rootView;

    return new FragmentDorriRenBinding((NestedWebView) rootView, webView);
  }
}
