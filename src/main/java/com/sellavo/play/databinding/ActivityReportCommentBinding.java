/*
 * Binds the activity_report_comment layout, rooted in a ScrollView, to seven required views: an
 * image view, three text views, a plain View, an edit field and a NoScrollRecyclerView. inflate
 * creates the hierarchy and passes its root to bind. bind resolves the ids in field order and
 * builds the holder through the private constructor, or throws naming the first id it could not
 * find.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoEditText;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.arch.view.NoScrollRecyclerView;
import com.sellavo.play.arch.view.image.SquareImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityReportCommentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SquareImageView avatar;

  @NonNull
  public final KipoTextView confirm;

  @NonNull
  public final KipoTextView content;

  @NonNull
  public final View flag;

  @NonNull
  public final KipoEditText input;

  @NonNull
  public final KipoTextView nickname;

  @NonNull
  public final NoScrollRecyclerView recyclerView;

  /**
   * Reached only from bind, after each of the seven lookups has returned a non-null view.
   */
  private ActivityReportCommentBinding(@NonNull ScrollView rootView,
      @NonNull SquareImageView avatar, @NonNull KipoTextView confirm,
      @NonNull KipoTextView content, @NonNull View flag, @NonNull KipoEditText input,
      @NonNull KipoTextView nickname, @NonNull NoScrollRecyclerView recyclerView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.confirm = confirm;
    this.content = content;
    this.flag = flag;
    this.input = input;
    this.nickname = nickname;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params; adding it is left to the
    // attachToParent branch.
    View root = inflater.inflate(R.layout.activity_report_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.avatar;
      // avatar is the first lookup, so its id is reported when none of the views exist under the
      // root.
      SquareImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.confirm;
      KipoTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.content;
      KipoTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.flag;
      // flag is typed only as View, so a widget of any class at this id satisfies the lookup.
      View flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.input;
      KipoEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.nickname;
      KipoTextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      NoScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ScrollView.
      return new ActivityReportCommentBinding((ScrollView) rootView, avatar, confirm, content, flag,
          input, nickname, recyclerView);
    }
    // Example: with avatar, confirm and content found but flag absent, the message names flag, and
    // input, nickname and recycler_view are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
