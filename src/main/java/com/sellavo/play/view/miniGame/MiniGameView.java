/*
 * Shows a mini-game state as a single styled button. setText stores the code and restyles the
 * button's background, text colour and label for codes 1, 2 and 3. getText returns the stored
 * code. Any other code is stored but leaves the button as it last looked.
 */
package com.sellavo.play.view.miniGame;

import app.common.ButtonStyler;

import android.content.Context;
import android.util.AttributeSet;

import app.view.BindingView;
import app.language.LanguageHelper;
import app.drawable.DpConverter;

import com.sellavo.play.R;
import com.sellavo.play.databinding.ViewMiniGameBinding;

public class MiniGameView extends BindingView<ViewMiniGameBinding> {
    private int state;

    /**
     * The state last passed to setText.
     */
    public int getText() {
        return state;
    }

    /**
     * 设置按钮
     */
    public void setText(int state) {
        // The code is stored before any styling, so getText reports it even when no branch below
        // matches.
        this.state = state;
        //1.可玩
        if (state == 1) {
            ButtonStyler.setStrokeBackground(binding.miniButton, DpConverter.dp2px(30),
                    getContext().getResources().getColor(R.color.white_bg), 1, getContext().getResources().getColor(R.color.primary_dark));
            //部分语言下固定按钮宽度并去掉内边距
            if (LanguageHelper.getInstance().getLanguageIndex() == 1 || LanguageHelper.getInstance().getLanguageIndex() == 3) {
                binding.miniButton.getLayoutParams().width = DpConverter.dp2px(54);
                binding.miniButton.setPadding(0, 0, 0, 0);
            }
            binding.miniButton.setTextColorId(R.color.primary_dark);
            binding.miniButton.setText(R.string.minigame_play);
        }
        //2.已下架
        else if (state == 2) {
            // States 2 and 3 share the same 30dp-radius solid grey background with no stroke and
            // the same text colour; only the label differs.
            ButtonStyler.setSolidBackground(binding.miniButton, DpConverter.dp2px(30),
                    getContext().getResources().getColor(R.color.gray_light_bg));
            binding.miniButton.setTextColorId(R.color.text_4level);
            binding.miniButton.setText(R.string.minigame_remove);
        }
        //3.未上架
        else if (state == 3) {
            ButtonStyler.setSolidBackground(binding.miniButton, DpConverter.dp2px(30),
                    getContext().getResources().getColor(R.color.gray_light_bg));
            binding.miniButton.setTextColorId(R.color.text_4level);
            binding.miniButton.setText(R.string.minigame_tba);
        }
    }


    public MiniGameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView(AttributeSet attrs) {
    }
}
