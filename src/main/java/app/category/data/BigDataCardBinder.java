/*
 * Shows one FindCardGame2 entry at a time from a FindCardGame2Set: the entry's title, the card's
 * hint link, and a horizontal row of that entry's games. The field currentIndex is shared by
 * bindItem, showNextGame and onLikeClick, so the hint opens the skip action of whichever entry the
 * index points at when it is tapped. Tapping the refresh icon, or the title, which forwards its
 * click to the icon, logs an event and spins the icon for 500 ms. It then advances currentIndex,
 * swaps the game list in the existing adapter and scrolls back to the first game. Binding a set
 * whose hashCode differs from the last one also moves to the next entry.
 */
package app.category.data;

import app.action.ActionDispatcher;
import app.common.Analytics;
import app.decoration.LinearDividerDecoration;
import app.ui.items.ItemBinder;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.search.binder.AllLikeGameAdapter;

import com.sellavo.play.arch.utils.DensityUtils;
import com.sellavo.play.arch.utils.ViewUtils;
import com.sellavo.play.databinding.BinderCardBigDataBinding;
import com.sellavo.play.model.entity.discover.FindCardGame2;
import com.sellavo.play.model.entity.discover.FindCardGame2Set;

import java.util.List;

public class BigDataCardBinder extends ItemBinder<FindCardGame2Set, BinderCardBigDataBinding> {

    /**
     * Position in item.getList2() of the entry on screen. It belongs to the binder rather than to
     * one view, lasts across binds, and wraps to 0 once it reaches the list size.
     */
    private int currentIndex = 0;
    /**
     * Hash of the last bound set. The value 0 marks "nothing bound yet", so the first bind keeps
     * currentIndex at its start value.
     */
    private int lastSetHash = 0;

    @Override
    public void bindItem(BinderCardBigDataBinding binding, FindCardGame2Set item, int index) {
        List<FindCardGame2> list = item.getList2();
        // With a null or empty list the method returns before touching any view, so the views keep
        // whatever an earlier bind put there.
        if (list == null || list.isEmpty()) return;

        // Trace: the first bind stores the hash and shows entry 0. Rebinding the same set keeps
        // entry 0, while a set with a new hash shows entry 1.
        if (lastSetHash == 0) {
            lastSetHash = item.hashCode();
        } else if (lastSetHash != item.hashCode()) {
            //hashcode 变化代表数据已更新，下标+1
            lastSetHash = item.hashCode();
            currentIndex++;
        }
        // The wrap also covers a new list that is shorter than the old index. For example, index 3
        // with a two-entry list falls back to entry 0.
        if (currentIndex >= list.size()) {
            currentIndex = 0;
        }
        FindCardGame2 find = list.get(currentIndex);

        binding.title.setText(find.getTitle());
        binding.desc.setText(item.getCardTitle());

        // The hint is shown only when the card has an action whose type is above 0. An empty card
        // title sets empty text, so no text from a previous bind is left behind.
        if (item.getCard() != null && item.getCard().getActionBean() != null
                && item.getCard().getActionBean().getType() > 0) {
            if (!TextUtils.isEmpty(item.getCard().getTitle())) {
                binding.hint.setText(item.getCard().getTitle());
            } else {
                binding.hint.setText("");
            }
            binding.hint.setOnClickListener(v -> onLikeClick(list, v));
            binding.hint.setVisibility(View.VISIBLE);
        } else {
            binding.hint.setVisibility(View.GONE);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layoutManager);

        // Existing decorations are removed before the divider is added, so that repeated binds do
        // not pile up spacing.
        if (binding.recyclerView.getItemDecorationCount() > 0) {
            for (int i = 0; i < binding.recyclerView.getItemDecorationCount(); i++) {
                binding.recyclerView.removeItemDecorationAt(i);
            }
        }
        binding.recyclerView.setPadding(DensityUtils.dp2px(16), 0, 0, DensityUtils.dp2px(16));
        binding.recyclerView.addItemDecoration(new LinearDividerDecoration(
                18, 0, 0
        ));
        // The adapter is only replaced when the entry has games. Otherwise the recycler keeps its
        // previous adapter, which showNextGame then reuses.
        if (find.getGames() != null) {
            String bigDataName = "发现-大数据插卡-discover_LikeCategories";
            binding.recyclerView.setAdapter(new AllLikeGameAdapter(bigDataName, "discover_LikeCategories", find.getGames()));
        }

        binding.title.setOnClickListener(v -> performRefresh(binding, v));
        binding.refresh.setOnClickListener(v -> onRefreshClick(binding, list, v));
    }

    private static void performRefresh(BinderCardBigDataBinding binding, View v) {
        binding.refresh.performClick();
    }

    private void onRefreshClick(BinderCardBigDataBinding binding, List<FindCardGame2> list, View v) {
        Analytics.logEvent("click_RefPerCate_btn");

        binding.refresh.startAnimation(ViewUtils.getRotateAnimation(500));
        // The 500 ms delay matches the 500 ms rotation, so the content changes once the spin ends.
        binding.refresh.postDelayed(() -> showNextGame(list, binding), 500);
    }

    private void showNextGame(List<FindCardGame2> list, BinderCardBigDataBinding binding) {


        // Same wrap as in bindItem. With 3 entries, index 2 moves to 3 and then resets to 0.
        currentIndex++;
        if (currentIndex >= list.size()) {
            currentIndex = 0;
        }

        FindCardGame2 find = list.get(currentIndex);

        binding.title.setText(find.getTitle());

        // Only the list of the adapter already attached is swapped. If no adapter is set, only the
        // title changes.
        AllLikeGameAdapter adapter =
                (AllLikeGameAdapter) binding.recyclerView.getAdapter();
        if (adapter != null) {
            adapter.setList(find.getGames());
        }
        binding.recyclerView.scrollToPosition(0);
    }

    private void onLikeClick(List<FindCardGame2> list, View v) {
        // Reads currentIndex when the tap happens, so after a refresh the newly shown entry is the
        // one opened.
        ActionDispatcher.openAction(
                list.get(currentIndex).getSkip());
        Analytics.logEvent("discover_LikeCategories");
    }
}
