package com.veldanix.kmrc.request_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

  private static final String RESPONSEERROR        = "Error";
  private static final String RESPONSEERRORDETAIL  = "Error_Detail";

  @SerializedName(RESPONSEERROR)
  @Expose
  private ResponseCode responseCode;

  @SerializedName(RESPONSEERRORDETAIL)
  @Expose
  private String       reason;


  
  public Result(ResponseCode responseCode) {
    this.responseCode = responseCode;
  }


  public Result(ResponseCode responseCode, String reason) {
    this.responseCode = responseCode;
    this.reason = reason;
  }


  public void setResponseCode(ResponseCode responseCode) {
    this.responseCode = responseCode;
  }


  public void set(ResponseCode responseCode, String reason) {
    this.responseCode = responseCode;
    this.reason = reason;
  }


  public ResponseCode getResponseCode() {
    return responseCode;
  }


  public String getReason() {
    return reason;
  }


  @Override
  public String toString() {
    return responseCode.toString()+" "+(reason==null?"":reason);
  }

}
