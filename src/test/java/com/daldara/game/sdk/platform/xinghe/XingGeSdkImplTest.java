/*
 * Checks XingGeSdkImpl against the in-memory channel under Robolectric. Every listener appends
 * "name code" to one shared list, so a test can assert both which calls answered and in what
 * order. The channel's static account, billing and pushed-role fields are reset before each test.
 * Most tests first run init and login through initAndLogin, which empties the list so that only
 * later answers are asserted. Log lines under the adapter's tag are read back to check its
 * logging.
 */
package com.daldara.game.sdk.platform.xinghe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;

import com.daldara.game.sdk.DaldaRaSdkSetting;
import com.daldara.game.sdk.data.bean.GameRoleInfo;
import com.daldara.game.sdk.platform.PayData;
import com.daldara.game.sdk.platform.PlatformCallBackListener;
import com.kyzh.sdk2.init.KyzhLib;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XingGeSdkImplTest {
    /**
     * The logout listener writes to this list too, so logout codes interleave with the other
     * answers in call order.
     */
    private final List<String> codes = new ArrayList<>();
    private String lastMessage;
    private boolean skipSplash;
    /**
     * DaldaRaSdkSetting has no getter for skipSplash, so this subclass captures the value that
     * init passes in.
     */
    private final DaldaRaSdkSetting setting = new DaldaRaSdkSetting() {
        @Override
        public void setSkipSplash(boolean skip) {
            skipSplash = skip;
        }
    };
    private Activity activity;
    private XingGeSdkImpl sdk;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume before any call.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        sdk = new XingGeSdkImpl();
        sdk.setOnLogoutListener((code, msg) -> codes.add("logout " + code));
        // These channel fields are static. Setting them here gives each test a known account,
        // unpaid billing and no pushed role.
        KyzhLib.dialogUserName = "player";
        KyzhLib.dialogUid = "u42";
        KyzhLib.paid = false;
        KyzhLib.pushedRole = null;
    }

    private PlatformCallBackListener listener(String name) {
        return (code, msg, flag) -> {
            codes.add(name + " " + code);
            lastMessage = msg;
        };
    }

    /**
     * Leaves the adapter signed in as "u42" and clears the codes of init and login.
     */
    private void initAndLogin() {
        sdk.initPlatformSdk(activity, setting, listener("init"));
        sdk.loginPlatformSdk(activity, setting, listener("login"));
        codes.clear();
    }

    /**
     * Collects only the messages logged under the adapter's tag, in the order they were logged.
     */
    private List<String> logs() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(XingGeSdkImpl.TAG)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void initReadsTheBundledFileSkippingItsCommentAndAnswers1() {
        sdk.initPlatformSdk(activity, setting, listener("init"));

        assertEquals(List.of("init 1"), codes);
        assertEquals("10001", XingGeData.appid);
        assertEquals("replace-with-login-key", XingGeData.loginkey);
        assertEquals("replace-with-pay-key", XingGeData.paykey);
        assertTrue(skipSplash);
    }

    @Test
    public void initAnswers2WhenTheFileCannotBeReadAndTheKeysAreMissing() {
        // Cleared first, so that values left by another test's init cannot make this init succeed.
        XingGeData.appid = null;
        XingGeData.loginkey = null;
        XingGeData.paykey = null;

        // An activity with no context behind it has no assets to read.
        sdk.initPlatformSdk(new Activity(), setting, listener("init"));

        assertEquals(List.of("init 2"), codes);
    }

    @Test
    public void loginAnswers3WithTheUid() {
        sdk.initPlatformSdk(activity, setting, listener("init"));
        sdk.loginPlatformSdk(activity, setting, listener("login"));

        assertEquals(List.of("init 1", "login 3"), codes);
        assertEquals("u42", lastMessage);
    }

    @Test
    public void loginAnswers5OnErrorAndOnAnEmptyOrNullUid() {
        sdk.initPlatformSdk(activity, setting, listener("init"));
        // A null uid makes the channel report an error. An empty uid and "null" both reach the
        // channel's success path, so the adapter itself must turn those into code 5.
        for (String uid : new String[]{null, "", "null"}) {
            KyzhLib.dialogUid = uid;
            sdk.loginPlatformSdk(activity, setting, listener("login"));
        }

        assertEquals(List.of("init 1", "login 5", "login 5", "login 5"), codes);
    }

    @Test
    public void logoutAnswers215ToTheLogoutListener() {
        initAndLogin();
        // This listener must stay silent. The only expected entry comes from the logout listener
        // set in setUp.
        sdk.logoutPlatformSDK(activity, listener("unused"));

        assertEquals(List.of("logout 215"), codes);
    }

    @Test
    public void accountChangeInTheChannelAnswers215() {
        initAndLogin();
        // switchAccount fires the listener registered with setChangeAmountListener. The expected
        // 215 therefore shows that the adapter registered one that reports to the logout listener.
        KyzhLib.switchAccount("u43");

        assertEquals(List.of("logout 215"), codes);
    }

    /**
     * The channel only bills after login, and the paid flag decides between its success and error
     * paths.
     */
    private void pay() {
        PayData payData = new PayData();
        payData.setBoRanOrderNum("order-1");
        payData.setServerId("s1");
        payData.setMoney(6);
        payData.setRoleId("r1");
        sdk.payPlatformSdk(activity, payData, setting, listener("pay"));
    }

    @Test
    public void payAnswers6WhenPaid() {
        initAndLogin();
        KyzhLib.paid = true;
        pay();

        assertEquals(List.of("pay 6"), codes);
    }

    @Test
    public void payAnswers8WhenUnpaid() {
        initAndLogin();
        // paid is still false from setUp, so the channel answers with an error and the adapter
        // reports 8.
        pay();

        assertEquals(List.of("pay 8"), codes);
    }

    @Test
    public void roleUploadPushesType2AndSkipsType1() {
        // Pushing a role needs a signed-in account, which initAndLogin provides.
        initAndLogin();
        GameRoleInfo role = new GameRoleInfo();
        role.setUploadType(1);
        role.setRoleName("hero");
        role.setRoleId("r1");
        role.setRoleLevel("7");
        role.setServerId("s1");
        role.setServerName("first");
        sdk.commitGameRole(activity, role);
        assertNull(KyzhLib.pushedRole);

        role.setUploadType(2);
        sdk.commitGameRole(activity, role);
        // The fourth entry is the VIP level, which the adapter sends as an empty string.
        assertArrayEquals(new String[]{"hero", "r1", "7", "", "s1", "first"}, KyzhLib.pushedRole);
    }

    @Test
    public void checkAgeAnswers10With4() {
        // No init or login happens here, so checkAge must answer without them.
        sdk.checkAge(activity, setting, listener("age"));

        assertEquals(List.of("age 10"), codes);
        assertEquals("4", lastMessage);
    }

    @Test
    public void exitGameAnswers243AndConsumesTheKey() {
        List<String> exits = new ArrayList<>();
        // A null KeyEvent is passed, so the adapter must decide from the key code alone.
        boolean consumed = sdk.exitGame(activity, KeyEvent.KEYCODE_BACK, null, (code, msg) -> exits.add("exit " + code));

        assertTrue(consumed);
        assertEquals(List.of("exit 243"), exits);
    }

    @Test
    public void lifecycleIsNullBeforeInitThenLogsItsHooks() {
        assertNull(sdk.getLifecycle());
        sdk.initPlatformSdk(activity, setting, listener("init"));
        sdk.getLifecycle().onResume(activity);

        assertTrue(sdk.getLifecycle() instanceof XingGeLifecycleImpl);
        assertTrue(logs().contains("onResume: " + activity));
    }

    @Test
    public void platformFactsAndFloatViewLogs() {
        sdk.showFloatView(activity);
        sdk.closeFloatView(activity);

        assertEquals("xinghe", sdk.getPlatformName(activity));
        assertEquals("xinghe_sdk", sdk.getPayWayCode(activity));
        assertTrue(sdk.hasSplashPage());
        // The two float-view messages must appear in exactly this order, with no other lines under
        // the tag.
        assertEquals(List.of("显示悬浮球", "关闭悬浮球"), logs());
    }
}
