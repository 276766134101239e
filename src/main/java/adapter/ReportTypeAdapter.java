package adapter;

import com.sellavo.play.R;
import com.sellavo.play.databinding.ItemReportBinding;
import com.sellavo.play.model.entity.feedback.Type;

import java.util.List;

import binding.adapter.BindingAdapter;

/**
 * The list of report reasons: one can be checked at a time, and the listener is told of each
 * choice.
 */
public class ReportTypeAdapter extends BindingAdapter<Type, ItemReportBinding> {

    /**
     * Told of the reason the user checked.
     */
    public interface OnTypeSelectedListener {
        void onTypeSelected(Type type);
    }

    private final OnTypeSelectedListener listener;
    private Type selected;

    public ReportTypeAdapter(List<Type> types, OnTypeSelectedListener listener) {
        super(types);
        this.listener = listener;
    }

    @Override
    protected void bindItem(ItemReportBinding binding, Type item, int position) {
        binding.title.setText(item.getTitle());
        binding.title.setIcon(item == selected ? R.drawable.ico_checkbox_checked : R.drawable.ico_checkbox_uncheck);
    }

    @Override
    public void onItemClick(ItemReportBinding binding, Type item, int position) {
        selected = item;
        // A full refresh clears the old check as well as drawing the new one.
        notifyDataSetChanged();
        if (listener != null) {
            listener.onTypeSelected(item);
        }
    }
}
