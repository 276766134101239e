package com.sellavo.play.router;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import logging.Logger;

import navigation.LanguageHelper;

/**
 * Forwards the incoming link's data to LanguageHelper and then finishes at once, so this activity
 * never shows any screen.
 */
public class SchemeFilterActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Uri uri = getIntent().getData();
        String url = uri.toString();
        Logger.tag("SchemeFilter").info("接收到的跳转数据:" + url);
        LanguageHelper.handleScheme(uri);
        finish();
    }
}
