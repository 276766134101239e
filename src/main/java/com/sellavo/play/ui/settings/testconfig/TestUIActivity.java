/*
 * Test screen for two widgets: an animation view that replays from the start on each click, and a
 * rating bar that toasts each new rating.
 */
package com.sellavo.play.ui.settings.testconfig;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sellavo.play.databinding.ActivityTestUiBinding;
import com.hjq.toast.ToastUtils;

import per.wsj.library.AndRatingBar;

public class TestUIActivity
        extends TestUIBaseActivity<ActivityTestUiBinding> {


    public static void start(Context context) {
        Intent intent = new Intent(context, TestUIActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.lottie.setAnimation("zan.json");
        binding.lottie.setOnClickListener(this::resetAndPlay);

        binding.clickStar.setOnRatingChangeListener(TestUIActivity::onRatingChanged);
    }

    private static void onRatingChanged(AndRatingBar ratingBar, float rating, boolean fromUser) {
        // Toasts on every change, since fromUser is ignored.
        ToastUtils.show(rating);
    }

    private void resetAndPlay(View v) {
        // Resetting to progress 0 makes a click restart the animation even when it is mid-play or
        // finished.
        binding.lottie.setProgress(0.0F);
        binding.lottie.playAnimation();
    }

}
