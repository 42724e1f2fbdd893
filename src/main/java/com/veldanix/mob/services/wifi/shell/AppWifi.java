/*
 * Client-side listener for the WiFi service that turns each callback into a log line through the
 * given KLogger, prefixed "[WIFI APP]" and indented by Formatter. Successes go to log and failures
 * to logErr. Each result callback chooses between them by comparing the Result's code with
 * SUCCESSS, and only the success line includes a carried value such as the CCU identifier. The
 * shell's main hands an instance to WifiClient as its listener.
 */
package com.veldanix.mob.services.wifi.shell;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.veldanix.kmrc.request_response.Response;
import com.veldanix.kmrc.request_response.Result;
import com.veldanix.kmrc.request_response.RrResponseCodes;
import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.mob.mesages.ServiceResponse;
import com.veldanix.mob.services.wifi.WifiClientListener;
import com.veldanix.mob.utils.Formatter;

public class AppWifi implements WifiClientListener
{

	private final KLogger kLogger;

	public AppWifi(KLogger kLogger)
	{
		this.kLogger = kLogger;
	}

	@Override
	public void onServiceMsg(String msg)
	{
		kLogger.log("[WIFI APP]" + Formatter.indent(msg));
	}

	@Override
	public void onServiceErrorMsg(String msg)
	{
		kLogger.logErr("[WIFI APP]" + Formatter.indent(msg));
	}

	@Override
	public void onServiceOnline()
	{
		onServiceMsg("services online");

	}

	@Override
	public void onServiceOffline()
	{
		onServiceMsg("services offline");

	}

	@Override
	public void onLoginResult(boolean success, Result result, String charset, String vin)
	{

		// Builds one line; for example, success with VIN "X" and a null result gives "login
		// success (VIN: X)", while a null VIN or a null result just drops that part.
		StringBuilder b = new StringBuilder();
		b.append("login ").append(success ? "success " : "failed ").append(
				vin != null ? "(" + "VIN: " + vin + ")" : "").append(result != null ? Formatter.errorMsg(result) : "");
		if (success)
			onServiceMsg(b.toString());
		else
			onServiceErrorMsg(b.toString());

	}

	@Override
	public Response errroResponseFactory(Result errroResult)
	{
		// Wraps the error in a plain ServiceResponse with no service-specific payload.
		return new ServiceResponse(errroResult);
	}

	@Override
	public void onWifiGetCcuIdResult(Result result, String ccuIdentifier)
	{
		// The result must be non-null, since its code is read without a check; the same holds for
		// the other result callbacks below.
		if (result.getResponseCode() == RrResponseCodes.SUCCESSS)
			onServiceMsg("CCU Identifier: " + ccuIdentifier);
		else
			onServiceErrorMsg("get CCU Identifier error " + Formatter.errorMsg(result));

	}

	@Override
	public void onRestartWifiModuleResult(Result result)
	{
		if (result.getResponseCode() == RrResponseCodes.SUCCESSS)
			onServiceMsg("restart WiFi modul success");
		else
			onServiceErrorMsg("restart WiFi modul error " + Formatter.errorMsg(result));

	}

	@Override
	public void onSetApplicationPwResult(Result result, String newApplicationPw)
	{
		if (result.getResponseCode() == RrResponseCodes.SUCCESSS)
			onServiceMsg("set application password success");
		else
			onServiceErrorMsg("set application password error " + Formatter.errorMsg(result));
	}

	@Override
	public void onSetWifiCredentialsResult(Result result, String passphrase, String ssid)
	{
		if (result.getResponseCode() == RrResponseCodes.SUCCESSS)
			onServiceMsg("set WiFi credentials success");
		else
			onServiceErrorMsg("set WiFi credentials error " + Formatter.errorMsg(result));
	}

	@Override
    public String toString()
    {
        // Only fields marked @Expose are serialized, and the logger field carries no such mark, so
        // it is left out.
        GsonBuilder builder = new GsonBuilder();
        builder.setPrettyPrinting();
        builder.excludeFieldsWithoutExposeAnnotation();
        Gson gson = builder.create();
        return gson.toJson(this);
    }
}
