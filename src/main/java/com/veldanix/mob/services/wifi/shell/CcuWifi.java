/*
 * CCU-side handler for the WiFi service. Each request callback performs the action on the Ccuable
 * inherited from AccessControlRootImpl, logs it with the "[WIFI CCU]" prefix, and returns the
 * matching response message. A MobWriteError from the CCU is logged as an error and turned into an
 * error response built from its result instead of being passed on.
 */
package com.veldanix.mob.services.wifi.shell;

import com.veldanix.kmrc.request_response.Response;
import com.veldanix.kmrc.request_response.Result;
import com.veldanix.mob.Ccuable;
import com.veldanix.mob.access.AccessControlRootImpl;
import com.veldanix.mob.exceptions.MobWriteError;
import com.veldanix.mob.mesages.ServiceResponse;
import com.veldanix.mob.services.wifi.WifiServerListener;
import com.veldanix.mob.services.wifi.messages.GetCcuIdResponse;
import com.veldanix.mob.services.wifi.messages.RestartWifiModuleResponse;
import com.veldanix.mob.services.wifi.messages.SetWifiCredentialsResponse;
import com.veldanix.mob.utils.Formatter;

import java.text.SimpleDateFormat;

public class CcuWifi extends AccessControlRootImpl implements WifiServerListener
{

	public CcuWifi(Ccuable ccu)
	{
		super(ccu);
	}

	@Override
	public void onServiceMsg(String msg)
	{
		ccu.log("[WIFI CCU]" + Formatter.indent(msg));
	}

	@Override
	public void onServiceErrorMsg(String msg)
	{
		ccu.logErr("[WIFI CCU]" + Formatter.indent(msg));

	}

	@Override
	public void onServiceOnline()
	{
		onServiceMsg("services online");

	}

	@Override
	public void onServiceOffline()
	{
		// Going offline clears the inherited authorization flag, so authorization from the
		// previous connection is not kept.
		isAuthorized = false;
		onServiceMsg("services offline");

	}

	@Override
	public Response errroResponseFactory(Result errroResult)
	{
		return new ServiceResponse(errroResult);
	}

	@Override
	public GetCcuIdResponse onGetCcuI()
	{
		onServiceMsg("get CCU identifier");
		return new GetCcuIdResponse(ccu.getCcuId());
	}

	@Override
	public RestartWifiModuleResponse onRestartWifiModule()
	{
		try
		{
			// Records the restart as a state text stamped with the current time in day.month.year
			// hour:minute:second form.
			ccu.wifiSetState("restartet at "
					+ new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(System.currentTimeMillis()));
			onServiceMsg("restarted WiFi module");
			return new RestartWifiModuleResponse(true);
		}
		catch (MobWriteError e)
		{
			onServiceErrorMsg("restart wifi module " + e.getMessage());
			// The failure response carries the CCU error's own result, so the client sees the
			// specific code rather than a plain false.
			return new RestartWifiModuleResponse(e.result());
		}

	}

	@Override
	public SetWifiCredentialsResponse onSetWifiCredentials(String passPhrase, String ssid)
	{
		try
		{
			// The CCU call takes the SSID first and the passphrase second, the reverse of this
			// method's parameters.
			ccu.wifiSetSsidAndPassohrase(ssid, passPhrase);
			onServiceMsg("set WiFi passphrase and SSID '" + ssid + "'");
			return new SetWifiCredentialsResponse(true);
		}
		catch (MobWriteError e)
		{
			onServiceErrorMsg("set wifi credentials" + e.getMessage());
			return new SetWifiCredentialsResponse(e.result());
		}

	}

}
