package com.veldanix.kmrc.request_response.exceptions;

import com.veldanix.kmrc.request_response.RrResponseCodes;

public class RrConnectionLostException extends RrException {

  public RrConnectionLostException(String reason) {
    super(RrResponseCodes.CONNECTIONLOST, reason);
  }

}
