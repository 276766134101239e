/*
 * Binds the binder_attention_user_empty layout, rooted in a ConstraintLayout, to eight typed view
 * fields. Callers either inflate, which always routes through bind, or call bind on a view they
 * inflated themselves. bind checks each id in declaration order and stops at the first one it
 * cannot find, throwing with that id's resource name. Otherwise the private constructor stores all
 * the views at once.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.arch.view.image.SquareImageView;
import com.sellavo.play.view.attention.AttentionView;

public final class BinderAttentionUserEmptyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the very view that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * flag and nicknameLayout are LinearLayouts bound alongside the other views; every lookup
   * searches from the root, so nesting inside them does not change how a child is found.
   */
  @NonNull
  public final AttentionView attention;

  @NonNull
  public final SquareImageView avatar;

  @NonNull
  public final LinearLayout flag;

  @NonNull
  public final SquareImageView flagIcon;

  @NonNull
  public final KipoTextView flagTitle;

  @NonNull
  public final KipoTextView nickname;

  @NonNull
  public final LinearLayout nicknameLayout;

  @NonNull
  public final KipoTextView signature;

  private BinderAttentionUserEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AttentionView attention, @NonNull SquareImageView avatar,
      @NonNull LinearLayout flag, @NonNull SquareImageView flagIcon,
      @NonNull KipoTextView flagTitle, @NonNull KipoTextView nickname,
      @NonNull LinearLayout nicknameLayout, @NonNull KipoTextView signature) {
    this.rootView = rootView;
    this.attention = attention;
    this.avatar = avatar;
    this.flag = flag;
    this.flagIcon = flagIcon;
    this.flagTitle = flagTitle;
    this.nickname = nickname;
    this.nicknameLayout = nicknameLayout;
    this.signature = signature;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BinderAttentionUserEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BinderAttentionUserEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added with addView instead,
    // which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.binder_attention_user_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BinderAttentionUserEmptyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order matters only for the error: if attention through nickname are present and
    // nickname_layout is absent, the checks stop at nickname_layout and that name is reported,
    // even if signature is missing too.
    missingId: {
      id = R.id.attention;
      AttentionView attention = ViewBindings.findChildViewById(rootView, id);
      if (attention == null) {
        break missingId;
      }

      id = R.id.avatar;
      SquareImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.flag;
      LinearLayout flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.flag_icon;
      SquareImageView flagIcon = ViewBindings.findChildViewById(rootView, id);
      if (flagIcon == null) {
        break missingId;
      }

      id = R.id.flag_title;
      KipoTextView flagTitle = ViewBindings.findChildViewById(rootView, id);
      if (flagTitle == null) {
        break missingId;
      }

      id = R.id.nickname;
      KipoTextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.nickname_layout;
      LinearLayout nicknameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nicknameLayout == null) {
        break missingId;
      }

      id = R.id.signature;
      KipoTextView signature = ViewBindings.findChildViewById(rootView, id);
      if (signature == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; a root of another type throws
      // ClassCastException at this cast.
      return new BinderAttentionUserEmptyBinding((ConstraintLayout) rootView, attention, avatar,
          flag, flagIcon, flagTitle, nickname, nicknameLayout, signature);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers catching layout mismatches
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
