/*
 * Each hook mirrors an Android activity callback and receives the host activity. The example calls
 * each hook right after the matching Robolectric controller step.
 */
package com.daldara.game.sdk.platform;

import android.app.Activity;
import android.content.Intent;

/**
 * The host activity's lifecycle, which the core forwards to the platform adapter.
 */
public interface IPlatformSdkLifecycle {
    /**
     * Despite its name, the second argument is an Intent. The example passes activity.getIntent().
     */
    void onCreate(Activity activity, Intent savedInstanceState);

    void onNewIntent(Activity activity, Intent intent);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onStart(Activity activity);

    void onPause(Activity activity);

    void onResume(Activity activity);

    void onRestart(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);
}
