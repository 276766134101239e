/*
 * Shows a score as text preceded by a star that is drawn from a path, not loaded from an image
 * resource. The constructor builds the star from starPath, sizes it to a 12 dp square and tints
 * it, then sets it as the start compound drawable. It ends with setStar(0), so a new view stays
 * hidden until a positive score is set.
 */
package com.sellavo.play.view;

import android.content.Context;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.sellavo.play.R;
import com.sellavo.play.arch.utils.DensityUtils;

import java.util.Locale;

/**
 * A game's score: a star followed by the score with one decimal, e.g. "8.6". A game without a
 * score (0 or less) shows nothing.
 */
public class StarView extends AppCompatTextView {

    private float star;

    public StarView(Context context) {
        this(context, null);
    }

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // Text size is set only when the view is created without XML attributes, so a size given
        // in a layout is kept.
        if (attrs == null) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }
        int size = DensityUtils.dp2px(12.0F);
        // PathShape maps the 100 x 100 path box onto the drawable's bounds, which follow the 12 dp
        // intrinsic size set below.
        ShapeDrawable icon = new ShapeDrawable(new PathShape(starPath(), 100F, 100F));
        icon.getPaint().setColor(ContextCompat.getColor(context, R.color.color_ffba53));
        icon.setIntrinsicWidth(size);
        icon.setIntrinsicHeight(size);
        setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
        setCompoundDrawablePadding(DensityUtils.dp2px(2.0F));
        setStar(0F);
    }

    public float getStar() {
        return star;
    }

    public void setStar(float star) {
        this.star = star;
        // Zero or below hides the view; otherwise, e.g. 8.64 becomes "8.6", and Locale.US keeps a
        // dot as the separator whatever the device language.
        if (star <= 0F) {
            setText("");
            setVisibility(GONE);
        } else {
            setText(String.format(Locale.US, "%.1f", star));
            setVisibility(VISIBLE);
        }
    }

    /**
     * A five-pointed star in a 100 x 100 box.
     */
    private static Path starPath() {
        Path path = new Path();
        // Ten vertices alternate between outer points (even i, radius 50) and inner points (odd i,
        // radius 20), 36 degrees apart; the -90 degree offset puts the first outer point straight
        // up at (50, 0).
        for (int i = 0; i < 10; i++) {
            double radius = i % 2 == 0 ? 50 : 20;
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float x = (float) (50 + radius * Math.cos(angle));
            float y = (float) (50 + radius * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return path;
    }
}
