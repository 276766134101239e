package cn.m4399.analy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.SwitchCompat;

/**
 * Stateless helpers. Each one returns "" or null instead of throwing on unusable input.
 */
public final class ViewUtils {
    /**
     * Fetch the activity in which the {@link View} displays by its {@link Context}.
     *
     * @param context Context of a view.
     * @return the {@link Activity}, {@literal null} if the {@code context} is unusable.
     */
    public static Activity findActivity(Context context) {
        try {
            if (context == null) {
                return null;
            }

            if (context instanceof Activity) {
                return (Activity) context;
            }

            if (context instanceof ContextWrapper) {
                // Unwraps the ContextWrapper chain until it reaches an Activity or a non-wrapper
                // base. A null base ends the loop and returns null.
                while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                    context = ((ContextWrapper) context).getBaseContext();
                }
                if (context instanceof Activity) {
                    return (Activity) context;
                }
            }

            return null;
        } catch (Exception e) {
            Logger.logStackTrace(e);
        }
        return null;
    }

    /**
     * Extract the display text of the view, searching the children of a {@link ViewGroup}.
     *
     * @param view layout as it is
     * @return The extracted text of the view.
     */
    public static String getViewText(View view) {
        if (view == null) {
            return "";
        }

        try {
            if (view instanceof ViewGroup) {
                // For a ViewGroup, its content description wins over its children. Otherwise the
                // first non-empty child text is used, searching depth-first. A group with no text
                // falls through to its own content description.
                CharSequence desc = view.getContentDescription();
                if (desc != null) {
                    return desc.toString();
                }

                ViewGroup parent = (ViewGroup) view;
                int childCount = parent.getChildCount();

                for (int i = 0; i < childCount; i++) {
                    View child = parent.getChildAt(i);
                    String childText = getViewText(child);
                    if (!childText.isEmpty()) {
                        return childText;
                    }
                }
            }

            CharSequence text = null;

            // Subclasses must be tested before their parents. CheckBox, RadioButton, ToggleButton
            // and SwitchCompat are Buttons, and Button and CheckedTextView are TextViews.
            // Reordering would report the parent's text.
            if (view instanceof CheckBox) {
                text = ((CheckBox) view).getText();
            } else if (view instanceof SwitchCompat) {
                // SwitchCompat reports its "on" or "off" text, according to its state.
                SwitchCompat switchCompat = (SwitchCompat) view;
                text = switchCompat.isChecked() ? switchCompat.getTextOn() : switchCompat.getTextOff();
            } else if (view instanceof RadioButton) {
                text = ((RadioButton) view).getText();
            } else if (view instanceof ToggleButton) {
                ToggleButton toggleButton = (ToggleButton) view;
                text = (toggleButton).isChecked() ? toggleButton.getTextOn() : toggleButton.getTextOff();
            } else if (view instanceof Button) {
                text = ((Button) view).getText();
            } else if (view instanceof CheckedTextView) {
                text = ((CheckedTextView) view).getText();
            } else if (view instanceof TextView) {
                text = ((TextView) view).getText();
            } else if (view instanceof SeekBar) {
                // Progress is an integer string such as "40". A rating is a float string such as
                // "3.5".
                text = String.valueOf(((SeekBar) view).getProgress());
            } else if (view instanceof RatingBar) {
                text = String.valueOf(((RatingBar) view).getRating());
            } else {
                text = view.getContentDescription();
            }

            return text != null ? text.toString() : "";
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * Get the simple class name of the {@link View}.
     *
     * @param view the view, dialog or activity
     * @return the simple class name of the {@link View}.
     */
    public static String getViewType(Object view) {
        if (view == null) {
            return "";
        }
        // The check order follows the class hierarchy, as in getViewText. ImageButton comes before
        // ImageView for the same reason. For anonymous classes, the fallback simple name is "".
        if (view instanceof CheckBox) {
            return "CheckBox";
        } else if (view instanceof SwitchCompat) {
            return "SwitchCompat";
        } else if (view instanceof RadioButton) {
            return "RadioButton";
        } else if (view instanceof ToggleButton) {
            return "ToggleButton";
        } else if (view instanceof Button) {
            return "Button";
        } else if (view instanceof CheckedTextView) {
            return "CheckedTextView";
        } else if (view instanceof TextView) {
            return "TextView";
        } else if (view instanceof ImageButton) {
            return "ImageButton";
        } else if (view instanceof ImageView) {
            return "ImageView";
        } else if (view instanceof RatingBar) {
            return "RatingBar";
        } else if (view instanceof SeekBar) {
            return "SeekBar";
        } else if (view instanceof Dialog) {
            return "Dialog";
        } else if (view instanceof Activity) {
            return "Activity";
        } else {
            Class cls = view.getClass();
            return cls.getSimpleName();
        }
    }

    /**
     * Get the resource entry name of the view id from the context.
     * @param context same as view's
     * @param viewId  resource ID of the view
     * @return resource name of the resource ID
     */
    public static String getResourceNameById(Context context, int viewId) {
        if (context == null) {
            return "";
        }
        // NO_ID skips the lookup. An id missing from the resources throws, and that maps to "".
        if (viewId != View.NO_ID) {
            try {
                return context.getResources().getResourceEntryName(viewId);
            } catch (Throwable e) {
                return "";
            }
        }
        return "";
    }

    /**
     * Get the name of the view id.
     *
     * Falls back to the children if the view is a {@link ViewGroup} without an id.
     *
     * @param view the view
     * @return the name of view id
     */
    public static String getViewIdName(View view) {
        if (view == null) {
            return "";
        }

        try {
            int viewId = view.getId();
            Context context = view.getContext();
            // A view with its own id never searches its children. Otherwise the first named
            // descendant is returned, searching depth-first.
            if (viewId != View.NO_ID) {
                return context.getResources().getResourceEntryName(viewId);
            } else if (view instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) view;
                int childCount = parent.getChildCount();

                for (int i = 0; i < childCount; i++) {
                    View child = parent.getChildAt(i);

                    String childViewId = getViewIdName(child);
                    if (!childViewId.isEmpty()) {
                        return childViewId;
                    }
                }
            }
            return "";
        } catch (Throwable e) {
            return "";
        }
    }
}
