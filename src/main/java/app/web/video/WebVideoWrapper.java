/*
 * Frame layout that stacks a given content view over a layout inflated from
 * app_view_web_video_wrapper.
 */
package app.web.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.sellavo.play.R;

public class WebVideoWrapper extends FrameLayout {
    private final View content;

    public WebVideoWrapper(Context context, View content) {
        super(context);
        this.content = content;
        setupViews(context);
    }

    private void setupViews(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        addView(layoutInflater.inflate(R.layout.app_view_web_video_wrapper, null, false));
        // Added second, so FrameLayout draws the content above the inflated layout.
        addView(content);
    }
}
