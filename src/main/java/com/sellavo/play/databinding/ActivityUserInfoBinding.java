/*
 * Holds typed references to the activity_user_info layout. Its LinearLayout root contains six
 * MenuView rows, two SquareImageViews, a ShapeableImageView and a second LinearLayout. Inflation
 * through either overload ends in bind, which looks up all ten ids in a fixed order and only then
 * constructs the instance, so no public field is null. The first id that cannot be found stops the
 * remaining lookups and is reported in a NullPointerException.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.MenuView;
import com.sellavo.play.arch.view.image.SquareImageView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityUserInfoBinding implements ViewBinding {

    /**
     * The root is a LinearLayout, the same class as homeImageView, but getRoot returns this one
     * and not homeImageView.
     */
    private final LinearLayout rootView;

    public final SquareImageView avatar;
    public final MenuView birthday;
    public final SquareImageView camera;
    public final MenuView gender;
    public final ShapeableImageView homeImage;
    /**
     * Distinct from homeImage: this is the LinearLayout under R.id.home_image_view, while
     * homeImage is the ShapeableImageView under R.id.home_image.
     */
    public final LinearLayout homeImageView;
    public final MenuView location;
    public final MenuView nickname;
    public final MenuView realName;
    public final MenuView signature;

    /**
     * Private; instances exist only through bind, which supplies the arguments in field order.
     */
    private ActivityUserInfoBinding(LinearLayout rootView, SquareImageView avatar,
            MenuView birthday, SquareImageView camera, MenuView gender,
            ShapeableImageView homeImage, LinearLayout homeImageView, MenuView location,
            MenuView nickname, MenuView realName, MenuView signature) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.birthday = birthday;
        this.camera = camera;
        this.gender = gender;
        this.homeImage = homeImage;
        this.homeImageView = homeImageView;
        this.location = location;
        this.nickname = nickname;
        this.realName = realName;
        this.signature = signature;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityUserInfoBinding bind(View rootView) {
        // Records the id being looked up so that, after a break, the error path can name it.
        int id;
        // Breaking out skips the return. Example: with avatar, birthday and camera present but
        // gender absent, id is R.id.gender at the break, and the home image, location, nickname,
        // real name and signature lookups are skipped.
        missingId: {
            id = R.id.avatar;
            SquareImageView avatar = ViewBindings.findChildViewById(rootView, R.id.avatar);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.birthday;
            MenuView birthday = ViewBindings.findChildViewById(rootView, R.id.birthday);
            if (birthday == null) {
                break missingId;
            }

            id = R.id.camera;
            SquareImageView camera = ViewBindings.findChildViewById(rootView, R.id.camera);
            if (camera == null) {
                break missingId;
            }

            id = R.id.gender;
            MenuView gender = ViewBindings.findChildViewById(rootView, R.id.gender);
            if (gender == null) {
                break missingId;
            }

            id = R.id.home_image;
            ShapeableImageView homeImage = ViewBindings.findChildViewById(rootView, R.id.home_image);
            if (homeImage == null) {
                break missingId;
            }

            id = R.id.home_image_view;
            LinearLayout homeImageView = ViewBindings.findChildViewById(rootView, R.id.home_image_view);
            if (homeImageView == null) {
                break missingId;
            }

            id = R.id.location;
            MenuView location = ViewBindings.findChildViewById(rootView, R.id.location);
            if (location == null) {
                break missingId;
            }

            id = R.id.nickname;
            MenuView nickname = ViewBindings.findChildViewById(rootView, R.id.nickname);
            if (nickname == null) {
                break missingId;
            }

            id = R.id.real_name;
            MenuView realName = ViewBindings.findChildViewById(rootView, R.id.real_name);
            if (realName == null) {
                break missingId;
            }

            id = R.id.signature;
            MenuView signature = ViewBindings.findChildViewById(rootView, R.id.signature);
            if (signature == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all ten lookups succeed; a root of
            // another type would throw ClassCastException here.
            return new ActivityUserInfoBinding((LinearLayout) rootView, avatar, birthday, camera, gender, homeImage, homeImageView, location, nickname, realName, signature);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // shows a readable id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityUserInfoBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so the inflated root has no LayoutParams derived from a parent and
        // stays detached.
        return inflate(inflater, null, false);
    }

    public static ActivityUserInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root that bind expects; when
        // attachToParent is true, addView attaches it and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
