/*
 * Shows a full-height, searchable list of area codes and reports the one the user taps through
 * AreaCodeSelectListener, then dismisses. The String constructor marks the selected entry on the
 * shared AppConfig.areaCodes beans and records its index; initViews later scrolls to that index.
 * Typing in the search field stores the trimmed keyword in a field, refills the adapter's list
 * copy with matches from AppConfig.areaCodes, and the adapter reads that keyword to highlight
 * matches in each row. A tap position indexes into the filtered copy, not the full list.
 */
package com.sellavo.play.dialog;

import androidx.core.content.ContextCompat;
import app.common.ButtonStyler;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.sellavo.play.AppConfig;
import com.sellavo.play.R;
import com.sellavo.play.arch.dialog.BaseDialog;
import com.sellavo.play.arch.utils.DensityUtils;
import com.sellavo.play.arch.utils.KeyBoardUtils;
import com.sellavo.play.arch.utils.ListUtils;
import com.sellavo.play.arch.utils.PhoneUtils;
import com.sellavo.play.arch.utils.ResUtils;
import com.sellavo.play.arch.utils.SimpleTextWatcher;
import com.sellavo.play.databinding.DialogAreaCodeBinding;
import com.sellavo.play.databinding.ItemAreaCodeBinding;
import com.sellavo.play.model.entity.AreaCodeBean;

import app.decoration.SimpleFlexibleDecoration;
import divider.DividerProvider;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import span.ClickableSpanItem;
import span.SpannableBuilder;

import binding.adapter.BindingAdapter;

import java.util.ArrayList;
import java.util.List;

public class AreaCodeDialog extends BaseDialog<DialogAreaCodeBinding> {
    private int selectedPosition = -1;

    public AreaCodeDialog() {
    }

    /**
     * When selectedAreaCode is empty, the first entry whose code contains AppConfig.areaCode
     * becomes the selection, and entries before it are marked unselected. The selected flag is
     * written onto the shared beans, so it persists across dialogs; the no-argument constructor
     * leaves earlier flags untouched.
     */
    public AreaCodeDialog(String selectedAreaCode) {
        for (int i = 0; i < AppConfig.areaCodes.size(); i++) {
            AreaCodeBean areaCode = AppConfig.areaCodes.get(i);
            if (TextUtils.isEmpty(selectedAreaCode) && areaCode.getAreaCode().contains(AppConfig.areaCode)) {
                selectedAreaCode = areaCode.getAreaCode();
            }

            if (TextUtils.isEmpty(selectedAreaCode)) {
                areaCode.setSelected(false);
            } else {
                // The caller may pass the code with a leading "+", so it is stripped before the
                // exact comparison; only the first match sets selectedPosition, though every equal
                // entry is flagged.
                String areaCodeDigits = selectedAreaCode.replace("+", "");
                areaCode.setSelected(areaCode.getAreaCode().equals(areaCodeDigits));
                if (areaCode.getAreaCode().equals(areaCodeDigits) && selectedPosition == -1) {
                    selectedPosition = i;
                }
            }
        }
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    /**
     * Last trimmed search text, read by bindItem for highlighting; starts empty.
     */
    private String keyword = "";

    @Override
    protected void initViews() {
        ViewGroup.LayoutParams lp = binding.getRoot().getLayoutParams();
        // Stretches the root to the full device height so the list fills the screen.
        lp.height = PhoneUtils.getDeviceHeight();
        binding.getRoot().setLayoutParams(lp);

        // A copy, because the search handler clears and refills this list; clearing
        // AppConfig.areaCodes itself would lose the source data.
        List<AreaCodeBean> items = new ArrayList<>(AppConfig.areaCodes);

        binding.rv.setLayoutManager(new LinearLayoutManager(requireContext()));

        // Assign the created adapter to a variable and pass it along
        AreaCodeAdapter adapter = new AreaCodeAdapter(items,
                (clickedAdapter, view, position) -> onAreaCodeClick(items, clickedAdapter, view, position));

        //设置分割线
        int decorationHorizontalMargin = ResUtils.getDimensionPixelSize(R.dimen.horizontal_margin);
        binding.rv.addItemDecoration(new SimpleFlexibleDecoration.Builder(getContext())
                .color(ContextCompat.getColor(requireContext(), R.color.outline))
                .size(ResUtils.getDimensionPixelSize(R.dimen.dp05))
                .margin(decorationHorizontalMargin, decorationHorizontalMargin)
                .filter(adapter)
                .build());

        binding.close.setOnClickListener(this::onCloseClick);
        binding.rv.setAdapter(adapter);
        binding.rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Hides the keyboard as soon as the user starts dragging the list.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    KeyBoardUtils.close(binding.input);
                }
            }
        });

        // Position 0 is already at the top, so only later positions need a scroll.
        if (selectedPosition > 0) {
            binding.rv.scrollToPosition(selectedPosition);
        }

        //输入框处理
        binding.input.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString().trim();
                AreaCodeDialog.this.keyword = keyword;
                // An empty keyword matches every entry, since contains("") is true, so clearing
                // the field restores the full list.
                items.clear();
                items.addAll(filterAreaCodes(keyword));
                adapter.notifyDataSetChanged();

                binding.emptyLayout.setVisibility(ListUtils.isEmpty(items) ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the untrimmed length, so typing only spaces still draws the stroke border.
                if (s.length() > 0) {
                    ButtonStyler.setRoundStrokeBg(binding.searchbarBg, DensityUtils.dp2px(12.0F), ContextCompat.getColor(requireContext(), R.color.white_bg),
                            DensityUtils.dp2px(1.0F), ContextCompat.getColor(requireContext(), R.color.primary_dark));
                } else {
                    ButtonStyler.setRoundBg(binding.searchbarBg, DensityUtils.dp2px(12.0F), ContextCompat.getColor(requireContext(), R.color.white_bg));
                }
            }
        });

    }

    /**
     * 过滤匹配的选项
     *
     * @param keywords 搜索关键字
     * @return 过滤关键字后的数据集
     */
    private List<AreaCodeBean> filterAreaCodes(String keywords) {
        // 匹配的搜索数据集
        List<AreaCodeBean> searchList = new ArrayList<>();
        for (AreaCodeBean codeBean : AppConfig.areaCodes) {
            // Name and country code match case-insensitively; the area code matches
            // case-sensitively against its "+" form, so "+4" matches code "44".
            if ((!TextUtils.isEmpty(codeBean.getName()) && codeBean.getName().toLowerCase().contains(keywords.toLowerCase()))
                    || (!TextUtils.isEmpty(codeBean.getCountryCode()) && codeBean.getCountryCode().toLowerCase().contains(keywords.toLowerCase()))
                    || ("+" + codeBean.getAreaCode()).contains(keywords)
            ) {
                // 若此对应项匹配关键字
                searchList.add(codeBean);
            }
        }
        return searchList;
    }

    private void onAreaCodeClick(List<AreaCodeBean> items, BaseQuickAdapter<?, ?> adapter, View view, int pos) {
        if (listener != null) {
            // pos comes from the filtered list shown in the adapter, which is why items rather
            // than AppConfig.areaCodes is indexed.
            AreaCodeBean areaCode = items.get(pos);
            listener.onAreaCodeSelected(areaCode);
        }

        // Dismisses even when no listener is set.
        dismiss();
    }

    /**
     * Binds rows with keyword highlighting and forwards taps to the dialog; as the decoration's
     * filter it never asks to skip a divider.
     */
    private class AreaCodeAdapter extends BindingAdapter<AreaCodeBean, ItemAreaCodeBinding> implements DividerProvider.Filter {
        private final OnItemClickListener clickListener;

        public AreaCodeAdapter(List<AreaCodeBean> items, OnItemClickListener clickListener) {
            super(items);
            this.clickListener = clickListener;
        }

        @Override
        protected void bindItem(ItemAreaCodeBinding binding, AreaCodeBean item, int position) {
            binding.name.setText(highlightKeyword(getContext(), item.getName(), keyword));
            binding.code.setText(highlightKeyword(getContext(), "+" + item.getAreaCode(), keyword));
            // Selection is drawn only through text colour; both the name and the code change
            // together.
            if (item.isSelected()) {
                binding.name.setTextColor(getColor(R.color.primary_dark));
                binding.code.setTextColor(getColor(R.color.primary_dark));
            } else {
                binding.name.setTextColor(getColor(R.color.text_1level));
                binding.code.setTextColor(getColor(R.color.text_1level));
            }
        }

        @Override
        public void onItemClick(ItemAreaCodeBinding binding, AreaCodeBean item, int position) {
            if (clickListener != null) {
                clickListener.onItemClick(this, binding.getRoot(), position);
            }
        }

        @Override
        public boolean shouldSkipDivider(int position, RecyclerView parent) {
            return false;
        }
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Highlights three forms of the keyword: lower case, upper case, and first letter upper with
     * the rest lower. For "uNi" these are "uni", "UNI" and "Uni"; other mixed-case occurrences in
     * the text are not coloured.
     */
    public static CharSequence highlightKeyword(Context ctx, String text, String keyword) {
        String capitalizeKeyword = keyword.length() > 0 ? keyword.substring(0, 1).toUpperCase() : "";
        if (keyword.length() > 1) {
            capitalizeKeyword += keyword.toLowerCase().substring(1, keyword.length());
        }
        return SpannableBuilder
                .of(ctx, text)
                .addItem(new ClickableSpanItem(keyword.toLowerCase()).setColor(ResUtils.getColor(ctx, R.color.primary)).setUnderline(false))
                .addItem(new ClickableSpanItem(keyword.toUpperCase()).setColor(ResUtils.getColor(ctx, R.color.primary)).setUnderline(false))
                .addItem(new ClickableSpanItem(capitalizeKeyword).setColor(ResUtils.getColor(ctx, R.color.primary)).setUnderline(false))
                .create();
    }


    private AreaCodeSelectListener listener;

    public void setListener(AreaCodeSelectListener listener) {
        this.listener = listener;
    }

    public interface AreaCodeSelectListener {
        /**
         * 选择了区号
         */
        void onAreaCodeSelected(AreaCodeBean areaCode);
    }
}
