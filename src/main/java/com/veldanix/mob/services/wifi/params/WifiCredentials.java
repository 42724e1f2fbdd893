/*
 * Holds a WiFi passphrase and SSID, either given directly or parsed from JSON under the keys
 * "Passphrase" and "SSID"; the exposed fields let Gson write the same keys back out.
 */
package com.veldanix.mob.services.wifi.params;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.veldanix.kmrc.request_response.exceptions.RrSyntaxException;
import com.veldanix.mob.exceptions.MobKeyDoesNotExist;
import com.veldanix.mob.exceptions.MobProtocolData;
import com.veldanix.mob.utils.JsonHelper;

public class WifiCredentials
{
    private static final String PASSPHEASE_TAG = "Passphrase";
    private static final String SSID_TAG = "SSID";

    public WifiCredentials(String passPhrase, String ssid)
    {
        this.passPhrase = passPhrase;
        this.ssid = ssid;
    }

    @Expose
    @SerializedName(PASSPHEASE_TAG)
    public String passPhrase;

    @Expose
    @SerializedName(SSID_TAG)
    public String ssid;

    /**
     * Parsing rejects a null or empty value with MobProtocolData. The passphrase is checked before
     * the SSID is read, so a bad passphrase is the error reported even when the SSID is also
     * missing.
     */
    public WifiCredentials(JsonElement jToParse) throws RrSyntaxException, MobProtocolData, MobKeyDoesNotExist
    {
        passPhrase = JsonHelper.getString(jToParse, PASSPHEASE_TAG);
        if (passPhrase == null || passPhrase.isEmpty())
            throw new MobProtocolData("Passphrase is empty");

        ssid = JsonHelper.getString(jToParse, SSID_TAG);
        if (ssid == null || ssid.isEmpty())
            throw new MobProtocolData("SSID is empty");
    }
}
