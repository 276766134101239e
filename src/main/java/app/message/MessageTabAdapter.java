/*
 * Binds each MsgNav into a horizontal tab showing a title, a count and an icon. Clicks on
 * unselected tabs are forwarded to the listener set by the owning fragment. The tab with id 0 uses
 * local icon resources and the cached unread count, while the other tabs load their icons from
 * URLs.
 */
package app.message;

import com.sellavo.play.R;
import com.sellavo.play.arch.utils.ImageUtils;
import com.sellavo.play.arch.utils.NumUtils;
import com.sellavo.play.databinding.ItemMessageSystemTabBinding;
import com.sellavo.play.model.entity.message.MsgNav;
import com.sellavo.play.model.entity.message.TabBean;

import app.message3.AppCacheHolder;
import binding.adapter.BindingAdapter;
import listener.OnItemClickListener;

import java.util.List;

public class MessageTabAdapter extends BindingAdapter<MsgNav, ItemMessageSystemTabBinding> {

    private OnItemClickListener<TabBean> itemClickListener;

    public MessageTabAdapter(List<MsgNav> data) {
        super(data);
    }

    public void setOnTabSelectedListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    protected void bindItem(ItemMessageSystemTabBinding b, MsgNav m, int position) {
        // Null entries are left unbound and keep whatever the recycled view showed before.
        if (m == null) return;

        b.title.setText(m.getTitle());

        // The tab with id 0 shows the cached unread count only while being bound
        if (m.getId() == 0) {
            m.setMsgNum(AppCacheHolder.getInstance().getUnreadCount());
        }
        b.msgNum.setText(NumUtils.getNumFormatR1(m.getMsgNum()));
        if (m.getId() == 0) {
            // Resetting keeps the model at 0, so every bind reads the count fresh from the cache;
            // for example, a cached count of 5 is shown but never stored in the MsgNav.
            m.setMsgNum(0);
        }

        if (m.isSelected()) {
            b.title.setTextColor(getColor(R.color.primary_dark));
            if (m.getId() == 0) {
                ImageUtils.show(b.icon, m.getSelectedIconResId());
            } else {
                ImageUtils.show(b.icon, m.getSelectedIconUrl());
            }
        } else {
            b.title.setTextColor(getColor(R.color.text_3level));
            if (m.getId() == 0) {
                ImageUtils.show(b.icon, m.getUnSelectIconResId());
            } else {
                ImageUtils.show(b.icon, m.getUnSelectIconUrl());
            }
        }
    }

    @Override
    public void onItemClick(ItemMessageSystemTabBinding b, MsgNav bean, int position) {
        // Clicks on the tab that is already selected are dropped, so reselecting a tab does not
        // refresh the list.
        if (itemClickListener != null && !bean.isSelected()) {
            itemClickListener.onItemClick(b.getRoot(), position, bean);
        }
    }

}
