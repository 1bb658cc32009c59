/*
 * Sets out the calls the core makes on a channel adapter and the order it makes them in. The core
 * calls initPlatformSdk first, and the XingGe adapter only builds its lifecycle object there.
 * Login, role upload, pay, age check, logout and exit follow. Most calls report through the
 * PlatformCallBackListener passed with them. Logout and exit report through an SDKCallBackListener
 * instead.
 */
package com.daldara.game.sdk.platform;

import android.app.Activity;
import android.view.KeyEvent;

import com.daldara.game.sdk.DaldaRaSdkSetting;
import com.daldara.game.sdk.SDKCallBackListener;
import com.daldara.game.sdk.data.bean.GameRoleInfo;

/**
 * What the game SDK's core calls on a channel's platform adapter. Results come back as numeric
 * codes through the listeners that the core hands in.
 */
public interface IPlatformSdk {
    /**
     * The adapter may change the settings here as well as read them. The XingGe tests expect init
     * to call setSkipSplash(true) and to answer 1 on success.
     */
    void initPlatformSdk(Activity activity, DaldaRaSdkSetting daldaraSdkSetting, PlatformCallBackListener initPlatformCallBackListener);

    void loginPlatformSdk(Activity activity, DaldaRaSdkSetting daldaraSdkSetting, PlatformCallBackListener loginPlatformCallBackListener);

    /**
     * In the XingGe tests, the result arrives at the listener given to setOnLogoutListener, not at
     * the listener passed here.
     */
    void logoutPlatformSDK(Activity activity, PlatformCallBackListener platformLogoutCallBackListener);

    void payPlatformSdk(Activity activity, PayData payData, DaldaRaSdkSetting daldaraSdkSetting, PlatformCallBackListener payPlatformCallBackListener);

    void commitGameRole(Activity activity, GameRoleInfo gameRoleInfo);

    void checkAge(Activity activity, DaldaRaSdkSetting daldaraSdkSetting, PlatformCallBackListener realNamePlatformCallBackListener);

    /**
     * Returns whether the key was consumed. The XingGe tests expect true and code 243 for the back
     * key.
     */
    boolean exitGame(Activity activity, int keyCode, KeyEvent event, SDKCallBackListener onExitGameListener);

    void onLiuLianInitComplete(Activity activity, DaldaRaSdkSetting daldaraSdkSetting);

    void setOnLogoutListener(SDKCallBackListener onLogoutListener);

    void setOnAuthenticationListener(SDKCallBackListener onAuthenticationListener);

    void showFloatView(Activity activity);

    void closeFloatView(Activity activity);

    /**
     * The XingGe adapter returns null until initPlatformSdk has run.
     */
    IPlatformSdkLifecycle getLifecycle();

    String getPlatformName(Activity activity);

    String getPayWayCode(Activity context);

    boolean hasSplashPage();
}
