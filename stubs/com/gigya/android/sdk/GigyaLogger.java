// Stand-in for the Gigya (SAP CDC) Android SDK, which no reachable registry serves: logging switches (logs to logcat).
package com.gigya.android.sdk;

import android.content.Context;

public class GigyaLogger {
    static boolean debug;

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    public static void enableSmartLog(Context context) {
    }
}
