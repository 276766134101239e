/*
 * Lists the download settings as config keys. Each one pairs a preference key string with a value
 * type and a default, and the ISysConfigKey getters return these unchanged.
 */
package com.m4399.download;

import com.m4399.framework.config.ConfigValueType;
import com.m4399.framework.config.ISysConfigKey;

/**
 * 下载相关的配置项
 */

public enum DownloadConfigKey implements ISysConfigKey {
    /**
     * 仅WIFI下载
     */
    IS_WIFI_DOWNLOAD("pref.wifi.download", ConfigValueType.Boolean, true),

    /**
     * 游戏安装路径
     */
    ROOT_INSTALL_LOCATION_INDEX("pref.install.location.index", ConfigValueType.Integer, 2),

    /**
     * 安装完成后删除安装包
     */
    IS_PACKAGE_AUTOCLEAR("pref.package.autoclear", ConfigValueType.Boolean, true),
    /***
     * 刷机模式下，自动静默安装
     */
    IS_OPEN_ROOT_INSTALL("prfe.settings.install.slient", ConfigValueType.Boolean, false),
    /***
     * 自动下载更新
     */
    IS_AUTO_DOWNLOAD_UPDATE_GAME("prfe.auto.download.update", ConfigValueType.Boolean, false);

    private String key;
    private ConfigValueType valueType;
    /**
     * A boxed default whose runtime type matches valueType in every constant: Boolean for the
     * Boolean keys and Integer for ROOT_INSTALL_LOCATION_INDEX.
     */
    private Object defaultValue;

    /**
     * Enum constructors are implicitly private, and nothing here reassigns these fields after
     * construction.
     */
    private DownloadConfigKey(String key, ConfigValueType valType, Object defaultValue){
        this.key = key;
        this.valueType = valType;
        this.defaultValue = defaultValue;
    }

    @Override
    public Object getDefaultValue(){
        return this.defaultValue;
    }

    @Override
    public String getKey() {
        return this.key;
    }

    @Override
    public ConfigValueType getValueType() {
        return this.valueType;
    }
}
