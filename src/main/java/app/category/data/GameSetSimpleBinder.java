/*
 * Binds a set of games drawn over a background image: a horizontal list of GameBgBinder cards, an
 * optional title with a "more" hint, and the background picture. With no games the adapter is
 * cleared so a recycled view shows no stale games. The title and hint follow the same visibility
 * rules as GameSetBinder, but a hint tap dispatches the card action directly, with no tracking
 * record.
 */
package app.category.data;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.decoration.LinearDividerDecoration;

import com.sellavo.play.arch.utils.DensityUtils;
import com.sellavo.play.arch.utils.ImageUtils;
import com.sellavo.play.databinding.BinderGameBgBinding;
import com.sellavo.play.model.entity.GameSetSimple;

import app.action.ActionDispatcher;
import app.ui.items.ItemBinder;

public class GameSetSimpleBinder extends ItemBinder<GameSetSimple, BinderGameBgBinding> {
    private int category;

    public GameSetSimpleBinder(int category) {
        this.category = category;
    }

    @Override
    public void bindItem(BinderGameBgBinding binding, final GameSetSimple item, int position) {
        // A null or empty game list skips the list setup entirely.
        if (item.getGameInfos() != null && item.getGameInfos().size() > 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setPadding(DensityUtils.dp2px(16), 0, 0, 0);
            // Adds the divider only when none exists, so rebinding a recycled view keeps a single
            // 20-unit divider instead of stacking them.
            if (binding.recyclerView.getItemDecorationCount() < 1) {
                binding.recyclerView.addItemDecoration(new LinearDividerDecoration(20, 0, 0));
            }
            binding.recyclerView.setAdapter(new GameBgBinder(item.getGameInfos(), category));
        } else {
            // A null adapter empties the list, so no games from an earlier bind remain on screen.
            binding.recyclerView.setAdapter(null);
        }

        if (TextUtils.isEmpty(item.getTitle())) {
            binding.title.setVisibility(View.GONE);
            binding.hint.setVisibility(View.GONE);
        } else {
            binding.title.setVisibility(View.VISIBLE);
            binding.title.setText(item.getTitle());

            if (item.getCard() != null && item.getCard().getActionBean() != null
                    && item.getCard().getActionBean().getType() > 0) {
                binding.hint.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.getCard().getTitle())) {
                    binding.hint.setText(item.getCard().getTitle());
                } else {
                    // Clears hint text that a recycled view may still hold when the card has no
                    // title.
                    binding.hint.setText("");
                }
                binding.hint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActionDispatcher.openAction(item.getCard().getActionBean());
                    }
                });
            } else {
                binding.hint.setVisibility(View.GONE);
            }
        }

        // The background loads in every case, including sets with no games or no title.
        ImageUtils.show(binding.background, item.getBackground());
    }
}
