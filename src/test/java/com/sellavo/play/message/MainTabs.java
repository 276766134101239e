package com.sellavo.play.message;

import static com.sellavo.play.TestBackend.idle;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sellavo.play.R;
import app.message3.AppCacheHolder;
import com.sellavo.play.ui.main.MainActivity;
import com.sellavo.play.view.MainBottomView;

import org.robolectric.Robolectric;

/**
 * Opens the main screen and taps one of its bottom tabs, as a user does; finds list rows.
 */
public final class MainTabs {

    static final int MESSAGE = 2;
    static final int MINE = 3;

    private MainTabs() {
    }

    static MainActivity open(int tab) {
        // The counters cache lives as long as the process; each test starts as a fresh process would.
        AppCacheHolder.getInstance().release();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        MainBottomView bottom = main.findViewById(R.id.bottom_view);
        bottom.getChildAt(tab).performClick();
        idle();
        return main;
    }

    /** The first RecyclerView under the view that has rows, laid out. */
    public static RecyclerView list(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null
                && ((RecyclerView) view).getAdapter().getItemCount() > 0 && view.isShown()) {
            RecyclerView rv = (RecyclerView) view;
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
            return rv;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static View row(View view, int position) {
        RecyclerView rv = list(view);
        return rv == null ? null : rv.findViewHolderForAdapterPosition(position).itemView;
    }
}
