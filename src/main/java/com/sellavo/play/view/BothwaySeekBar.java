/*
 * Draws a horizontal range slider whose two thumbs snap to stepCount + 1 evenly spaced ticks, with
 * each thumb labelled by its tick index. onLayout builds the ticks from the view width and puts
 * the thumbs on the ticks of startStar and endStar. setSelectedRange does the same later, and
 * posts the update if layout has not happened yet. A touch first passes dispatchTouchEvent, which
 * hit-tests the thumbs and picks activeThumb. onTouchEvent then moves that thumb with the finger,
 * keeps it between the other thumb and the track ends, and on release snaps it to the tick whose
 * hit zone holds it and stores that index. While a touch is in progress, an enclosing
 * NestedScrollView is asked not to intercept it.
 */
package com.sellavo.play.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.core.widget.NestedScrollView;

import com.sellavo.play.R;

import java.util.ArrayList;
import java.util.List;

public class BothwaySeekBar extends View {
    private Paint paint;
    private List<Tick> ticks;
    /**
     * Nearest NestedScrollView ancestor, looked up again on each ACTION_DOWN; null when there is
     * none.
     */
    NestedScrollView scrollParent;
    // radius for thumb(border circle & inner circle)
    private float outerRadius;
    private float innerRadius;
    // thumb's border color
    private int outerColor;
    // thumb's inner color
    private int innerColor;
    // track height
    private float trackHeight;
    // track color
    private int trackColor;
    // progress color(fill selected area)
    private int progressColor;
    // label's size
    private float labelSize;
    // label's color
    private int labelColor;
    // label's offset from thumb circle
    private float labelOffset;
    // when touch down, x
    private float downX;

    /**
     * Thumb center as {x, y}; y is only ever set from a tick's centerY, while x also changes
     * during a drag.
     */
    private final float[] leftThumbPos = new float[2];
    /**
     * Left thumb x at ACTION_DOWN; each move adds the total finger offset to it, so the position
     * does not drift over many moves.
     */
    private float leftDownPos;
    private final float[] rightThumbPos = new float[2];
    private float rightDownPos;
    /**
     * Set on each ACTION_DOWN by the hit test; while it is false, dispatchTouchEvent drops the
     * move events.
     */
    private boolean touchingThumb = true;

    /**
     * True from an ACTION_DOWN made while both thumbs share one x until the next ACTION_UP; during
     * that time the drag direction chooses the thumb.
     */
    private boolean thumbsOverlapped;

    /**
     * -1 for no thumb, 0 for the left thumb, 1 for the right thumb.
     */
    private int activeThumb = -1;
    /**
     * Set by the first move that drags a thumb; after that, the overlapped-thumb choice is not
     * made again.
     */
    private boolean dragging = false;
    // total step
    private int stepCount;
    private boolean showSteps = false;
    // selected range
    private int startStar;
    private int endStar;

    public BothwaySeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BothwaySeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // For a clickable view, super.onTouchEvent returns true on ACTION_DOWN, so the move and up
        // events keep arriving here.
        setClickable(true);
        initAttrs(context, attrs);
    }

    private void createTicks(int width) {
        ticks = new ArrayList<>(stepCount + 1);

        float[] xValues = new float[stepCount + 1];
        // calculate each item's seekbarX value.
        int delta = (int) ((width - (outerRadius * 2)) / stepCount);

        // In that case the ticks sit at 30, 124, and so on up to 876, and the last one is pinned
        // to 1005 - 30 = 975; the final gap is then 99, and the last tick always lands on the
        // track end.
        for (int i = 0; i < xValues.length; i++) {
            if (i < stepCount) {
                xValues[i] = i * delta + outerRadius;
            } else {
                xValues[i] = width - outerRadius;
            }
        }

        // Integer division floors half the spacing, e.g. delta 94 gives 47. The first tick's zone
        // extends only rightwards and the last only leftwards, since no thumb can pass either end.
        // Each later zone starts where the one before ends, so no x falls between two zones.
        float roundedTouchBoxFloor = delta / 2;
        for (int i = 0; i < xValues.length; i++) {
            Tick tick = new Tick();
            // Every tick sits on the track's center line, outerRadius down from the top.
            tick.centerY = outerRadius;
            tick.position = xValues[i];

            if (i == 0) {
                tick.hitStart = xValues[i];
                tick.hitEnd = xValues[i] + roundedTouchBoxFloor;
            } else if (i == xValues.length - 1) {
                tick.hitStart = ticks.get(i - 1).hitEnd;
                tick.hitEnd = xValues[i];
            } else {
                tick.hitStart = ticks.get(i - 1).hitEnd;
                tick.hitEnd = xValues[i] + roundedTouchBoxFloor;
            }
            ticks.add(tick);
        }
    }

    /**
     * Rounds to whole pixels, so the dp defaults below become integer sizes.
     */
    private static int dpToPx(Context ctx, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp,
                ctx.getResources().getDisplayMetrics()));
    }

    /**
     * The inner circle is drawn second, so it covers the middle of the outer one and leaves a ring
     * of outerColor.
     */
    private void drawThumb(float[] pos, Canvas canvas) {
        paint.setColor(outerColor);
        canvas.drawCircle(pos[0], pos[1], outerRadius, paint);
        paint.setColor(innerColor);
        canvas.drawCircle(pos[0], pos[1], innerRadius, paint);
    }

    /**
     * Walks up the parents until one is a NestedScrollView; a parent that is not a View ends the
     * walk with null.
     */
    private void getParentScrollView() {
        View parentView = null;
        ViewParent p = getParent();
        if (p instanceof View) {
            parentView = (View) p;
        }
        while (parentView != null && !(parentView instanceof NestedScrollView)) {
            p = parentView.getParent();
            parentView = null;
            if (p instanceof View) {
                parentView = (View) p;
            }
        }
        if (parentView != null) {
            scrollParent = (NestedScrollView) parentView;
        } else {
            scrollParent = null;
        }
    }

    private void drawLabel(float[] pos, Canvas canvas) {
        paint.setColor(labelColor);
        paint.setTextSize(labelSize);
        paint.setTextAlign(Paint.Align.CENTER);

        // The label is the tick index at the thumb's current x, so it updates while a thumb is
        // dragged, before the snap.
        String text = labelText(pos[0]);

        Rect textRect = new Rect();
        paint.getTextBounds(text, 0, text.length(), textRect);
        // The absolute top of the text bounds is the height above the baseline, so adding it puts
        // the top of the text labelOffset below the thumb.
        float textVertOffset = Math.abs(textRect.top);

        // pos[1] * 2 is the thumb's bottom edge, because centerY equals outerRadius.
        canvas.drawText(text, pos[0], pos[1] * 2 + textVertOffset + labelOffset, paint);
    }

    /**
     * Finds the tick whose half-open zone [hitStart, hitEnd) holds x; with zones 30–77 and 77–171,
     * an x of 170 gives 1 and an x of 171 gives 2.
     */
    private int tickIndexAt(float x) {
        int tickCount = ticks.size();

        for (int i = 0; i < tickCount; i++) {
            Tick tick = ticks.get(i);

            // The last zone is closed at its end, because a right thumb dragged all the way is
            // clamped exactly to the last hitEnd.
            if (i == tickCount - 1 && x == tick.hitEnd) {
                return i;
            }

            if (x >= tick.hitStart && x < tick.hitEnd) {
                return i;
            }
        }
        // An x outside every zone maps to the first tick.
        return 0;
    }

    private String labelText(float x) {
        return String.valueOf(tickIndexAt(x));
    }

    private int parseColor(String colorStr) {
        return Color.parseColor(colorStr);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BothwaySeekBar);
            stepCount = array.getInteger(R.styleable.BothwaySeekBar_bothwaySeekBar_stepCount, 10);
            startStar = array.getInteger(R.styleable.BothwaySeekBar_bothwaySeekBar_startStar, 0);
            // The default end reads stepCount, which the line above has just set, so an unset end
            // falls on the last tick.
            endStar = array.getInteger(R.styleable.BothwaySeekBar_bothwaySeekBar_endStar, stepCount);
            trackHeight = array.getDimension(R.styleable.BothwaySeekBar_bothwaySeekBar_trackHeight, dpToPx(getContext(), 4.0f));
            outerRadius = array.getDimension(R.styleable.BothwaySeekBar_bothwaySeekBar_outerRadius, dpToPx(getContext(), 11.0f));
            innerRadius = array.getDimension(R.styleable.BothwaySeekBar_bothwaySeekBar_innerRadius, dpToPx(getContext(), 8.0f));
            labelOffset = array.getDimension(R.styleable.BothwaySeekBar_bothwaySeekBar_labelOffset, dpToPx(getContext(), 5.0f));
            labelSize = array.getDimensionPixelSize(R.styleable.BothwaySeekBar_bothwaySeekBar_labelSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13, getResources().getDisplayMetrics()));
            trackColor = array.getColor(R.styleable.BothwaySeekBar_bothwaySeekBar_trackColor, parseColor("#eeeeee"));
            progressColor = array.getColor(R.styleable.BothwaySeekBar_bothwaySeekBar_progressColor, parseColor("#2E9F5B"));
            outerColor = array.getColor(R.styleable.BothwaySeekBar_bothwaySeekBar_outerColor, parseColor("#3344A763"));
            innerColor = array.getColor(R.styleable.BothwaySeekBar_bothwaySeekBar_innerColor, parseColor("#2E9F5B"));
            labelColor = array.getColor(R.styleable.BothwaySeekBar_bothwaySeekBar_labelColor, parseColor("#333333"));
            showSteps = array.getBoolean(R.styleable.BothwaySeekBar_bothwaySeekBar_showSteps, false);
            array.recycle();
        }
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    /**
     * The hit area is the full view height and outerRadius on each side of the thumb center, with
     * the bounds excluded; a hit also makes this the active thumb.
     */
    private boolean isTouchOnLeftThumb(float x, float y) {
        int height = getHeight();
        if (y > 0
                && y < height
                && x > leftThumbPos[0] - outerRadius
                && x < leftThumbPos[0] + outerRadius) {
            this.activeThumb = 0;
            return true;
        }
        return false;
    }

    private boolean isTouchOnRightThumb(float x, float y) {
        int height = getHeight();
        if (y > 0
                && y < height
                && x > rightThumbPos[0] - outerRadius
                && x < rightThumbPos[0] + outerRadius) {
            this.activeThumb = 1;
            return true;
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                float y = ev.getY();

                if (leftThumbPos[0] == rightThumbPos[0]) {
                    thumbsOverlapped = true;
                }
                // The left thumb is tested first, so where both hit areas cover the touch, the
                // left thumb wins unless the overlap rule below reassigns it.
                touchingThumb = isTouchOnLeftThumb(downX, y) || isTouchOnRightThumb(downX, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // Returning false here keeps the moves of a touch that missed both thumbs away
                // from onTouchEvent.
                if (!touchingThumb) {
                    return false;
                }
                if (!dragging) {
                    // On a shared x, the left thumb cannot move right and the right thumb cannot
                    // move left, so the first drag direction decides: rightward takes the right
                    // thumb, and zero or leftward takes the left thumb.
                    if (thumbsOverlapped) {
                        float curState = ev.getX() - downX;
                        if (curState > 0) {
                            activeThumb = 1;
                        } else {
                            activeThumb = 0;
                        }
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(trackColor);
        // The track runs between the centers of the end ticks and is vertically centered on the
        // thumbs.
        float trackLeft = outerRadius;
        float trackTop = outerRadius - trackHeight / 2.0f;
        int w = getWidth();
        float trackRight = w - outerRadius;
        float trackBottom = outerRadius + trackHeight / 2.0f;
        canvas.drawRect(trackLeft, trackTop, trackRight, trackBottom, paint);

        paint.setColor(progressColor);
        // The progress fill spans exactly from one thumb's x to the other's.
        float progressTop = leftThumbPos[1] - trackHeight / 2.0f;
        float progressBottom = rightThumbPos[1] + trackHeight / 2.0f;
        canvas.drawRect(leftThumbPos[0], progressTop, rightThumbPos[0], progressBottom, paint);

        // Thumbs and labels are drawn after the bars so they sit on top of them.
        drawThumb(leftThumbPos, canvas);
        drawLabel(leftThumbPos, canvas);

        drawThumb(rightThumbPos, canvas);
        drawLabel(rightThumbPos, canvas);
    }

    /**
     * Ticks depend on width, so they are rebuilt on every size change and both thumbs are put
     * back on the ticks of startStar and endStar.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs only when the bounds changed; at that point startStar and endStar must already be
        // valid tick indices.
        if (changed) {
            createTicks(getWidth());
            setThumbPositions(ticks.get(startStar).position, ticks.get(startStar).centerY,
                    ticks.get(endStar).position, ticks.get(endStar).centerY);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(labelSize);
        Rect textRect = new Rect();
        paint.getTextBounds("0", 0, 1, textRect);
        // The height is the thumb diameter plus the height of a "0" at the label size plus
        // labelOffset, which leaves room for the labels under the thumbs; the width is taken from
        // the spec whatever its mode.
        int desiredHeight = (int) (outerRadius * 2 + textRect.height() + labelOffset);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), desiredHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                leftDownPos = leftThumbPos[0];
                rightDownPos = rightThumbPos[0];
                // Looked up on every press, so a view moved to another parent still finds its
                // current scroll container.
                getParentScrollView();
                if (scrollParent != null) {
                    // Keeps the scroll container from taking over the gesture while a thumb is
                    // dragged; the request is released on ACTION_UP.
                    scrollParent.requestDisallowInterceptTouchEvent(true);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (activeThumb == 0) {
                    dragging = true;
                    // The offset from the press point is added to the thumb's x at press time: a
                    // left thumb pressed at 124 and moved 100 goes to 224, or stops at the right
                    // thumb if that is nearer, for example at 200.
                    float curState = event.getX() - downX;
                    if (curState > 0) {
                        if (leftThumbPos[0] < rightThumbPos[0]) {
                            float leftState = leftDownPos + curState;
                            leftThumbPos[0] = leftState > rightThumbPos[0] ? rightThumbPos[0] : leftState;
                            invalidate();
                        }
                    } else {
                        // Moving left stops at the first tick's hitStart, which is both its
                        // position and the track's left end.
                        if (leftThumbPos[0] > ticks.get(0).hitStart) {
                            float leftState = leftDownPos + curState;
                            leftThumbPos[0] = leftState < ticks.get(0).hitStart ? ticks.get(0).hitStart : leftState;
                            invalidate();
                        }
                    }

                } else if (activeThumb == 1) {
                    dragging = true;
                    float curState = event.getX() - downX;
                    if (curState > 0) {
                        // The last tick's hitEnd equals its position, so the right thumb stops at
                        // the track's right end.
                        if (rightThumbPos[0] < ticks.get(ticks.size() - 1).hitEnd) {
                            float rightState = rightDownPos + curState;
                            rightState = rightState > ticks.get(ticks.size() - 1).hitEnd ? ticks.get(ticks.size() - 1).hitEnd : rightState;
                            rightThumbPos[0] = rightState;
                            invalidate();
                        }
                    } else {
                        // Moving left, the right thumb stops at the left thumb, so the two thumbs
                        // can meet but never cross.
                        if (rightThumbPos[0] > leftThumbPos[0]) {
                            float rightState = rightDownPos + curState;
                            rightThumbPos[0] = rightState < leftThumbPos[0] ? leftThumbPos[0] : rightState;
                            invalidate();
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (activeThumb == 0) {
                    // Snaps to the tick whose zone holds the thumb: a left thumb released at 170
                    // lands on tick 1 at 124, and startStar becomes 1.
                    int index = tickIndexAt(leftThumbPos[0]);
                    startStar = index;
                    leftThumbPos[0] = ticks.get(index).position;
                    invalidate();
                } else if (activeThumb == 1) {
                    int index = tickIndexAt(rightThumbPos[0]);
                    endStar = index;
                    rightThumbPos[0] = ticks.get(index).position;
                    invalidate();
                }
                // Resets the drag state, so the next press starts with no thumb chosen and no
                // overlap flag.
                activeThumb = -1;
                leftDownPos = 0;
                rightDownPos = 0;
                thumbsOverlapped = false;
                dragging = false;
                if (scrollParent != null) {
                    scrollParent.requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    private void setThumbPositions(float startLeft, float centerLeft, float startRight, float centerRight) {
        leftThumbPos[0] = startLeft;
        leftThumbPos[1] = centerLeft;

        rightThumbPos[0] = startRight;
        rightThumbPos[1] = centerRight;
        invalidate();
    }

    /**
     * Returns the index stored at the last release or setSelectedRange call, not the tick under a
     * thumb that is still being dragged.
     */
    public int getEndStar() {
        return endStar;
    }

    public int getStartStar() {
        return startStar;
    }

    public void setSelectedRange(int startStar, int endStar) {
        // Only the start's lower bound and the end's upper bound are clamped: (-2, 15) with a
        // stepCount of 10 becomes (0, 10).
        this.startStar = startStar < 0 ? 0 : startStar;
        this.endStar = endStar > stepCount ? stepCount : endStar;
        if (null != ticks) {
            setThumbPositions(ticks.get(this.startStar).position, ticks.get(this.startStar).centerY
                    , ticks.get(this.endStar).position, ticks.get(this.endStar).centerY);
        } else {
            // ticks are created in onLayout, so wait until the view has been laid out
            post(new Runnable() {
                @Override
                public void run() {
                    // Reads the fields when it runs, so a later setSelectedRange call made before
                    // layout takes effect.
                    setThumbPositions(ticks.get(BothwaySeekBar.this.startStar).position,
                            ticks.get(BothwaySeekBar.this.startStar).centerY,
                            ticks.get(BothwaySeekBar.this.endStar).position,
                            ticks.get(BothwaySeekBar.this.endStar).centerY);
                }
            });
        }
    }

    /**
     * One snap position of the slider together with the range of x that maps to it; createTicks
     * fills the list again on each layout change.
     */
    private class Tick {
        // Tick 中心 y 轴坐标
        public float centerY;
        // Tick 的坐标位置
        public float position;
        // Tick 的点中区域开始的 x 轴坐标
        public float hitStart;
        // Tick 的点中区域结束的 x 轴坐标
        public float hitEnd;
    }
}
