package mycollection;

import android.view.View;
import android.widget.ImageView;

import com.sellavo.play.R;
import com.sellavo.play.arch.adapter.BindingHolder;
import com.sellavo.play.arch.utils.DensityUtils;
import com.sellavo.play.arch.utils.ImageUtils;
import com.sellavo.play.arch.utils.TimeUtils;
import com.sellavo.play.databinding.BinderCollectActionBinding;
import com.sellavo.play.model.entity.mycollection.MCActionInfo;
import com.sellavo.play.ui.user.collection.MyCollectionActivity;

import app.common.ButtonStyler;
import app.navigation.Navigator;
import app.ui.items.ItemBinder;

/**
 * Binds a row of the user's event collection: picture, title, time and state, or a selection
 * checkbox while the collection is being edited.
 */
public class MCActionAdapter extends ItemBinder<MCActionInfo, BinderCollectActionBinding> {

    /**
     * Told about taps and long presses on a row, with its position and event.
     */
    public interface OnItemListener {
        void onItemLongClick(int position, MCActionInfo info);

        void onItemClick(int position, MCActionInfo info);
    }

    private final OnItemListener listener;

    public MCActionAdapter(OnItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindItem(BinderCollectActionBinding binding, MCActionInfo item, int position) {
        ImageUtils.show(binding.image, item.getImage());
        binding.title.setText(item.getTitle());
        bindTime(binding, item);
        // The checkbox and the state label share the place at the end of the row.
        if (MyCollectionActivity.Companion.isEditing()) {
            binding.checkbox.setVisibility(View.VISIBLE);
            binding.state.setVisibility(View.GONE);
            setCheckboxImage(item.isSelected(), binding.checkbox);
        } else {
            binding.checkbox.setVisibility(View.GONE);
            binding.state.setVisibility(View.VISIBLE);
            bindState(binding, item.getType());
        }
    }

    @Override
    public void onClick(BindingHolder<BinderCollectActionBinding> holder, View view, MCActionInfo item, int position) {
        if (MyCollectionActivity.Companion.isEditing()) {
            // The choice is kept on the event, so a rebind shows the same checkbox.
            item.setSelected(!item.isSelected());
            // The row's view is searched directly: BaseViewHolder's own getBinding hides the
            // holder's view binding here.
            setCheckboxImage(item.isSelected(), holder.itemView.findViewById(R.id.checkbox));
        } else {
            Navigator.openBrowser(item.getTitle(), item.getUrl(), item.getId());
        }
        listener.onItemClick(position, item);
    }

    @Override
    public boolean onLongClick(BindingHolder<BinderCollectActionBinding> holder, View view, MCActionInfo item, int position) {
        // Already editing: the press changes nothing and is not taken as a tap.
        if (!MyCollectionActivity.Companion.isEditing()) {
            listener.onItemLongClick(position, item);
        }
        return true;
    }

    /**
     * timeType 0 shows "start ~ end", 1 only the start, 2 only the end; any other value means the
     * event has no end.
     */
    private void bindTime(BinderCollectActionBinding binding, MCActionInfo info) {
        switch (info.getTimeType()) {
            case 0:
                binding.time.setText(String.format("%s ~ %s", TimeUtils.phpTimestamp2date(info.getStartTime()),
                        TimeUtils.phpTimestamp2date(info.getEndTime())));
                break;
            case 1:
                binding.time.setText(String.format(getContext().getString(R.string.action_start_time),
                        TimeUtils.phpTimestamp2date(info.getStartTime())));
                break;
            case 2:
                binding.time.setText(String.format(getContext().getString(R.string.action_end_time),
                        TimeUtils.phpTimestamp2date(info.getEndTime())));
                break;
            default:
                binding.time.setText(R.string.my_collection_action_long_time);
                break;
        }
    }

    /**
     * Type 1 is waiting to start and 2 is running; anything else has ended.
     */
    private void bindState(BinderCollectActionBinding binding, int type) {
        int radius = DensityUtils.dp2px(3.0f);
        switch (type) {
            case 1:
                ButtonStyler.applyRoundBackground(binding.state, radius, getColor(R.color.gray_light_bg));
                binding.state.setText(R.string.action_wait);
                binding.state.setTextColor(getColor(R.color.text_4level));
                break;
            case 2:
                ButtonStyler.applyRoundBackground(binding.state, radius, getColor(R.color.primary_light));
                binding.state.setText(R.string.action_doing);
                binding.state.setTextColor(getColor(R.color.primary_dark));
                break;
            default:
                ButtonStyler.applyRoundBackground(binding.state, radius, getColor(R.color.gray_light_bg));
                binding.state.setText(R.string.action_out_time);
                binding.state.setTextColor(getColor(R.color.text_4level));
                break;
        }
    }

    private void setCheckboxImage(boolean selected, ImageView checkbox) {
        checkbox.setImageResource(selected ? R.drawable.ico_checkbox_checked : R.drawable.ico_checkbox_uncheck);
    }
}
