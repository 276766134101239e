/*
 * Binds the fragment_message_interaction layout. Its LinearLayout root must contain ten children:
 * a FrameLayout container, an IconView and a MessageNumTextView for each of attention, like and
 * reply, plus a ViewPager2. inflate creates the view tree and passes it to bind. bind resolves the
 * children by id and either builds the binding or throws a NullPointerException naming the first
 * id it could not find.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.sellavo.play.R;
import com.sellavo.play.view.IconView;
import com.sellavo.play.view.MessageNumTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMessageInteractionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MessageNumTextView attentionMsgNum;

  @NonNull
  public final IconView attentionTab;

  @NonNull
  public final FrameLayout attentionTabContainer;

  @NonNull
  public final MessageNumTextView likeMsgNum;

  @NonNull
  public final IconView likeTab;

  @NonNull
  public final FrameLayout likeTabContainer;

  @NonNull
  public final MessageNumTextView replyMsgNum;

  @NonNull
  public final IconView replyTab;

  @NonNull
  public final FrameLayout replyTabContainer;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Parameters come in the same order as the lookups in bind, grouped per tab. Only bind calls
   * this, and only after every view is found.
   */
  private FragmentMessageInteractionBinding(@NonNull LinearLayout rootView,
      @NonNull MessageNumTextView attentionMsgNum, @NonNull IconView attentionTab,
      @NonNull FrameLayout attentionTabContainer, @NonNull MessageNumTextView likeMsgNum,
      @NonNull IconView likeTab, @NonNull FrameLayout likeTabContainer,
      @NonNull MessageNumTextView replyMsgNum, @NonNull IconView replyTab,
      @NonNull FrameLayout replyTabContainer, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.attentionMsgNum = attentionMsgNum;
    this.attentionTab = attentionTab;
    this.attentionTabContainer = attentionTabContainer;
    this.likeMsgNum = likeMsgNum;
    this.likeTab = likeTab;
    this.likeTabContainer = likeTabContainer;
    this.replyMsgNum = replyMsgNum;
    this.replyTab = replyTab;
    this.replyTabContainer = replyTabContainer;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageInteractionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot to the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the root afterwards keeps the return value as the inflated
    // root. Passing attachToParent straight through would make LayoutInflater return the parent
    // instead.
    View root = inflater.inflate(R.layout.fragment_message_interaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageInteractionBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run attention, like, reply, then viewpager, each setting id first. If like_tab and
    // reply_tab are both missing, the block exits at like_tab after the first four lookups
    // succeed, and the message names like_tab only.
    missingId: {
      id = R.id.attention_msg_num;
      MessageNumTextView attentionMsgNum = ViewBindings.findChildViewById(rootView, id);
      if (attentionMsgNum == null) {
        break missingId;
      }

      id = R.id.attention_tab;
      IconView attentionTab = ViewBindings.findChildViewById(rootView, id);
      if (attentionTab == null) {
        break missingId;
      }

      id = R.id.attention_tab_container;
      FrameLayout attentionTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (attentionTabContainer == null) {
        break missingId;
      }

      id = R.id.like_msg_num;
      MessageNumTextView likeMsgNum = ViewBindings.findChildViewById(rootView, id);
      if (likeMsgNum == null) {
        break missingId;
      }

      id = R.id.like_tab;
      IconView likeTab = ViewBindings.findChildViewById(rootView, id);
      if (likeTab == null) {
        break missingId;
      }

      id = R.id.like_tab_container;
      FrameLayout likeTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (likeTabContainer == null) {
        break missingId;
      }

      id = R.id.reply_msg_num;
      MessageNumTextView replyMsgNum = ViewBindings.findChildViewById(rootView, id);
      if (replyMsgNum == null) {
        break missingId;
      }

      id = R.id.reply_tab;
      IconView replyTab = ViewBindings.findChildViewById(rootView, id);
      if (replyTab == null) {
        break missingId;
      }

      id = R.id.reply_tab_container;
      FrameLayout replyTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (replyTabContainer == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // All ten views are non-null here. The root cast requires the layout's root element to be a
      // LinearLayout.
      return new FragmentMessageInteractionBinding((LinearLayout) rootView, attentionMsgNum,
          attentionTab, attentionTabContainer, likeMsgNum, likeTab, likeTabContainer, replyMsgNum,
          replyTab, replyTabContainer, viewpager);
    }
    // Only the first missing id is reported, so adding that view may expose the next missing one
    // on the following bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
