/*
 * Adapts the KyzhLib platform SDK to IPlatformSdk. Each entry point stores the caller's activity
 * and listener in fields, then starts the matching KyzhLib call. KyzhLib's asynchronous callbacks
 * go through private helpers that report numeric status codes to the stored listener.
 * initPlatformSdk must run first, because it loads XingGeData, creates the lifecycle object and
 * registers the account-change listener. Logout and account-change events report to the listener
 * given to setOnLogoutListener. Age check and exit report back synchronously without calling
 * KyzhLib.
 */
package com.daldara.game.sdk.platform.xinghe;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import com.kyzh.sdk2.init.KyzhLib;
import com.kyzh.sdk2.listener.AccountListener;
import com.kyzh.sdk2.listener.GuestLoginListener;
import com.kyzh.sdk2.listener.InitListener;
import com.kyzh.sdk2.listener.LogoutListener;
import com.kyzh.sdk2.listener.PayListener;
import com.daldara.game.sdk.SDKCallBackListener;
import com.daldara.game.sdk.DaldaRaSdkSetting;
import com.daldara.game.sdk.data.bean.GameRoleInfo;
import com.daldara.game.sdk.platform.IPlatformSdk;
import com.daldara.game.sdk.platform.IPlatformSdkLifecycle;
import com.daldara.game.sdk.platform.PayData;
import com.daldara.game.sdk.platform.PlatformCallBackListener;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class XingGeSdkImpl implements IPlatformSdk {
    public static final String TAG = "DaldaRaSdk";


    private Activity mActivity;

    /**
     * Each listener field is replaced on every call of its entry point, so a late callback from an
     * earlier request reports to the most recent listener.
     */
    private PlatformCallBackListener mInitPlatformCallBackListener;// 初始化回调对象
    private PlatformCallBackListener mLoginPlatformCallBackListener;// 登录回调对象
    private PlatformCallBackListener mPayPlatformCallBackListener;// 支付回调对象
    private SDKCallBackListener mOnExitGameListener;// 退出游戏回调对象
    private PlatformCallBackListener mRealNamePlatformCallBackListener;// 实名回调对象
    private SDKCallBackListener mLogOutPlatformCallBackListener;// 注销回调对象

    /**
     * Null until initPlatformSdk runs, so getLifecycle returns null before initialisation.
     */
    private XingGeLifecycleImpl mPlatformLifecycleImpl;

    public XingGeSdkImpl() {
    }

    @Override
    public void initPlatformSdk(Activity activity, DaldaRaSdkSetting daldaraSdkSetting, PlatformCallBackListener initPlatformCallBackListener) {
        Log.e(TAG, "initPlatformSdk...start...");

        mActivity = activity;
        mInitPlatformCallBackListener = initPlatformCallBackListener;

        // This must come before KyzhLib.init, which reads the three XingGeData fields; if the
        // asset is missing they are passed as null.
        XingGeData.initData(mActivity);

        // 是否使用平台启动页
        daldaraSdkSetting.setSkipSplash(true);

        // 横竖屏模式
        if (daldaraSdkSetting.getOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            // 设置横屏模式
        }

        // 有生命周期回调
        mPlatformLifecycleImpl = new XingGeLifecycleImpl(mActivity);

        // The outcome arrives later through onInitSuccess (code 1) or onInitFailure (code 2) on
        // the listener stored above.
        KyzhLib.init(activity, XingGeData.appid, XingGeData.loginkey, XingGeData.paykey, true, true, new InitListener() {
            @Override
            public void success() {
                onInitSuccess();
            }

            @Override
            public void error() {
                onInitFailure();
            }
        });
        // An account change is handled as a logout and reports code 215 to the logout listener; an
        // error is only logged.
        KyzhLib.setChangeAmountListener(new LogoutListener() {
            @Override
            public void success() {
                onLogout();
            }

            @Override
            public void error(String msg) {
                Log.e("TAG", "success: ");
            }
        });
        Log.e(TAG, "initPlatformSdk...end...");


        Log.e(TAG, "initPlatformSdk...end...");
    }

    @Override
    public void loginPlatformSdk(Activity activity, DaldaRaSdkSetting daldaraSdkSetting, PlatformCallBackListener loginPlatformCallBackListener) {
        Log.e(TAG, "loginPlatformSdk...start...");

        mActivity = activity;
        mLoginPlatformCallBackListener = loginPlatformCallBackListener;
        // Only the uid is passed on; the username is just logged. An empty or "null" uid is turned
        // into login failure code 5 by isValidUid.
        KyzhLib.startLogin(new AccountListener() {
            @Override
            public void success(String username, String uid) {
                Log.e("success: ", username + "   " + uid);
                onLoginSuccess(uid);
            }

            @Override
            public void error(String msg) {
                Log.e("success: ", msg);
                onLoginFailure();
            }
        });

        Log.e(TAG, "loginPlatformSdk...end...");
    }

    @Override
    public void logoutPlatformSDK(Activity activity, PlatformCallBackListener platformLogoutCallBackListener) {
        Log.e(TAG, "logoutPlatformSDK...start...");

        mActivity = activity;
        // The result goes to the listener from setOnLogoutListener, not to
        // platformLogoutCallBackListener; an error produces no callback.
        KyzhLib.logOut(new LogoutListener() {
            @Override
            public void success() {
                Log.e("TAG", "logOut: ");
                onLogout();
            }

            @Override
            public void error(String msg) {
            }
        });
        Log.e(TAG, "logoutPlatformSDK...end...");

    }

    @Override
    public void payPlatformSdk(Activity activity, PayData payData, DaldaRaSdkSetting daldaraSdkSetting, PlatformCallBackListener payPlatformCallBackListener) {
        Log.e(TAG, "payPlatformSdk...start...");
        mActivity = activity;
        mPayPlatformCallBackListener = payPlatformCallBackListener;
        String boRanOrderNum = payData.getBoRanOrderNum();  //订单号
        String serverId = payData.getServerId();
        // The order number is passed as both the second and sixth argument, and the money value is
        // turned into text by string concatenation. Success always reports code 6 through
        // onPayComplete(true), and an error reports code 8.
        KyzhLib.startPay(activity, boRanOrderNum, serverId, payData.getMoney() + "", payData.getRoleId(), payData.getBoRanOrderNum(), new PayListener() {
            @Override
            public void success(String msg) {
                onPayComplete(true);
            }

            @Override
            public void error(String msg) {
                onPayFailure();
            }


        });

        Log.e(TAG, "payPlatformSdk...end...");

    }

    @Override
    public void commitGameRole(Activity activity, GameRoleInfo gameRoleInfo) {
        Log.e(TAG, "commitGameRole...start...");

        mActivity = activity;
        // Only upload types 2, 3 and 4 are pushed to the platform; any other type is skipped. The
        // VIP level is always sent empty, and the push result is ignored.
        if (gameRoleInfo.getUploadType() == 2 || gameRoleInfo.getUploadType() == 3 || gameRoleInfo.getUploadType() == 4) {
            KyzhLib.pushRoleInfo(gameRoleInfo.getRoleName(),//角色名称
                    gameRoleInfo.getRoleId(),//角色ID
                    gameRoleInfo.getRoleLevel(),//角色等级
                    "",//角色VIP等级
                    gameRoleInfo.getServerId(),//服务器ID
                    gameRoleInfo.getServerName(), // 服务器名称
                    new GuestLoginListener() {
                        @Override
                        public void success() {

                        }

                        @Override
                        public void error(String msg) {

                        }
                    });

        }

        Log.e(TAG, "commitGameRole...end...");

    }

    @Override
    public void checkAge(Activity activity, DaldaRaSdkSetting daldaraSdkSetting, PlatformCallBackListener realNamePlatformCallBackListener) {
        Log.e(TAG, "checkAge...start...");

        mRealNamePlatformCallBackListener = realNamePlatformCallBackListener;
        // Reports code 10 with message "4" at once, without a platform call; the passed listener
        // must not be null.
        mRealNamePlatformCallBackListener.callBack(10, "4", false);

        Log.e(TAG, "checkAge...end...");

    }

    @Override
    public boolean exitGame(Activity activity, int keyCode, KeyEvent event, SDKCallBackListener onExitGameListener) {
        Log.e(TAG, "exitGame...start..." + keyCode + ", " + event);

        mOnExitGameListener = onExitGameListener;

        // No confirmation is shown: any key code leads straight to code 243, and true is returned.
        onExitSuccess(true);

        return true;
    }

    @Override
    public void onLiuLianInitComplete(Activity activity, DaldaRaSdkSetting daldaraSdkSetting) {
        // 此方法没用到
    }

    @Override
    public void setOnLogoutListener(SDKCallBackListener onLogoutListener) {
        // This must be set before any logout or account change, or onLogout dereferences a null
        // listener.
        mLogOutPlatformCallBackListener = onLogoutListener;
    }

    @Override
    public void setOnAuthenticationListener(SDKCallBackListener onAuthenticationListener) {
        // 此方法没用到
    }

    @Override
    public void showFloatView(Activity activity) {
        Log.d(TAG, "显示悬浮球");
    }

    @Override
    public void closeFloatView(Activity activity) {
        Log.d(TAG, "关闭悬浮球");
    }

    @Override
    public IPlatformSdkLifecycle getLifecycle() {
        return mPlatformLifecycleImpl;
    }

    @Override
    public String getPlatformName(Activity activity) {
        return "xinghe";
    }

    @Override
    public String getPayWayCode(Activity context) {
        return "xinghe_sdk";
    }

    @Override
    public boolean hasSplashPage() {
        return true;
    }

    // 以下为回调方法

    /**
     * 初始化成功
     */
    private void onInitSuccess() {
        mInitPlatformCallBackListener.callBack(1, "SDK初始化成功", false);

    }

    /**
     * 初始化失败
     */
    private void onInitFailure() {
        mInitPlatformCallBackListener.callBack(2, "SDK初始化失败", false);

    }

    /**
     * 登录成功
     *
     * @param uid : 渠道用户id
     */
    private void onLoginSuccess(String uid) {

        if (!isValidUid(uid)) {
            return;
        }
        // On success the uid itself is sent as the message of code 3.
        mLoginPlatformCallBackListener.callBack(3, uid, false);

    }

    /**
     * 登录失败
     */
    private void onLoginFailure() {
        mLoginPlatformCallBackListener.callBack(5, "登录失败", false);

    }

    /**
     * 支付完成
     *
     * @param cpServerCallBack true:回调码6，false:回调码9
     */
    private void onPayComplete(boolean cpServerCallBack) {
        if (cpServerCallBack) {
            mPayPlatformCallBackListener.callBack(6, "支付成功", false);
        } else {
            mPayPlatformCallBackListener.callBack(9, "支付成功", false);
        }
    }

    /**
     * 支付取消
     */
    private void onPayCancel() {
        mPayPlatformCallBackListener.callBack(7, "支付取消", false);
    }

    /**
     * 支付失败
     */
    private void onPayFailure() {
        mPayPlatformCallBackListener.callBack(8, "支付失败", false);
    }


    /**
     * 注销成功
     */
    private void onLogout() {
        mLogOutPlatformCallBackListener.callBack(215, "注销成功");
    }

    /**
     * 退出游戏
     *
     * @param isSuccess true：回调码243，false：回调码241
     */
    private void onExitSuccess(boolean isSuccess) {
        // For example, onExitSuccess(true) sends 243 and onExitSuccess(false) sends 241.
        int status = isSuccess ? 243 : 241;
        mOnExitGameListener.callBack(status, "退出游戏");
    }

    // 以下为工具方法

    /**
     * 将普通对象的字段名和字段值记录到日志中
     *
     * @param object
     */
    private void showObject(Object object) {
        // Logs every field declared on the object's own class, not inherited ones, as a
        // name-to-value map. Values pass through fmtNull, so null fields show as "0". A field that
        // cannot be read is printed and skipped.
        try {
            Map<String, String> map = new HashMap<>();
            Field[] fs = object.getClass().getDeclaredFields();
            for (Field f : fs) {
                boolean wasAccessible = f.isAccessible();
                try {
                    f.setAccessible(true);
                    String val = String.valueOf(f.get(object));
                    map.put(f.getName(), fmtNull(val));
                } catch (Throwable t) {
                    t.printStackTrace();
                } finally {
                    // Restores the original accessibility flag even when reading the field failed.
                    f.setAccessible(wasAccessible);
                }
            }
            Log.e(TAG, map.toString());
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * 格式化空参数为'0'
     *
     * @param string
     * @return
     */
    private String fmtNull(String string) {
        // " 12 " becomes "12", and null, "" or "null" become "0". A blank string such as "  " is
        // not empty, so it is trimmed to "" rather than turned into "0".
        return !TextUtils.isEmpty(string) && !TextUtils.equals(string, "null") ? string.trim() : "0";
    }

    /**
     * 格式为整型值，非整型为0
     *
     * @param string
     * @return
     */
    private int fmtInt(String string) {
        String s = fmtNull(string);
        // Only plain digit strings are parsed, so "-5" or "1.5" give 0. A digit string beyond the
        // int range, such as "9999999999", makes parseInt throw NumberFormatException.
        return s.matches("\\d+") ? Integer.parseInt(s) : 0;
    }

    /**
     * 校验uid有效性
     *
     * @param uid
     * @return
     */
    private boolean isValidUid(String uid) {
        // On failure this reports login failure code 5 itself, so the caller only needs to return.
        if (TextUtils.isEmpty(uid) || TextUtils.equals(uid, "null")) {
            onLoginFailure();
            return false;
        }
        return true;
    }
}
