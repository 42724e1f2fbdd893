// Stand-in for the Gigya (SAP CDC) Android SDK, which no reachable registry serves: base of the app's account model
// (filled by Gson from the account JSON).
package com.gigya.android.sdk.account.models;

public class GigyaAccount {
    private String UID;
    private Boolean isVerified;
    private Profile profile;

    public String getUID() {
        return UID;
    }

    public boolean isVerified() {
        return isVerified != null && isVerified;
    }

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }
}
