/*
 * Text view for comment bodies that keeps EllipsizeTextView's behavior and caps it at five lines,
 * set after the parent constructor has run.
 */
package com.sellavo.play.view;

import android.content.Context;
import android.util.AttributeSet;

public class CommentTextView extends EllipsizeTextView {

    public CommentTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxLines = 5;
    }
}
