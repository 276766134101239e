package per.wsj.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * Stand-in for the rating bar view {@code AndRatingBar} (per.wsj.library): a
 * {@link RatingBar} whose change listener receives the bar as an {@code AndRatingBar}. Rating,
 * star count, step and indicator mode are the platform ones ({@code android:rating},
 * {@code android:numStars}, {@code android:stepSize}, {@code android:isIndicator} in layouts).
 */
public class AndRatingBar extends RatingBar {

    /**
     * Told of every rating change, made by the user or by {@link #setRating(float)}.
     */
    public interface OnRatingChangeListener {
        void onRatingChanged(AndRatingBar ratingBar, float rating, boolean fromUser);
    }

    private OnRatingChangeListener onRatingChangeListener;

    public AndRatingBar(Context context) {
        super(context);
        forwardRatingChanges();
    }

    public AndRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        forwardRatingChanges();
    }

    public AndRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        forwardRatingChanges();
    }

    /**
     * A null listener stops the reports, so a rating can be set without one.
     */
    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        onRatingChangeListener = listener;
    }

    private void forwardRatingChanges() {
        super.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            OnRatingChangeListener listener = onRatingChangeListener;
            if (listener != null) {
                listener.onRatingChanged(this, rating, fromUser);
            }
        });
    }
}
