/*
 * XingGeSdkImpl creates a new instance on each initPlatformSdk call and returns it from
 * getLifecycle, so getLifecycle yields null before init has run. Every hook writes at error level,
 * which makes the calls visible in a default log filter.
 */
package com.daldara.game.sdk.platform.xinghe;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.daldara.game.sdk.platform.IPlatformSdkLifecycle;

/**
 * Lifecycle hooks required by IPlatformSdkLifecycle. Each one only logs its arguments under the
 * "DaldaRaSdk" tag and forwards nothing to KyzhLib.
 */
public class XingGeLifecycleImpl implements IPlatformSdkLifecycle {

    /**
     * The activity is used only in the log text and is not stored, so instances hold no state and
     * can be replaced freely.
     */
    public XingGeLifecycleImpl(Activity activity) {
        Log.e("DaldaRaSdk", "XingGeLifecycleImpl: " + activity);

    }

    @Override
    public void onCreate(Activity activity, Intent savedInstanceState) {
        Log.e("DaldaRaSdk", "onCreate: " + activity + ", " + savedInstanceState);

    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        Log.e("DaldaRaSdk", "onNewIntent: " + activity + ", " + intent);

    }

    /**
     * All four values are joined into one log line. String concatenation renders a null data
     * intent or activity as "null" rather than throwing.
     */
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.e("DaldaRaSdk", "onActivityResult: " + activity + ", " + requestCode + ", " + resultCode + ", " + data);

    }

    @Override
    public void onStart(Activity activity) {
        Log.e("DaldaRaSdk", "onStart: " + activity);

    }

    @Override
    public void onPause(Activity activity) {
        Log.e("DaldaRaSdk", "onPause: " + activity);

    }

    @Override
    public void onResume(Activity activity) {

        Log.e("DaldaRaSdk", "onResume: " + activity);

    }

    @Override
    public void onRestart(Activity activity) {

        Log.e("DaldaRaSdk", "onRestart: " + activity);

    }

    @Override
    public void onStop(Activity activity) {
        Log.e("DaldaRaSdk", "onStop: " + activity);

    }

    @Override
    public void onDestroy(Activity activity) {
        Log.e("DaldaRaSdk", "onDestroy: " + activity);

    }
}
