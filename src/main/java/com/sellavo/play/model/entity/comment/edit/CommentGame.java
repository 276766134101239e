/*
 * Gson-mapped game summary, used by CheckResult for its game_data. Several JSON keys differ from
 * the field names: packag, appname and icopath fill packageName, name and icon. Renaming a field
 * therefore keeps the mapping, but changing an annotation breaks it. The numeric ids stay 0 when
 * absent, and the text fields stay null.
 */
package com.sellavo.play.model.entity.comment.edit;

import com.google.gson.annotations.SerializedName;

public class CommentGame {
    @SerializedName("packag")
    private String packageName;
    @SerializedName("appname")
    private String name;
    @SerializedName("icopath")
    private String icon;
    @SerializedName("server")
    private String server;
    /**
     * The accessors for this field are getgType and setgType, spelled with a lowercase g after the
     * prefix.
     */
    @SerializedName("gtype")
    private String gType;
    @SerializedName("server_id")
    private long serverId;
    @SerializedName("gid")
    private long gid;
    @SerializedName("status")
    private String status;

    public long getGid() {
        return gid;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getServer() {
        return server;
    }

    public long getServerId() {
        return serverId;
    }

    public String getStatus() {
        return status;
    }

    public String getgType() {
        return gType;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public void setServerId(long serverId) {
        this.serverId = serverId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setgType(String gType) {
        this.gType = gType;
    }
}
