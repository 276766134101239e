/*
 * Binds the binder_attention_firm layout: a LinearLayout root holding an AttentionView, two
 * KipoTextViews and a SquareImageView. Both inflate overloads end in bind. bind resolves the four
 * children by id in order and throws on the first one missing, so a returned binding never holds a
 * null field.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.arch.view.image.SquareImageView;
import com.sellavo.play.view.attention.AttentionView;

public final class BinderAttentionFirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AttentionView attention;

  @NonNull
  public final KipoTextView firmname;

  @NonNull
  public final SquareImageView logo;

  @NonNull
  public final KipoTextView signature;

  private BinderAttentionFirmBinding(@NonNull LinearLayout rootView,
      @NonNull AttentionView attention, @NonNull KipoTextView firmname,
      @NonNull SquareImageView logo, @NonNull KipoTextView signature) {
    this.rootView = rootView;
    this.attention = attention;
    this.firmname = firmname;
    this.logo = logo;
    this.signature = signature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BinderAttentionFirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params, since inflation never attaches. When attachToParent is
   * true the root is added afterwards, and a null parent then throws at addView.
   */
  @NonNull
  public static BinderAttentionFirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.binder_attention_firm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BinderAttentionFirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run attention, firmname, logo, signature; with firmname and signature both absent,
      // the message names firmname.
      id = R.id.attention;
      AttentionView attention = ViewBindings.findChildViewById(rootView, id);
      if (attention == null) {
        break missingId;
      }

      id = R.id.firmname;
      KipoTextView firmname = ViewBindings.findChildViewById(rootView, id);
      if (firmname == null) {
        break missingId;
      }

      id = R.id.logo;
      SquareImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.signature;
      KipoTextView signature = ViewBindings.findChildViewById(rootView, id);
      if (signature == null) {
        break missingId;
      }

      // Reached only when all four lookups found views. The root must be a LinearLayout or the
      // cast throws ClassCastException.
      return new BinderAttentionFirmBinding((LinearLayout) rootView, attention, firmname, logo,
          signature);
    }
    // getResourceName turns the saved id into its full resource name for the message. The
    // exception is thrown instead of returning, so no caller gets a binding with a null child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
