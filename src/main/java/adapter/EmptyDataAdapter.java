/*
 * Renders an EmptyData placeholder row in a ViewDefaultBinding. The row wraps its content, the
 * image sits 80dp below the top, and the message and action button follow the data, with fallbacks
 * when either is empty.
 */
package adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sellavo.play.R;
import com.sellavo.play.arch.databinding.ViewDefaultBinding;
import com.sellavo.play.arch.utils.DensityUtils;
import com.sellavo.play.arch.utils.ResUtils;
import com.sellavo.play.model.entity.EmptyData;

import app.ui.items.ItemBinder;

public class EmptyDataAdapter extends ItemBinder<EmptyData, ViewDefaultBinding> {

    @Override
    public void bindItem(ViewDefaultBinding b, EmptyData data, int p) {
        b.getRoot().getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        b.layoutContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //相对列表顶部80dp的位置显示
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) b.image.getLayoutParams();
        params.setMargins(0, DensityUtils.dp2px(80.0F), 0, 0);
        b.image.setLayoutParams(params);
        // TextUtils.isEmpty is true for null and for a zero-length string, so both fall back to
        // the default empty text.
        if (TextUtils.isEmpty(data.getMessage())) {
            b.message.setText(ResUtils.getString(R.string.default_empty));
        } else {
            b.message.setText(data.getMessage());
        }
        // With no action text the button is made INVISIBLE, which keeps its space; with text it is
        // labelled and shown.
        if (TextUtils.isEmpty(data.getAction())) {
            b.action.setVisibility(View.INVISIBLE);
        } else {
            b.action.setText(data.getAction());
            b.action.setVisibility(View.VISIBLE);
        }
        b.image.setBackgroundResource(R.drawable.default_empty);
    }

    @Override
    public Class<EmptyData> getModelClass() {
        return EmptyData.class;
    }

    @Override
    public ViewDefaultBinding createBinding(ViewGroup parent) {
        return ViewDefaultBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

}
