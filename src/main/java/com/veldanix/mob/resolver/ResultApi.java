package com.veldanix.mob.resolver;

/**
 * callback for handling resolved url.
 *
 */
public interface ResultApi {
    /**
     * Receives the resolved result.
     */
    void onResponse(final Result r);

    /**
     * Receives the error instead of a result.
     */
    void onError(final ResolverError err);
}
