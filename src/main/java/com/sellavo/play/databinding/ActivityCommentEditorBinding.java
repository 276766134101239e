/*
 * Holds typed references into the activity_comment_editor layout, built either by inflate, which
 * creates the tree, or by bind on an existing tree. bind resolves eleven required children one id
 * at a time and constructs the binding only when all are found. On the first miss it throws a
 * NullPointerException naming that id. The LinearLayout root is returned by getRoot. Because
 * construction is all-or-nothing, code using an instance never needs null checks on its fields.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoEditText;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.arch.view.image.SquareImageView;
import com.sellavo.play.view.DurationCheckBox;

import per.wsj.library.AndRatingBar;

public final class ActivityCommentEditorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout gameTime;

    /**
     * Typed as DurationCheckBox, so the layout element with id game_time_icon must be that class
     * or a subclass, otherwise bind fails at this assignment with ClassCastException.
     */
    @NonNull
    public final DurationCheckBox gameTimeIcon;

    @NonNull
    public final KipoTextView gameTimeText;

    /**
     * The id input also appears in activity_country, where it binds as an EditText; ids are shared
     * across layouts while the type is fixed per binding.
     */
    @NonNull
    public final KipoEditText input;

    @NonNull
    public final SquareImageView logo;

    @NonNull
    public final LinearLayout phoneModel;

    @NonNull
    public final CheckBox phoneModelCheck;

    @NonNull
    public final TextView phoneModelName;

    /**
     * AndRatingBar comes from an outside library, so the layout must declare that view class for
     * this field to bind.
     */
    @NonNull
    public final AndRatingBar ratingBar;

    @NonNull
    public final KipoTextView readme;

    @NonNull
    public final KipoTextView score;

    /**
     * Arguments arrive in the same alphabetical id order bind uses; adding a view means extending
     * bind, this constructor and the field list together.
     */
    private ActivityCommentEditorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout gameTime,
            @NonNull DurationCheckBox gameTimeIcon, @NonNull KipoTextView gameTimeText, @NonNull KipoEditText input,
            @NonNull SquareImageView logo, @NonNull LinearLayout phoneModel, @NonNull CheckBox phoneModelCheck,
            @NonNull TextView phoneModelName, @NonNull AndRatingBar ratingBar, @NonNull KipoTextView readme,
            @NonNull KipoTextView score) {
        this.rootView = rootView;
        this.gameTime = gameTime;
        this.gameTimeIcon = gameTimeIcon;
        this.gameTimeText = gameTimeText;
        this.input = input;
        this.logo = logo;
        this.phoneModel = phoneModel;
        this.phoneModelCheck = phoneModelCheck;
        this.phoneModelName = phoneModelName;
        this.ratingBar = ratingBar;
        this.readme = readme;
        this.score = score;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment, so the root gets no layout
     * parameters from a parent.
     */
    @NonNull
    public static ActivityCommentEditorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attachment is done by this method instead of the inflater so the returned root is the
     * layout's own view; attachToParent true with a null parent throws at addView.
     */
    @NonNull
    public static ActivityCommentEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_comment_editor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommentEditorBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // With eleven ordered lookups, the reported id is the alphabetically first absent one; if
        // logo and score are both missing, logo is named.
        missingId: {
            id = R.id.game_time;
            LinearLayout gameTime = ViewBindings.findChildViewById(rootView, id);
            if (gameTime == null) {
                break missingId;
            }

            id = R.id.game_time_icon;
            DurationCheckBox gameTimeIcon = ViewBindings.findChildViewById(rootView, id);
            if (gameTimeIcon == null) {
                break missingId;
            }

            id = R.id.game_time_text;
            KipoTextView gameTimeText = ViewBindings.findChildViewById(rootView, id);
            if (gameTimeText == null) {
                break missingId;
            }

            id = R.id.input;
            KipoEditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = R.id.logo;
            SquareImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.phone_model;
            LinearLayout phoneModel = ViewBindings.findChildViewById(rootView, id);
            if (phoneModel == null) {
                break missingId;
            }

            id = R.id.phone_model_check;
            CheckBox phoneModelCheck = ViewBindings.findChildViewById(rootView, id);
            if (phoneModelCheck == null) {
                break missingId;
            }

            id = R.id.phone_model_name;
            TextView phoneModelName = ViewBindings.findChildViewById(rootView, id);
            if (phoneModelName == null) {
                break missingId;
            }

            id = R.id.rating_bar;
            AndRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.readme;
            KipoTextView readme = ViewBindings.findChildViewById(rootView, id);
            if (readme == null) {
                break missingId;
            }

            id = R.id.score;
            KipoTextView score = ViewBindings.findChildViewById(rootView, id);
            if (score == null) {
                break missingId;
            }

            // All eleven lookups succeeded; the cast then requires the layout root to be a
            // LinearLayout.
            return new ActivityCommentEditorBinding((LinearLayout) rootView, gameTime, gameTimeIcon, gameTimeText,
                    input, logo, phoneModel, phoneModelCheck, phoneModelName, ratingBar, readme, score);
        }
        // getResourceName returns the package-qualified name, for example
        // "com.sellavo.play:id/rating_bar" when the rating bar is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
