/*
 * Renders the search start page's hot section as up to three ranked lists (hot keyword games, hot
 * mini games and hot tags), each in its own vertical RecyclerView inside a block that is hidden
 * when its list is empty. setData is the entry point: it stores the SearchIndex and hides the
 * whole view when both hots and tags are empty. Otherwise it fills the keyword and mini-game
 * lists, and shows tags only when hots or mini games are missing. Each item click logs an indexed
 * analytics event with the 1-based rank and, when the view's context is a SearchActivity, hands
 * the item to that activity's viewModel.onInterfaceClick. initView gives the three lists
 * non-scrolling layout managers and builds the section headers, as plain text or with an appended
 * coloured span depending on FeatureFlags.isVersionOne.
 */
package com.sellavo.play.view.search;

import app.view.BindingView;
import app.common.Analytics;
import app.common.AnalyticsTracker;
import app.common.FeatureFlags;
import binding.adapter.BindingAdapter;
import span.ClickableSpanItem;
import span.SpannableBuilder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sellavo.play.R;
import com.sellavo.play.arch.utils.DensityUtils;
import com.sellavo.play.arch.utils.ImageUtils;
import com.sellavo.play.arch.utils.ListUtils;
import com.sellavo.play.arch.utils.ResUtils;
import com.sellavo.play.databinding.ItemSearchHotGameBinding;
import com.sellavo.play.databinding.ItemSearchHotMiniGameBinding;
import com.sellavo.play.databinding.ItemSearchHotTagBinding;
import com.sellavo.play.databinding.ViewSearchHotBinding;
import com.sellavo.play.model.entity.InterfaceBean;
import com.sellavo.play.model.entity.bigdata.BigDataInfo;
import com.sellavo.play.model.entity.search.KeyWord;
import com.sellavo.play.model.entity.search.MiniGame;
import com.sellavo.play.model.entity.search.SearchIndex;
import com.sellavo.play.ui.search.SearchActivity;
import com.noober.background.drawable.DrawableCreator;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * Describe: 搜索初始页的热门搜索
 */
public class SearchHotView extends BindingView<ViewSearchHotBinding> {

    /**
     * Assigned before any emptiness check in setData, so getData also returns a SearchIndex that
     * caused the view to be hidden.
     */
    private SearchIndex data;

    public SearchHotView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 热门小游戏
     */
    private void setHotMiniGame(List<MiniGame> hotMiniGames) {
        // A null or empty list hides the whole mini-game block, header included, and skips
        // building an adapter, so any adapter from an earlier call stays attached but invisible.
        if (ListUtils.isEmpty(hotMiniGames)) {
            binding.miniLayout.setVisibility(View.GONE);
            return;
        }
        binding.miniLayout.setVisibility(View.VISIBLE);
        // A new adapter is built on every call, replacing the previous one instead of updating its
        // data.
        binding.hotMiniRv.setAdapter(new BindingAdapter<MiniGame, ItemSearchHotMiniGameBinding>(hotMiniGames) {
            @Override
            protected void bindItem(ItemSearchHotMiniGameBinding binding, MiniGame item, int position) {

                // The rank label is 1-based, so adapter position 0 shows "1".
                binding.num.setText(String.valueOf(position + 1));
                // The top three ranks get distinct colours and 15sp text, and position 3 onward
                // (rank 4+) uses the fourth-level colour at 12sp. Every branch sets both colour
                // and size, so a recycled row never keeps a previous item's styling.
                if (position == 0) {
                    binding.num.setTextColorId(R.color.red);
                    binding.num.setTextSize(15);
                } else if (position == 1) {
                    binding.num.setTextColorId(R.color.color_f4743d);
                    binding.num.setTextSize(15);
                } else if (position == 2) {
                    binding.num.setTextColorId(R.color.color_ffba53);
                    binding.num.setTextSize(15);
                } else {
                    binding.num.setTextColorId(R.color.text_4level);
                    binding.num.setTextSize(12);
                }
                binding.hotGameTitle.setText(item.getTitle());
                ImageUtils.show(binding.hotGameIcon, item.getIcon());

                // A transparent background with 3dp rounded corners and a stroke width of 1 in the
                // outline colour, built on each bind and shared by both chips of this row.
                Drawable drawable = new DrawableCreator.Builder()
                        .setCornersRadius(DensityUtils.dp2px(3))
                        .setStrokeWidth(1)
                        .setStrokeColor(getColor(R.color.outline))
                        .setSolidColor(Color.TRANSPARENT)
                        .build();
                // Tags take priority over categories. With tags, only the first tag is shown, in
                // primary_dark, and tag2 is hidden. Without tags, up to two categories are shown,
                // so cate [A, B, C] shows A and B. With neither, both chips are hidden.
                if (!ListUtils.isEmpty(item.getTag())) {
                    binding.tag.setText(item.getTag().get(0));
                    binding.tag.setTextColor(ResUtils.getColor(R.color.primary_dark));
                    binding.tag.setVisibility(View.VISIBLE);
                    binding.tag.setBackground(drawable);
                    binding.tag2.setVisibility(View.GONE);
                } else if (!ListUtils.isEmpty(item.getCate())) {
                    binding.tag.setText(item.getCate().get(0));
                    binding.tag.setTextColor(ResUtils.getColor(R.color.text_3level));
                    binding.tag.setVisibility(View.VISIBLE);
                    binding.tag.setBackground(drawable);
                    if (item.getCate().size() > 1) {
                        binding.tag2.setText(item.getCate().get(1));
                        binding.tag2.setVisibility(View.VISIBLE);
                        binding.tag2.setBackground(drawable);
                    } else {
                        binding.tag2.setVisibility(View.GONE);
                    }
                } else {
                    binding.tag.setVisibility(View.GONE);
                    binding.tag2.setVisibility(View.GONE);
                }

            }

            @Override
            public void onItemClick(ItemSearchHotMiniGameBinding binding, @NotNull MiniGame item, int position) {
                // The event is logged with the 1-based rank before the context check, so it is
                // recorded even when the context is not a SearchActivity and the click goes
                // nowhere.
                String eventId = "click_hot_search_MiniG";
                Analytics.logEventIndex(eventId, position + 1);
                Context context = getContext();
                if (context instanceof SearchActivity) {
                    ((SearchActivity) context).viewModel.onInterfaceClick(item);
                }
            }
        });
    }

    /**
     * 热门游戏搜索
     */
    private void setHotSearch(List<KeyWord> keyWords) {
        if (ListUtils.isEmpty(keyWords)) {
            binding.gameLayout.setVisibility(View.GONE);
            return;
        }
        binding.gameLayout.setVisibility(View.VISIBLE);
        binding.hotGameRv.setAdapter(new BindingAdapter<KeyWord, ItemSearchHotGameBinding>(keyWords) {
            @Override
            protected void bindItem(ItemSearchHotGameBinding binding, KeyWord item, int position) {

                binding.num.setText(String.valueOf(position + 1));
                if (position == 0) {
                    binding.num.setTextColorId(R.color.red);
                    binding.num.setTextSize(15);
                } else if (position == 1) {
                    binding.num.setTextColorId(R.color.color_f4743d);
                    binding.num.setTextSize(15);
                } else if (position == 2) {
                    binding.num.setTextColorId(R.color.color_ffba53);
                    binding.num.setTextSize(15);
                } else {
                    binding.num.setTextColorId(R.color.text_4level);
                    binding.num.setTextSize(12);
                }
                binding.hotGameTitle.setText(item.getTitle());
                ImageUtils.show(binding.hotGameIcon, item.getIcon());

                // The server label is shown only for a non-empty server string and hidden
                // otherwise, which also clears it on recycled rows.
                if (TextUtils.isEmpty(item.getServer())) {
                    binding.server.setVisibility(View.GONE);
                } else {
                    binding.server.setText(item.getServer());
                    binding.server.setVisibility(View.VISIBLE);
                }
                // Hot wins over up: a keyword that is both shows only the hot icon.
                if (item.isHot()) {
                    binding.flag.setImageResource(R.drawable.ico_hot_red);
                    binding.flag.setVisibility(View.VISIBLE);
                } else if (item.isUp()) {
                    binding.flag.setImageResource(R.drawable.ico_rank_up);
                    binding.flag.setVisibility(View.VISIBLE);
                } else {
                    binding.flag.setVisibility(View.GONE);
                }
                // Only the first prize's name is shown, however many prizes the keyword has.
                if (ListUtils.isEmpty(item.getPrizes())) {
                    binding.rank.setVisibility(View.GONE);
                } else {
                    binding.rank.setText(item.getPrizes().get(0).getName());
                    binding.rank.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onItemClick(ItemSearchHotGameBinding binding, @NotNull KeyWord item, int position) {
                String eventId = "search_hot_x";
                Analytics.logEventIndex(eventId, position + 1);
                Context context = getContext();
                if (context instanceof SearchActivity) {
                    SearchActivity activity = ((SearchActivity) context);

                    // position is 0-based here, so this check admits ranks 1 through 21. Later
                    // items still get the indexed analytics event and the navigation, but no
                    // BigDataInfo record.
                    if (position <= 20) { //位置不超过20时上报大数据
                        // The record carries the event id, a page label, the 1-based rank, and the
                        // activity's prePlace and prePlacePos fields.
                        BigDataInfo bigDataInfo = new BigDataInfo(eventId, "搜索-初始页-热门搜索",
                                position + 1, activity.prePlace, activity.prePlacePos);
                        // The game id and server are attached only when the keyword carries an
                        // action bean. Otherwise the record is tracked without them.
                        if (item.getActionBean() != null){
                            bigDataInfo.setGameId(item.getActionBean().getLongId());
                            bigDataInfo.setServer(item.getServer());
                        }
                        AnalyticsTracker.getInstance().track(bigDataInfo);
                    }
                    // Navigation runs after tracking and, unlike tracking, for every position.
                    activity.viewModel.onInterfaceClick(item);
                }
            }
        });
    }

    /**
     * 热门标签
     */
    private void setHotTag(List<InterfaceBean> tags) {
        // As with the other lists, an empty list only hides the tag block and leaves any earlier
        // adapter in place.
        if (ListUtils.isEmpty(tags)) {
            binding.tagLayout.setVisibility(View.GONE);
            return;
        }
        binding.tagLayout.setVisibility(View.VISIBLE);
        binding.hotTagRv.setAdapter(new BindingAdapter<InterfaceBean, ItemSearchHotTagBinding>(tags) {
            @Override
            protected void bindItem(ItemSearchHotTagBinding binding, InterfaceBean item, int position) {
                binding.num.setText(String.valueOf(position + 1));
                if (position == 0) {
                    binding.num.setTextColorId(R.color.red);
                    binding.num.setTextSize(15);
                } else if (position == 1) {
                    binding.num.setTextColorId(R.color.color_f4743d);
                    binding.num.setTextSize(15);
                } else if (position == 2) {
                    binding.num.setTextColorId(R.color.color_ffba53);
                    binding.num.setTextSize(15);
                } else {
                    binding.num.setTextColorId(R.color.text_4level);
                    binding.num.setTextSize(12);
                }
                binding.hotTagTitle.setText(item.getTitle());
            }

            @Override
            public void onItemClick(ItemSearchHotTagBinding binding, @NotNull InterfaceBean item, int position) {
                String eventId = "trending_tags_x";
                Analytics.logEventIndex(eventId, position + 1);
                Context context = getContext();
                if (context instanceof SearchActivity) {
                    ((SearchActivity) context).viewModel.onInterfaceClick(item);
                }
            }
        });
    }

    /**
     * The last data passed to setData, or null.
     */
    @Nullable
    public SearchIndex getData() {
        return data;
    }

    public void setData(final SearchIndex data) {
        this.data = data;
        // Mini games alone do not keep the view visible: with hots and tags both empty and three
        // mini games, the view is set to GONE.
        if (data == null || (ListUtils.isEmpty(data.getHots()) && ListUtils.isEmpty(data.getTags()))) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        // setHotSearch and setHotMiniGame each hide their own block when their list is empty, so
        // only non-empty sections appear.
        setHotSearch(data.getHots());
        setHotMiniGame(data.getMiniGames());
        // Tags are a fallback. When both hots and mini games are non-empty, the tag block is
        // hidden without touching its adapter. Otherwise setHotTag runs, and it hides the block
        // itself if tags are empty.
        if (!ListUtils.isEmpty(data.getHots()) && !ListUtils.isEmpty(data.getMiniGames())) {
            binding.tagLayout.setVisibility(View.GONE);
        } else {
            setHotTag(data.getTags());
        }
    }

    @Override
    public void initView(AttributeSet attrs) {
        // Scrolling is disabled in both directions, so this list never scrolls on its own or
        // consumes drags.
        binding.hotGameRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        // In version one the header is the plain string. Otherwise the string is followed by a
        // primary_dark, non-underlined span.
        if (FeatureFlags.isVersionOne()) {
            binding.hotGame.setText(getString(R.string.search_hot_search));
        } else {
            binding.hotGame.setText(SpannableBuilder.with(getContext(), getString(R.string.search_hot_search))
                    .append(new ClickableSpanItem(getString(R.string.search_search))
                            .setColor(getColor(R.color.primary_dark)).setUnderline(false))
                    .build());
        }

        // The mini-game list uses the same non-scrolling layout manager as the keyword list.
        binding.hotMiniRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        // The header follows the same version-one rule, with its own suffix string.
        if (FeatureFlags.isVersionOne()) {
            binding.hotMini.setText(getString(R.string.search_hot_mini));
        } else {
            binding.hotMini.setText(SpannableBuilder.with(getContext(), getString(R.string.search_hot_mini))
                    .append(new ClickableSpanItem(getString(R.string.search_hot_mini_line))
                            .setColor(getColor(R.color.primary_dark)).setUnderline(false))
                    .build());
        }

        // The tag list uses the same non-scrolling layout manager.
        binding.hotTagRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        // The tag header follows the same version-one rule.
        if (FeatureFlags.isVersionOne()) {
            binding.hotTag.setText(getString(R.string.search_hot_tag));
        } else {
            binding.hotTag.setText(SpannableBuilder.with(getContext(), getString(R.string.search_hot_tag))
                    .append(new ClickableSpanItem(getString(R.string.search_tag))
                            .setColor(getColor(R.color.primary_dark)).setUnderline(false))
                    .build());
        }
    }
}
