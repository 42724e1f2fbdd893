package com.veldanix.kmrc.request_response.exceptions;

import com.veldanix.kmrc.request_response.RrResponseCodes;

public class RrConnectionErrrorException extends RrException {

  public RrConnectionErrrorException(String reason) {
    super(RrResponseCodes.CONNECTIONERROR, reason);
  }

}
