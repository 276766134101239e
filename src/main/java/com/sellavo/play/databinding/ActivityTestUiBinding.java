/*
 * Holds typed references to the activity_test_ui layout: a ScrollView root containing an
 * AndRatingBar, a plain View and a LottieAnimationView. Both inflate overloads end in bind, which
 * resolves click_star, icon and lottie in that order. It throws a NullPointerException naming the
 * first absent id, so a returned binding never holds a null field.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.sellavo.play.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import per.wsj.library.AndRatingBar;

public final class ActivityTestUiBinding implements ViewBinding {

    private final ScrollView rootView;

    public final AndRatingBar clickStar;
    /**
     * Typed as plain View, so callers need their own cast to use anything beyond View methods.
     */
    public final View icon;
    public final LottieAnimationView lottie;

    private ActivityTestUiBinding(ScrollView rootView, AndRatingBar clickStar, View icon,
            LottieAnimationView lottie) {
        this.rootView = rootView;
        this.clickStar = clickStar;
        this.icon = icon;
        this.lottie = lottie;
    }

    @Override
    public ScrollView getRoot() {
        return this.rootView;
    }

    public static ActivityTestUiBinding bind(View rootView) {
        // Tracks the id under lookup so the error path after the labelled block names the view
        // that caused the break; for example, a missing lottie leaves id at R.id.lottie.
        int id;
        missingId: {
            id = R.id.click_star;
            AndRatingBar clickStar = ViewBindings.findChildViewById(rootView, R.id.click_star);
            if (clickStar == null) {
                break missingId;
            }

            id = R.id.icon;
            View icon = ViewBindings.findChildViewById(rootView, R.id.icon);
            if (icon == null) {
                break missingId;
            }

            id = R.id.lottie;
            LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, R.id.lottie);
            if (lottie == null) {
                break missingId;
            }

            // The root is cast to ScrollView only after all three lookups succeed.
            return new ActivityTestUiBinding((ScrollView) rootView, clickStar, icon, lottie);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityTestUiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTestUiBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps bind working on the inflated root; parent only lends its
        // LayoutParams unless attachToParent adds the view.
        View root = inflater.inflate(R.layout.activity_test_ui, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
