/*
 * Holds typed references to the views of the activity_matisse layout so callers can reach them
 * without repeated id lookups. Both inflate overloads build the view tree and pass it to bind, and
 * bind can also wrap a tree that was inflated elsewhere. bind looks up all ten required children
 * by id and creates the binding only when every one is found. If any child is absent it throws, so
 * a partly filled binding never exists.
 */
package com.zhihu.matisse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.arch.view.KipoTextView;

import res.Layouts;
import res.ViewIds;

public final class ActivityMatisseBinding implements ViewBinding {
  /**
   * The root of the inflated tree, returned by getRoot. bind casts the view it is given to
   * RelativeLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottomSelectView;

  @NonNull
  public final KipoTextView buttonApply;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout emptyView;

  @NonNull
  public final KipoTextView emptyViewContent;

  @NonNull
  public final KipoTextView selectedAlbum;

  @NonNull
  public final RecyclerView selectedData;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final View topView;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityMatisseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout bottomSelectView, @NonNull KipoTextView buttonApply,
      @NonNull FrameLayout container, @NonNull FrameLayout emptyView,
      @NonNull KipoTextView emptyViewContent, @NonNull KipoTextView selectedAlbum,
      @NonNull RecyclerView selectedData, @NonNull RelativeLayout toolbar,
      @NonNull View topView) {
    this.rootView = rootView;
    this.back = back;
    this.bottomSelectView = bottomSelectView;
    this.buttonApply = buttonApply;
    this.container = container;
    this.emptyView = emptyView;
    this.emptyViewContent = emptyViewContent;
    this.selectedAlbum = selectedAlbum;
    this.selectedData = selectedData;
    this.toolbar = toolbar;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityMatisseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attachToRoot as false and then adds the view by hand, so parent only
   * supplies layout params unless attachToParent is set. When attachToParent is true, parent must
   * be non-null because parent.addView is called on it.
   */
  @NonNull
  public static ActivityMatisseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layouts.activity_matisse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the id before its lookup, so after a break out of the labelled block, id
   * holds the first view that was not found. For example, if toolbar and topView were both
   * missing, the message names toolbar, because lookups run in field order and stop at the first
   * miss.
   */
  @NonNull
  public static ActivityMatisseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = ViewIds.bottom_select_view;
      LinearLayout bottomSelectView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSelectView == null) {
        break missingId;
      }

      id = ViewIds.button_apply;
      KipoTextView buttonApply = ViewBindings.findChildViewById(rootView, id);
      if (buttonApply == null) {
        break missingId;
      }

      id = ViewIds.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.empty_view;
      FrameLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = ViewIds.empty_view_content;
      KipoTextView emptyViewContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewContent == null) {
        break missingId;
      }

      id = ViewIds.selected_album;
      KipoTextView selectedAlbum = ViewBindings.findChildViewById(rootView, id);
      if (selectedAlbum == null) {
        break missingId;
      }

      id = ViewIds.selected_data;
      RecyclerView selectedData = ViewBindings.findChildViewById(rootView, id);
      if (selectedData == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      return new ActivityMatisseBinding((RelativeLayout) rootView, back, bottomSelectView,
          buttonApply, container, emptyView, emptyViewContent, selectedAlbum, selectedData, toolbar,
          topView);
    }
    // getResourceName turns the numeric id into its resource name so the exception message can be
    // read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
