package com.sellavo.play.router;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import logging.Logger;

import app.navigation.Navigator;

/**
 * Forwards the incoming link's data to Navigator and then finishes at once, so this activity
 * never shows any screen.
 */
public class SchemeFilterActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Uri uri = getIntent().getData();
        if (uri == null) {
            finish();
            return;
        }
        String url = uri.toString();
        Logger.tag("SchemeFilter").info("接收到的跳转数据:" + url);
        Navigator.navigateToUri(uri);
        finish();
    }
}
