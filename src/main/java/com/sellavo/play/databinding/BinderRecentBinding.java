/*
 * Gives typed access to the binder_recent layout, whose root is a LinearLayout, through six child
 * views. The inflate methods and bind follow the same path as the other bindings: inflate the
 * layout, then resolve each id. The first unresolved id aborts the process with a
 * NullPointerException that names it.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.arch.view.image.SquareImageView;
import com.sellavo.play.arch.view.layout.ViewPagerRecyclerView;

public final class BinderRecentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView more;

  /**
   * Typed as ViewPagerRecyclerView, while BinderNavigationBinding uses a plain RecyclerView under
   * the same recycler_view id name. A mismatch between this type and the layout causes a
   * ClassCastException during bind.
   */
  @NonNull
  public final ViewPagerRecyclerView recyclerView;

  /**
   * tip is a FrameLayout container, and tipClose and tipContent are looked up as separate views.
   */
  @NonNull
  public final FrameLayout tip;

  @NonNull
  public final SquareImageView tipClose;

  @NonNull
  public final KipoTextView tipContent;

  @NonNull
  public final KipoTextView title;

  private BinderRecentBinding(@NonNull LinearLayout rootView, @NonNull ImageView more,
      @NonNull ViewPagerRecyclerView recyclerView, @NonNull FrameLayout tip,
      @NonNull SquareImageView tipClose, @NonNull KipoTextView tipContent,
      @NonNull KipoTextView title) {
    this.rootView = rootView;
    this.more = more;
    this.recyclerView = recyclerView;
    this.tip = tip;
    this.tipClose = tipClose;
    this.tipContent = tipContent;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BinderRecentBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached, so its layout_ attributes are not applied until a parent
    // lays it out.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BinderRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through the addView below; a true attachToParent with a null parent
    // throws NullPointerException there, before bind runs.
    View root = inflater.inflate(R.layout.binder_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BinderRecentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups stop at the first null, so views later in the order are never searched once an
    // earlier one is missing.
    missingId: {
      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      ViewPagerRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tip;
      FrameLayout tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tip_close;
      SquareImageView tipClose = ViewBindings.findChildViewById(rootView, id);
      if (tipClose == null) {
        break missingId;
      }

      id = R.id.tip_content;
      KipoTextView tipContent = ViewBindings.findChildViewById(rootView, id);
      if (tipContent == null) {
        break missingId;
      }

      id = R.id.title;
      KipoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all six views were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new BinderRecentBinding((LinearLayout) rootView, more, recyclerView, tip, tipClose,
          tipContent, title);
    }
    // Example: if tip_close is absent, more, recycler_view and tip are found first, then id is
    // left as R.id.tip_close and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
