/*
 * Checked ResolverException subtype for a missing cache entry; it only forwards the given
 * ResolverError.
 */
package com.veldanix.mob.resolver.exceptions;

import com.veldanix.mob.resolver.ResolverError;

public class CacheEntryNotFoundException extends ResolverException {

  public CacheEntryNotFoundException(ResolverError resolverError) {
    super(resolverError);
  }

}
