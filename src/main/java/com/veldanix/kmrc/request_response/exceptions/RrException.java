package com.veldanix.kmrc.request_response.exceptions;

import com.veldanix.kmrc.request_response.ResponseCode;
import com.veldanix.kmrc.request_response.Result;

public class RrException extends Exception {

  protected final Result result;

  public RrException(ResponseCode responseCode, String reason) {
    super(reason);
    result = new Result(responseCode,reason);
  }


  public Result result() {
    return result;
  }
}
