/*
 * Client-side listener that turns UST service events into shell log lines through the KLogger it
 * is given. Plain and error text passes through onServiceMsg and onServiceErrorMsg, which add a
 * fixed tag and indent the text. The result callbacks pick one of the two by the success of the
 * returned Result.
 */
package com.veldanix.mob.services.ust.shell;

import com.veldanix.kmrc.request_response.Response;
import com.veldanix.kmrc.request_response.Result;
import com.veldanix.kmrc.request_response.RrResponseCodes;
import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.mob.mesages.ServiceResponse;
import com.veldanix.mob.services.ust.UstClienListener;
import com.veldanix.mob.services.ust.UstGetOption;
import com.veldanix.mob.services.ust.params.UstParams;
import com.veldanix.mob.utils.Formatter;

public class AppUst implements UstClienListener
{
	private final KLogger kLogger;

	public AppUst( KLogger log)
	{
		kLogger = log;
	}

	@Override
	public void onServiceMsg( String msg)
	{
		// Every routed message gets this tag, which sets client lines apart from the "[UST  CCU]"
		// lines of the server-side listener.
		kLogger.log( "[UST  APP]"+Formatter.indent( msg)); //$NON-NLS-1$
	}
	
	@Override
	public void onServiceErrorMsg( String msg)
	{
		kLogger.logErr( "[UST  APP]"+Formatter.indent( msg)); //$NON-NLS-1$
	}

	@Override
	public void onServiceOnline()
	{
		onServiceMsg( "services online"); //$NON-NLS-1$
	}
	
	@Override
	public void onServiceOffline()
	{
		onServiceMsg( "services offline"); //$NON-NLS-1$
	}

	@Override
	public Response errroResponseFactory( Result res)
	{
		// Wraps a failed Result in a ServiceResponse; the server-side listener builds its error
		// responses the same way.
		return new ServiceResponse( res);
	}

	@Override
	public void onLoginResult( boolean isOk, Result reason, String txt, String vin)
	{
		// Example: isOk false, vin "X1" and reason R give "login failed (VIN: X1)" followed
		// directly by Formatter.errorMsg(R); a null vin or reason adds nothing.
		StringBuilder log = new StringBuilder();
		log.append( "login "); //$NON-NLS-1$
		log.append( isOk?"success ":"failed "); //$NON-NLS-1$ //$NON-NLS-2$
		log.append( vin!=null?"(VIN: "+vin+")":"");
		log.append( reason!=null?Formatter.errorMsg( reason):""); //$NON-NLS-1$ //$NON-NLS-2$
		if( isOk)
			onServiceMsg( log.toString());
		else
			onServiceErrorMsg( log.toString());
	}

	@Override
	public void onGetResult( Result res, UstGetOption what, UstParams response)
	{
		// Any code other than success counts as an error, and the response params are read only on
		// success.
		if( res.getResponseCode() != RrResponseCodes.SUCCESSS)
		{
			onServiceErrorMsg( "received error on get UST "+what+" request: "+Formatter.errorMsg( res)); //$NON-NLS-1$ //$NON-NLS-2$
		}
		else
		{
			// Logs straight to kLogger, so the values appear without the tag and indentation that
			// the other messages get.
			kLogger.log( "received values of '"+what+"':\n" + response.toString()); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	@Override
	public void onSetResult( Result res, UstParams request)
	{
		if( res.getResponseCode() == RrResponseCodes.SUCCESSS)
			onServiceMsg( "set request succeded:\n" + request.toString()); //$NON-NLS-1$
		else
			onServiceErrorMsg( "received error on set UST request "+Formatter.errorMsg( res)); //$NON-NLS-1$
	}

	@Override
	public void onEcuResetParamsResult( Result res)
	{
		if( res.getResponseCode() == RrResponseCodes.SUCCESSS)
			onServiceMsg( "ECU params reset success"); //$NON-NLS-1$
		else
			onServiceErrorMsg( "ECU params reset error "+Formatter.errorMsg( res)); //$NON-NLS-1$
	}
}
