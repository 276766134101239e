/*
 * Binds the dialog_anti_addiction layout to DialogZenvaRioBinding. Its FrameLayout root contains a
 * ScrollView, two LinearLayouts, an ImageView and seven KipoTextViews. inflate builds the tree
 * from that layout and hands it to bind. bind resolves the eleven children in field order and
 * throws on the first one it cannot find, so a returned holder has every field set.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;

public final class DialogZenvaRioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final KipoTextView confirm;

  @NonNull
  public final KipoTextView content;

  @NonNull
  public final KipoTextView goRealName;

  @NonNull
  public final KipoTextView hintText;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final KipoTextView nextAvailable;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout timeContent;

  @NonNull
  public final KipoTextView timeTxt;

  @NonNull
  public final KipoTextView title;

  /**
   * Only bind calls this private constructor, and only after each lookup has returned a view, so
   * no field ends up null.
   */
  private DialogZenvaRioBinding(@NonNull FrameLayout rootView, @NonNull KipoTextView confirm,
      @NonNull KipoTextView content, @NonNull KipoTextView goRealName,
      @NonNull KipoTextView hintText, @NonNull LinearLayout linear,
      @NonNull KipoTextView nextAvailable, @NonNull ImageView playImage,
      @NonNull ScrollView scrollView, @NonNull LinearLayout timeContent,
      @NonNull KipoTextView timeTxt, @NonNull KipoTextView title) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.content = content;
    this.goRealName = goRealName;
    this.hintText = hintText;
    this.linear = linear;
    this.nextAvailable = nextAvailable;
    this.playImage = playImage;
    this.scrollView = scrollView;
    this.timeContent = timeContent;
    this.timeTxt = timeTxt;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZenvaRioBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so the root's layout
    // attributes from XML take effect only once whichever parent it is later added to assigns
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZenvaRioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is dialog_anti_addiction, not one named after this class, so edits to
    // the bound views belong in that layout file.
    View root = inflater.inflate(R.layout.dialog_anti_addiction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZenvaRioBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Control leaves this block either by the return at its end or by a break. A break jumps past
    // the return to the error path with id set to the lookup that failed.
    missingId: {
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

      // The IDs mix camelCase, such as goRealName, nextAvailable and timeTxt, with underscores,
      // such as hint_text and scroll_view. The error message shows each name exactly as declared.
      id = R.id.goRealName;
      KipoTextView goRealName = ViewBindings.findChildViewById(rootView, id);
      if (goRealName == null) {
        break missingId;
      }

      id = R.id.hint_text;
      KipoTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.nextAvailable;
      KipoTextView nextAvailable = ViewBindings.findChildViewById(rootView, id);
      if (nextAvailable == null) {
        break missingId;
      }

      id = R.id.playImage;
      ImageView playImage = ViewBindings.findChildViewById(rootView, id);
      if (playImage == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.timeContent;
      LinearLayout timeContent = ViewBindings.findChildViewById(rootView, id);
      if (timeContent == null) {
        break missingId;
      }

      id = R.id.timeTxt;
      KipoTextView timeTxt = ViewBindings.findChildViewById(rootView, id);
      if (timeTxt == null) {
        break missingId;
      }

      id = R.id.title;
      KipoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, so a root of another type passes every lookup first and
      // then fails with ClassCastException.
      return new DialogZenvaRioBinding((FrameLayout) rootView, confirm, content, goRealName,
          hintText, linear, nextAvailable, playImage, scrollView, timeContent, timeTxt, title);
    }
    // The message carries the full resource name, for example com.sellavo.play:id/timeTxt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
