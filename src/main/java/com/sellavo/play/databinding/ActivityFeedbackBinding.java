/*
 * Connects the activity_feedback layout, whose root is a ScrollView, to typed fields for its eight
 * required children. Both inflate overloads create the views and delegate to bind. bind resolves
 * the IDs one by one and either constructs the binding or throws a NullPointerException naming the
 * first ID it did not find, so a returned instance always has every field filled.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.ClearEditText;
import com.sellavo.play.arch.view.KipoEditText;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.arch.view.NoScrollRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final KipoTextView confirm;

  @NonNull
  public final ClearEditText contact;

  @NonNull
  public final KipoEditText content;

  @NonNull
  public final KipoTextView count;

  @NonNull
  public final KipoTextView imageCount;

  @NonNull
  public final NoScrollRecyclerView recyclerView;

  @NonNull
  public final KipoTextView type;

  @NonNull
  public final LinearLayout typeView;

  private ActivityFeedbackBinding(@NonNull ScrollView rootView, @NonNull KipoTextView confirm,
      @NonNull ClearEditText contact, @NonNull KipoEditText content, @NonNull KipoTextView count,
      @NonNull KipoTextView imageCount, @NonNull NoScrollRecyclerView recyclerView,
      @NonNull KipoTextView type, @NonNull LinearLayout typeView) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.contact = contact;
    this.content = content;
    this.count = count;
    this.imageCount = imageCount;
    this.recyclerView = recyclerView;
    this.type = type;
    this.typeView = typeView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so nothing is attached and no parent layout params
    // are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true the root is added with
    // addView, which requires a non-null parent, and bind still runs afterwards on the attached
    // root.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      // Each lookup first stores its ID in id; if confirm and contact resolve but content does
      // not, the exception built after the block names the content ID.
      id = R.id.confirm;
      KipoTextView confirm = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.contact;
      ClearEditText contact = (ClearEditText) ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.content;
      KipoEditText content = (KipoEditText) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.count;
      KipoTextView count = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.image_count;
      KipoTextView imageCount = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (imageCount == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // A view found with this ID but of another class fails this cast with ClassCastException,
      // not with the missing-view error; the same applies to every cast lookup here.
      NoScrollRecyclerView recyclerView = (NoScrollRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.type;
      KipoTextView type = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.type_view;
      LinearLayout typeView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (typeView == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((ScrollView) rootView, confirm, contact, content, count,
          imageCount, recyclerView, type, typeView);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
