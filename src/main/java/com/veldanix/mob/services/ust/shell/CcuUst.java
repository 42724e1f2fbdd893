/*
 * Server-side listener that answers UST get, set and ECU reset requests from the Ccuable passed to
 * the parent AccessControlImpl, which holds it in the ccu field. Each request reads or writes
 * through ccu, logs the outcome with its own tag and returns a response message. Write failures
 * arrive as MobWriteError and become error responses built from their Result.
 */
package com.veldanix.mob.services.ust.shell;

import com.veldanix.kmrc.request_response.Response;
import com.veldanix.kmrc.request_response.Result;
import com.veldanix.mob.Ccuable;
import com.veldanix.mob.MobResponseCodes;
import com.veldanix.mob.access.AccessControlImpl;
import com.veldanix.mob.exceptions.MobWriteError;
import com.veldanix.mob.mesages.ServiceResponse;
import com.veldanix.mob.services.ust.UstGetOption;
import com.veldanix.mob.services.ust.UstServerListener;
import com.veldanix.mob.services.ust.messages.EcuParamsResetResponse;
import com.veldanix.mob.services.ust.messages.UstGetResponse;
import com.veldanix.mob.services.ust.messages.UstSetResponse;
import com.veldanix.mob.services.ust.params.UstParams;
import com.veldanix.mob.utils.Formatter;

public class CcuUst extends AccessControlImpl implements UstServerListener
{
	public CcuUst( Ccuable ccu)
	{
		super( ccu);
	}
	
	@Override
	public void onServiceMsg( String msg)
	{
		ccu.log( "[UST  CCU]"+Formatter.indent( msg)); //$NON-NLS-1$
	}

	@Override
	public void onServiceErrorMsg( String msg)
	{
		ccu.logErr( "[UST  CCU]"+Formatter.indent( msg)); //$NON-NLS-1$
	}
	
	@Override
	public void onServiceOnline()
	{
		onServiceMsg( "services online"); //$NON-NLS-1$
	}
	
	@Override
	public void onServiceOffline()
	{
		// Going offline clears the authorization flag inherited from AccessControlImpl; the client
		// listener keeps no such state.
		isAuthorized = false;
		onServiceMsg( "services offline"); //$NON-NLS-1$
	}
	
	@Override
	public Response errroResponseFactory( Result res)
	{
		return new ServiceResponse( res);
	}

	@Override
	public UstGetResponse onGetRequest( UstGetOption what)
	{
		// All five sections are nulled first, so a single-section answer carries only the
		// requested part; for FC_Params, for example, only fcParams is filled from ccu.
		UstParams response = new UstParams();
		response.setFcParams( null);
		response.setIcParams( null);
		response.setLcParams( null);
		response.setMapPoints( null);
		response.setTcParam( null);
		
		switch( what)
		{
			case All:
			{
				// Here the whole object is replaced by what ccu returns, so the nulling above has
				// no effect.
				response = ccu.getAllUstParams();
				break;
			}
			case FC_Params:
			{
				response.setFcParams( ccu.getUstFcParams());
				break;
			}
			case IC_Params:
			{
				response.setIcParams( ccu.getUstIcParams());
				break;
			}
			case LC_Params:
			{
				response.setLcParams( ccu.getUstLcParams());
				break;
			}
			case MAP_Points:
			{
				response.setMapPoints( ccu.getUstMapPoints());
				break;
			}
			case TC_Param:
			{
				response.setTcParam( ccu.getUstTcParam());
				break;
			}
			default:
			{
				// An option without a case returns a protocol error at once and skips the success
				// log.
				return new UstGetResponse( new Result( MobResponseCodes.RESPONSE_PROTOCOL, "unknown UST get request option "+what));
			}
		}
		onServiceMsg( "get '"+what+"' request success"); //$NON-NLS-1$ //$NON-NLS-2$
		return new UstGetResponse( response);
	}

	@Override
	public UstSetResponse onSetRequest( UstParams params)
	{
		try
		{
			ccu.setUstParams( params);
			onServiceMsg( "UST params set performed"); //$NON-NLS-1$
			return new UstSetResponse( true);
		}
		catch( MobWriteError e)
		{
			// The error's Result becomes the response, so the client receives the code from the
			// failed write.
			onServiceErrorMsg( "set "+e.getMessage()); //$NON-NLS-1$
			return new UstSetResponse( e.result());
		}
	}

	@Override
	public EcuParamsResetResponse onEcuResetParamsRequest()
	{
		try
		{
			ccu.setUstFactorySettings();
			onServiceMsg( "ECU params reset performed"); //$NON-NLS-1$
			return new EcuParamsResetResponse( true);
		}
		catch( MobWriteError e)
		{
			onServiceErrorMsg( e.getMessage()+""); //$NON-NLS-1$
			return new EcuParamsResetResponse( e.result());
		}
	}
}
