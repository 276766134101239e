package app.dialog;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Queue of dialogs that must not cover each other: the one of highest priority shows first, and
 * the next one follows when it is dismissed.
 */
public final class DialogManager {

    private static final DialogManager INSTANCE = new DialogManager();

    private final List<BaseFragment> queue = new ArrayList<>();
    private BaseFragment current;
    private Application application;

    private DialogManager() {
    }

    public static DialogManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    /**
     * Queues the dialog; equal priorities keep the order they were added in.
     */
    public synchronized void add(BaseFragment dialog) {
        int index = 0;
        while (index < queue.size() && queue.get(index).getPriority() >= dialog.getPriority()) {
            index++;
        }
        queue.add(index, dialog);
    }

    public void addDialog(BaseFragment dialog) {
        add(dialog);
    }

    public void enqueue(BaseFragment dialog) {
        add(dialog);
    }

    /**
     * Shows the next queued dialog unless one from the queue is still showing.
     */
    public synchronized void show(Activity activity) {
        if (current != null && current.isAdded()) {
            return;
        }
        current = null;
        if (queue.isEmpty() || !(activity instanceof FragmentActivity)) {
            return;
        }
        BaseFragment next = queue.remove(0);
        current = next;
        final FragmentActivity host = (FragmentActivity) activity;
        next.setOnDismissListener(new ChainListener(next, host, next.getOnDismissListener()));
        next.show(host);
    }

    public void showAll(Activity activity) {
        show(activity);
    }

    /**
     * Drops the queue and closes the dialog on screen.
     */
    public synchronized void dismissAll() {
        queue.clear();
        if (current != null) {
            current.dismissDialog();
            current = null;
        }
    }

    /**
     * Shows the next dialog once one closes, keeping any dismiss listener the dialog had.
     */
    private final class ChainListener implements DialogInterface.OnDismissListener {
        private final BaseFragment dialog;
        private final FragmentActivity host;
        private final DialogInterface.OnDismissListener previous;

        ChainListener(BaseFragment dialog, FragmentActivity host, DialogInterface.OnDismissListener previous) {
            this.dialog = dialog;
            this.host = host;
            this.previous = previous;
        }

        @Override
        public void onDismiss(DialogInterface di) {
            if (previous != null) {
                previous.onDismiss(di);
            }
            synchronized (DialogManager.this) {
                if (current == dialog) {
                    current = null;
                }
            }
            if (!host.isFinishing()) {
                show(host);
            }
        }
    }
}
