/*
 * Holds the content, head and title views of the item_game_tip layout under a ConstraintLayout
 * root. The inflate overloads build the layout and delegate to bind, which finds each child by ID
 * in the order content, head, title. It stops at the first absent view and throws a
 * NullPointerException naming its ID, so views later in that order are not checked in that call.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;

public final class ItemGameTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KipoTextView content;

  /**
   * A FrameLayout container rather than a text view; bind only checks that it exists, not what it
   * holds.
   */
  @NonNull
  public final FrameLayout head;

  @NonNull
  public final KipoTextView title;

  private ItemGameTipBinding(@NonNull ConstraintLayout rootView, @NonNull KipoTextView content,
      @NonNull FrameLayout head, @NonNull KipoTextView title) {
    this.rootView = rootView;
    this.content = content;
    this.head = head;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_tip, parent, false);
    // Attachment is done by hand after inflating with false, so attachToParent true requires a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameTipBinding bind(@NonNull View rootView) {
    int id;
    // Each branch records its ID in id before searching; e.g. with content present and head
    // missing, the block exits with id equal to R.id.head.
    missingId: {
      id = R.id.content;
      KipoTextView content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.head;
      FrameLayout head = ViewBindings.findChildViewById(rootView, R.id.head);
      if (head == null) {
        break missingId;
      }

      id = R.id.title;
      KipoTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all three lookups succeed, so a missing child takes
      // precedence over a wrong root type.
      return new ItemGameTipBinding((ConstraintLayout) rootView, content, head, title);
    }
    // The name of the ID recorded before the failed lookup goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
