/*
 * Binds one game-detail record into a scrolling header: a media thumbnail strip and a ViewPager2
 * that both show the same list (videos, then banner, then screenshots), plus icon, title, author
 * line, play/download/appointment count, score, prize row, tag row and a big-event entry. setData
 * is the entry point and calls the section binders one after another. The strip and pager stay in
 * step through selectedMediaIndex: tapping a thumbnail moves the pager, and a pager page change
 * taps the matching thumbnail and calls updateVideoPlayback. updateVideoPlayback records the
 * started VideoView in playingVideo and resizes the pager. The host controls playback through
 * pauseVideo, autoPlayVideo, stopCurrentVideo, releaseVideo and handleBackPressed.
 */
package com.sellavo.play.view.game;

import app.action.ActionDispatcher;
import binding.adapter.BindingAdapter;
import app.view.BindingView;
import app.events.ActionCallback;
import app.common.Analytics;
import app.common.AnalyticsTracker;
import app.common.GameDownloadHelper;
import app.common.RecyclerViewUtils;
import data.Base64Codec;
import app.model.gamelist.GameListItem;
import app.decoration.LinearDividerDecoration;
import app.video.VideoAdapter;

import span.ClickableSpanItem;
import span.SpannableBuilder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.request.RequestOptions;
import com.sellavo.play.AppConfig;
import com.sellavo.play.R;
import com.sellavo.play.arch.dialog.SimpleDialog;
import com.sellavo.play.arch.utils.Constants;
import com.sellavo.play.arch.utils.ContextUtils;
import com.sellavo.play.arch.utils.DensityUtils;
import com.sellavo.play.arch.utils.EmptyUtils;
import com.sellavo.play.arch.utils.ImageUtils;
import com.sellavo.play.arch.utils.KVUtils;
import com.sellavo.play.arch.utils.ListUtils;
import com.sellavo.play.arch.utils.NetUtils;
import com.sellavo.play.arch.utils.NumUtils;
import com.sellavo.play.arch.utils.PhoneUtils;
import com.sellavo.play.arch.utils.ResUtils;
import com.sellavo.play.arch.utils.StringUtils;
import com.sellavo.play.arch.utils.TimeUtils;
import com.sellavo.play.arch.utils.UrlUtils;
import com.sellavo.play.databinding.HeaderGameDetailBinding;
import com.sellavo.play.databinding.HeaderGameDetailMediaItemBinding;
import com.sellavo.play.databinding.ItemDetailTagBinding;
import com.sellavo.play.databinding.ItemGamePrizeBinding;
import com.sellavo.play.model.entity.ActionBean;
import com.sellavo.play.model.entity.bigdata.BigDataInfo;
import com.sellavo.play.model.entity.download.DownloadBean;
import com.sellavo.play.model.entity.gamedetail.DetailTag;
import com.sellavo.play.model.entity.gamedetail.GameDetailInfo;
import com.sellavo.play.model.entity.gamedetail.detail.Developer;
import com.sellavo.play.model.entity.gamedetail.detail.GameDetailExtInfo;
import com.sellavo.play.model.entity.gamedetail.detail.GameEvent;
import com.sellavo.play.model.entity.gamedetail.detail.GameImage;
import com.sellavo.play.model.entity.gamedetail.detail.PrizeInfo;
import com.sellavo.play.model.entity.gamedetail.detail.Publisher;
import com.sellavo.play.model.entity.gamedetail.detail.TagsInfo;
import com.sellavo.play.video.BaseVideoPlayer;
import com.sellavo.play.video.VideoView;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.noober.background.drawable.DrawableCreator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

public class GameDetailHeadView extends BindingView<HeaderGameDetailBinding> {
   /**
    * Position in the combined media list of the highlighted thumbnail, starting at 0. The strip's
    * bindItem reads it to set the selected state, selectMedia updates it, and playNextVideo and
    * onPageSelected use it to choose where to scroll the strip.
    */
   private int selectedMediaIndex;
   /**
    * True until selectPage first runs. While it is true, onPageSelected waits 100 ms before its
    * delayed sync instead of 1000 ms.
    */
   private boolean firstPageLoad;
   /**
    * VideoView last looked up at the selected pager position by playVideoAt, playVideoAtWithRetry
    * or updateVideoPlayback. It stays null until one of them finds a laid-out holder.
    * handleBackPressed and autoPlayVideo act on it.
    */
   private VideoView playingVideo;
   /**
    * Invoked by onBigEventClick only while the network is connected. While it is null, a click
    * only logs the analytics event.
    */
   private ActionCallback bigEventListener;
   /**
    * Kept so that setupVideoPager can unregister the previous callback before registering a new
    * one. Without this, each call to setData would add one more page listener.
    */
   private ViewPager2.OnPageChangeCallback pageChangeCallback;

   /**
    * Delegates with a defStyleAttr of 0.
    */
   public GameDetailHeadView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public GameDetailHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
      // The media index starts at the first item, and the short first-load delay is in effect
      // until a page sync happens.
      super(context, attrs, defStyleAttr);
      this.selectedMediaIndex = 0;
      this.firstPageLoad = true;
   }

   /**
    * Replaces the tag list's adapter with one bound to dataGroup. The tag type picks the style.
    * Type 1 (rank) hides the icon and uses a filled background. Types 2 and 3 set an icon and use
    * the same filled background. Any other type (0 for plain action tags) hides the icon and draws
    * a 1-pixel outline instead.
    */
   private void setTagsAdapter(final List<DetailTag> dataGroup) {
      this.binding.tagsView.setAdapter(new BindingAdapter<DetailTag, ItemDetailTagBinding>(dataGroup) {
         @Override
         protected void bindItem(ItemDetailTagBinding binding, DetailTag data, int index) {
            binding.tagTitle.setText(data.getTitle());
            if (data.getType() == 1) {
               binding.tagImage.setVisibility(GONE);
               binding.tagTitle.setTextColor(ResUtils.getColor(R.color.primary_dark));
               binding.tagGroup.setBackground(new DrawableCreator.Builder()
                       .setCornersRadius(DensityUtils.dp2px(3.0F))
                       .setSolidColor(getColor(R.color.primary_light))
                       .build());
            } else if (data.getType() == 2) {
               binding.tagImage.setImageResource(R.drawable.ico_tag_dujia);
               binding.tagTitle.setTextColor(ResUtils.getColor(R.color.primary_dark));
               binding.tagGroup.setBackground(new DrawableCreator.Builder()
                       .setCornersRadius(DensityUtils.dp2px(3.0F))
                       .setSolidColor(getColor(R.color.primary_light))
                       .build());
            } else if (data.getType() == 3) {
               binding.tagImage.setImageResource(R.drawable.ico_tag_remmend);
               binding.tagTitle.setTextColor(ResUtils.getColor(R.color.primary_dark));
               binding.tagGroup.setBackground(new DrawableCreator.Builder()
                       .setCornersRadius(DensityUtils.dp2px(3.0F))
                       .setSolidColor(getColor(R.color.primary_light))
                       .build());
            } else {
               binding.tagImage.setVisibility(GONE);
               binding.tagTitle.setTextColor(ResUtils.getColor(R.color.text_2level));
               binding.tagGroup.setBackground(new DrawableCreator.Builder()
                       .setCornersRadius(DensityUtils.dp2px(3.0F))
                       .setStrokeWidth(1F)
                       .setStrokeColor(getColor(R.color.outline))
                       .build());
            }
         }

         @Override
         public void onItemClick(ItemDetailTagBinding binding, DetailTag data, int index) {
            // Tags without a skip, such as the type-3 editor tag built in setTagsData, only report
            // the position event below.
            if (data.getSkip() != null) {
               BigDataInfo bigDataInfo1 = new BigDataInfo("\u6e38\u620f\u8be6\u60c5\u9875-\u5206\u7c7b\u6807\u7b7e", 0);
               // A skip of type 15 logs a mini-game classification view. Long.parseLong throws if
               // the skip id is not a decimal long.
               if (data.getSkip().getType() == 15) {
                  bigDataInfo1.setEventName("view_minigame_classify");
                  bigDataInfo1.setMiniGameClassifyId(Long.parseLong(data.getSkip().getId()));
                  bigDataInfo1.setPlace("\u5c0f\u6e38\u620f-\u5206\u7c7b\u5217\u8868-" + data.getSkip().getId());
                  bigDataInfo1.setIsMiniGame(Boolean.TRUE);
                  AnalyticsTracker.getInstance().track(bigDataInfo1);
               } else if (data.getSkip().getType() != 17) {
                  bigDataInfo1.setEventName("view_game_classify_detail");
                  bigDataInfo1.setTagId(StringUtils.string2int(data.getSkip().getId()));
                  bigDataInfo1.setTagTitle(data.getSkip().getTitle());
                  AnalyticsTracker.getInstance().track(bigDataInfo1);
               }

               // Navigation runs for every tag that has a skip, after any analytics record has
               // been sent.
               ActionDispatcher.openActionInPlace(data.getSkip(), "\u6e38\u620f\u8be6\u60c5\u9875-\u5206\u7c7b\u6807\u7b7e");
            }
            // Reports the position one-based, so the third tag sends "3".
            Analytics.onEventWithValue("gamedetail_label_x", String.valueOf(index + 1));
         }
      });
   }

   @Override
   public void initView(AttributeSet attrs) {
      // When there is no media, setVideoViewData shows this placeholder instead of the pager. It
      // reserves the status bar height plus 44 dp.
      this.binding.placeholder.getLayoutParams().height = DensityUtils.dp2px(44.0F) + PhoneUtils.getStatusBarHeight();
      LinearLayoutManager prizeLM = new LinearLayoutManager(this.getContext());
      prizeLM.setOrientation(LinearLayoutManager.HORIZONTAL);
      this.binding.prizeView.setLayoutManager(prizeLM);
      // The decoration is added only if none is present, so running initView again does not stack
      // extra gaps between prize items.
      if (this.binding.prizeView.getItemDecorationCount() < 1) {
         this.binding.prizeView.addItemDecoration(new LinearDividerDecoration(6, 0, 0));
      }
      // Lets items scroll through the list's padding instead of being clipped at it.
      this.binding.prizeView.setClipToPadding(false);
      LinearLayoutManager tagsLM = new LinearLayoutManager(this.getContext());
      tagsLM.setOrientation(LinearLayoutManager.HORIZONTAL);
      this.binding.tagsView.setLayoutManager(tagsLM);
      // Same single-add guard for the tag list.
      if (this.binding.tagsView.getItemDecorationCount() < 1) {
         this.binding.tagsView.addItemDecoration(new LinearDividerDecoration(6, 0, 0));
      }
      this.binding.tagsView.setClipToPadding(false);
   }

   /**
    * Builds a plain tag of type 0, which setTagsAdapter draws with an outline. The action itself
    * becomes the click target.
    */
   private static DetailTag createActionTag(ActionBean action) {
      DetailTag detailTag = new DetailTag();
      detailTag.setType(0);
      detailTag.setTitle(action.getTitle());
      detailTag.setSkip(action);
      return detailTag;
   }

   /**
    * Builds a rank tag of type 1. When ext data is present, the rank number is appended to the
    * title, so a title of "Top Paid" with rank 3 becomes "Top Paid #3".
    */
   private static DetailTag createRankTag(ActionBean item) {
      DetailTag detailTag = new DetailTag();
      detailTag.setType(1);
      if (item.getExt() != null) {
         detailTag.setTitle(item.getTitle() + " #" + item.getExt().getRankNum());
      } else {
         detailTag.setTitle(item.getTitle());
      }
      detailTag.setSkip(item);
      return detailTag;
   }

   public void setData(GameDetailInfo data) {
      // The media section is built first. The other binders each read their own part of the
      // record.
      this.setVideoViewData(data);
      this.setBasicData(data);
      this.setStarData(data.getStar());
      this.setPrizesData(data);
      this.setTagsData(data);
      this.setBigEventData(data);
   }

   /**
    * A score above 0 shows the score block. Scores of 10 or more switch the text to 26 sp. The
    * rating halves the score onto a five-star bar rounded to one decimal: 8.7 gives 87/2 = 43.5,
    * rounded to 44, so 4.4 stars. A score of 0 or less hides the block.
    */
   public void setStarData(float score) {
      if (score > 0.0F) {
         if (score >= 10.0F) {
            this.binding.score.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26.0F);
         }
         this.binding.scoreLayout.setVisibility(VISIBLE);
         this.binding.score.setText(String.valueOf(score));
         this.binding.ratingBar.setRating((float) Math.round(score * 10.0F / 2.0F) / 10.0F);
      } else {
         this.binding.scoreLayout.setVisibility(GONE);
      }

   }

   /**
    * Builds the tag row in this order: rank tags, then the exclusive tag (type 2), then the editor
    * title (type 3, no skip), then plain action tags (type 0). The row is only made visible at the
    * two setTagsAdapter calls. When tagsInfo is present but has no tag list, the row is hidden
    * even if rank, exclusive or editor entries were collected.
    */
   private void setTagsData(GameDetailInfo data) {
      List<DetailTag> dataGroup = new ArrayList<>();
      GameDetailExtInfo extInfo = data.getExtInfo();
      if (extInfo != null && extInfo.getRanks() != null) {
         dataGroup.addAll(extInfo.getRanks().stream().map(GameDetailHeadView::createRankTag).collect(Collectors.toList()));
      }

      TagsInfo tagsInfo = data.getTagsInfo();
      // With no tagsInfo, only rank tags can appear. If there are none, the row's visibility is
      // left unchanged.
      if (tagsInfo == null) {
         if (dataGroup.size() > 0) {
            this.setTagsAdapter(dataGroup);
            this.binding.tagsView.setVisibility(VISIBLE);
         }

      } else {
         if (tagsInfo.getSole() != null) {
            DetailTag detailTag = new DetailTag();
            detailTag.setTitle(tagsInfo.getSole().getTitle());
            detailTag.setSkip(tagsInfo.getSole());
            detailTag.setType(2);
            dataGroup.add(detailTag);
         }

         if (!TextUtils.isEmpty(tagsInfo.getEditTitle())) {
            DetailTag detailTag = new DetailTag();
            detailTag.setType(3);
            detailTag.setTitle(tagsInfo.getEditTitle());
            dataGroup.add(detailTag);
         }

         if (tagsInfo.getTags() != null) {
            dataGroup.addAll(tagsInfo.getTags().stream().map(GameDetailHeadView::createActionTag).collect(Collectors.toList()));
            this.setTagsAdapter(dataGroup);
            this.binding.tagsView.setVisibility(VISIBLE);
         } else {
            this.binding.tagsView.setVisibility(GONE);
         }

      }
   }

   /**
    * Shows a horizontal prize list when the list is non-empty and hides the row otherwise. Tapping
    * a prize opens its skip action and reports its one-based position.
    */
   private void setPrizesData(GameDetailInfo data) {
      List<PrizeInfo> prizes = data.getPrizes();
      if (!ListUtils.isEmpty(prizes)) {
         this.binding.prizeView.setVisibility(VISIBLE);
         this.binding.prizeView.setAdapter(new BindingAdapter<PrizeInfo, ItemGamePrizeBinding>(prizes) {
            @Override
            protected void bindItem(ItemGamePrizeBinding binding, PrizeInfo data, int index) {
               binding.title.setText(data.getName());
            }

            @Override
            public void onItemClick(ItemGamePrizeBinding binding, PrizeInfo data, int index) {
               ActionDispatcher.openAction(data.getSkip());
               Analytics.onEventWithValue("gamedetail_prize_x", String.valueOf(index + 1));
            }
         });
      } else {
         this.binding.prizeView.setVisibility(GONE);
      }

   }

   /**
    * Builds the line under the title. clickCount is the value reported by the title's line-count
    * listener, and a value of 2 or more returns an empty string, which hides the line. Mini games
    * show the provider name. Other games show the publisher if it has a name, else the developer,
    * else nothing. The name is placed into a format string and also appended as its own span item,
    * with no underline and a color that depends on the game kind.
    */
   private CharSequence buildInfoText(GameDetailInfo data, int clickCount) {
      if (data.getIsMiniGame()) {
         String provide = data.getProvideName();
         if (TextUtils.isEmpty(provide) || clickCount >= 2) {
            return "";
         }
         return SpannableBuilder.create(this.getContext(), String.format(this.getString(R.string.game_detail_head_provide), provide))
                 .append(new ClickableSpanItem(provide).setTextColor(this.getColor(R.color.text_2level)).setUnderline(false))
                 .build();
      }


      Publisher publisher = data.getPublisher();
      Developer developer = data.getDeveloper();
      String publisherName = publisher == null ? "" : publisher.getPublisherName();
      String developerName = developer == null ? "" : developer.getDeveloperName();
      // Example: a game with an empty publisher name and developer "Acme" with clickCount 1 falls
      // through to the developer format.
      if (clickCount < 2) {
         if (!TextUtils.isEmpty(publisherName)) {
            return SpannableBuilder.create(this.getContext(), String.format(this.getString(R.string.game_detail_head_publisher), publisherName))
                    .append(new ClickableSpanItem(publisherName).setTextColor(this.getColor(R.color.primary_dark)).setUnderline(false))
                    .build();
         } else {
            return !TextUtils.isEmpty(developerName) ?
                    SpannableBuilder.create(this.getContext(), String.format(this.getString(R.string.game_detail_head_developer), developerName))
                            .append(new ClickableSpanItem(developerName).setTextColor(this.getColor(R.color.primary_dark)).setUnderline(false))
                            .build() : "";
         }
      } else {
         return "";
      }
   }

   /**
    * An empty result hides the author view. Mini games also have the view's compound drawables
    * cleared before the text is set.
    */
   private void bindAuthor(GameDetailInfo data, int clickCount) {
      CharSequence authorText = this.buildInfoText(data, clickCount);
      if (TextUtils.isEmpty(authorText)) {
         this.binding.author.setVisibility(GONE);
      } else {
         if (data.getIsMiniGame()) {
            this.binding.author.setCompoundDrawables(null, null, null, null);
         }

         this.binding.author.setText(authorText);
         this.binding.author.setVisibility(VISIBLE);
      }

   }

   /**
    * Fills the count line under the title. With no ext info, the method returns and leaves the
    * line as it was. Mini games show the play count followed by a suffix. Active downloads show
    * the download count. Subscribe or follow games show the appointment count. Any other game
    * hides the line.
    */
   private void bindDownloadInfo(GameDetailInfo data) {
      GameDetailExtInfo extInfo = data.getExtInfo();
      if (extInfo == null) {
         return;
      }
      DownloadBean downloadBean = data.getDownloadInfo();
      if (data.getIsMiniGame()) {
         String playNum = extInfo.getMiniPlayNum();
         // For mini games, the line is hidden when the download status is 3, when the global
         // setting turns player counts off, or when there is no play count.
         if (data.getDownloadInfo().getStatus() == 3 || !AppConfig.globalSetting.getMiniGameShowPlayerNum() || TextUtils.isEmpty(playNum)) {
            this.binding.info.setVisibility(GONE);
            return;
         }
         this.binding.info.setVisibility(VISIBLE);
         this.binding.info.setText(playNum + this.getString(R.string.minigame_play_num));
         return;
      }
      if (GameDownloadHelper.isActiveByGameInfo(downloadBean)) {
         String downloadNum = extInfo.getDownloadNum();
         if (EmptyUtils.isEmptyAll(downloadNum)) {
            this.binding.info.setVisibility(GONE);
         } else {
            this.binding.info.setVisibility(VISIBLE);
            // A status of 101 from getStatusByGameInfo selects the "hot" wording. Any other active
            // status uses the download wording.
            if (downloadBean.getStatusByGameInfo() == 101) {
               this.binding.info.setText(SpannableBuilder.create(this.getContext(),
                       String.format(this.getString(R.string.game_detail_head_hot), downloadNum))
                       .append(new ClickableSpanItem(downloadNum).setTextColor(this.getColor(R.color.text_2level)).setUnderline(false))
                       .build());
            } else {
               this.binding.info.setText(SpannableBuilder.create(this.getContext(),
                       String.format(this.getString(R.string.game_detail_head_download), downloadNum))
                       .append(new ClickableSpanItem(downloadNum).setTextColor(this.getColor(R.color.text_2level)).setUnderline(false))
                       .build());
            }
         }
      } else if (downloadBean.isSubscribeGame() || downloadBean.isFollowGame()) {
         String appointmentNum = extInfo.getAppointmentNum();
         if (EmptyUtils.isEmptyAll(appointmentNum)) {
            this.binding.info.setVisibility(GONE);
         } else {
            String infoText = String.format(this.getString(R.string.game_detail_head_appointment), appointmentNum);
            if (downloadBean.isFollowGame()) {
               // The singular follower string is chosen by an exact text match, so "1" is singular
               // while "11" or "1k" use the plural.
               if ("1".equals(appointmentNum)) {
                  infoText = String.format(this.getString(R.string.game_detail_head_follower), appointmentNum);
               } else {
                  infoText = String.format(this.getString(R.string.game_detail_head_followers), appointmentNum);
               }
            }
            this.binding.info.setVisibility(VISIBLE);
            this.binding.info.setText(SpannableBuilder.create(this.getContext(), infoText).append(
                    new ClickableSpanItem(appointmentNum).setTextColor(this.getColor(R.color.text_2level)).setUnderline(false)).build());
         }
      } else {
         this.binding.info.setVisibility(GONE);
      }

   }

   /**
    * Runs each time the title's line-count listener fires, so the author line and count line are
    * rebuilt together with the latest count.
    */
   private void bindHeadInfo(GameDetailInfo data, int clickCount) {
      this.bindAuthor(data, clickCount);
      this.bindDownloadInfo(data);
   }

   private void setBasicData(final GameDetailInfo data) {
      ImageUtils.show(this.binding.logo, data.getIcon());
      // Mini games show the mini-game tab label in the server slot instead of the record's server
      // name.
      this.binding.gameName.setServer(data.getIsMiniGame() ?
              ResUtils.getString(R.string.main_index_tab_mini) : data.getServer());
      this.binding.gameName.setText(data.getTitle());
      // The listener captures this record, so a later setData call replaces it with one bound to
      // the new record.
      this.binding.gameName.setOnLineCountListener(clickCount -> {
         GameDetailHeadView.this.bindHeadInfo(data, clickCount);
      });
      // Only non-mini games get an author click handler, which matches bindAuthor clearing the
      // drawables for mini games.
      if (!data.getIsMiniGame()) {
         this.binding.author.setOnClickListener(v -> {
            GameDetailHeadView.this.onAuthorClick(data, v);
         });
      }

   }

   /**
    * Handed to VideoAdapter as its callback in setupVideoPager. It advances only when mobile
    * playback is allowed, a next item exists, and that next item is a video (GameListItem). The
    * banner and screenshots are Strings, so advancing stops at the last video. If the next
    * thumbnail is laid out, it is tapped at once. Otherwise the strip is scrolled and the tap is
    * retried after 500 ms.
    */
   private void playNextVideo(final List<Object> mediaList) {
      if (VideoView.isMobilePlayAllowed()) {
         if (this.selectedMediaIndex < mediaList.size() - 1) {
            if (mediaList.get(this.selectedMediaIndex + 1) instanceof GameListItem) {
               RecyclerView.ViewHolder viewHolder = this.binding.mediaViewRecycler.findViewHolderForAdapterPosition(this.selectedMediaIndex + 1);
               if (viewHolder != null) {
                  viewHolder.itemView.findViewById(R.id.image_layout).callOnClick();
               } else if (this.binding.mediaViewRecycler.getLayoutManager() != null) {
                  // Scroll target: if the next index is above 2, the strip scrolls to one before
                  // the current index, else to the current index, each with a 36 dp offset. With
                  // selected index 4, the next index is 5 and the strip scrolls to position 3.
                  if (this.selectedMediaIndex + 1 > 2) {
                     ((LinearLayoutManager) this.binding.mediaViewRecycler.getLayoutManager())
                             .scrollToPositionWithOffset(this.selectedMediaIndex - 1, DensityUtils.dp2px(36.0F));
                  } else {
                     ((LinearLayoutManager) this.binding.mediaViewRecycler.getLayoutManager())
                             .scrollToPositionWithOffset(this.selectedMediaIndex, DensityUtils.dp2px(36.0F));
                  }

                  // wait for the scrolled-in item to be laid out before clicking it
                  (new Handler()).postDelayed(this::clickNextMedia, 500L);
               }
            }
         }
      }

   }

   /**
    * Runs once after the delay. If the next thumbnail is still not laid out, nothing happens and
    * autoplay stops there.
    */
   private void clickNextMedia() {
      RecyclerView.ViewHolder viewHolder = this.binding.mediaViewRecycler.findViewHolderForAdapterPosition(this.selectedMediaIndex + 1);
      if (viewHolder != null) {
         viewHolder.itemView.findViewById(R.id.image_layout).callOnClick();
      }
   }

   /**
    * With exactly one media item, the strip is hidden and no adapter is set, so strip holder
    * lookups elsewhere return null. With more items, it gets a horizontal list whose taps drive
    * the pager.
    */
   private void setMediaViewData(List<Object> mediaList) {
      if (mediaList.size() == 1) {
         this.binding.mediaViewRecycler.setVisibility(GONE);
         this.binding.mediaViewSpace.setVisibility(GONE);
         this.binding.mediaViewSpaceSingle.setVisibility(VISIBLE);
      } else {
         LinearLayoutManager mediaLM = new LinearLayoutManager(this.getContext());
         mediaLM.setOrientation(LinearLayoutManager.HORIZONTAL);
         this.binding.mediaViewRecycler.setLayoutManager(mediaLM);
         if (this.binding.mediaViewRecycler.getItemDecorationCount() < 1) {
            this.binding.mediaViewRecycler.addItemDecoration(new LinearDividerDecoration(8, 0, 0));
         }
         this.binding.mediaViewRecycler.setAdapter(new BindingAdapter<Object, HeaderGameDetailMediaItemBinding>(mediaList) {
            // Ignores a tap on the item that is already selected. This early return also ends the
            // loop where setCurrentItem fires onPageSelected, which taps this same thumbnail
            // again. Otherwise it moves the selection, redraws the old and new items, jumps the
            // pager without animation, reloads the thumbnail to re-tint the header, and scrolls
            // the strip.
            private void selectMedia(int tgPosition, Object tgMedia, ImageView tgImage, View tgView) {
               if (tgPosition != GameDetailHeadView.this.selectedMediaIndex) {
                  int lastMediaIndex = GameDetailHeadView.this.selectedMediaIndex;
                  GameDetailHeadView.this.selectedMediaIndex = tgPosition;
                  this.notifyItemChanged(lastMediaIndex);
                  this.notifyItemChanged(GameDetailHeadView.this.selectedMediaIndex);
                  GameDetailHeadView.this.binding.videoViewpager.setCurrentItem(tgPosition, false);
                  String newIconUrl = "";
                  if (tgMedia instanceof GameListItem) {
                     newIconUrl = ((GameListItem) tgMedia).getIcon();
                  } else if (tgMedia instanceof String) {
                     newIconUrl = (String) tgMedia;
                  }
                  // The loader's int callback receives a color, which applyThemeColor turns into
                  // the header tint.
                  ImageUtils.show(tgImage, newIconUrl, this::applyThemeColor);
                  if (GameDetailHeadView.this.binding.mediaViewRecycler.getLayoutManager() != null) {
                     // Keeps the selection in view. An index above 2 scrolls to two before it with
                     // a 36 dp offset, so index 5 puts item 3 at the left. Lower indexes scroll
                     // back to the start.
                     if (GameDetailHeadView.this.selectedMediaIndex > 2) {
                        ((LinearLayoutManager) GameDetailHeadView.this.binding.mediaViewRecycler.getLayoutManager())
                                .scrollToPositionWithOffset(GameDetailHeadView.this.selectedMediaIndex - 2, DensityUtils.dp2px(36.0F));
                     } else {
                        ((LinearLayoutManager) GameDetailHeadView.this.binding.mediaViewRecycler.getLayoutManager())
                                .scrollToPositionWithOffset(0, 0);
                     }
                  }
               }

            }

            // Fades the color from the bottom up to fully transparent over the image area, and
            // fills the media area behind the strip with the solid color.
            private void applyThemeColor(int tgColor) {
               GradientDrawable gb = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{tgColor, Color.parseColor("#00000000")});
               GameDetailHeadView.this.binding.imageThemeColor.setBackground(gb);
               GameDetailHeadView.this.binding.mediaView.setBackgroundColor(tgColor);
            }

            @Override
            protected void bindItem(HeaderGameDetailMediaItemBinding binding, Object data, int index) {
               View layout = binding.imageLayout;
               ((RecyclerView.LayoutParams) layout.getLayoutParams()).leftMargin = DensityUtils.dp2px(index == 0 ? 16.0F : 0.0F);
               ((RecyclerView.LayoutParams) layout.getLayoutParams()).rightMargin = DensityUtils.dp2px(index == mediaList.size() - 1 ? 8.0F : 0.0F);
               String url = "";
               ImageView image = binding.image;
               ImageView start = binding.start;
               // Video items show the play badge, image urls hide it. An item of any other type
               // keeps an empty url.
               if (data instanceof GameListItem) {
                  url = ((GameListItem) data).getIcon();
                  start.setVisibility(VISIBLE);
               } else if (data instanceof String) {
                  url = (String) data;
                  start.setVisibility(GONE);
               }

               ImageUtils.show(image, url, (new RequestOptions()).placeholder(
                       ContextCompat.getDrawable(this.getContext(), R.color.text_5level)));
               // The selected state comes from the shared index, so notifyItemChanged in
               // selectMedia is enough to move the highlight.
               layout.setSelected(index == GameDetailHeadView.this.selectedMediaIndex);
               layout.setOnClickListener((v) -> {
                  this.selectMedia(index, data, image, v);
               });
            }
         });
      }

   }

   /**
    * Runs when the mobile-data dialog is confirmed. Setting the shared videoPlayDialogTip flag
    * makes later calls to playVideoOrAskNetwork skip the dialog and only show a toast. A player in
    * NORMAL state plays, one in IDLE retries, and any other state plays.
    */
   private static void playVideoByNetSetting(VideoView videoView) {
      NetUtils.videoPlayDialogTip = true;
      if (videoView.playState == VideoView.STATE_IDLE || videoView.playState == VideoView.STATE_NORMAL) {
         if (videoView.playState == VideoView.STATE_NORMAL) {
            videoView.play();
         } else {
            videoView.retry();
         }
      } else {
         videoView.play();
      }

   }

   /**
    * Plays at once when mobile playback is allowed. On a connected non-Wi-Fi network, it plays
    * after a one-time toast if the dialog was already confirmed, and otherwise asks with a dialog
    * first. If the network is unavailable and mobile playback is not allowed, nothing happens.
    */
   public void playVideoOrAskNetwork(final VideoView videoView, long size) {
      if (VideoView.isMobilePlayAllowed()) {
         if (videoView.playState == VideoView.STATE_IDLE || videoView.playState == VideoView.STATE_NORMAL) {
            if (videoView.playState == VideoView.STATE_NORMAL) {
               videoView.play();
            } else {
               videoView.retry();
            }
         } else {
            videoView.play();
         }
      } else if (NetUtils.isAvailableButNoWifi()) {
         if (NetUtils.videoPlayDialogTip) {
            // videoPlayToastTip is set after the first toast, so the size warning is shown once
            // per process-wide flag rather than once per video.
            if (!NetUtils.videoPlayToastTip) {
               String sizeStr = NumUtils.getNumFormatB12(size);
               ToastUtils.show(String.format(ResUtils.getString(R.string.tips_not_wifi), sizeStr));
               NetUtils.videoPlayToastTip = true;
            }
            if (videoView.playState == VideoView.STATE_IDLE || videoView.playState == VideoView.STATE_NORMAL) {
               if (videoView.playState == VideoView.STATE_NORMAL) {
                  videoView.play();
               } else {
                  videoView.retry();
               }
            } else {
               videoView.play();
            }
         } else {
            SimpleDialog dialog = new SimpleDialog();
            dialog.setTitle(R.string.video_net_tip);
            // A size of 0, meaning no size could be parsed, uses the text without a size.
            if (size > 0L) {
               String sizeStr = NumUtils.getNumFormatB12(size);
               dialog.setContent(String.format(ResUtils.getString(R.string.tips_not_wifi_size), sizeStr));
            } else {
               dialog.setContent(ResUtils.getString(R.string.tips_not_wifi));
            }
            dialog.setRightButton(R.string.tips_not_wifi_confirm, () -> {
               playVideoByNetSetting(videoView);
            });
            // Cancelling stops whichever video is current in the pager, which is not necessarily
            // the videoView passed in.
            dialog.setLeftButton(R.string.cancel, this::stopCurrentVideo);
            dialog.showDialog();
         }
      }

   }

   /**
    * Tints the header from the first strip thumbnail. If the strip is hidden (single item) or item
    * 0 is not laid out, no ImageView is found and no tint is applied.
    */
   private void loadThemeImage(String imgUrl) {
      View v = RecyclerViewUtils.findViewInItem(this.binding.mediaViewRecycler, 0, R.id.image);
      if (v instanceof ImageView) {
         ImageUtils.show((ImageView) v, imgUrl, this::setThemeColor);
      }

   }

   /**
    * Same tint as applyThemeColor, for the first-load path that has no strip adapter in scope.
    */
   private void setThemeColor(int tgColor) {
      GradientDrawable gb = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{tgColor, Color.parseColor("#00000000")});
      this.binding.imageThemeColor.setBackground(gb);
      this.binding.mediaView.setBackgroundColor(tgColor);
   }

   /**
    * Single attempt to start the video at tgPosition. Visible players are muted according to the
    * global setting and pass through the network check. A numeric sizeM is divided by 1024, so
    * "2048" gives 2, and a missing or non-numeric value gives 0. If the item's player is hidden,
    * the system bars are shown instead. If the holder is not laid out, nothing happens.
    */
   private void playVideoAt(RecyclerView videoPager, int tgPosition, List<Object> mediaList) {
      RecyclerView.ViewHolder videoViewHolder = videoPager.findViewHolderForAdapterPosition(tgPosition);
      if (videoViewHolder != null) {
         this.playingVideo = videoViewHolder.itemView.findViewById(R.id.video_view);
         if (this.playingVideo.getVisibility() == VISIBLE) {
            this.playingVideo.setVolume(Constants.videoPlayMute);
            long size = 0L;
            if (mediaList.get(tgPosition) instanceof GameListItem) {
               GameListItem item = (GameListItem) mediaList.get(tgPosition);
               if (item.getSizeM() != null && StringUtils.isNumber(item.getSizeM())) {
                  size = Long.parseLong(item.getSizeM()) / 1024L;
               }
            }

            this.playVideoWithNetCheck(this.playingVideo, size);
         } else {
            // An image page has no playing video, so the system bars are made visible again.
            ImmersionBar.with(ContextUtils.context2activity(this.getContext()))
                    .hideBar(BarHide.FLAG_SHOW_BAR)
                    .init();
         }
      }

   }

   private void playVideoWithNetCheck(VideoView playingVideo, long size) {
      // local files and allowed networks play directly, otherwise the mobile-data prompt may be shown
      if (!NetUtils.isConnected() || String.valueOf(playingVideo.urlList.getCurrentUrl()).startsWith("file") || String.valueOf(playingVideo.urlList.getCurrentUrl()).startsWith("/") || Base64Codec.shouldSkipNetTip(this.getContext())) {
         if (playingVideo.playState == VideoView.STATE_IDLE || playingVideo.playState == VideoView.STATE_NORMAL) {
            if (playingVideo.playState == VideoView.STATE_NORMAL) {
               playingVideo.play();
            } else {
               playingVideo.retry();
            }
         } else {
            playingVideo.play();
         }
      } else {
         this.playVideoOrAskNetwork(playingVideo, size);
      }

   }

   /**
    * Same as playVideoAt, but if the holder is not laid out yet it schedules one more attempt
    * through playVideoAt 800 ms later. Together with the 200 ms retry in updateVideoPlayback, a
    * page gets up to three tries.
    */
   private void playVideoAtWithRetry(RecyclerView videoPager, int tgPosition, List<Object> mediaList) {
      RecyclerView.ViewHolder videoViewHolder = videoPager.findViewHolderForAdapterPosition(tgPosition);
      if (videoViewHolder != null) {
         this.playingVideo = videoViewHolder.itemView.findViewById(R.id.video_view);
         if (this.playingVideo.getVisibility() == VISIBLE) {
            this.playingVideo.setVolume(Constants.videoPlayMute);
            long size = 0L;
            if (mediaList.get(tgPosition) instanceof GameListItem) {
               GameListItem item = (GameListItem) mediaList.get(tgPosition);
               if (item.getSizeM() != null && StringUtils.isNumber(item.getSizeM())) {
                  size = Long.parseLong(item.getSizeM()) / 1024L;
               }
            }

            this.playVideoWithNetCheck(this.playingVideo, size);
         } else {
            ImmersionBar.with(ContextUtils.context2activity(this.getContext()))
                    .hideBar(BarHide.FLAG_SHOW_BAR)
                    .init();
         }
      } else {
         (new Handler()).postDelayed(() -> {
            this.playVideoAt(videoPager, tgPosition, mediaList);
         }, 800L);
      }

   }

   /**
    * Starts playback on the selected page and sizes the pager. ViewPager2's first child is its
    * internal RecyclerView, which gives access to page holders. firstPosition is the number of
    * videos, so every position from it onward is an image url.
    */
   private void updateVideoPlayback(int tgPosition, final int firstPosition, final List<Object> mediaList) {
      final RecyclerView videoPager = (RecyclerView) this.binding
              .videoViewpager.getChildAt(0);
      RecyclerView.ViewHolder videoViewHolder = videoPager.findViewHolderForAdapterPosition(tgPosition);
      if (videoViewHolder != null) {
         this.playingVideo = videoViewHolder.itemView.findViewById(R.id.video_view);
         if (this.playingVideo != null && this.playingVideo.getVisibility() == VISIBLE) {
            int videoPlaySettings = KVUtils.get().getInt("video_play_settings_type");
            // A stored setting of 0 plays only on Wi-Fi, 1 plays on any network, and any other
            // value never autoplays here. This path starts the player directly without the
            // mobile-data dialog.
            if ((videoPlaySettings == 0 && NetUtils.isWifi()) || videoPlaySettings == 1) {
               this.playingVideo.setVolume(Constants.videoPlayMute);
               if (this.playingVideo.playState != VideoView.STATE_IDLE && this.playingVideo.playState != VideoView.STATE_NORMAL) {
                  this.playingVideo.play();
               } else {
                  this.playingVideo.retry();
               }
            } else {
               ImmersionBar.with(ContextUtils.context2activity(this.getContext()))
                       .hideBar(BarHide.FLAG_SHOW_BAR)
                       .init();
            }
         } else {
            ImmersionBar.with(ContextUtils.context2activity(this.getContext()))
                    .hideBar(BarHide.FLAG_SHOW_BAR)
                    .init();
         }
      } else {
         (new Handler()).postDelayed(() -> {
            this.playVideoAtWithRetry(videoPager, tgPosition, mediaList);
         }, 200L);
      }

      int videoWidth = PhoneUtils.getDeviceWidth();
      // The default height is the 16:9-style ratio of the screen width, for example 1080 / 1.78 =
      // 606 px. A fullscreen player uses the device height instead.
      int videoHeight = (int) ((float) videoWidth / 1.78F);
      if (this.playingVideo != null && this.playingVideo.screenState == VideoView.SCREEN_FULLSCREEN) {
         videoHeight = (int) ((float) PhoneUtils.getDeviceHeight() / 1.78F);
      }

      // items after the videos are image urls; portrait images get a fixed taller pager
      if (tgPosition >= firstPosition) {
         // The cast holds because items from firstPosition onward are Strings. Portrait images,
         // with a ratio strictly between 0 and 1, get a fixed 330 dp pager.
         float imgRatio = UrlUtils.getImageRatio((String) mediaList.get(tgPosition));
         if (imgRatio > 0.0F && imgRatio < 1.0F) {
            videoHeight = DensityUtils.dp2px(330.0F);
         }
      }

      ViewGroup.LayoutParams params = this.binding.videoViewpager.getLayoutParams();
      // The height is applied even when playback was deferred to the delayed retry.
      params.height = videoHeight;
      this.binding.videoViewpager.setLayoutParams(params);
   }

   /**
    * Installs a VideoAdapter built from the media list, the index of the first image, the
    * replacement urls and the portrait-image flag. Its callback calls playNextVideo. The previous
    * page callback is removed before the new one is registered.
    */
   private void setupVideoPager(List<Object> mediaList, final int firstPosition, List<String> replaceUrl, boolean hasImage) {
      this.binding.videoViewpager.setAdapter(
              new VideoAdapter(mediaList, firstPosition, replaceUrl, hasImage, () -> {
                 this.playNextVideo(mediaList);
              }));
      if (this.pageChangeCallback != null) {
         this.binding.videoViewpager.unregisterOnPageChangeCallback(this.pageChangeCallback);
      }
      this.pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
         // Delayed half of onPageSelected. It clears firstPageLoad, taps the thumbnail if it has
         // now been laid out, and always updates playback for the page.
         private void selectPage(int position, int totalCount, List<Object> sMediaList) {
            if (GameDetailHeadView.this.firstPageLoad) {
               GameDetailHeadView.this.firstPageLoad = false;
            }

            RecyclerView.ViewHolder viewHolder = GameDetailHeadView.this.binding
                    .mediaViewRecycler.findViewHolderForAdapterPosition(position);
            if (viewHolder != null) {
               viewHolder.itemView.findViewById(R.id.image_layout).callOnClick();
            }

            GameDetailHeadView.this.updateVideoPlayback(position, totalCount, sMediaList);
         }

         @Override
         public void onPageSelected(int position) {
            // If the matching thumbnail is laid out, tapping it syncs the strip and
            // selectedMediaIndex before playback is updated.
            RecyclerView.ViewHolder viewHolder = GameDetailHeadView.this.binding.mediaViewRecycler.findViewHolderForAdapterPosition(position);
            if (viewHolder != null) {
               viewHolder.itemView.findViewById(R.id.image_layout).callOnClick();
               GameDetailHeadView.this.updateVideoPlayback(position, firstPosition, mediaList);
            } else if (GameDetailHeadView.this.binding.mediaViewRecycler.getLayoutManager() != null) {
               // The scroll target uses the previous selectedMediaIndex, not the new position.
               // Index 0 scrolls to 0, and index 4 scrolls to 3, each with a 36 dp offset.
               if (GameDetailHeadView.this.selectedMediaIndex + 1 > 2) {
                  ((LinearLayoutManager) GameDetailHeadView.this.binding.mediaViewRecycler.getLayoutManager())
                          .scrollToPositionWithOffset(GameDetailHeadView.this.selectedMediaIndex - 1, DensityUtils.dp2px(36.0F));
               } else {
                  ((LinearLayoutManager) GameDetailHeadView.this.binding.mediaViewRecycler.getLayoutManager())
                          .scrollToPositionWithOffset(GameDetailHeadView.this.selectedMediaIndex, DensityUtils.dp2px(36.0F));
               }

               (new Handler()).postDelayed(() -> {
                  this.selectPage(position, firstPosition, mediaList);
               }, GameDetailHeadView.this.firstPageLoad ? 100L : 1000L);
            }
         }
      };
      this.binding.videoViewpager.registerOnPageChangeCallback(this.pageChangeCallback);
   }

   /**
    * Hides the media area and shows the placeholder when there are no videos, no banner and no
    * screenshots. Otherwise the list is built as videos, banner, then screenshots. For example, 2
    * videos, banner B and screenshots [B, S1, S2] give [V1, V2, B, S1, S2] with firstPosition 2.
    * The theme image is the first available of the first video icon, the banner and the first
    * screenshot.
    */
   private void setVideoViewData(GameDetailInfo gameDetail) {
      List<GameListItem> videoList = gameDetail.getVideos();
      String bannerIcon = gameDetail.getBanner();
      GameImage gameImage = gameDetail.getImages();
      boolean isVPImg = false;
      if ((videoList == null || videoList.size() <= 0) && TextUtils.isEmpty(gameDetail.getBanner()) && (gameImage == null || gameImage.getScreenpath() == null || gameImage.getScreenpath().size() <= 0)) {
         this.binding.mediaView.setVisibility(GONE);
         this.binding.videoViewpager.setVisibility(GONE);
         this.binding.placeholder.setVisibility(VISIBLE);
      } else {
         this.binding.mediaView.setVisibility(VISIBLE);
         this.binding.videoViewpager.setVisibility(VISIBLE);
         this.binding.placeholder.setVisibility(GONE);
         List<Object> mediaList = new ArrayList<>();
         String imgUrl = "";
         int firstPosition = 0;
         List<GameListItem> vList = gameDetail.getVideos();
         if (vList != null && vList.size() > 0) {
            mediaList.addAll(vList);
            imgUrl = vList.get(0).getIcon();
            firstPosition = vList.size();
         }

         if (!TextUtils.isEmpty(bannerIcon)) {
            mediaList.add(bannerIcon);
            if (TextUtils.isEmpty(imgUrl)) {
               imgUrl = bannerIcon;
            }
         }

         List<String> replaceUrl = new ArrayList<>();
         if (gameImage != null && gameImage.getScreenpath() != null && gameImage.getScreenpath().size() > 0) {
            Iterator<String> iterator = gameImage.getScreenpath().iterator();

            while (iterator.hasNext()) {
               String item = iterator.next();
               // isVPImg becomes true as soon as any screenshot is portrait, with a ratio strictly
               // between 0 and 1. The check runs before the duplicate banner is removed.
               float imgRatio = UrlUtils.getImageRatio(item);
               if (imgRatio > 0.0F && imgRatio < 1.0F) {
                  isVPImg = true;
                  break;
               }
            }
            // drop the screenshot that duplicates the banner, keeping the original-size list aligned
            if (!TextUtils.isEmpty(bannerIcon)) {
               for (int i = 0; i < gameImage.getScreenpath().size(); ++i) {
                  if (bannerIcon.equals(gameImage.getScreenpath().get(i))) {
                     gameImage.getScreenpath().remove(i);
                     if (gameImage.getScreenpathOri() != null && gameImage.getScreenpathOri().size() > 0) {
                        // The original-size list drops the same index, so entry i still matches
                        // screenshot i.
                        gameImage.getScreenpathOri().remove(i);
                     }
                     break;
                  }
               }
            }

            mediaList.addAll(gameImage.getScreenpath());
            if (TextUtils.isEmpty(imgUrl)) {
               // This is reached only when there are no videos and no banner. A removal happens
               // only when there is a banner, so the screenshot list is still non-empty here.
               imgUrl = gameImage.getScreenpath().get(0);
            }
            // replaceUrl holds the banner first, then the original-size screenshots, matching the
            // order of the non-video part of mediaList.
            if (!TextUtils.isEmpty(bannerIcon)) {
               replaceUrl.add(bannerIcon);
            }
            if (gameImage.getScreenpathOri() != null) {
               replaceUrl.addAll(gameImage.getScreenpathOri());
            }
         } else if (!TextUtils.isEmpty(bannerIcon)) {
            replaceUrl.add(bannerIcon);
         }

         this.setMediaViewData(mediaList);
         this.setupVideoPager(mediaList, firstPosition, replaceUrl, isVPImg);
         String finalImgUrl = imgUrl;
         // Posted so that the strip has laid out item 0 before loadThemeImage looks up its
         // ImageView.
         this.binding.mediaView.post(() -> {
            this.loadThemeImage(finalImgUrl);
         });
      }
   }

   /**
    * Acts only while the author line is visible, since bindAuthor can hide it when there is
    * nothing to show.
    */
   private void onAuthorClick(GameDetailInfo data, View clickView) {
      if (this.binding.author.getVisibility() == VISIBLE) {
         Analytics.onEvent("gamedetail_clickfactory1");
         ActionDispatcher.trackDeveloperView(data);
      }

   }

   /**
    * The click is always logged. The listener runs only when connected, and an offline click shows
    * a network-error toast instead.
    */
   private void onBigEventClick(View clickView) {
      Analytics.onEvent("gamedetail_GameEvent");
      if (NetUtils.isConnected()) {
         if (this.bigEventListener != null) {
            this.bigEventListener.onCallback();
         }
      } else {
         ToastUtils.show(R.string.network_exception);
      }

   }

   /**
    * Enabled events get a click handler and text. An event time older than 90 days swaps the
    * event's own content for a generic string. Disabled or missing events hide the group.
    */
   private void setBigEventData(GameDetailInfo data) {
      GameEvent bigEvent = data.getBigEvent();
      if (bigEvent != null && bigEvent.isEnable()) {
         this.binding.bigEventContent.setOnClickListener((v) -> {
            this.onBigEventClick(v);
         });
         if (TimeUtils.isOlderThanDays(bigEvent.getTime(), 90L)) {
            this.binding.eventContent.setText(ResUtils.getString(R.string.game_detail_head_event));
         } else {
            this.binding.eventContent.setText(bigEvent.getContent());
         }

         this.binding.bigEventGroup.setVisibility(VISIBLE);
      } else {
         this.binding.bigEventGroup.setVisibility(GONE);
      }

   }

   /**
    * Returns false when no visible video exists, leaving back handling to the caller. In
    * fullscreen, the pager height is first set to device height / 1.78, as updateVideoPlayback
    * does, and the player's own back result is returned.
    */
   public boolean handleBackPressed() {
      if (this.playingVideo != null && this.playingVideo.getVisibility() == VISIBLE) {
         if (this.playingVideo.screenState == VideoView.SCREEN_FULLSCREEN) {
            int videoHeight = (int) ((float) PhoneUtils.getDeviceHeight() / 1.78F);
            ViewGroup.LayoutParams params = this.binding.videoViewpager.getLayoutParams();
            params.height = videoHeight;
            this.binding.videoViewpager.setLayoutParams(params);
         }

         return this.playingVideo.onBackPressed();
      } else {
         return false;
      }
   }

   /**
    * Acts on the pager's current page, looked up fresh, not on playingVideo.
    */
   public void pauseVideo() {
      BaseVideoPlayer cv = this.getCurrentVideo();
      if (cv != null) {
         cv.pause();
      }

   }

   /**
    * Uses the same stored setting as updateVideoPlayback: 0 requires Wi-Fi, 1 always allows. It
    * resumes playingVideo only when it is visible and not already playing.
    */
   public void autoPlayVideo() {
      int videoPlaySettings = KVUtils.get().getInt("video_play_settings_type");
      if ((videoPlaySettings == 0 && NetUtils.isWifi()) || videoPlaySettings == 1) {
         if (this.playingVideo != null && this.playingVideo.getVisibility() == VISIBLE) {
            if (this.playingVideo.playState != VideoView.STATE_PLAYING) {
               this.playingVideo.resume();
            }
         }
      }

   }

   /**
    * Also used as the cancel action of the mobile-data dialog.
    */
   public void stopCurrentVideo() {
      VideoView cv = this.getCurrentVideo();
      if (cv != null) {
         cv.stopPlayback();
      }

   }

   /**
    * Releases only the current page's player. Other pages' players are untouched.
    */
   public void releaseVideo() {
      BaseVideoPlayer cv = this.getCurrentVideo();
      if (cv != null) {
         cv.release();
      }

   }

   /**
    * Returns null when the pager has no children yet or the current page holder is not laid out.
    * It also returns null when the page has no view with the video id.
    */
   private VideoView getCurrentVideo() {
      if (this.binding.videoViewpager.getChildCount() > 0) {
         RecyclerView videoPager = (RecyclerView) this.binding.videoViewpager.getChildAt(0);
         RecyclerView.ViewHolder viewHolder = videoPager.findViewHolderForAdapterPosition(this.binding.videoViewpager.getCurrentItem());
         if (viewHolder != null) {
            return viewHolder.itemView.findViewById(R.id.video_view);
         }
      }
      return null;
   }

   /**
    * Requires the logo to hold a BitmapDrawable, otherwise the cast throws. A 20 px rounded
    * rectangle is drawn first, and SRC_IN then keeps logo pixels only inside it.
    */
   public Bitmap getIconBitmap() {
      Bitmap logoBmp = ((BitmapDrawable) this.binding.logo.getDrawable()).getBitmap();
      Bitmap output = Bitmap.createBitmap(logoBmp.getWidth(), logoBmp.getHeight(), Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(output);
      Paint paint = new Paint();
      Rect rect = new Rect(0, 0, logoBmp.getWidth(), logoBmp.getHeight());
      RectF rectF = new RectF(rect);
      float roundPx = 20.0F;
      paint.setAntiAlias(true);
      canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
      paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
      canvas.drawBitmap(logoBmp, rect, rect, paint);
      // flatten the rounded icon onto a white background
      Bitmap bp = Bitmap.createBitmap(output.getWidth(), output.getHeight(), Bitmap.Config.RGB_565);
      Canvas cv = new Canvas(bp);
      cv.drawColor(-1);
      cv.drawBitmap(output, 0.0F, 0.0F, null);
      cv.save();
      cv.restore();
      return bp;
   }

   /**
    * Replaces any earlier listener. Passing null turns big-event clicks into log-only clicks.
    */
   public void setOnBigEventListener(ActionCallback listener) {
      this.bigEventListener = listener;
   }
}
