/*
 * Carries one game role's name, id, level and server, plus an upload type, through plain getters
 * and setters. Nothing is checked, so any string field stays null until it is set. The level is a
 * string too, for example "7" in the adapter tests.
 */
package com.daldara.game.sdk.data.bean;

/**
 * A game role as the game reports it; the upload type says at which moment it is sent.
 */
public class GameRoleInfo {
    /**
     * The XingGe adapter tests expect a role sent with type 2 to be pushed to the channel and one
     * sent with type 1 to be skipped.
     */
    private int uploadType;
    private String roleName;
    private String roleId;
    private String roleLevel;
    private String serverId;
    private String serverName;

    public int getUploadType() {
        return uploadType;
    }

    public void setUploadType(int uploadType) {
        this.uploadType = uploadType;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }
}
