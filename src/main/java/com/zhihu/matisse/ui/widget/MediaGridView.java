/*
 * Binds one media Item into an inflated cell layout and forwards taps on it. The adapter must call
 * preBindMedia before bindMedia, because bindMedia and onClick read the stored PreBindInfo for
 * size, placeholder, check mode and holder. Thumbnails load through Glide, center-cropped to a
 * square of the given size. Check state comes in separately through setChecked, setCheckedNum and
 * setCheckEnabled, which pass straight to the CheckView.
 */
package com.zhihu.matisse.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.databinding.MediaGridContentBinding;

import entity.Item;

/**
 * A cell of the media grid: the thumbnail, a GIF mark or a video's length, and the check box. Taps
 * on the thumbnail and on the check box go to the listener.
 */
public class MediaGridView extends SquareFrameLayout implements View.OnClickListener {

    /**
     * Told of taps on a cell.
     */
    public interface OnMediaGridClickListener {
        void onThumbnailClicked(ImageView thumbnail, Item item, RecyclerView.ViewHolder holder);

        void onCheckViewClicked(CheckView checkView, Item item, RecyclerView.ViewHolder holder);
    }

    /**
     * What a cell needs before its item is bound: its size, the placeholder, the check mode and
     * the holder it sits in.
     */
    public static class PreBindInfo {
        /**
         * Edge in pixels that Glide loads the thumbnail at, used for both width and height.
         */
        final int resize;
        final Drawable placeholder;
        /**
         * True shows an order number in the check view, false a tick.
         */
        final boolean checkViewCountable;
        final boolean singleSelection;
        /**
         * Hides the cell's check box.
         */
        final RecyclerView.ViewHolder viewHolder;

        public PreBindInfo(int resize, Drawable placeholder, boolean checkViewCountable,
                           boolean singleSelection, RecyclerView.ViewHolder viewHolder) {
            this.resize = resize;
            this.placeholder = placeholder;
            this.checkViewCountable = checkViewCountable;
            this.singleSelection = singleSelection;
            this.viewHolder = viewHolder;
        }
    }

    private final MediaGridContentBinding binding;
    private Item media;
    private PreBindInfo preBindInfo;
    private OnMediaGridClickListener listener;

    public MediaGridView(Context context) {
        this(context, null);
    }

    public MediaGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The two-argument inflate attaches the layout's views directly to this frame.
        binding = MediaGridContentBinding.inflate(LayoutInflater.from(context), this);
        binding.mediaThumbnail.setOnClickListener(this);
        binding.checkView.setOnClickListener(this);
    }

    public void preBindMedia(PreBindInfo info) {
        preBindInfo = info;
    }

    public void bindMedia(Item item) {
        media = item;
        binding.gif.setVisibility(item.isGif() ? VISIBLE : GONE);
        // setCountable does not redraw, so a later setChecked or setCheckedNum call is what
        // repaints the check view in the new mode.
        binding.checkView.setCountable(preBindInfo.checkViewCountable);
        // A single pick needs no check box: a tap chooses the item.
        binding.checkView.setVisibility(preBindInfo.singleSelection ? GONE : VISIBLE);
        RequestOptions options = new RequestOptions()
                .override(preBindInfo.resize, preBindInfo.resize)
                .placeholder(preBindInfo.placeholder)
                .centerCrop();
        if (item.isGif()) {
            // A GIF is loaded as a bitmap, so the cell shows a still frame rather than an
            // animation.
            Glide.with(getContext()).asBitmap().load(item.getContentUri()).apply(options).into(binding.mediaThumbnail);
        } else {
            Glide.with(getContext()).load(item.getContentUri()).apply(options).into(binding.mediaThumbnail);
        }
        if (item.isVideo()) {
            binding.videoDuration.setVisibility(VISIBLE);
            // duration is in milliseconds; e.g. 95000 becomes 95 seconds, shown as "01:35".
            binding.videoDuration.setText(DateUtils.formatElapsedTime(item.duration / 1000));
        } else {
            binding.videoDuration.setVisibility(GONE);
        }
    }

    public void setCheckEnabled(boolean enabled) {
        binding.checkView.setEnabled(enabled);
    }

    public void setCheckedNum(int checkedNum) {
        binding.checkView.setCheckedNum(checkedNum);
    }

    public void setChecked(boolean checked) {
        binding.checkView.setChecked(checked);
    }

    public void setOnMediaGridClickListener(OnMediaGridClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Taps before the first bindMedia, or with no listener set, are dropped.
        if (listener == null || media == null) {
            return;
        }
        // The clicked view is matched by identity because this one listener is set on both the
        // thumbnail and the check view.
        if (v == binding.mediaThumbnail) {
            listener.onThumbnailClicked(binding.mediaThumbnail, media, preBindInfo.viewHolder);
        } else if (v == binding.checkView) {
            listener.onCheckViewClicked(binding.checkView, media, preBindInfo.viewHolder);
        }
    }
}
