/*
 * Glide target whose ready and cleared callbacks are both empty, so a loaded resource is delivered
 * and then ignored.
 */
package app.events;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class ResourceTarget<T> extends CustomTarget<T> {

    @Override
    public void onResourceReady(@NonNull T resource, @Nullable Transition<? super T> transition) {

    }

    /**
     * Nothing holds the resource, so there is nothing to release when the load is cleared.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }
}
