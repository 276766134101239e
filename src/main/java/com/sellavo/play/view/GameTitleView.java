/*
 * Title line with an optional server label: the name is set directly and the server label is shown
 * only when it has text. getText and setText act on the same name view as getTitle and setTitle,
 * so both pairs stay in step.
 */
package com.sellavo.play.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import app.view.BindingView;

import com.sellavo.play.databinding.ViewGameTitleBinding;

public class GameTitleView extends BindingView<ViewGameTitleBinding> {

    public GameTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView(AttributeSet attrs) {

    }

    public TextView getServerTextView() {
        return binding.server;
    }

    public void setServerColor(int res) {
        binding.server.setTextColorId(res);
    }

    public void setServerSize(float size) {
        // With TextView.setTextSize(float) the size is read in scaled sp units.
        binding.server.setTextSize(size);
    }

    public void setServer(CharSequence server) {
        // Empty or null input only hides the label and keeps its old text, so getServer still
        // returns the previous value afterwards.
        if (TextUtils.isEmpty(server)) {
            binding.server.setVisibility(GONE);
        } else {
            binding.server.setText(server);
            binding.server.setVisibility(VISIBLE);
        }
    }

    public void setTitle(CharSequence title) {
        binding.name.setText(title);
    }

    /**
     * Getters and the text pair let Kotlin callers use server and text as properties.
     */
    public CharSequence getServer() {
        return binding.server.getText();
    }

    public CharSequence getText() {
        return binding.name.getText();
    }

    public CharSequence getTitle() {
        return binding.name.getText();
    }

    public void setText(CharSequence text) {
        setTitle(text);
    }

    public void setTitleColor(int res) {
        binding.name.setTextColorId(res);
    }

    public void setTitleSize(float size) {
        binding.name.setTextSize(size);
    }

    public void setTitleAndServer(CharSequence title, CharSequence server) {
        setTitle(title);
        setServer(server);
    }
}
