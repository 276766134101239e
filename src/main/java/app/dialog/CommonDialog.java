/*
 * Builds the dialog view in code on each show. BaseDialog.show calls createContentView, which
 * first runs onCreateContent. It then lays out an optional title, the message and a right-aligned
 * button row from the fields set beforehand. Because the view is rebuilt on each show, values
 * changed after show take effect only on the next show.
 */
package app.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Message dialog of the login SDK: a title, a text and up to two buttons. The cancel button shows
 * only when a cancel listener is set; {@link #onCreateContent()} runs before each build so
 * subclasses can set their listeners there.
 */
public class CommonDialog extends BaseDialog {

    /**
     * A null or empty title leaves the title view out entirely.
     */
    private CharSequence title;
    private CharSequence content;
    private CharSequence confirmText;
    private CharSequence cancelText;
    private View.OnClickListener confirmListener;
    /**
     * Whether this listener is set, not whether cancelText is set, decides if the cancel button
     * exists.
     */
    private View.OnClickListener cancelListener;

    public CommonDialog setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public CommonDialog setContent(CharSequence content) {
        this.content = content;
        return this;
    }

    public CommonDialog setMessage(CharSequence message) {
        return setContent(message);
    }

    public CommonDialog setButtonText(CharSequence text) {
        this.confirmText = text;
        return this;
    }

    public CommonDialog setConfirmText(CharSequence text) {
        return setButtonText(text);
    }

    public CommonDialog setCancelText(CharSequence text) {
        this.cancelText = text;
        return this;
    }

    public void setConfirmListener(View.OnClickListener listener) {
        this.confirmListener = listener;
    }

    /**
     * The single button of an information dialog.
     */
    public void setButtonClickListener(View.OnClickListener listener) {
        setConfirmListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        this.cancelListener = listener;
    }

    /**
     * Hook run before the content is built.
     */
    public void onCreateContent() {
    }

    @Override
    protected View createContentView(Activity activity) {
        onCreateContent();
        // 16dp is converted to pixels, so a density of 2.625 gives Math.round(42.0) = 42.
        int padding = Math.round(16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(activity);
            titleView.setText(title);
            titleView.setGravity(Gravity.CENTER);
            // A plain float here is taken as scaled pixels.
            titleView.setTextSize(17);
            root.addView(titleView);
        }
        TextView contentView = new TextView(activity);
        contentView.setText(content);
        // The text gets half the padding above it and the full padding below; with 42 that is 21
        // above and 42 below.
        contentView.setPadding(0, padding / 2, 0, padding);
        root.addView(contentView);

        LinearLayout buttons = new LinearLayout(activity);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        // Cancel is added before confirm, so it sits to the left of confirm in the end-aligned
        // row.
        if (cancelListener != null) {
            Button cancel = new Button(activity);
            // A null or empty cancel text falls back to the platform's cancel string.
            cancel.setText(TextUtils.isEmpty(cancelText) ? activity.getString(android.R.string.cancel) : cancelText);
            cancel.setOnClickListener(cancelListener);
            buttons.addView(cancel);
        }
        Button confirm = new Button(activity);
        // A null or empty confirm text falls back to the platform's OK string.
        confirm.setText(TextUtils.isEmpty(confirmText) ? activity.getString(android.R.string.ok) : confirmText);
        // Without a listener the button just closes the dialog.
        confirm.setOnClickListener(confirmListener != null ? confirmListener : v -> dismiss());
        buttons.addView(confirm);
        root.addView(buttons);
        return root;
    }
}
