/*
 * Client side of the logging service: each public method builds one request message and hands it
 * to the inherited pushRequest, and each overload that takes a token first attaches the token
 * through setPoisonResponse. Replies come back through parseResponse. It lets the MobClient parser
 * try first and, when that parser reports an unknown response, tries the logging response types
 * one after another against the inherited responseJsonElement. The listener is passed to the base
 * class and is also kept here with its logging-specific type.
 */
package com.veldanix.mob.services.logging;

import com.veldanix.kmrc.request_response.Response;
import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.kmrc.request_response.exceptions.RrSyntaxException;
import com.veldanix.mob.MobClient;
import com.veldanix.mob.exceptions.MobKeyDoesNotExist;
import com.veldanix.mob.exceptions.MobProtocolArg;
import com.veldanix.mob.exceptions.MobProtocolData;
import com.veldanix.mob.exceptions.MobResponseProtocol;
import com.veldanix.mob.exceptions.MobUnknownResponse;
import com.veldanix.mob.mesages.ServiceResponse;
import com.veldanix.mob.services.logging.messages.CcuModeResponse;
import com.veldanix.mob.services.logging.messages.EraseAllBucketDataRequest;
import com.veldanix.mob.services.logging.messages.EraseAllBucketDataResponse;
import com.veldanix.mob.services.logging.messages.GetBucketDataRequest;
import com.veldanix.mob.services.logging.messages.GetBucketDataResponse;
import com.veldanix.mob.services.logging.messages.GetCcuModeRequest;
import com.veldanix.mob.services.logging.messages.GetLogStatusRequest;
import com.veldanix.mob.services.logging.messages.GetLogStatusResponse;
import com.veldanix.mob.services.logging.messages.SetAutoStartRequest;
import com.veldanix.mob.services.logging.messages.SetAutoStartResponse;
import com.veldanix.mob.services.logging.messages.SetCcuModeRequest;
import com.veldanix.mob.services.logging.messages.SetFollowUpTimeRequest;
import com.veldanix.mob.services.logging.messages.SetFollowUpTimeResponse;

public class LoggingClient extends MobClient
{
    /**
     * This is the same object given to the superclass, held here as LoggingClientListener; it is
     * public, final and set once in the constructor.
     */
    public final LoggingClientListener loggingClientListener;

    public LoggingClient(LoggingClientListener loggingClientListener)
    {
        super(loggingClientListener);
        this.loggingClientListener = loggingClientListener;
        // Every LoggingClient starts with the inherited reconnect flag set to false.
        setShallReconnect(false);
    }

    public void getCcuMode()
    {
        pushRequest(new GetCcuModeRequest(true));
    }

    /**
     * In the token overloads the request is built exactly as in the plain variant, and the token
     * has to be set before pushRequest because the request is handed over at that call; the same
     * pattern repeats for every operation below.
     */
    public void getCcuMode(String token)
    {
        GetCcuModeRequest getCcuModeRequest = new GetCcuModeRequest(true);
        getCcuModeRequest.setPoisonResponse(token);
        pushRequest(getCcuModeRequest);
    }

    public void setCcuMode(String ccuMode)
    {
        pushRequest(new SetCcuModeRequest(ccuMode));
    }

    public void setCcuMode(String ccuMode, String token)
    {
        SetCcuModeRequest setCcuModeRequest = new SetCcuModeRequest(ccuMode);
        setCcuModeRequest.setPoisonResponse(token);
        pushRequest(setCcuModeRequest);
    }

    public void setFollowUpTime(Integer followUpTime)
    {
        pushRequest(new SetFollowUpTimeRequest(followUpTime));
    }

    public void setFollowUpTime(Integer followUpTime, String token)
    {
        SetFollowUpTimeRequest setFollowUpTimeRequest = new SetFollowUpTimeRequest(followUpTime);
        setFollowUpTimeRequest.setPoisonResponse(token);
        pushRequest(setFollowUpTimeRequest);
    }

    public void setAutoStart(boolean autoStart)
    {
        pushRequest(new SetAutoStartRequest(autoStart));
    }

    public void setAutoStart(boolean autoStart, String token)
    {
        SetAutoStartRequest setAutoStartRequest = new SetAutoStartRequest(autoStart);
        setAutoStartRequest.setPoisonResponse(token);
        pushRequest(setAutoStartRequest);
    }

    public void getLogStatus()
    {
        pushRequest(new GetLogStatusRequest(true));
    }

    public void getLogStatus(String token)
    {
        GetLogStatusRequest getLogStatusRequest = new GetLogStatusRequest( true);
        getLogStatusRequest.setPoisonResponse(token);
        pushRequest(getLogStatusRequest);
    }

    public void eraseBucketData(String souceId)
    {
        pushRequest(new EraseAllBucketDataRequest(souceId));
    }

    public void eraseBucketData(String souceId, String token)
    {
        EraseAllBucketDataRequest eraseAllBucketDataRequest = new EraseAllBucketDataRequest(souceId);
        eraseAllBucketDataRequest.setPoisonResponse(token);
        pushRequest(eraseAllBucketDataRequest);
    }

    /**
     * minIdx is forwarded as given, with no range check here, so a negative index reaches the
     * request unchanged.
     */
    public void getBucketData(String souceId, int minIdx)
    {
        pushRequest(new GetBucketDataRequest(souceId, minIdx));
    }

    public void getBucketData(String souceId, int minIdx, String token)
    {
        GetBucketDataRequest getBucketDataRequest = new GetBucketDataRequest( souceId,  minIdx);
        getBucketDataRequest.setPoisonResponse(token);
        pushRequest(getBucketDataRequest);
    }

    /**
     * Each fallback constructor that throws MobKeyDoesNotExist passes control to the next one, so
     * the first constructor that succeeds decides the response type; reordering the chain can
     * change which type a reply becomes.
     */
    @Override
    public Response parseResponse(byte[] msg) throws RrSyntaxException, RrProtocolException
    {
        try
        {
            try
            {
                return super.parseResponse(msg);
            }
            catch (MobUnknownResponse e1)
            {
                try
                {
                    // CcuModeResponse is tried first and serves replies to both getCcuMode and
                    // setCcuMode, matching LoggingServerListener, which returns it from both
                    // onGetCcuMode and onSetCcuMode.
                    return new CcuModeResponse(responseJsonElement);
                }
                catch (MobKeyDoesNotExist e2)
                {
                    try
                    {
                        return new SetFollowUpTimeResponse(responseJsonElement);
                    }
                    catch (MobKeyDoesNotExist e3)
                    {
                        try
                        {
                            return new SetAutoStartResponse(responseJsonElement);
                        }
                        catch (MobKeyDoesNotExist e4)
                        {
                            try
                            {
                                return new GetLogStatusResponse(responseJsonElement);
                            }
                            catch (MobKeyDoesNotExist e5)
                            {
                                try
                                {
                                    return new EraseAllBucketDataResponse(responseJsonElement);
                                }
                                catch (MobKeyDoesNotExist e6)
                                {
                                    try
                                    {
                                        return new GetBucketDataResponse(responseJsonElement);
                                    }
                                    catch (MobKeyDoesNotExist e7)
                                    {
                                        try
                                        {
                                            // The last candidate is a generic ServiceResponse
                                            // keyed on "Error" with codes from
                                            // LoggingResponseCodes; if it throws
                                            // RrProtocolException, that exception is dropped and
                                            // control falls through to the MobUnknownResponse
                                            // below.
                                            return new ServiceResponse(responseJsonElement, "Error", LoggingResponseCodes.class);
                                        }
                                        catch (RrProtocolException ignore)
                                        {
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        catch (MobProtocolData | MobProtocolArg e)
        {
            // Data or argument errors from the base parser or from any candidate constructor are
            // rethrown as MobResponseProtocol with the same message, because the outer try
            // encloses the whole chain.
            throw new MobResponseProtocol(e.getMessage());
        }
        // This line is reached only after the ServiceResponse fallback has failed; the inherited
        // stringed field supplies the message text.
        throw new MobUnknownResponse("unknown response message received " + stringed);
    }
}
