/*
 * Binds one section of a category or discover feed: a titled block whose body depends on the set's
 * type. Types 1 to 6 and 8 fill a reused RecyclerView, each with its own adapter, padding and
 * spacing. Type 7 hides the list and shows a single clickable image, and any other type sets no
 * adapter. The optional title and "more" hint are handled after the body. Tracking names use the
 * category form when category is positive and the umengId form otherwise, except types 5 to 8,
 * which always use the category form.
 */
package app.category.data;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.action.ActionDispatcher;
import app.category.CategoryInnerBinder;
import app.category.ExclusiveNewBinder;
import app.common.Analytics;
import app.common.AnalyticsTracker;
import app.decoration.LinearDividerDecoration;
import app.ui.items.ItemBinder;

import com.sellavo.play.arch.utils.DensityUtils;
import com.sellavo.play.arch.utils.ImageUtils;
import com.sellavo.play.arch.utils.StringUtils;
import com.sellavo.play.databinding.BinderCategoryGameBinding;
import com.sellavo.play.databinding.ItemRecyclerViewBinding;
import com.sellavo.play.model.entity.GameInfo;
import com.sellavo.play.model.entity.GameSet;
import com.sellavo.play.model.entity.bigdata.BigDataInfo;

import java.util.ArrayList;
import java.util.List;

import binding.adapter.BindingAdapter;

public class GameSetBinder extends ItemBinder<GameSet, BinderCategoryGameBinding> {
    /**
     * Set only by the two-argument constructor and read only by the type 5 adapter; it is null
     * after the one-argument constructor.
     */
    private BigDataInfo bigDataInfo;
    /**
     * A value above zero switches the tracking names of types 1 to 4 from the umengId form to the
     * category form.
     */
    private int category;

    public GameSetBinder(int category, BigDataInfo bigDataInfo) {
        this.category = category;
        this.bigDataInfo = bigDataInfo;
    }

    public GameSetBinder(int category) {
        this.category = category;
    }

    @Override
    public void bindItem(BinderCategoryGameBinding binding, final GameSet item, int position) {
        final Context context = getContext();
        // A fresh horizontal layout manager is set on every bind because type 5 swaps in a
        // vertical one, and a recycled view would otherwise keep it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Resets visibility because type 7 hides the list and shows the image on a view that may
        // be reused.
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.image.setVisibility(View.GONE);

        // Each bind adds at most one decoration, so this clears the one left by an earlier bind
        // before the branch below adds its own spacing.
        if (binding.recyclerView.getItemDecorationCount() > 0) {
            for (int i = 0; i < binding.recyclerView.getItemDecorationCount(); i++) {
                binding.recyclerView.removeItemDecorationAt(i);
            }
        }

        if (item.getType() == 1) {
            // Top padding shrinks from 8 dp to 4 dp when the set has a title.
            int paddingTop = DensityUtils.dp2px(8);
            if (!TextUtils.isEmpty(item.getTitle())) {
                paddingTop = DensityUtils.dp2px(4);
            }
            binding.recyclerView.setPadding(DensityUtils.dp2px(16), paddingTop, 0, DensityUtils.dp2px(16));
            binding.recyclerView.addItemDecoration(new LinearDividerDecoration(18, 0, 0));
            // With no positive category, the set whose umengId is "discover_LikeGame" gets the
            // big-data prefix and every other set gets the icon-card prefix, each followed by the
            // umengId.
            binding.recyclerView.setAdapter(new GameItemBinder(category > 0 ? "分类-" + category :
                    ("discover_LikeGame".equals(item.getUmengId()) ?
                            "发现-大数据插卡-" + item.getUmengId() : "发现-游戏图标插卡-" + item.getUmengId()),
                    item.getUmengId(), item.getGameInfos()));
        } else if (item.getType() == 2) {
            binding.recyclerView.setPadding(DensityUtils.dp2px(16), DensityUtils.dp2px(4), 0, DensityUtils.dp2px(8));
            binding.recyclerView.addItemDecoration(new LinearDividerDecoration(10, 0, 0));
            binding.recyclerView.setAdapter(new ExclusiveGameBinder(category > 0 ? "分类-" + category : "发现-海报插卡-" + item.getUmengId(), item.getUmengId(), item.getGameInfos()));
        } else if (item.getType() == 3) {
            binding.recyclerView.setPadding(DensityUtils.dp2px(8), DensityUtils.dp2px(4), 0, DensityUtils.dp2px(8));
            binding.recyclerView.addItemDecoration(new LinearDividerDecoration(0, 0, 0));
            // Finds the first game flagged as location. If none is flagged, or the first game is
            // the flagged one, the index stays 0 and no scroll is made.
            int selectedPosition = 0;
            final List<GameInfo> list = item.getGameInfos();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isLocation()) {
                    selectedPosition = i;
                    break;
                }
            }
            binding.recyclerView.setAdapter(new ForestallGameBinder(category > 0 ? "分类-" + category : "发现-时间轴插卡" + item.getUmengId(), item.getUmengId(), list));
            if (selectedPosition > 0) {
                binding.recyclerView.scrollToPosition(selectedPosition);
            }
        } else if (item.getType() == 4) {
            binding.recyclerView.setPadding(DensityUtils.dp2px(16), 0, 0, 0);
            binding.recyclerView.addItemDecoration(new LinearDividerDecoration(10, 0, 0));
            // Pairs games into columns. Five games give [0,1], [2,3], [4]: the inner loop moves i
            // after the first add and the outer loop moves it after the second, so each pass takes
            // two games and the last column may hold one.
            List<GameInfo> list = item.getGameInfos();
            // Groups the games into columns of two
            List<List<GameInfo>> temp = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                List<GameInfo> temp1 = new ArrayList<>();
                for (int j = 0; j < 2; j++) {
                    if (i < list.size()) {
                        temp1.add(list.get(i));
                        if (temp1.size() == 1) {
                            i++;
                        }
                    }
                }
                temp.add(temp1);
            }

            // Each column becomes one row of the outer list, and that row's own nested list shows
            // the column's one or two games.
            binding.recyclerView.setAdapter(new BindingAdapter<List<GameInfo>, ItemRecyclerViewBinding>(temp) {
                @Override
                protected void bindItem(ItemRecyclerViewBinding binding, List<GameInfo> games, int position) {
                    binding.recyclerView.setAdapter(new FeaturedGameBinder(category > 0 ? "分类-" + category : "发现-海报插卡-" + item.getUmengId(), item.getUmengId(), games));
                }
            });
        } else if (item.getType() == 5) {
            binding.recyclerView.setPadding(0, 0, 0, 0);
            // A vertical manager that refuses vertical scrolling, so this inner list does not
            // scroll on its own.
            LinearLayoutManager layoutManager2 = new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            layoutManager2.setOrientation(RecyclerView.VERTICAL);
            binding.recyclerView.setLayoutManager(layoutManager2);

            // Type 5 adds no decoration and is the only branch that passes bigDataInfo on.
            binding.recyclerView.setAdapter(new CategoryInnerBinder(category, "分类-" + category, bigDataInfo, item.getGameInfos()));
        } else if (item.getType() == 6) {
            binding.recyclerView.setPadding(DensityUtils.dp2px(16), DensityUtils.dp2px(8), 0, 0);
            binding.recyclerView.addItemDecoration(new LinearDividerDecoration(12, 0, 0));
            binding.recyclerView.setAdapter(new ExclusiveNewBinder("分类-" + category, item.getGameInfos()));
        } else if (item.getType() == 7) {
            // Type 7 needs at least one game, since get(0) is called; only the first game's icon
            // is shown, and a tap dispatches its action with index 1.
            final GameInfo gameInfo = item.getGameInfos().get(0);
            String image = gameInfo.getIcon();
            binding.recyclerView.setVisibility(View.GONE);
            binding.image.setVisibility(View.VISIBLE);
            ImageUtils.show(binding.image, image);
            binding.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (gameInfo.getActionBean() != null) {
                        gameInfo.getActionBean().setBigDataInfo(new BigDataInfo("分类-" + category, 1));
                    }
                    ActionDispatcher.openAction(gameInfo.getActionBean());
                }
            });
        } else if (item.getType() == 8) {
            binding.recyclerView.setPadding(DensityUtils.dp2px(16), DensityUtils.dp2px(4), 0, DensityUtils.dp2px(16));
            binding.recyclerView.addItemDecoration(new LinearDividerDecoration(12, 0, 0));
            binding.recyclerView.setAdapter(new GameSquareBinder("分类-" + category, item.getGameInfos()));
        }

        // The hint shows only when there is a title and a card whose action has a type above zero.
        // Without a title, both the title and the hint are hidden.
        if (!TextUtils.isEmpty(item.getTitle())) {
            binding.title.setVisibility(View.VISIBLE);
            binding.title.setText(item.getTitle());

            if (item.getCard() != null && item.getCard().getActionBean() != null
                    && item.getCard().getActionBean().getType() > 0) {
                if (!TextUtils.isEmpty(item.getCard().getTitle())) {
                    binding.hint.setText(item.getCard().getTitle());
                } else {
                    // Empty text replaces any hint left on a recycled view when the card has no
                    // title.
                    binding.hint.setText("");
                }
                binding.hint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap records a fixed "more" tracking record holding the card action's
                        // id as an int and its title, then hands the action and umengId to the
                        // dispatcher. Only the "discover_LikeGame" set also reports an event.
                        BigDataInfo dataInfo = new BigDataInfo("发现-游戏图标插卡-更多", 0);
                        dataInfo.setEventName("view_game_classify_detail");
                        dataInfo.setTagId(StringUtils.string2int(item.getCard().getActionBean().getId()));
                        dataInfo.setTagTitle(item.getCard().getActionBean().getTitle());
                        AnalyticsTracker.getInstance().track(dataInfo);
                        ActionDispatcher.handleAction(item.getCard().getActionBean(), "", item.getUmengId());
                        if ("discover_LikeGame".equals(item.getUmengId())) {
                            Analytics.trackEvent(item.getUmengId());
                        }
                    }
                });
                binding.hint.setVisibility(View.VISIBLE);
            } else {
                binding.hint.setVisibility(View.GONE);
            }
        } else {
            binding.title.setVisibility(View.GONE);
            binding.hint.setVisibility(View.GONE);
        }
    }
}
