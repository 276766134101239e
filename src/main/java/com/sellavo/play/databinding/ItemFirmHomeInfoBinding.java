/*
 * Binds the item_firm_home_info layout, a ConstraintLayout root with eighteen required children,
 * to typed public fields. The children include text views, LinearLayout and ConstraintLayout
 * containers, an EllipsizeTextView, a GameTitleView, a RecyclerView and a ShapeableImageView.
 * inflate builds the tree and passes it to bind. bind looks up every child in id-name order and
 * throws NullPointerException with the first missing id's resource name. Only a fully matched tree
 * produces an instance.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.view.EllipsizeTextView;
import com.sellavo.play.view.GameTitleView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All nineteen fields are final and set once by the private constructor, so an instance is
 * obtained only through inflate or bind.
 */
public final class ItemFirmHomeInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KipoTextView authorNick;

  @NonNull
  public final KipoTextView companyName;

  /**
   * The text views and their *_container views are bound as separate required fields. Removing
   * either from the layout makes bind throw, even if the other remains.
   */
  @NonNull
  public final LinearLayout companyNameContainer;

  @NonNull
  public final KipoTextView creditCode;

  @NonNull
  public final LinearLayout creditCodeContainer;

  @NonNull
  public final EllipsizeTextView firmIntro;

  @NonNull
  public final LinearLayout firmIntroContainer;

  @NonNull
  public final GameTitleView gameTitleView;

  @NonNull
  public final KipoTextView intro;

  @NonNull
  public final ConstraintLayout introContainer;

  @NonNull
  public final KipoTextView introTitle;

  @NonNull
  public final KipoTextView officialSite;

  @NonNull
  public final LinearLayout officialSiteContainer;

  @NonNull
  public final ConstraintLayout recommendGameContainer;

  @NonNull
  public final KipoTextView recommendGameTitle;

  /**
   * Nothing in this class sets an adapter on this RecyclerView; it is bound like any other view.
   */
  @NonNull
  public final RecyclerView recommendRecyclerview;

  @NonNull
  public final ShapeableImageView singleImage;

  @NonNull
  public final ConstraintLayout singleImageContainer;

  /**
   * Parameters come in the same sorted-by-id-name order that bind resolves them, from author_nick
   * to single_image_container.
   */
  private ItemFirmHomeInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull KipoTextView authorNick, @NonNull KipoTextView companyName,
      @NonNull LinearLayout companyNameContainer, @NonNull KipoTextView creditCode,
      @NonNull LinearLayout creditCodeContainer, @NonNull EllipsizeTextView firmIntro,
      @NonNull LinearLayout firmIntroContainer, @NonNull GameTitleView gameTitleView,
      @NonNull KipoTextView intro, @NonNull ConstraintLayout introContainer,
      @NonNull KipoTextView introTitle, @NonNull KipoTextView officialSite,
      @NonNull LinearLayout officialSiteContainer,
      @NonNull ConstraintLayout recommendGameContainer,
      @NonNull KipoTextView recommendGameTitle, @NonNull RecyclerView recommendRecyclerview,
      @NonNull ShapeableImageView singleImage,
      @NonNull ConstraintLayout singleImageContainer) {
    this.rootView = rootView;
    this.authorNick = authorNick;
    this.companyName = companyName;
    this.companyNameContainer = companyNameContainer;
    this.creditCode = creditCode;
    this.creditCodeContainer = creditCodeContainer;
    this.firmIntro = firmIntro;
    this.firmIntroContainer = firmIntroContainer;
    this.gameTitleView = gameTitleView;
    this.intro = intro;
    this.introContainer = introContainer;
    this.introTitle = introTitle;
    this.officialSite = officialSite;
    this.officialSiteContainer = officialSiteContainer;
    this.recommendGameContainer = recommendGameContainer;
    this.recommendGameTitle = recommendGameTitle;
    this.recommendRecyclerview = recommendRecyclerview;
    this.singleImage = singleImage;
    this.singleImageContainer = singleImageContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirmHomeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirmHomeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout parameters. The addView below requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_firm_home_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirmHomeInfoBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. If both intro and single_image are missing, the break
    // happens at intro, because it is checked first, so the message names intro only.
    int id;
    missingId: {
      // Each lookup searches the views below rootView for the id. A view found with the wrong type
      // throws ClassCastException at the assignment rather than taking the missing-id path.
      id = R.id.author_nick;
      KipoTextView authorNick = ViewBindings.findChildViewById(rootView, id);
      if (authorNick == null) {
        break missingId;
      }

      id = R.id.company_name;
      KipoTextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.company_name_container;
      LinearLayout companyNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (companyNameContainer == null) {
        break missingId;
      }

      id = R.id.credit_code;
      KipoTextView creditCode = ViewBindings.findChildViewById(rootView, id);
      if (creditCode == null) {
        break missingId;
      }

      id = R.id.credit_code_container;
      LinearLayout creditCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (creditCodeContainer == null) {
        break missingId;
      }

      // firmIntro is an EllipsizeTextView and is distinct from the KipoTextView intro further
      // down; both must be present.
      id = R.id.firm_intro;
      EllipsizeTextView firmIntro = ViewBindings.findChildViewById(rootView, id);
      if (firmIntro == null) {
        break missingId;
      }

      id = R.id.firm_intro_container;
      LinearLayout firmIntroContainer = ViewBindings.findChildViewById(rootView, id);
      if (firmIntroContainer == null) {
        break missingId;
      }

      id = R.id.gameTitleView;
      GameTitleView gameTitleView = ViewBindings.findChildViewById(rootView, id);
      if (gameTitleView == null) {
        break missingId;
      }

      id = R.id.intro;
      KipoTextView intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.intro_container;
      // This ConstraintLayout is a child found by id, not the root, unlike the root cast in the
      // return below.
      ConstraintLayout introContainer = ViewBindings.findChildViewById(rootView, id);
      if (introContainer == null) {
        break missingId;
      }

      id = R.id.intro_title;
      KipoTextView introTitle = ViewBindings.findChildViewById(rootView, id);
      if (introTitle == null) {
        break missingId;
      }

      id = R.id.official_site;
      KipoTextView officialSite = ViewBindings.findChildViewById(rootView, id);
      if (officialSite == null) {
        break missingId;
      }

      id = R.id.official_site_container;
      LinearLayout officialSiteContainer = ViewBindings.findChildViewById(rootView, id);
      if (officialSiteContainer == null) {
        break missingId;
      }

      id = R.id.recommend_game_container;
      ConstraintLayout recommendGameContainer = ViewBindings.findChildViewById(rootView, id);
      if (recommendGameContainer == null) {
        break missingId;
      }

      id = R.id.recommend_game_title;
      KipoTextView recommendGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendGameTitle == null) {
        break missingId;
      }

      // Checked before single_image and single_image_container, so a missing RecyclerView is
      // reported ahead of either.
      id = R.id.recommend_recyclerview;
      RecyclerView recommendRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recommendRecyclerview == null) {
        break missingId;
      }

      id = R.id.single_image;
      ShapeableImageView singleImage = ViewBindings.findChildViewById(rootView, id);
      if (singleImage == null) {
        break missingId;
      }

      id = R.id.single_image_container;
      ConstraintLayout singleImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (singleImageContainer == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned non-null. The cast then requires the root
      // itself to be a ConstraintLayout.
      return new ItemFirmHomeInfoBinding((ConstraintLayout) rootView, authorNick, companyName,
          companyNameContainer, creditCode, creditCodeContainer, firmIntro, firmIntroContainer,
          gameTitleView, intro, introContainer, introTitle, officialSite, officialSiteContainer,
          recommendGameContainer, recommendGameTitle, recommendRecyclerview, singleImage,
          singleImageContainer);
    }
    // getResourceName turns the numeric id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
