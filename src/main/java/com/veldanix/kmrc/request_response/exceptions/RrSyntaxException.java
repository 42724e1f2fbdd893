package com.veldanix.kmrc.request_response.exceptions;

import com.veldanix.kmrc.request_response.ResponseCode;
import com.veldanix.kmrc.request_response.RrResponseCodes;

public class RrSyntaxException extends RrException {

  public RrSyntaxException(String reason) {
    super(RrResponseCodes.RCVDMESSAGE_SYNTAX_ERROR, reason);
  }

  public RrSyntaxException(ResponseCode responseCode, String reason) {
    super(responseCode, reason);
  }
}
