// Stand-in for the Gigya (SAP CDC) Android SDK, which no reachable registry serves: completes a pending registration.
package com.gigya.android.sdk.interruption;

import java.util.Map;

public interface IPendingRegistrationResolver {
    void setAccount(Map<String, Object> params);

    String getRegToken();
}
