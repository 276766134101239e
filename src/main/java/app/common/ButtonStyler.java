package app.common;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.reflect.Method;

/**
 * View helpers shared by many screens, under the names those screens use:
 * <ul>
 *   <li>rounded backgrounds: fill only, fill with stroke, or stroke only (the radius and the
 *   stroke width in pixels);</li>
 *   <li>rich text: server texts carry HTML entities and tags, which are rendered;</li>
 *   <li>the page a view lives on: its host fragment or activity, whose lifecycle views follow and
 *   whose class name labels statistics.</li>
 * </ul>
 */
public final class ButtonStyler {

    private ButtonStyler() {
    }

    // ---- backgrounds -------------------------------------------------------------------------

    public static void setRoundBackground(View view, int radius, int color) {
        setRoundBackground(view, radius, color, 0, 0);
    }

    /**
     * A stroke width of 0 draws no stroke, so (radius, 0, 0, 0) gives a transparent background.
     */
    public static void setRoundBackground(View view, int radius, int color, int strokeWidth, int strokeColor) {
        view.setBackground(BackgroundDrawables.createShape(color, BackgroundDrawables.Corners.ALL, radius,
                strokeWidth, strokeColor, 0, 0));
    }

    public static void setRoundBg(View view, int radius, int color) {
        setRoundBackground(view, radius, color);
    }

    public static void setRoundSolidBackground(View view, int radius, int color) {
        setRoundBackground(view, radius, color);
    }

    public static void setSolidBackground(View view, int radius, int color) {
        setRoundBackground(view, radius, color);
    }

    public static void applyFilled(View view, int radius, int color) {
        setRoundBackground(view, radius, color);
    }

    public static void applyRoundBackground(View view, int radius, int color) {
        setRoundBackground(view, radius, color);
    }

    public static void setRoundStrokeBackground(View view, int radius, int color, int strokeWidth, int strokeColor) {
        setRoundBackground(view, radius, color, strokeWidth, strokeColor);
    }

    public static void setRoundStrokeBg(View view, int radius, int color, int strokeWidth, int strokeColor) {
        setRoundBackground(view, radius, color, strokeWidth, strokeColor);
    }

    public static void setShapeBackground(View view, int radius, int color, int strokeWidth, int strokeColor) {
        setRoundBackground(view, radius, color, strokeWidth, strokeColor);
    }

    public static void setStrokeBackground(View view, int radius, int color, int strokeWidth, int strokeColor) {
        setRoundBackground(view, radius, color, strokeWidth, strokeColor);
    }

    public static void applyStyle(View view, int radius, int color, int strokeWidth, int strokeColor) {
        setRoundBackground(view, radius, color, strokeWidth, strokeColor);
    }

    public static void apply(View view, int radius, int color, int strokeWidth, int strokeColor) {
        setRoundBackground(view, radius, color, strokeWidth, strokeColor);
    }

    /**
     * Outline only: a transparent fill inside the stroke.
     */
    public static void setStrokeBackground(View view, int radius, int strokeWidth, int strokeColor) {
        setRoundBackground(view, radius, Color.TRANSPARENT, strokeWidth, strokeColor);
    }

    public static void setButtonStyle(View view, int radius, int strokeWidth, int strokeColor) {
        setStrokeBackground(view, radius, strokeWidth, strokeColor);
    }

    public static void setRoundBorder(View view, int radius, int strokeWidth, int strokeColor) {
        setStrokeBackground(view, radius, strokeWidth, strokeColor);
    }

    public static void applyOutlined(View view, int radius, int strokeWidth, int strokeColor) {
        setStrokeBackground(view, radius, strokeWidth, strokeColor);
    }

    public static void applyBackground(View view, BackgroundDrawables.Corners corners, int radius, int color) {
        view.setBackground(BackgroundDrawables.createCornered(color, corners, radius));
    }

    // ---- rich text ---------------------------------------------------------------------------

    /**
     * Renders the HTML of a server text; null gives an empty text.
     */
    public static CharSequence styleHtml(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(text);
    }

    public static CharSequence format(String text) {
        return styleHtml(text);
    }

    public static CharSequence formatText(String text) {
        return styleHtml(text);
    }

    public static CharSequence toDisplayText(String text) {
        return styleHtml(text);
    }

    public static CharSequence styleText(String text) {
        return styleHtml(text);
    }

    public static CharSequence style(String text) {
        return styleHtml(text);
    }

    // ---- host page ---------------------------------------------------------------------------

    /**
     * The fragment or activity a context belongs to, or null. Views inflated by a Hilt fragment
     * carry a wrapper that names the fragment, which is preferred over the activity.
     */
    public static Object getHost(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            Fragment fragment = fragmentOf(current);
            if (fragment != null) {
                return fragment;
            }
            if (current instanceof FragmentActivity) {
                return current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return null;
    }

    /**
     * Simple class name of the host page, or an empty string.
     */
    public static String getPageName(Context context) {
        Object host = getHost(context);
        return host == null ? "" : host.getClass().getSimpleName();
    }

    public static String getCurrentPageName(Context context) {
        return getPageName(context);
    }

    public static String getPageSource(Context context) {
        return getPageName(context);
    }

    public static String getSource(Context context) {
        return getPageName(context);
    }

    public static String getStatRef(Context context) {
        return getPageName(context);
    }

    /**
     * Lets the observer follow the lifecycle of the host page; nothing happens without one.
     */
    public static void addObserver(Context context, LifecycleObserver observer) {
        Lifecycle lifecycle = lifecycleOf(context);
        if (lifecycle != null) {
            lifecycle.addObserver(observer);
        }
    }

    public static void removeObserver(Context context, LifecycleObserver observer) {
        Lifecycle lifecycle = lifecycleOf(context);
        if (lifecycle != null) {
            lifecycle.removeObserver(observer);
        }
    }

    public static void register(Context context, LifecycleObserver observer) {
        addObserver(context, observer);
    }

    public static void unregister(Context context, LifecycleObserver observer) {
        removeObserver(context, observer);
    }

    public static void attach(Context context, LifecycleObserver observer) {
        addObserver(context, observer);
    }

    public static void detach(Context context, LifecycleObserver observer) {
        removeObserver(context, observer);
    }

    public static void observeLifecycle(Context context, LifecycleObserver observer) {
        addObserver(context, observer);
    }

    private static Lifecycle lifecycleOf(Context context) {
        Object host = getHost(context);
        return host instanceof LifecycleOwner ? ((LifecycleOwner) host).getLifecycle() : null;
    }

    /**
     * Hilt's fragment context wrapper keeps its fragment behind a package-private getter.
     */
    private static Fragment fragmentOf(Context context) {
        if (!"FragmentContextWrapper".equals(context.getClass().getSimpleName())) {
            return null;
        }
        try {
            Method getter = context.getClass().getDeclaredMethod("getFragment");
            getter.setAccessible(true);
            return (Fragment) getter.invoke(context);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
