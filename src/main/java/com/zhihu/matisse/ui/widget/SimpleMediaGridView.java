/*
 * A square cell showing one chosen item's thumbnail with a delete button. A placeholder is handed
 * in first through preBindMedia; bindMedia then stores the item and loads its content URI with
 * Glide, center-cropped, into the thumbnail. The click handler set in the constructor passes the
 * stored item to the current delete listener.
 */
package com.zhihu.matisse.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.databinding.SelectedMediaGridContentBinding;

import entity.Item;

/**
 * A cell of the chosen-media strip: the rounded thumbnail and a delete button.
 */
public class SimpleMediaGridView extends SquareFrameLayout {

    /**
     * Told that the delete button of a cell was tapped.
     */
    public interface OnDeleteClickListener {
        void onDelete(Item item);
    }

    /**
     * What a cell needs before its item is bound: the placeholder.
     */
    public static class PreBindInfo {
        final Drawable placeholder;

        public PreBindInfo(Drawable placeholder) {
            this.placeholder = placeholder;
        }
    }

    private final SelectedMediaGridContentBinding binding;
    private Item media;
    private PreBindInfo preBindInfo;
    private OnDeleteClickListener deleteListener;

    public SimpleMediaGridView(Context context) {
        this(context, null);
    }

    public SimpleMediaGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The two-argument inflate belongs to a merge layout, so its views are added directly into
        // this cell.
        binding = SelectedMediaGridContentBinding.inflate(LayoutInflater.from(context), this);
        binding.delete.setOnClickListener(v -> {
            // A tap before bindMedia, or with no listener set, does nothing.
            if (deleteListener != null && media != null) {
                deleteListener.onDelete(media);
            }
        });
    }

    public void preBindMedia(PreBindInfo info) {
        preBindInfo = info;
    }

    public void bindMedia(Item item) {
        media = item;
        RequestOptions options = new RequestOptions().centerCrop();
        // The placeholder only shows when preBindMedia came before bindMedia; otherwise the image
        // loads without one.
        if (preBindInfo != null) {
            options = options.placeholder(preBindInfo.placeholder);
        }
        Glide.with(getContext()).load(item.getContentUri()).apply(options).into(binding.mediaThumbnail);
    }

    public void setDeleteClickListener(OnDeleteClickListener listener) {
        this.deleteListener = listener;
    }
}
