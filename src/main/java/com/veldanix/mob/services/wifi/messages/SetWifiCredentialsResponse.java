/*
 * Carries the answer to a set-WiFi-credentials request as one Boolean under the JSON key
 * "WiFiCredAccepted". It can be built from a known outcome, from an error Result, or by parsing a
 * received JSON element. When parsing, the superclass looks at the element first, using the
 * response type and WifiResponseCodes; the flag is read and a result derived only if that step
 * leaves result unset.
 */
package com.veldanix.mob.services.wifi.messages;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.veldanix.kmrc.request_response.Result;
import com.veldanix.kmrc.request_response.RrResponseCodes;
import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.kmrc.request_response.exceptions.RrSyntaxException;
import com.veldanix.mob.mesages.ServiceResponse;
import com.veldanix.mob.services.wifi.WifiResponseCodes;
import com.veldanix.mob.utils.JsonHelper;

public class SetWifiCredentialsResponse extends ServiceResponse
{
    private static final String RESPONSETYPE = "WiFiCredAccepted";

    @Expose
    @SerializedName(RESPONSETYPE)
    Boolean wereWifiCredentialsAccepted;

    public SetWifiCredentialsResponse(Boolean accessGranted)
    {
        wereWifiCredentialsAccepted = accessGranted;
    }

    public SetWifiCredentialsResponse(Result errorResult)
    {
        super(errorResult);
        // An error response always reports the credentials as not accepted.
        wereWifiCredentialsAccepted = false;
    }

    public SetWifiCredentialsResponse(JsonElement jJsonElement) throws RrProtocolException, RrSyntaxException
    {
        super(jJsonElement, RESPONSETYPE, WifiResponseCodes.class);
        if (result != null)
            return;

        wereWifiCredentialsAccepted = JsonHelper.getBoolean(jJsonElement, RESPONSETYPE);
        // result is still null here because of the early return, so the flag alone picks the code:
        // true gives SUCCESSS and false gives UNKNOWN_ERROR.
        if (wereWifiCredentialsAccepted && result == null)
        {
            result = new Result(RrResponseCodes.SUCCESSS);
        }
        else
        {
            result = new Result(RrResponseCodes.UNKNOWN_ERROR);
        }
    }
}
