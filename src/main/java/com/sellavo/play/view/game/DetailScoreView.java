/*
 * Shows a 10-point score as text, plus a star rating of half that value. It hides itself for zero
 * or negative scores.
 */
package com.sellavo.play.view.game;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import app.view.BindingView;

import com.sellavo.play.databinding.ViewScoreBinding;

public class DetailScoreView extends BindingView<ViewScoreBinding> {

    public DetailScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView(AttributeSet attrs) {

    }

    public void setStar(float star) {
        if (star > 0) {
            // A score of 10 or more switches the text to 26 sp.
            if (star >= 10) {
                binding.score.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
            }
            setVisibility(VISIBLE);
            binding.score.setText(String.valueOf(star));
            // Halves the score and rounds it to one decimal. For example, 8.7 gives
            // Math.round(43.5f) = 44, so 4.4 stars.
            float v = Math.round((star * 10) / 2) / 10f;
            binding.ratingBar.setRating(v);
        } else {
            setVisibility(GONE);
        }
    }
}
