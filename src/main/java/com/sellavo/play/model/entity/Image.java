/*
 * Immutable pair of an image URL and its ActionBean, both set once in the constructor.
 */
package com.sellavo.play.model.entity;

public class Image {

    private final String imageUrl;
    private final ActionBean actionBean;

    public Image(String imageUrl, ActionBean actionBean) {
        this.imageUrl = imageUrl;
        this.actionBean = actionBean;
    }

    public ActionBean getActionBean() {
        return actionBean;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
