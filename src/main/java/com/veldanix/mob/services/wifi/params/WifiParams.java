/*
 * Holds a WiFi settings record (application password, WiFi state, passphrase and SSID) as
 * Gson-exposed fields named by the tag constants and filled in through setters.
 */
package com.veldanix.mob.services.wifi.params;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WifiParams
{

    private static final String APPLICATIONPW_TAG = "ApplicationPW";

    private static final String WIFISTATE_TAG = "WifiState";
    private static final String PASSPHEASE_TAG = "Passphrase";
    private static final String SSID_TAG = "SSID";
    /**
     * The state value set by a factory reset.
     */
    private static final String DEFWIFISTATE = "disabled";

    @Expose
    @SerializedName(APPLICATIONPW_TAG)
    private String applicationPW;

    @Expose
    @SerializedName(WIFISTATE_TAG)
    private String wifiState;

    @Expose
    @SerializedName(PASSPHEASE_TAG)
    private String passphrase;

    @Expose
    @SerializedName(SSID_TAG)
    private String ssid;

    public WifiParams()
    {
    }

    /**
     * Restores defaults: the caller supplies the application password, the state becomes
     * "disabled", and SSID and passphrase are set to null so no earlier credentials remain.
     */
    public void setFactoryresetState(String defaultApplicationPw)
    {
        applicationPW = defaultApplicationPw;
        wifiState = DEFWIFISTATE;
        ssid = null;
        passphrase = null;
    }

    public String applicationPW()
    {
        return applicationPW;
    }

    public void setApplicationPW(String pw)
    {
        applicationPW = pw;
    }

    public void setWifiState(String wifiState)
    {
        this.wifiState = wifiState;
    }

    public void setSsid(String ssid)
    {
        this.ssid = ssid;
    }

    public void setPassphrase(String passphrase)
    {
        this.passphrase = passphrase;
    }
}
