/*
 * Base for status parameters that can validate themselves and reset to factory values.
 */
package com.veldanix.mob.services.base.params;

import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;

public abstract class BaseParam
{
	public abstract void verify() throws RrProtocolException;
	public abstract void setFactoryresetState();

}
