/*
 * Top bar of the discover page. It binds the search, sign-in, download and action buttons to a
 * single OnDiscoverListener and shows a message line. Each click handler calls the listener
 * without a null check, so setOnDiscoverListener must be called before the first tap.
 */
package com.sellavo.play.ui.discover;

import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.sellavo.play.arch.utils.ViewUtils;
import com.sellavo.play.arch.view.BindingView;
import com.sellavo.play.databinding.ViewDefaultDiscoverBinding;

/**
 * 发现页顶部默认的搜索栏和签到、下载等按钮
 */
public class DiscoverDefaultView extends BindingView<ViewDefaultDiscoverBinding> {

    private OnDiscoverListener listener;

    public interface OnDiscoverListener {
        void search();
        void download();
        void signIn();
        void refresh();
    }

    /**
     * Only the fragment's context is used. requireContext throws if the fragment is not attached
     * yet.
     */
    public DiscoverDefaultView(Fragment fragment) {
        super(fragment.requireContext());
    }

    @Override
    public void initView(AttributeSet attrs) {
        ViewUtils.setPaddingSmart(binding.toolbar);
        binding.search.setOnClickListener(this::onSearchClick);
        binding.signIn.setOnClickListener(this::onSignInClick);
        binding.download.setOnClickListener(this::onDownloadClick);
        // The action button is routed to refresh(), not to a callback of its own name.
        binding.action.setOnClickListener(this::onActionClick);
    }

    private void onSearchClick(View view) {
        listener.search();
    }

    private void onSignInClick(View view) {
        listener.signIn();
    }

    private void onDownloadClick(View view) {
        listener.download();
    }

    private void onActionClick(View view) {
        listener.refresh();
    }

    public void setOnDiscoverListener(OnDiscoverListener listener) {
        this.listener = listener;
    }

    public void setMessage(int id) {
        binding.message.setText(id);
    }

    /**
     * Null or empty text is ignored and the previous message stays. The resource-id overload above
     * has no such check.
     */
    public void setMessage(CharSequence message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        binding.message.setText(message);
    }
}
