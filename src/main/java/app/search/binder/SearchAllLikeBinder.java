/*
 * Binds a search-result row holding a horizontal, left-padded list of games. Each bind builds a
 * fresh layout manager, divider and AllLikeGameAdapter.
 */
package app.search.binder;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sellavo.play.arch.utils.DensityUtils;
import com.sellavo.play.databinding.BinderSearchAlllikeBinding;
import com.sellavo.play.model.entity.search.SearchAllLike;

import app.decoration.LinearDividerDecoration;
import app.ui.items.ItemBinder;

public class SearchAllLikeBinder extends ItemBinder<SearchAllLike, BinderSearchAlllikeBinding> {



    @Override
    public void bindItem(BinderSearchAlllikeBinding binder, SearchAllLike item, int position) {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binder.recyclerView.setLayoutManager(linearLayoutManager);

        //ItemDecoration先清除
        if (binder.recyclerView.getItemDecorationCount() > 0) {
            for (int idx = 0; idx < binder.recyclerView.getItemDecorationCount(); idx++) {
                binder.recyclerView.removeItemDecorationAt(idx);
            }
        }
        binder.recyclerView.setPadding(DensityUtils.dp2px(16.0F), 0, 0, 0);
        binder.recyclerView.addItemDecoration(new LinearDividerDecoration(18, 0, 0));

        // The item is passed as the adapter's list, so SearchAllLike must be a List of GameInfo.
        // The two literals become sourceTag and trackKey.
        AllLikeGameAdapter allLikeGameAdapter = new AllLikeGameAdapter("搜索-结果页-游戏-大家也喜欢","友盟id，暂定",item);
        binder.recyclerView.setAdapter(allLikeGameAdapter);
    }
}
