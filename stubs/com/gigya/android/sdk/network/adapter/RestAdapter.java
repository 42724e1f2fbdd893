// Stand-in for the Gigya (SAP CDC) Android SDK, which no reachable registry serves: HTTP method constants.
package com.gigya.android.sdk.network.adapter;

public class RestAdapter {
    public static final int POST = 1;
}
