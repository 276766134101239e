/*
 * Holds typed references to the views of the activity_test_palette layout: a ScrollView root, plus
 * a LinearLayout, an ImageView, a Button and seven TextViews. Callers can inflate the layout
 * through one of the two inflate overloads, which both end in bind. They can also hand an existing
 * root to bind directly. bind resolves every required id before the private constructor runs, so a
 * returned instance never holds a null field. A missing id aborts with a NullPointerException
 * naming that id.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sellavo.play.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityTestPaletteBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot with the narrowed ScrollView type, so callers get
     * the root without a cast.
     */
    private final ScrollView rootView;

    public final LinearLayout container;
    public final TextView darkMuted;
    public final TextView darkVibrant;
    public final ImageView image;
    public final TextView lightMuted;
    public final TextView lightVibrant;
    public final TextView muted;
    public final Button selectImage;
    public final TextView vibrant;
    public final TextView ximalaya;

    /**
     * Private so that instances come only from bind, after each argument has been checked for
     * null.
     */
    private ActivityTestPaletteBinding(ScrollView rootView, LinearLayout container,
            TextView darkMuted, TextView darkVibrant, ImageView image, TextView lightMuted,
            TextView lightVibrant, TextView muted, Button selectImage, TextView vibrant,
            TextView ximalaya) {
        this.rootView = rootView;
        this.container = container;
        this.darkMuted = darkMuted;
        this.darkVibrant = darkVibrant;
        this.image = image;
        this.lightMuted = lightMuted;
        this.lightVibrant = lightVibrant;
        this.muted = muted;
        this.selectImage = selectImage;
        this.vibrant = vibrant;
        this.ximalaya = ximalaya;
    }

    @Override
    public ScrollView getRoot() {
        return this.rootView;
    }

    public static ActivityTestPaletteBinding bind(View rootView) {
        // Holds the id being looked up right now. Each step assigns it before its lookup, so a
        // break lands with the id of the first missing view.
        int id;
        // Any break out of this labelled block skips the return and falls through to the error
        // path below. Example: if container, darkMuted and darkVibrant resolve but image does not,
        // id is R.id.image at the break and the remaining six lookups never run.
        missingId: {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
            if (container == null) {
                break missingId;
            }

            id = R.id.darkMuted;
            TextView darkMuted = ViewBindings.findChildViewById(rootView, R.id.darkMuted);
            if (darkMuted == null) {
                break missingId;
            }

            id = R.id.darkVibrant;
            TextView darkVibrant = ViewBindings.findChildViewById(rootView, R.id.darkVibrant);
            if (darkVibrant == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
            if (image == null) {
                break missingId;
            }

            id = R.id.lightMuted;
            TextView lightMuted = ViewBindings.findChildViewById(rootView, R.id.lightMuted);
            if (lightMuted == null) {
                break missingId;
            }

            id = R.id.lightVibrant;
            TextView lightVibrant = ViewBindings.findChildViewById(rootView, R.id.lightVibrant);
            if (lightVibrant == null) {
                break missingId;
            }

            id = R.id.muted;
            TextView muted = ViewBindings.findChildViewById(rootView, R.id.muted);
            if (muted == null) {
                break missingId;
            }

            id = R.id.select_image;
            Button selectImage = ViewBindings.findChildViewById(rootView, R.id.select_image);
            if (selectImage == null) {
                break missingId;
            }

            id = R.id.vibrant;
            TextView vibrant = ViewBindings.findChildViewById(rootView, R.id.vibrant);
            if (vibrant == null) {
                break missingId;
            }

            id = R.id.ximalaya;
            TextView ximalaya = ViewBindings.findChildViewById(rootView, R.id.ximalaya);
            if (ximalaya == null) {
                break missingId;
            }

            // The cast happens only after all ten lookups succeed; a root of another type would
            // raise ClassCastException here.
            return new ActivityTestPaletteBinding((ScrollView) rootView, container, darkMuted, darkVibrant, image, lightMuted, lightVibrant, muted, selectImage, vibrant, ximalaya);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // names the view, for example ending in id/image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Shortcut with no parent: the layout is inflated without parent-derived LayoutParams and left
     * unattached.
     */
    public static ActivityTestPaletteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTestPaletteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, because inflate would otherwise return the
        // parent rather than the layout root, and bind needs the root itself; parent is still
        // passed so the root gets LayoutParams from it.
        View root = inflater.inflate(R.layout.activity_test_palette, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
