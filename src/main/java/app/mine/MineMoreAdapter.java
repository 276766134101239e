/*
 * Binds MenuInfo rows with an icon, title and a reminder dot whose visibility depends on the
 * item's remind mode. Clicks log an analytics event, open the item's skip action and, for mode 1,
 * stamp the current time into remindRecords and persist the whole map as JSON in key-value
 * storage, which hides that dot for the rest of the day.
 */
package app.mine;

import app.action.ActionDispatcher;
import app.common.Analytics;
import app.common.NumericUtils;

import android.view.View;

import com.sellavo.play.arch.utils.JsonUtils;
import com.sellavo.play.arch.utils.KVUtils;
import com.sellavo.play.arch.utils.TimeUtils;
import com.sellavo.play.databinding.ItemMineMoreBinding;
import com.sellavo.play.model.entity.mine.MenuInfo;

import java.util.HashMap;
import java.util.List;

import binding.adapter.BindingAdapter;

/**
 * mine more item adapter
 */
public class MineMoreAdapter extends BindingAdapter<MenuInfo, ItemMineMoreBinding> {

    public MineMoreAdapter(List<MenuInfo> data) {
        super(data);
    }

    /**
     * 远程提醒是的一些记录
     */
    HashMap<String, String> remindRecords;

    /**
     * Keys are the item's analytics id and values are millisecond timestamps as strings, as
     * written by onItemClick.
     */
    public void setRemindRecords(HashMap<String, String> remindRecords) {
        this.remindRecords = remindRecords;
    }

    @Override
    protected void bindItem(ItemMineMoreBinding binding, MenuInfo item, int position) {
        binding.title.setIcon(item.getImg());
        binding.title.setText(item.getTitle());

        switch (item.getRemind()) {
            case 1:

                // Mode 1 hides the dot only when a numeric record exists for this item and falls
                // on today; a record from an earlier day, a non-numeric value or no record leaves
                // it visible.
                if (remindRecords != null && remindRecords.size() > 0) {
                    String record = remindRecords.get(item.getYoumengId());
                    if (record != null && NumericUtils.isInteger(record) && TimeUtils.isSameDay(Long.parseLong(record))) {
                        binding.dot.setVisibility(View.GONE);
                        return;
                    }
                }

                binding.dot.setVisibility(View.VISIBLE);
                break;
            // Mode 2 always shows the dot, and any other mode hides it.
            case 2:
                binding.dot.setVisibility(View.VISIBLE);
                break;
            default:
                binding.dot.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(ItemMineMoreBinding binding, MenuInfo item, int position) {
        Analytics.logEvent(item.getYoumengId());
        ActionDispatcher.openAction(item.getSkip());

        if (item.getRemind() == 1) {
            // Hides the dot right away instead of waiting for a rebind, and creates the map lazily
            // when none was set.
            binding.dot.setVisibility(View.GONE);
            if (remindRecords == null) {
                remindRecords = new HashMap<>();
            }
            remindRecords.put(item.getYoumengId(), String.valueOf(System.currentTimeMillis()));
            String json = JsonUtils.object2json(remindRecords);
            KVUtils.get().putString("my_other_remind_show_data", json);
        }
    }

}
