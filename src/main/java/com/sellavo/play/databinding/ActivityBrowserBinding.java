/*
 * Binds the browser layout, whose root is itself the X5WebView, so bind makes no child lookups.
 * inflate inflates the layout and passes the root to bind, which wraps it.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sellavo.play.R;
import com.sellavo.play.view.web.X5WebView;

public final class ActivityBrowserBinding implements ViewBinding {
  @NonNull
  private final X5WebView rootView;

  /**
   * Same object as rootView, because the layout's single view serves as both root and web view.
   */
  @NonNull
  public final X5WebView webView;

  private ActivityBrowserBinding(@NonNull X5WebView rootView, @NonNull X5WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public X5WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowserBinding bind(@NonNull View rootView) {
    // With no id lookup that could fail, a null rootView is rejected here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not an X5WebView.
    X5WebView webView = (X5WebView) rootView;

    return new ActivityBrowserBinding((X5WebView) rootView, webView);
  }
}
