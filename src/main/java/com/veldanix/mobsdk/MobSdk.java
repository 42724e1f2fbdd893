/*
 * Holds process-wide SDK state: init stores a context and profile flavor in statics that other
 * classes read through the getters, which return null until init runs.
 */
package com.veldanix.mobsdk;

import android.content.Context;

import com.veldanix.mobsdk.profile.ProfileFlavor;

public class MobSdk {

    private static Context sContext;

    private static ProfileFlavor flavor;

    public static String version = "1.0.52-bugfix-for-bikeapp-1.1.0";

    private MobSdk() {
    }

    public static void init(Context context, ProfileFlavor flavor) {
        // Keeps the application context rather than the caller's, so it outlives any activity
        // passed in.
        MobSdk.sContext = context.getApplicationContext();
        MobSdk.flavor = flavor;
    }

    public static Context getContext() {
        return sContext;
    }

    public static ProfileFlavor getFlavor() {
        return flavor;
    }
}
