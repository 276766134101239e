/*
 * Builds a horizontal row of tag chips for a game. Rank tags from the extra info come first, then
 * an exclusive tag, an editor tag and plain category tags from the tag info, marked with type
 * codes 1, 2, 3 and 0. In the adapter, the type code picks the icon, text colour and background. A
 * click from a non-visitor on a chip with a skip action sends a tracking record and opens that
 * action; the position event is logged on every click. setVisitor must run before clicks to take
 * effect.
 */
package com.sellavo.play.view.game;

import app.common.Analytics;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.action.ActionDispatcher;
import app.decoration.LinearDividerDecoration;

import binding.adapter.BindingAdapter;

import com.sellavo.play.R;
import com.sellavo.play.arch.utils.DensityUtils;
import com.sellavo.play.arch.utils.ResUtils;
import com.sellavo.play.arch.utils.StringUtils;
import com.sellavo.play.databinding.ItemDetailTagBinding;
import com.sellavo.play.model.entity.ActionBean;
import com.sellavo.play.model.entity.bigdata.BigDataInfo;
import com.sellavo.play.model.entity.gamedetail.DetailTag;
import com.sellavo.play.model.entity.gamedetail.GameDetail;
import com.sellavo.play.model.entity.gamedetail.GameDetailInfo;
import com.sellavo.play.model.entity.gamedetail.detail.GameDetailExtInfo;
import com.sellavo.play.model.entity.gamedetail.detail.TagsInfo;
import com.noober.background.drawable.DrawableCreator;

import app.common.AnalyticsTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class DetailTagsView extends RecyclerView {
    /**
     * Set only through setVisitor. When true, chips still log their position but never navigate or
     * send the tracking record.
     */
    boolean isVisitor;

    public DetailTagsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailTagsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(HORIZONTAL);
        setLayoutManager(layoutManager);
        if (getItemDecorationCount() < 1) {
            addItemDecoration(new LinearDividerDecoration(6, 0, 0));
        }
        setClipToPadding(false);
    }

    /**
     * List order is display order: ranks, exclusive, editor title, then plain tags. A null tag
     * info returns before any adapter or visibility change. The adapter is set and the view shown
     * only when the plain tag list is non-null; otherwise the view is hidden, even if earlier
     * entries were collected.
     */
    public void setData(GameDetail gameDetail) {
        List<DetailTag> list = new ArrayList<>();
        GameDetailInfo detailInfo = gameDetail.getDetailInfo();
        GameDetailExtInfo extInfo = gameDetail.getExtInfo();
        //先设置排行榜标签
        if (extInfo != null && extInfo.getRanks() != null) {
            list.addAll(extInfo.getRanks().stream().map(DetailTagsView::createRankTag).collect(Collectors.toList()));
        }

        //设置其他游戏标签
        TagsInfo tagsInfo = detailInfo.getTagsInfo();
        if (tagsInfo == null) {
            return;
        }
        if (tagsInfo.getSole() != null) {
            DetailTag detailTag = new DetailTag();
            detailTag.setTitle(tagsInfo.getSole().getTitle());
            detailTag.setSkip(tagsInfo.getSole());
            // Type 2 keeps the sole action as its skip, so this chip can navigate.
            detailTag.setType(2);
            list.add(detailTag);
        }
        if (!TextUtils.isEmpty(tagsInfo.getEditTitle())) {
            DetailTag detailTag = new DetailTag();
            // Type 3 gets no skip, so a click on it only logs the position.
            detailTag.setType(3);
            detailTag.setTitle(tagsInfo.getEditTitle());
            list.add(detailTag);
        }
        if (tagsInfo.getTags() != null) {
            list.addAll(tagsInfo.getTags().stream().map(DetailTagsView::createTag).collect(Collectors.toList()));
            setAdapter(list);
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }

    }

    /**
     * Rank tags are type 1. With ext present, the title gains the rank number: title "Action" with
     * rank 3 becomes "Action #3".
     */
    private static DetailTag createRankTag(ActionBean rank) {
        DetailTag tag = new DetailTag();
        tag.setType(1);
        if (rank.getExt() != null) {
            tag.setTitle(rank.getTitle() + " #" + rank.getExt().getRankNum());
        } else {
            tag.setTitle(rank.getTitle());
        }
        tag.setSkip(rank);
        return tag;
    }

    /**
     * Plain category tags are type 0 and keep their action as the skip.
     */
    private static DetailTag createTag(ActionBean bean) {
        DetailTag tag = new DetailTag();
        tag.setType(0);
        tag.setTitle(bean.getTitle());
        tag.setSkip(bean);
        return tag;
    }

    private void setAdapter(List<DetailTag> detailTags) {
        setAdapter(new BindingAdapter<DetailTag, ItemDetailTagBinding>(detailTags) {
            @Override
            protected void bindItem(ItemDetailTagBinding binding, DetailTag item, int position) {
                binding.tagTitle.setText(item.getTitle());
                if (item.getType() == 1) {
                    binding.tagImage.setVisibility(View.GONE);
                    binding.tagTitle.setTextColor(ResUtils.getColor(R.color.primary_dark));
                    binding.tagGroup.setBackground(new DrawableCreator.Builder()
                            .setCornersRadius(DensityUtils.dp2px(3))
                            .setSolidColor(getColor(R.color.primary_light))
                            .build());
                } else if (item.getType() == 2) {//独家游戏
                    binding.tagImage.setVisibility(View.VISIBLE);
                    binding.tagImage.setImageResource(R.drawable.ico_tag_dujia);
                    binding.tagTitle.setTextColor(ResUtils.getColor(R.color.primary_dark));
                    binding.tagGroup.setBackground(new DrawableCreator.Builder()
                            .setCornersRadius(DensityUtils.dp2px(3))
                            .setSolidColor(getColor(R.color.primary_light))
                            .build());
                } else if (item.getType() == 3) {
                    binding.tagImage.setVisibility(View.VISIBLE);
                    binding.tagImage.setImageResource(R.drawable.ico_tag_remmend);
                    binding.tagTitle.setTextColor(ResUtils.getColor(R.color.primary_dark));
                    binding.tagGroup.setBackground(new DrawableCreator.Builder()
                            .setCornersRadius(DensityUtils.dp2px(3))
                            .setSolidColor(getColor(R.color.primary_light))
                            .build());
                } else {
                    binding.tagImage.setVisibility(View.GONE);
                    binding.tagTitle.setTextColor(ResUtils.getColor(R.color.text_2level));
                    binding.tagGroup.setBackground(new DrawableCreator.Builder()
                            .setCornersRadius(DensityUtils.dp2px(3))
                            .setStrokeWidth(1)
                            .setStrokeColor(getColor(R.color.outline))
                            .build());
                }
            }

            @Override
            public void onItemClick(ItemDetailTagBinding itemBinding, DetailTag item, int position) {
                // Navigation and the tracking record need both a non-visitor and a skip. The tag
                // id comes from passing the skip id through StringUtils.string2int.
                if (!isVisitor && item.getSkip() != null) {
                    BigDataInfo info = new BigDataInfo("游戏详情页-分类标签", 0);
                    info.setEventName("view_game_classify_detail");
                    info.setTagId(StringUtils.string2int(item.getSkip().getId()));
                    info.setTagTitle(item.getSkip().getTitle());
                    AnalyticsTracker.getInstance().track(info);
                    ActionDispatcher.openActionInPlace(item.getSkip(), "游戏详情页-分类标签");
                }
                Analytics.onEventWithValue("gamedetail_label_x", String.valueOf(position + 1));
            }
        });
    }

    public void setVisitor(boolean isVisitor) {
        this.isVisitor = isVisitor;
    }
}
