package com.sellavo.play.model.entity.gamedetail.detail;

/**
 * The introduction block of the detail page: the text and its screenshots, plus the view state
 * (expanded, original or translated text) and the translation once fetched.
 */
public class GameIntro {

    private final String introduction;

    private final GameImage image;

    private String translateIntroduction;

    private boolean translated;

    private boolean expand;

    private boolean showOriginalText = true;

    public GameIntro(String introduction, GameImage image) {
        this.introduction = introduction;
        this.image = image;
    }

    public String getIntroduction() {
        return introduction;
    }

    public GameImage getImage() {
        return image;
    }

    public String getTranslateIntroduction() {
        return translateIntroduction;
    }

    public void setTranslateIntroduction(String translateIntroduction) {
        this.translateIntroduction = translateIntroduction;
    }

    /**
     * True once a translation was fetched, so switching back to it needs no new request.
     */
    public boolean isTranslated() {
        return translated;
    }

    public void setTranslated(boolean translated) {
        this.translated = translated;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public boolean isShowOriginalText() {
        return showOriginalText;
    }

    public void setShowOriginalText(boolean showOriginalText) {
        this.showOriginalText = showOriginalText;
    }
}
