package com.veldanix.kmrc.request_response.exceptions;

import com.veldanix.kmrc.request_response.ResponseCode;

public class RrProtocolException extends RrException {

  public RrProtocolException(ResponseCode responseCode, String reason) {
    super(responseCode, reason);
  }
}
