// Stand-in for the OneTrust headless consent SDK, which no reachable registry serves. The consent domain's data
// (banner texts and consent groups) is local; the "download" (startSDK/initOTSDKData) marks it present. Group
// consent statuses (1 granted, 0 rejected, -1 not given) are kept in the app's SharedPreferences per data subject,
// and the banner is due until the consent has been saved (acceptAll, rejectAll or saveConsentValueForCategory).
package com.onetrust.otpublishers.headless.Public;

import android.content.Context;
import android.content.SharedPreferences;
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OTPublishersHeadlessSDK {
    /** Groups of the consent domain (top level, no subgroups, one first-party cookie each): id, name, description, always active. */
    static final String[][] GROUPS = {
            {"C0001", "Strictly necessary", "Needed for the app to work. Always active.", "true"},
            {"M0001", "Analytics and crash reports", "Usage statistics and crash reports that help improve the app.", "false"},
    };

    private final SharedPreferences prefs;

    public OTPublishersHeadlessSDK(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("onetrust-consent", Context.MODE_PRIVATE);
    }

    public void startSDK(String storageLocation, String domainIdentifier, String languageCode, OTSdkParams params, OTCallback callback) {
        download(languageCode, callback);
    }

    public void initOTSDKData(String storageLocation, String domainIdentifier, String languageCode, OTSdkParams params, OTCallback callback) {
        download(languageCode, callback);
    }

    private void download(String languageCode, OTCallback callback) {
        prefs.edit().putBoolean("downloaded", true).putString("language", languageCode).apply();
        callback.onSuccess(new OTResponse("OneTrust", 200, "Data downloaded", getOTSDKData()));
    }

    /** Deletes all stored OneTrust data: downloaded domain data, identifier and consents. */
    public void clearOTSDKData() {
        prefs.edit().clear().apply();
    }

    public void overrideDataSubjectIdentifier(String identifier) {
        prefs.edit().putString("subject", identifier).apply();
    }

    public String getOTSDKData() {
        if (!prefs.getBoolean("downloaded", false)) return null;
        try {
            JSONArray groups = new JSONArray();
            for (String[] g : GROUPS) {
                groups.put(new JSONObject()
                        .put("CustomGroupId", g[0]).put("GroupName", g[1]).put("GroupDescription", g[2])
                        .put("Status", g[3].equals("true") ? "always active" : "inactive").put("Parent", "")
                        .put("FirstPartyCookies", new JSONArray().put(new JSONObject().put("Name", g[0]).put("Host", "app")))
                        .put("ShowSubgroupToggle", false));
            }
            JSONObject domain = new JSONObject()
                    .put("MainText", "Privacy preference center")
                    .put("MainInfoText", "Choose which data the app may collect.")
                    .put("PreferenceCenterManagePreferencesText", "Manage consent preferences")
                    .put("PreferenceCenterConfirmText", "Confirm my choices")
                    .put("ConfirmText", "Allow all")
                    .put("PCenterRejectAllButtonText", "Reject all")
                    .put("PCenterShowRejectAllButton", true)
                    .put("BannerTitle", "Your privacy")
                    .put("AlertNoticeText", "The app uses analytics and crash reports if you allow it.")
                    .put("AlertAllowCookiesText", "Accept all")
                    .put("BannerRejectAllButtonText", "Reject all")
                    .put("AlertMoreInfoText", "Settings")
                    .put("Groups", groups);
            JSONObject common = new JSONObject().put("PcButtonColor", "#FF6600").put("PcButtonTextColor", "#FFFFFF");
            return new JSONObject().put("culture", new JSONObject().put("DomainData", domain).put("CommonData", common)).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public JSONObject getBannerData() {
        String data = getOTSDKData();
        if (data == null) return null;
        try {
            return new JSONObject(data).getJSONObject("culture").getJSONObject("DomainData");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean shouldShowBanner() {
        return prefs.getBoolean("downloaded", false) && !prefs.getBoolean(key("saved"), false);
    }

    public int getConsentStatusForGroupId(String groupId) {
        for (String[] g : GROUPS) {
            if (g[0].equals(groupId)) {
                if (g[3].equals("true")) return 1;
                return prefs.getInt(key("status." + groupId), -1);
            }
        }
        return -1;
    }

    public void updatePurposeConsent(String groupId, boolean consent) {
        prefs.edit().putInt(key("status." + groupId), consent ? 1 : 0).apply();
    }

    public void saveConsentValueForCategory() {
        SharedPreferences.Editor e = prefs.edit();
        for (String[] g : GROUPS) {
            if (!g[3].equals("true") && prefs.getInt(key("status." + g[0]), -1) == -1) e.putInt(key("status." + g[0]), 0);
        }
        e.putBoolean(key("saved"), true).apply();
    }

    public void acceptAll() {
        setAll(1);
    }

    public void rejectAll() {
        setAll(0);
    }

    private void setAll(int status) {
        SharedPreferences.Editor e = prefs.edit();
        for (String[] g : GROUPS) if (!g[3].equals("true")) e.putInt(key("status." + g[0]), status);
        e.putBoolean(key("saved"), true).apply();
    }

    private String key(String name) {
        return prefs.getString("subject", "") + "/" + name;
    }
}
