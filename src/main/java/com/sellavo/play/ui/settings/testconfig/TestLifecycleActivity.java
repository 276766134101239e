/*
 * Test screen for a view model's lifecycle handling: its buttons start work, cancel it, or start
 * it and close the screen at once, and every observable value is logged. Both the finish and start
 * buttons call testLifecycle with a callback that only logs. Finish calls finish() straight after,
 * without waiting for that callback. The close button cancels whatever job the view model
 * currently holds. The flag, counter, text and user info LiveData are observed with this activity
 * as owner.
 */
package com.sellavo.play.ui.settings.testconfig;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import com.sellavo.play.databinding.ActivityTestLifecycleBinding;
import com.sellavo.play.model.entity.UserInfo;

import callback.ActionCallback;

public class TestLifecycleActivity
        extends TestLifecycleBaseActivity<TestViewModel, ActivityTestLifecycleBinding> {


    public static void start(Context context) {
        Intent intent = new Intent(context, TestLifecycleActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starting the call and finishing in the same click means the callback's log, if it comes,
        // arrives while the activity is finishing or already destroyed.
        binding.finishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.testLifecycle(new ActionCallback() {
                    @Override
                    public void call() {
                        Log.e("TestLifecycleActivity", "接口回调回来");
                    }
                });
                Log.e("TestLifecycleActivity", "关闭页面");
                finish();
            }
        });

        binding.startBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.testLifecycle(new ActionCallback() {
                    @Override
                    public void call() {
                        Log.e("TestLifecycleActivity", "接口回调回来");
                    }
                });
            }
        });

        binding.closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When getJob() returns null the click does nothing; otherwise cancel is given a
                // null cause.
                if (viewModel.getJob()!=null){
                    viewModel.getJob().cancel(null);
                }
            }
        });

        // With this activity as owner, changes are delivered only while it is at least started,
        // and the observer is removed on destroy.
        viewModel.getFlag().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                Log.e("TestLifecycleActivity111", "onChanged: " + value);
            }
        });


        viewModel.getCounter().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer value) {
                Log.e("TestLifecycleActivity111", "onChanged: " + value);
            }
        });


        viewModel.getText().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String value) {
                Log.e("TestLifecycleActivity111", "onChanged: " + value);
            }
        });

        viewModel.getUserInfo().observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo value) {
                Log.e("TestLifecycleActivity111", "onChanged: " + value);

            }
        });

    }
}
