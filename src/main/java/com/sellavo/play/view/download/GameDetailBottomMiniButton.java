/*
 * Small button that shows one of three mini-game states, choosing its rounded background, icon
 * visibility, label and text color from the int passed to setState.
 */
package com.sellavo.play.view.download;

import app.common.ButtonStyler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellavo.play.R;
import com.sellavo.play.arch.utils.DensityUtils;
import com.sellavo.play.arch.utils.ResUtils;

public class GameDetailBottomMiniButton extends FrameLayout {

    private final LinearLayout container;
    private final ImageView icon;
    private final TextView status;

    public GameDetailBottomMiniButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates with this view as root, so the layout is attached here and the three ids are
        // looked up inside it.
        View view = LayoutInflater.from(getContext()).inflate(getLayoutId(), this);
        container = view.findViewById(R.id.container);
        icon = view.findViewById(R.id.icon);
        status = view.findViewById(R.id.status);
    }

    // 1: playable, 2: removed, 3: to be announced
    public void setState(int state) {
        // State 1 gets a white rounded background with a primary_dark stroke and a visible icon;
        // states 2 and 3 share a gray solid style and differ only in their label. Any other value
        // leaves the view unchanged.
        if (state == 1) {
            ButtonStyler.setRoundStrokeBackground(container, DensityUtils.dp2px(12f), ResUtils.getColor(R.color.white_bg), 1,
                    ResUtils.getColor(R.color.primary_dark));
            icon.setVisibility(VISIBLE);
            status.setText(R.string.minigame_play);
            status.setTextColor(ResUtils.getColor(R.color.primary_dark));
        } else if (state == 2) {
            ButtonStyler.setRoundSolidBackground(container, DensityUtils.dp2px(12f), ResUtils.getColor(R.color.gray_light_bg));
            icon.setVisibility(GONE);
            status.setText(R.string.minigame_remove);
            status.setTextColor(ResUtils.getColor(R.color.text_4level));
        } else if (state == 3) {
            ButtonStyler.setRoundSolidBackground(container, DensityUtils.dp2px(12f), ResUtils.getColor(R.color.gray_light_bg));
            icon.setVisibility(GONE);
            status.setText(R.string.minigame_tba);
            status.setTextColor(ResUtils.getColor(R.color.text_4level));
        }
    }

    /**
     * Called from the constructor, so a subclass override runs before the subclass's own fields
     * are set and must supply a layout with the container, icon and status ids.
     */
    protected int getLayoutId() {
        return R.layout.btn_game_detail_bottom_mini;
    }

}
