package com.veldanix.kmrc.request_response;

public enum RrResponseCodes implements ResponseCode {
  SUCCESSS("success"),
  UNKNOWN_ERROR("unknown error"),
  INTERNAL("internal error"),
  RCVDMESSAGE_PROTOCOL_ERROR("protocol error in received message"),
  RCVDMESSAGE_SYNTAX_ERROR("syntax error in received message"),
  CONNECTIONLOST("not connected"),
  CONNECTIONERROR("not connected"),
  THREAD_INTERRUPTED("processthread was interrupted");

  @Override
  public String code() {
    return name();
  }

  RrResponseCodes(String description) {
    this.description = description;
  }

  private String description;

  @Override
  public String description() {
    return description;
  }
}
