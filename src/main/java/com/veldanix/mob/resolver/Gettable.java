/*
 * Contract for a job handle that carries caller data, can be run or canceled, and takes a maximum
 * random delay in milliseconds.
 */
package com.veldanix.mob.resolver;

import com.veldanix.mob.resolver.exceptions.ResolverException;

public interface Gettable {

    void attach(Object attachedObject);

    Object getAttachedObject();

    void run() throws ResolverException;

    void cancel();

    void setMaxRandomDelay(int maxDelayInMilliSeconds);
}
