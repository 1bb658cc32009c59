/*
 * Runs the whole adapter once, in the order a host would. It sets the logout listener, calls init,
 * then drives the activity through start and resume and calls the matching lifecycle hook after
 * each step. Next it logs in, uploads a role, pays, checks age, shows and closes the float view,
 * and prints the platform facts. It ends with logout, exit and the teardown of the activity. Every
 * result is printed, so the output reads as a trace of the session.
 */
package com.daldara.game.sdk.platform.xinghe;

import android.app.Activity;
import android.view.KeyEvent;

import com.daldara.game.sdk.DaldaRaSdkSetting;
import com.daldara.game.sdk.data.bean.GameRoleInfo;
import com.daldara.game.sdk.platform.IPlatformSdkLifecycle;
import com.daldara.game.sdk.platform.PayData;
import com.daldara.game.sdk.platform.PlatformCallBackListener;
import com.kyzh.sdk2.init.KyzhLib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: does the host's part on an activity that Robolectric builds, and prints what the
 * adapter reports. Not a test; the README's start command runs it alone.
 */
@RunWith(RobolectricTestRunner.class)
public class XingGeExample {
    /**
     * The flag argument is ignored, and only the call name, code and message are printed.
     */
    private static PlatformCallBackListener print(String call) {
        return (code, msg, flag) -> System.out.println(call + ": " + code + " " + msg);
    }

    @Test
    public void run() {
        // Sends android.util.Log output to the console, so the adapter's log lines appear in the
        // trace.
        ShadowLog.stream = System.out;
        // The activity is only created here. Start and resume come later, so that each lifecycle
        // hook can follow its own controller step.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        Activity activity = controller.get();

        XingGeSdkImpl sdk = new XingGeSdkImpl();
        DaldaRaSdkSetting setting = new DaldaRaSdkSetting();
        // Set before init, so that logout results reach this listener from the start.
        sdk.setOnLogoutListener((code, msg) -> System.out.println("logout: " + code + " " + msg));
        sdk.initPlatformSdk(activity, setting, print("init"));

        IPlatformSdkLifecycle lifecycle = sdk.getLifecycle();
        lifecycle.onCreate(activity, activity.getIntent());
        controller.start();
        lifecycle.onStart(activity);
        controller.resume();
        lifecycle.onResume(activity);

        // The user enters an account at the channel's login dialog.
        KyzhLib.dialogUserName = "player";
        // A non-null uid is needed before login. With a null uid the channel reports that the
        // login dialog was closed, and login fails.
        KyzhLib.dialogUid = "10086";
        sdk.loginPlatformSdk(activity, setting, print("login"));

        GameRoleInfo role = new GameRoleInfo();
        // Type 2 is the upload type that the tests expect to reach the channel.
        role.setUploadType(2);
        role.setRoleName("hero");
        role.setRoleId("r1");
        role.setRoleLevel("1");
        role.setServerId("s1");
        role.setServerName("first");
        sdk.commitGameRole(activity, role);

        PayData payData = new PayData();
        payData.setBoRanOrderNum("order-1");
        payData.setServerId("s1");
        payData.setMoney(6);
        payData.setRoleId("r1");
        sdk.payPlatformSdk(activity, payData, setting, print("pay"));

        sdk.checkAge(activity, setting, print("age"));
        sdk.showFloatView(activity);
        sdk.closeFloatView(activity);
        System.out.println("platform: " + sdk.getPlatformName(activity) + ", pay way: "
                + sdk.getPayWayCode(activity) + ", splash page: " + sdk.hasSplashPage());

        // The code is printed under "logout" by the listener set earlier. The tests expect nothing
        // to reach this "logout call" listener.
        sdk.logoutPlatformSDK(activity, print("logout call"));
        // The returned boolean is ignored here.
        sdk.exitGame(activity, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK),
                (code, msg) -> System.out.println("exit: " + code + " " + msg));

        // Teardown runs in reverse order, with each controller step followed by its hook.
        controller.pause();
        lifecycle.onPause(activity);
        controller.stop();
        lifecycle.onStop(activity);
        controller.destroy();
        lifecycle.onDestroy(activity);
    }
}
