/*
 * Binds the activity_media_preview layout to seven typed view fields. inflate creates the tree and
 * delegates to bind, which resolves each child by id in a fixed order and builds the binding only
 * when all of them are present. A missing child stops the lookups and raises an exception that
 * names it.
 */
package com.zhihu.matisse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.sellavo.play.arch.view.KipoTextView;
import com.zhihu.matisse.ui.widget.CheckView;

import res.Layouts;
import res.ViewIds;

public final class ActivityMediaPreviewBinding implements ViewBinding {
  /**
   * bind casts the given root to RelativeLayout, so binding a view of any other root type throws a
   * ClassCastException instead of returning.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomSelectView;

  @NonNull
  public final KipoTextView buttonApply;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final CheckView checkView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RecyclerView selectedData;

  @NonNull
  public final RelativeLayout topToolbar;

  /**
   * Only bind calls this, once every field has a non-null view.
   */
  private ActivityMediaPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomSelectView, @NonNull KipoTextView buttonApply,
      @NonNull ImageView buttonBack, @NonNull CheckView checkView, @NonNull ViewPager pager,
      @NonNull RecyclerView selectedData, @NonNull RelativeLayout topToolbar) {
    this.rootView = rootView;
    this.bottomSelectView = bottomSelectView;
    this.buttonApply = buttonApply;
    this.buttonBack = buttonBack;
    this.checkView = checkView;
    this.pager = pager;
    this.selectedData = selectedData;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attachment.
   */
  @NonNull
  public static ActivityMediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The tree is inflated without attaching and added to parent only when attachToParent is true. A
   * true flag with a null parent fails at addView.
   */
  @NonNull
  public static ActivityMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layouts.activity_media_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is updated before each lookup, so the exception after the labelled block reports the first
   * missing view in this order. For example, a tree lacking only pager reports pager even though
   * selectedData and topToolbar were never looked up.
   */
  @NonNull
  public static ActivityMediaPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = ViewIds.button_back;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = ViewIds.check_view;
      CheckView checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = ViewIds.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = ViewIds.selected_data;
      RecyclerView selectedData = ViewBindings.findChildViewById(rootView, id);
      if (selectedData == null) {
        break missingId;
      }

      id = ViewIds.top_toolbar;
      RelativeLayout topToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topToolbar == null) {
        break missingId;
      }

      return new ActivityMediaPreviewBinding((RelativeLayout) rootView, bottomSelectView,
          buttonApply, buttonBack, checkView, pager, selectedData, topToolbar);
    }
    // Converts the id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
