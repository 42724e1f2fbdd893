/*
 * Common contract for logging parameter objects: checking their contents and restoring default
 * values.
 */
package com.veldanix.mob.services.logging.params;

import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;

public abstract class LoggingParam
{
    public abstract void verify() throws RrProtocolException;

    public abstract void setFactoryResetState();
}
