package app.permission;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Asks for runtime permissions from an activity or a fragment. The request goes through a
 * headless fragment added to the host, which receives the system answer; the result is true only
 * when every permission was granted.
 */
public class PermissionRequest {

    private static final String TAG = "app.permission.PermissionRequest";

    /**
     * Receives the combined answer of one request.
     */
    public interface Callback {
        void onResult(boolean granted);
    }

    private final FragmentManager fragmentManager;
    private String[] permissions = new String[0];

    public PermissionRequest(FragmentActivity activity) {
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    public PermissionRequest(Fragment fragment) {
        this.fragmentManager = fragment.getChildFragmentManager();
    }

    public PermissionRequest permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /**
     * Requests the given permissions; the observable emits the answer once and completes.
     */
    public Observable<Boolean> request(String... permissions) {
        return Observable.create(subscriber -> start(permissions, granted -> {
            if (!subscriber.isUnsubscribed()) {
                subscriber.onNext(granted);
                subscriber.onCompleted();
            }
        }));
    }

    /**
     * Requests the permissions set with {@link #permissions(String...)}.
     */
    public void request(Callback callback) {
        start(permissions, callback);
    }

    public void onResult(Callback callback) {
        start(permissions, callback);
    }

    private void start(String[] wanted, Callback callback) {
        RequestFragment fragment = (RequestFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        fragment.ask(wanted, callback);
    }

    /**
     * Headless fragment that owns the system permission dialog.
     */
    public static class RequestFragment extends Fragment {

        private static final int REQUEST_CODE = 42;

        private Callback pending;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Kept across configuration changes so the answer still reaches the caller.
            setRetainInstance(true);
        }

        void ask(String[] wanted, Callback callback) {
            List<String> missing = new ArrayList<>();
            for (String permission : wanted) {
                if (ContextCompat.checkSelfPermission(requireContext(), permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                callback.onResult(true);
                return;
            }
            pending = callback;
            requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE || pending == null) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            Callback callback = pending;
            pending = null;
            callback.onResult(granted);
        }
    }
}
