/*
 * Binds each Menu to an icon and title row, putting a download red dot only in the first row and
 * forwarding clicks to one optional listener by position.
 */
package app.mine;

import com.sellavo.play.databinding.ItemMenuBinding;
import com.sellavo.play.model.entity.Menu;
import com.sellavo.play.view.DownloadRedDot;

import java.util.List;

import binding.adapter.BindingAdapter;

/**
 * Menu adapter
 */
public class MenuAdapter extends BindingAdapter<Menu, ItemMenuBinding> {

    private OnItemClickListener onItemClickListener;

    public MenuAdapter(List<Menu> data) {
        super(data);
    }

    @Override
    protected void bindItem(ItemMenuBinding binding, Menu item, int position) {
        binding.logo.setImageResource(item.getResId());
        binding.title.setText(item.getName());

        // Both branches clear the container first because rows are reused; without the clear, a
        // recycled first-row view would keep its dot at another position or stack a second dot.
        if (position == 0) {
            binding.dotContainer.removeAllViews();
            DownloadRedDot downloadRedDot = new DownloadRedDot(getContext());
            binding.dotContainer.addView(downloadRedDot);
        } else {
            binding.dotContainer.removeAllViews();
        }
    }

    @Override
    public void onItemClick(ItemMenuBinding binding, Menu item, int position) {
        // With no listener set, clicks are ignored; the listener gets only the position, not the
        // item.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
