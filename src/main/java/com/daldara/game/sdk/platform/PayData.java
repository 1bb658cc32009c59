/*
 * Holds one charge request as the game fills it in: order number, server, role and amount.
 */
package com.daldara.game.sdk.platform;

/**
 * One order that the game asks the platform to charge.
 */
public class PayData {
    private String boRanOrderNum;
    private String serverId;
    /**
     * A double, for example 6 in the tests.
     */
    private double money;
    private String roleId;

    public String getBoRanOrderNum() {
        return boRanOrderNum;
    }

    public void setBoRanOrderNum(String boRanOrderNum) {
        this.boRanOrderNum = boRanOrderNum;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }
}
