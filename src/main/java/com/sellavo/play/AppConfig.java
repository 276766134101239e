/*
 * Process-wide mutable settings held in static fields, with defaults for level, country, area code
 * and layout. The server-provided GlobalSetting backs several null-safe getters that fall back to
 * false, null, an empty string or a new empty list when it is absent. clearCache resets session
 * and user data, including phone details cached on AddAppointmentSuccessDialog. saveCategoryFilter
 * and saveLevelInfo update fields and also persist JSON through KVUtils.
 */
package com.sellavo.play;

import com.sellavo.play.arch.utils.JsonUtils;
import com.sellavo.play.arch.utils.KVUtils;
import com.sellavo.play.arch.utils.ListUtils;
import com.sellavo.play.dialog.AddAppointmentSuccessDialog;
import com.sellavo.play.model.entity.AreaCodeBean;
import com.sellavo.play.model.entity.GlobalSetting;
import com.sellavo.play.model.entity.LevelBean;
import com.sellavo.play.model.entity.ShareData;
import com.sellavo.play.ui.category.CategoryFilter;

import java.util.ArrayList;
import java.util.List;

public class AppConfig {

    public static String session;
    public static String level = "0";
    public static String country = "cn";
    public static List<AreaCodeBean> areaCodes;
    public static String areaCode = "852";
    public static int pageIndex = -1;
    public static int categoryColumns = 2;
    public static boolean flagged;
    public static CategoryFilter categoryFilter;
    public static GlobalSetting globalSetting;
    public static String userToken;
    public static long startTime;
    public static long lastUpdateTime = 0;
    public static int launchCount = 1;
    public static boolean loggedIn;
    public static boolean isMallEnabled;
    public static boolean appointmentShown;
    public static String searchHint = "";

    /**
     * Clears the list before dropping the reference, so any holder of the same list instance also
     * sees it emptied. Level, country, areaCode and categoryFilter are left unchanged.
     */
    public static void clearCache() {
        if (areaCodes != null) {
            areaCodes.clear();
            areaCodes = null;
        }
        userToken = null;
        globalSetting = null;
        appointmentShown = false;
        AddAppointmentSuccessDialog.savedAreaCode = null;
        AddAppointmentSuccessDialog.savedPhone = null;
        session = null;
    }


    /**
     * Checks for null before unboxing the Boolean getter, which would otherwise throw when the
     * setting is missing.
     */
    public static boolean isMallChangeOff() {
        if (globalSetting != null && globalSetting.getMallChangeOff() != null) {
            return globalSetting.getMallChangeOff();
        }
        return false;
    }

    public static boolean isSplitApk() {
        if (globalSetting != null && globalSetting.isSplitApk() != null) {
            return Boolean.TRUE.equals(globalSetting.isSplitApk());
        }
        return false;
    }

    public static ShareData getMiniShareData() {
        if (globalSetting != null) {
            return globalSetting.getMiniShareData();
        }
        return null;
    }

    public static ShareData getShareData() {
        if (globalSetting != null) {
            return globalSetting.getShareData();
        }
        return null;
    }

    public static String getRecentlyText() {
        if (globalSetting != null) {
            return globalSetting.getRecentlyText();
        }
        return "";
    }

    public static List<String> getSearchWords() {
        if (globalSetting != null) {
            return globalSetting.getSearchWords();
        }
        return new ArrayList<>();
    }

    /**
     * A null filter changes nothing. Otherwise it stores a copy: list fields are copied into new
     * ArrayLists only when non-empty, so empty source lists leave the copy's lists at
     * CategoryFilter's defaults, and sort type, status and page size are copied as they are. The
     * copy replaces categoryFilter and is written as JSON under category_filter_last_data only
     * when save is true.
     */
    public static void saveCategoryFilter(CategoryFilter filter, boolean save) {
        if (filter == null) {
            return;
        }
        CategoryFilter saveFilter = new CategoryFilter();
        if (!ListUtils.isEmpty(filter.getStates())) {
            saveFilter.setStates(new ArrayList<>(filter.getStates()));
        }
        if (!ListUtils.isEmpty(filter.getServers())) {
            saveFilter.setServers(new ArrayList<>(filter.getServers()));
        }
        if (!ListUtils.isEmpty(filter.getLanguages())) {
            saveFilter.setLanguages(new ArrayList<>(filter.getLanguages()));
        }
        saveFilter.setSortType(filter.getSortType());
        saveFilter.setStatus(filter.getStatus());
        saveFilter.setPageSize(filter.getPageSize());

        categoryFilter = saveFilter;

        if (save) {
            String json = JsonUtils.object2json(saveFilter);
            KVUtils.get().putString("category_filter_last_data", json);
        }
    }

    /**
     * Expects a non-null levelBean. The three fields are updated in memory before the JSON is
     * stored under the data_missing key.
     */
    public static void saveLevelInfo(LevelBean levelBean) {
        level = levelBean.getLevel();
        country = levelBean.getCountry();
        areaCode = levelBean.getAreaCode();
        KVUtils.get().putString("data_missing", JsonUtils.object2json(levelBean));
    }
}
