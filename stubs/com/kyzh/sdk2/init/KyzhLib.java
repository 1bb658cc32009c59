// Stand-in for the channel SDK's KyzhLib, a sign-in and billing service that can't be had here
// (see README). It keeps its state in memory and answers each call at once through its listener.
package com.kyzh.sdk2.init;

import android.app.Activity;
import android.text.TextUtils;

import com.kyzh.sdk2.listener.AccountListener;
import com.kyzh.sdk2.listener.GuestLoginListener;
import com.kyzh.sdk2.listener.InitListener;
import com.kyzh.sdk2.listener.LogoutListener;
import com.kyzh.sdk2.listener.PayListener;

public class KyzhLib {
    /** The account that the user enters at the channel's login dialog; a null uid: the dialog was closed. */
    public static String dialogUserName;
    public static String dialogUid;
    /** Billing answers unpaid unless a test's own call sets this. */
    public static boolean paid;
    /** What the last pushRoleInfo sent: role name, role id, level, VIP level, server id, server name. */
    public static String[] pushedRole;

    private static boolean initialised;
    private static String signedInUid;
    private static LogoutListener changeAccountListener;

    /** The two switches are taken as the adapter gives them; the stand-in has no use for them. */
    public static void init(Activity activity, String appId, String loginKey, String payKey,
                            boolean firstSwitch, boolean secondSwitch, InitListener listener) {
        initialised = !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(loginKey) && !TextUtils.isEmpty(payKey);
        if (initialised) {
            listener.success();
        } else {
            listener.error();
        }
    }

    public static void setChangeAmountListener(LogoutListener listener) {
        changeAccountListener = listener;
    }

    /** The user switching to another account in the channel's own window. */
    public static void switchAccount(String uid) {
        signedInUid = uid;
        changeAccountListener.success();
    }

    public static void startLogin(AccountListener listener) {
        if (!initialised) {
            listener.error("not initialised");
        } else if (dialogUid == null) {
            listener.error("login dialog closed");
        } else {
            signedInUid = dialogUid;
            listener.success(dialogUserName, dialogUid);
        }
    }

    public static void logOut(LogoutListener listener) {
        if (signedInUid == null) {
            listener.error("not signed in");
        } else {
            signedInUid = null;
            listener.success();
        }
    }

    public static void startPay(Activity activity, String orderNum, String serverId, String money, String roleId,
                                String extra, PayListener listener) {
        if (signedInUid == null) {
            listener.error("not signed in");
        } else if (!paid) {
            listener.error("unpaid: order " + orderNum + ", " + money);
        } else {
            listener.success("paid: order " + orderNum + ", " + money);
        }
    }

    public static void pushRoleInfo(String roleName, String roleId, String roleLevel, String vipLevel,
                                    String serverId, String serverName, GuestLoginListener listener) {
        if (signedInUid == null) {
            listener.error("not signed in");
        } else {
            pushedRole = new String[]{roleName, roleId, roleLevel, vipLevel, serverId, serverName};
            listener.success();
        }
    }
}
