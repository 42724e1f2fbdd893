/*
 * Server side of the logging service: parseRequest turns an incoming message into a typed request.
 * It first lets the MobServer parser try, and when that parser throws MobKeyDoesNotExist it tries
 * the seven logging request types in a fixed order, each constructor reading the inherited
 * requestMessageAsJS. The request that succeeds receives the inherited poisonResponseJS as a
 * string when that value is non-null, and is then returned. The listener goes to the base class
 * and is also kept here with its logging-specific type.
 */
package com.veldanix.mob.services.logging;

import com.veldanix.kmrc.request_response.Request;
import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.kmrc.request_response.exceptions.RrSyntaxException;
import com.veldanix.mob.MobServer;
import com.veldanix.mob.exceptions.MobKeyDoesNotExist;
import com.veldanix.mob.exceptions.MobUnknownRequest;
import com.veldanix.mob.services.logging.messages.EraseAllBucketDataRequest;
import com.veldanix.mob.services.logging.messages.GetBucketDataRequest;
import com.veldanix.mob.services.logging.messages.GetCcuModeRequest;
import com.veldanix.mob.services.logging.messages.GetLogStatusRequest;
import com.veldanix.mob.services.logging.messages.SetAutoStartRequest;
import com.veldanix.mob.services.logging.messages.SetCcuModeRequest;
import com.veldanix.mob.services.logging.messages.SetFollowUpTimeRequest;

public class LoggingServer extends MobServer
{
    /**
     * This is the same object given to the superclass, held here as LoggingServerListener; it is
     * public, final and set once in the constructor.
     */
    public final LoggingServerListener loggingServerListener;

    public LoggingServer(LoggingServerListener loggingServerListener)
    {
        super(loggingServerListener);
        this.loggingServerListener = loggingServerListener;
    }

    /**
     * The fallback here is triggered by MobKeyDoesNotExist from the base parser, while
     * LoggingClient falls back on MobUnknownResponse; any other exception from super propagates
     * unchanged.
     */
    @Override
    public Request parseRequest(byte[] msg) throws RrSyntaxException, RrProtocolException
    {
        try
        {
            return super.parseRequest(msg);
        }
        catch (MobKeyDoesNotExist e1)
        {
            try
            {
                // Each step catches only MobKeyDoesNotExist and moves on to the next type, so the
                // first constructor that accepts requestMessageAsJS decides the request;
                // reordering the steps can change which request a message becomes.
                GetCcuModeRequest getCcuModeRequest = new GetCcuModeRequest(requestMessageAsJS);
                // The poison response is copied only after construction has succeeded, and a null
                // poisonResponseJS leaves the request without one; this same block repeats for
                // every type below.
                if (poisonResponseJS != null)
                    getCcuModeRequest.setPoisonResponse(poisonResponseJS.getAsString());
                return getCcuModeRequest;
            }
            catch (MobKeyDoesNotExist e2)
            {
                try
                {
                    SetCcuModeRequest setCcuModeRequest = new SetCcuModeRequest(requestMessageAsJS);
                    if (poisonResponseJS != null)
                        setCcuModeRequest.setPoisonResponse(poisonResponseJS.getAsString());
                    return setCcuModeRequest;
                }
                catch (MobKeyDoesNotExist e3)
                {
                    try
                    {
                        SetFollowUpTimeRequest setFollowUpTimeRequest = new SetFollowUpTimeRequest(requestMessageAsJS);
                        if (poisonResponseJS != null)
                            setFollowUpTimeRequest.setPoisonResponse(poisonResponseJS.getAsString());
                        return setFollowUpTimeRequest;
                    }
                    catch (MobKeyDoesNotExist e4)
                    {
                        try
                        {
                            SetAutoStartRequest setAutoStartRequest = new SetAutoStartRequest(requestMessageAsJS);
                            if (poisonResponseJS != null)
                                setAutoStartRequest.setPoisonResponse(poisonResponseJS.getAsString());
                            return setAutoStartRequest;
                        }
                        catch (MobKeyDoesNotExist e5)
                        {
                            try
                            {
                                GetLogStatusRequest getLogStatusRequest = new GetLogStatusRequest(requestMessageAsJS);
                                if (poisonResponseJS != null)
                                    getLogStatusRequest.setPoisonResponse(poisonResponseJS.getAsString());
                                return getLogStatusRequest;
                            }
                            catch (MobKeyDoesNotExist e6)
                            {
                                try
                                {
                                    EraseAllBucketDataRequest eraseAllBucketDataRequest = new EraseAllBucketDataRequest(requestMessageAsJS);
                                    if (poisonResponseJS != null)
                                        eraseAllBucketDataRequest.setPoisonResponse(poisonResponseJS.getAsString());
                                    return eraseAllBucketDataRequest;
                                }
                                catch (MobKeyDoesNotExist e7)
                                {
                                    try
                                    {
                                        GetBucketDataRequest getBucketDataRequest = new GetBucketDataRequest(requestMessageAsJS);
                                        if (poisonResponseJS != null)
                                            getBucketDataRequest.setPoisonResponse(poisonResponseJS.getAsString());
                                        return getBucketDataRequest;
                                    }
                                    catch (MobKeyDoesNotExist e8)
                                    {
                                        // This line is reached after all seven constructors have
                                        // thrown MobKeyDoesNotExist, and the inherited stringed
                                        // field supplies the message text; unlike LoggingClient,
                                        // this method catches no other exception type, so
                                        // everything else from the constructors propagates.
                                        throw new MobUnknownRequest("unknown request message received " + stringed);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
