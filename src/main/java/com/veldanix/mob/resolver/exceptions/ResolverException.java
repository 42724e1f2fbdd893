/*
 * Checked exception that carries a ResolverError: its toString() becomes the exception message,
 * and the object itself is kept for callers to read.
 */
package com.veldanix.mob.resolver.exceptions;

import com.veldanix.mob.resolver.ResolverError;

public class ResolverException extends Exception {

  private ResolverError resolverError;


  public ResolverException(ResolverError resolverError) {
    super(resolverError.toString());
    this.resolverError = resolverError;
  }


  public ResolverError getResolverError() {
    return resolverError;
  }

}
