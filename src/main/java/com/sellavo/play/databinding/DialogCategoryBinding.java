/*
 * Binds the dialog_category layout, a LinearLayout root with a close ImageButton and an included
 * sub-layout. bind finds the close button, then finds the include view and binds it through
 * FragmentCategoryBinding. A DialogCategoryBinding therefore gives access both to this dialog's
 * views and to the nested binding's views.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;

public final class DialogCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton close;

  /**
   * Nested binding for the included layout rather than a raw view; the included layout's own views
   * are reached through this field.
   */
  @NonNull
  public final FragmentCategoryBinding include;

  private DialogCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageButton close,
      @NonNull FragmentCategoryBinding include) {
    this.rootView = rootView;
    this.close = close;
    this.include = include;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root rather than parent; attaching is done by
    // addView when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.include;
      // Found as a plain View because only its ID is checked here; its own children are handled by
      // FragmentCategoryBinding.bind on the next line, and anything that call throws propagates
      // out of this method.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      FragmentCategoryBinding binding_include = FragmentCategoryBinding.bind(include);

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogCategoryBinding((LinearLayout) rootView, close, binding_include);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
