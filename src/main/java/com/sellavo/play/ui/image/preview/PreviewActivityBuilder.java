/*
 * Fluent builder that routes to the preview screen through ARouter, carrying the images, position
 * and two flags under the keys the preview activity reads. An unset position and flags go out as 0
 * and false, and unset images are left out of the postcard.
 */
package com.sellavo.play.ui.image.preview;

import com.alibaba.android.arouter.facade.Postcard;

import java.util.ArrayList;
import java.util.List;

public class PreviewActivityBuilder {

    private boolean download;

    private boolean hide;

    private List<String> images;

    private int position;

    private PreviewActivityBuilder() {
        super();
    }

    public static PreviewActivityBuilder newBuilder() {
        return new PreviewActivityBuilder();
    }

    public void navigate() {
        this.buildPostcard().navigation();
    }

    public Postcard buildPostcard() {
        Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/image/preview");
        if (images != null) {
            // The cast requires a java.util.ArrayList, so any other List implementation passed to
            // setImages throws ClassCastException here.
            postcard.withSerializable("images", (ArrayList<String>) images);
        }
        postcard.withInt("position", position);
        postcard.withBoolean("hide", hide);
        // On the preview side this value sets hideDownload, so true hides the download button.
        postcard.withBoolean("download", download);
        return postcard;
    }

    public PreviewActivityBuilder setDownload(boolean download) {
        this.download = download;
        return this;
    }

    public PreviewActivityBuilder setHide(boolean hide) {
        this.hide = hide;
        return this;
    }

    public PreviewActivityBuilder setImages(List<String> images) {
        this.images = images;
        return this;
    }

    public PreviewActivityBuilder setPosition(int position) {
        this.position = position;
        return this;
    }

}
