package com.veldanix.kmrc.request_response.exceptions;

import com.veldanix.kmrc.request_response.ResponseCode;

public class RrInternallException extends RrException {

  public RrInternallException(ResponseCode responseCode, String reason) {
    super(responseCode, reason);
  }

}
