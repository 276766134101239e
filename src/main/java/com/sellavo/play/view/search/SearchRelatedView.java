/*
 * Shows search suggestions in one vertical RecyclerView. setItems either hides the view, clearing
 * any existing adapter data, or shows it; it creates the adapter once, then swaps the list
 * contents in place and scrolls back to the top. Each row shows the title followed by the keyword
 * as a coloured span. The first row, when it carries a first game, instead shows a game card with
 * icon, server, stars, tags, and either a download button or a mini-game play button. Clicks
 * report to the listener from setOnAssociateListener with the 1-based position and a flag that is
 * true for the card. Card clicks also open game detail or launch a mini game. Starting to drag the
 * list posts a HideKeyboardEvent on the default EventBus.
 */
package com.sellavo.play.view.search;

import app.util.Logger;
import app.zenvario.ZenvaRioManager;
import app.view.BindingView;
import org.greenrobot.eventbus.EventBus;
import app.common.AppPackageUtils;
import app.common.Analytics;
import event.HideKeyboardEvent;
import app.richtext.MinigameStatusChecker;
import binding.adapter.BindingAdapter;
import app.repository.RepositoryProvider;
import span.ClickableSpanItem;
import span.SpannableBuilder;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sellavo.play.AppConfig;
import com.sellavo.play.R;
import com.sellavo.play.arch.utils.ImageUtils;
import com.sellavo.play.arch.utils.JsonUtils;
import com.sellavo.play.arch.utils.ListUtils;
import com.sellavo.play.arch.utils.ResUtils;
import com.sellavo.play.databinding.BinderSearchAssociateBinding;
import com.sellavo.play.databinding.ViewSearchRelatedBinding;
import com.sellavo.play.model.entity.GameInfo;
import com.sellavo.play.model.entity.bigdata.BigDataInfo;
import com.sellavo.play.model.entity.search.Related;
import com.sellavo.play.ui.game.detail.GameDetailActivity;
import com.sellavo.play.ui.search.SearchItemClickListener;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * Describe: 搜索联想词view
 */
public class SearchRelatedView extends BindingView<ViewSearchRelatedBinding> {

    /**
     * 联想词点击回调
     */
    private SearchItemClickListener associateListener;

    /**
     * Created on the first non-empty setItems call and reused after that; until then it is null.
     */
    private BindingAdapter adapter;

    public SearchRelatedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 打开小游戏
     */
    private void openMiniGame(GameInfo gameInfo) {
        // Records the page label with position 1 and the game, starts the game through
        // ZenvaRioManager with play type 1, then logs open_MiniG_x.
        BigDataInfo bigDataInfo = new BigDataInfo("搜索-初始页-联想词", 1, gameInfo);
        ZenvaRioManager minigameManager = new ZenvaRioManager(getContext(), bigDataInfo, gameInfo);
        minigameManager.setPlayType(1);
        minigameManager.startPlay();

        Analytics.logEventParam("open_MiniG_x", "搜索联想词");
    }

    public void setItems(List<Related> items) {
        // The whole list is serialised to JSON for logging only in debug mode.
        if (AppPackageUtils.isDebugMode()) {
            Logger.log("SearchRelatedView", "搜索关联词：" + JsonUtils.object2json(items));
        }
        if (ListUtils.isEmpty(items)) {
            // For empty input, the adapter's data is cleared and the adapter notified. This keeps
            // stale suggestions from reappearing if the view is shown again before the next
            // non-empty call.
            if (adapter != null && !ListUtils.isEmpty(adapter.getData())) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            }
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        if (adapter == null) {
            // Runs once. It is built from the first non-empty items list, and later calls reuse it
            // through the else branch.
            adapter = new BindingAdapter<Related, BinderSearchAssociateBinding>(items) {
                @Override
                protected void bindItem(BinderSearchAssociateBinding binding, Related item, int position) {
                    // The title stays an empty CharSequence when the Related has no title. With a
                    // keyword, the keyword is appended in the primary colour without an underline.
                    CharSequence title = "";
                    if (!TextUtils.isEmpty(item.getTitle())) {
                        if (TextUtils.isEmpty(item.getKeyword())) {
                            title = item.getTitle();
                        } else {
                            title = SpannableBuilder.with(getContext(), item.getTitle())
                                    .append(new ClickableSpanItem(item.getKeyword())
                                            .setColor(getColor(R.color.primary)).setUnderline(false))
                                    .build();
                        }
                    }
                    // Only position 0 with a first game renders the card. Every other row,
                    // including position 0 without a game, shows plain title text.
                    if (position == 0 && item.getFirstGame() != null) {
                        binding.title.setVisibility(View.GONE);
                        binding.detailLayout.setVisibility(View.VISIBLE);
                        GameInfo gameInfo = item.getFirstGame();
                        ImageUtils.show(binding.icon, gameInfo.getIcon());
                        binding.gameTitleView.setTitle(title);
                        // gtype "2", the mini-game branch below, shows the localized mini tab
                        // label where the server name would go.
                        if ("2".equals(gameInfo.getDownloadInfo().getGtype())) {
                            binding.gameTitleView.setServer(ResUtils.getString(R.string.main_index_tab_mini));
                        } else {
                            binding.gameTitleView.setServer(gameInfo.getServer());
                        }
                        binding.star.setStar(gameInfo.getStar());
                        binding.tagsView.setTags(gameInfo.getTags());
                        binding.tagsView.setVisibility(ListUtils.isEmpty(gameInfo.getTags()) ? View.GONE : View.VISIBLE);
                        if ("2".equals(gameInfo.getDownloadInfo().getGtype())) { //小游戏
                            // The play count is shown only when gameStatus is not 3 and the global
                            // setting enables player counts. Otherwise the text is cleared and
                            // hidden.
                            if (gameInfo.getGameStatus() != 3 && AppConfig.globalSetting.getMiniGameShowPlayerNum()) {
                                binding.intro.setText(gameInfo.getPlayNum() + ResUtils.getString(R.string.minigame_play_num));
                                binding.intro.setVisibility(View.VISIBLE);
                            } else {
                                binding.intro.setText("");
                                binding.intro.setVisibility(View.GONE);
                            }

                            binding.downloadBtn.setVisibility(View.GONE);
                            binding.miniButton.setVisibility(View.VISIBLE);
                            binding.miniButton.setText(gameInfo.getGameStatus());
                            // The play button launches the game only when MinigameStatusChecker
                            // accepts the current status. Otherwise the click does nothing.
                            binding.miniButton.setOnClickListener(v -> {
                                if (MinigameStatusChecker.checkAvailable(gameInfo.getGameStatus())) {
                                    openMiniGame(gameInfo);
                                }
                            });
                        } else {
                            binding.downloadBtn.setVisibility(View.VISIBLE);
                            binding.miniButton.setVisibility(View.GONE);

                            binding.intro.setText(gameInfo.getIntro());
                            binding.intro.setVisibility(TextUtils.isEmpty(gameInfo.getIntro()) ? View.GONE : View.VISIBLE);

                            binding.downloadBtn.setDownloadInfo(gameInfo.getDownloadInfo());

                            // The download button is tagged under R.id.big_data with a record for
                            // this page at position 1.
                            BigDataInfo bigDataInfo = new BigDataInfo("搜索-联想词", 1, gameInfo);
                            binding.downloadBtn.setTag(R.id.big_data, bigDataInfo);
                        }
                        // A card click first notifies the listener, when one is set and the title
                        // is non-empty, with the card flag true. It then branches on the item's
                        // download type.
                        binding.detailLayout.setOnClickListener(v -> {
                            if (SearchRelatedView.this.associateListener != null && !TextUtils.isEmpty(item.getTitle())) {
                                SearchRelatedView.this.associateListener.onItemClick(item, true, position + 1);
                            }
                            if ("2".equals(item.getDownloadInfo().getGtype())) { //小游戏
                                // When the global setting's mini-game open-detail value is 1, the
                                // click opens the detail page and logs mini_gamedetail_x. Any
                                // other value launches the game directly, provided its status is
                                // available.
                                if (AppConfig.globalSetting.getMiniGameOpenDetail() == 1) {
                                    BigDataInfo bigDataInfo = new BigDataInfo("搜索-联想词", 1);
                                    bigDataInfo.setPassThrough(gameInfo.getPassThrough());
                                    // unfollowUser sends the mini-game search trace (/trace/search_mini.js).
                                    RepositoryProvider.getInstance().getMessageRepository().unfollowUser(gameInfo.getGameId());
                                    GameDetailActivity.openGameDetailWithData(gameInfo.getId(), bigDataInfo);
                                    Analytics.logEventParam("mini_gamedetail_x", "搜索联想词");
                                } else if (MinigameStatusChecker.checkAvailable(gameInfo.getGameStatus())) {
                                    openMiniGame(gameInfo);
                                }
                            } else { //普通游戏
                                BigDataInfo bigDataInfo = new BigDataInfo("搜索-联想词", 1);
                                bigDataInfo.setPassThrough(gameInfo.getPassThrough());
                                GameDetailActivity.openGameDetailWithData(gameInfo.getId(), bigDataInfo);
                            }
                            // search_lxword_num1 is logged on every card click, whichever branch
                            // ran.
                            Analytics.logEvent("search_lxword_num1");
                        });
                    } else {
                        binding.title.setVisibility(View.VISIBLE);
                        binding.detailLayout.setVisibility(View.GONE);
                        binding.title.setText(title);
                    }
                }

                @Override
                public void onItemClick(@NonNull BinderSearchAssociateBinding binding, @NotNull Related item, int position) {
                    // A plain row click only notifies the listener, with the card flag false.
                    // Nothing is sent without a listener or a title, and nothing navigates from
                    // here.
                    if (SearchRelatedView.this.associateListener != null && !TextUtils.isEmpty(item.getTitle())) {
                        SearchRelatedView.this.associateListener.onItemClick(item, false, position + 1);
                    }
                }
            };
            binding.relatedView.setAdapter(adapter);
        } else {
            // The contents are replaced in place and the list scrolls to the top before notifying,
            // so new results start at the first row.
            adapter.getData().clear();
            adapter.getData().addAll(items);
            binding.relatedView.scrollToPosition(0);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView(AttributeSet attrs) {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.relatedView.setLayoutManager(manager);
        binding.relatedView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // The event is posted only on the change into the dragging state, so each drag
                // posts it once rather than once per scroll step.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    //收起键盘
                    EventBus.getDefault().post(new HideKeyboardEvent());
                }
            }
        });
    }

    /**
     * Returns null until setItems has received a non-empty list.
     */
    public BindingAdapter getAdapter() {
        return adapter;
    }

    /**
     * The listener is read at click time, so one set or replaced after rows are bound still
     * receives their clicks, and null silences them.
     */
    public void setOnAssociateListener(SearchItemClickListener clickListener) {
        this.associateListener = clickListener;
    }
}
