package com.sellavo.play.model.entity.gamedetail.comment;

import com.sellavo.play.model.entity.TagOption;
import com.sellavo.play.model.entity.login.LanguageType;

import java.util.List;

/**
 * The filter row of the comment list: comment count, tag options, comment languages and the
 * chosen sort ("default" or "new").
 */
public class ItemFilterInfo {

    private String commentNum;

    private final List<TagOption> tagList;

    private final List<LanguageType> langList;

    private String sort = "default";

    public ItemFilterInfo(String commentNum, List<TagOption> tagList, List<LanguageType> langList) {
        this.commentNum = commentNum;
        this.tagList = tagList;
        this.langList = langList;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    /**
     * The count as a number for plural forms. Formatted counts such as "1.2K" give the whole
     * part scaled by the unit; anything unreadable gives 0.
     */
    public int getCommentNumInt() {
        if (commentNum == null || commentNum.isEmpty()) {
            return 0;
        }
        String text = commentNum.trim();
        double unit = 1;
        char last = Character.toUpperCase(text.charAt(text.length() - 1));
        if (last == 'K') {
            unit = 1000;
        } else if (last == 'M') {
            unit = 1000000;
        } else if (last == 'W') {
            unit = 10000;
        }
        if (unit != 1) {
            text = text.substring(0, text.length() - 1);
        }
        try {
            return (int) (Double.parseDouble(text) * unit);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public List<TagOption> getTagList() {
        return tagList;
    }

    public List<LanguageType> getLangList() {
        return langList;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    /**
     * True while the row is as first built: the "default" sort, and no tag other than id 0 and no
     * language other than the one with an empty id chosen.
     */
    public boolean isDefaultOption() {
        if (!"default".equals(sort)) {
            return false;
        }
        if (tagList != null) {
            for (TagOption tag : tagList) {
                if (tag != null && tag.isSlected() && tag.getId() != 0) {
                    return false;
                }
            }
        }
        if (langList != null) {
            for (LanguageType lang : langList) {
                if (lang != null && lang.isSelected() && lang.getId() != null && !lang.getId().isEmpty()) {
                    return false;
                }
            }
        }
        return true;
    }
}
