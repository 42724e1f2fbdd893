/*
 * Turns each client-side logging-service callback into one line on a KLogger, so a shell user sees
 * the outcome of every request. Each result callback compares the Result's response code with
 * SUCCESSS and sends the text to onServiceMsg on success or to onServiceErrorMsg otherwise. Both
 * add the "[LOG  APP]" tag and indent the text, but only the normal path truncates to
 * MAX_PRINTMSG_LENGTH. The only state is the logger passed to the constructor.
 */
package com.veldanix.mob.services.logging.shell;

import com.google.gson.Gson;
import com.veldanix.kmrc.request_response.Response;
import com.veldanix.kmrc.request_response.Result;
import com.veldanix.kmrc.request_response.RrResponseCodes;
import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.mob.mesages.ServiceResponse;
import com.veldanix.mob.services.logging.LoggingClientListener;
import com.veldanix.mob.services.logging.params.BucketData;
import com.veldanix.mob.services.logging.params.BucketInfo;
import com.veldanix.mob.services.logging.params.LogStatus;
import com.veldanix.mob.utils.Formatter;

public class AppLogging implements LoggingClientListener{

  /**
   * maximum shown length of a line printed by the {@link #onServiceMsg(String)} method,
   * longer lines are truncated
   */
  private static final int MAX_PRINTMSG_LENGTH = 192;

  /**
   * Sink for all output: normal lines go to log and error lines go to logErr.
   */
  private final KLogger kLogger;

  public AppLogging(KLogger kLogger) {
      this.kLogger = kLogger;
  }

  @Override
  public void onServiceMsg(String msg) {
      // Truncation runs before indenting, so the 192 limit applies to the raw message and not to
      // the tagged line.
      kLogger.log("[LOG  APP]"+Formatter.indent(Formatter.truncate(msg, MAX_PRINTMSG_LENGTH)));
  }

  @Override
  public void onServiceErrorMsg(String msg) {
      // Error text is not truncated, so long failure details from Formatter.errorMsg reach the log
      // in full.
      kLogger.logErr("[LOG  APP]"+Formatter.indent(msg));
  }

  @Override
  public void onServiceOnline() {
      onServiceMsg("services online");
  }

  @Override
  public void onServiceOffline() {
      onServiceMsg("services offline");
  }

  @Override
  public Response errroResponseFactory(Result result) {
      // Builds a ServiceResponse that carries only the given Result.
      return new ServiceResponse(result);
  }

  @Override
  public void onLoginResult(boolean success, Result loginResult, String psw, String vin) {
      StringBuilder sb = new StringBuilder();
      // The VIN and error parts are each dropped when null; e.g. success with vin "X" and a null
      // result gives "login success (VIN: X)". The password argument is never written to the log.
      sb.append("login ").append(success ? "success " : "failed ")
              .append(vin != null ? "(VIN: " + vin + ")" : "")
              .append(loginResult != null ? Formatter.errorMsg(loginResult) : "");
      // The success flag, not the Result code, decides which channel is used.
      if (success) {
          onServiceMsg(sb.toString());
      } else {
          onServiceErrorMsg(sb.toString());
      }
  }

  @Override
  public void onGetCcuModeResult(Result getRres, String ccuMode) {

      // Only on SUCCESSS is ccuMode printed; otherwise the value is ignored and the error text of
      // the Result is shown instead.
      if (getRres.getResponseCode()==RrResponseCodes.SUCCESSS) {
          onServiceMsg("CCU Mode: " + ccuMode);
      } else {
          onServiceErrorMsg("get CCU mode error "+Formatter.errorMsg(getRres));
      }
  }

  @Override
  public void onSetCcuModeResult(Result setRes, String ccuMode) {
      if (setRes.getResponseCode()==RrResponseCodes.SUCCESSS) {
          onServiceMsg("set CCU Mode: " + ccuMode);
      } else {
          onServiceErrorMsg("set CCU mode error "+Formatter.errorMsg(setRes));
      }
  }

  @Override
  public void onSetFollowUpTimeResult(Result setRes, Integer followUpTime) {
      if (setRes.getResponseCode()==RrResponseCodes.SUCCESSS) {
          onServiceMsg("set Follow Up Time: " + followUpTime);
      } else {
          onServiceErrorMsg("set Follow Up Time error "+Formatter.errorMsg(setRes));
      }
  }

  @Override
  public void onSetAutoStartResult(Result setRes, Boolean autoStart) {
      if (setRes.getResponseCode()==RrResponseCodes.SUCCESSS) {
          onServiceMsg("set auto start to " + autoStart);
      } else {
          onServiceErrorMsg("set auto start error "+Formatter.errorMsg(setRes));
      }
  }

  @Override
  public void onGetLogStatusResult(Result logStatusResult, LogStatus logStatus) {
      if (logStatusResult.getResponseCode()==RrResponseCodes.SUCCESSS) {
          onServiceMsg("LogStatus: " + logStatus);
      } else {
          onServiceErrorMsg("get log status error "+Formatter.errorMsg(logStatusResult));
      }
  }

  @Override
  public void onEraseAllBucketDataResult(Result eraseRes, BucketInfo[] bucketInfos) {
      if (eraseRes.getResponseCode()==RrResponseCodes.SUCCESSS) {
          // A new Gson turns the returned bucket infos into JSON, so the user sees the array
          // contents; onServiceMsg then cuts the line to 192 characters.
          onServiceMsg("erase bucketdata success: "+new Gson().toJson(bucketInfos));
      } else {
          onServiceErrorMsg("erase bucketdata error "+Formatter.errorMsg(eraseRes));
      }
  }

  @Override
  public void onGetBucketDataResult(Result getRes, BucketData bucketData) {
      if (getRes.getResponseCode()==RrResponseCodes.SUCCESSS) {
          // The bucket, including its byte payload, becomes JSON; for a large bucket only the
          // first 192 characters survive truncation.
          onServiceMsg("received bucket success: "+new Gson().toJson(bucketData));
      } else {
          onServiceErrorMsg("get bucket data error "+Formatter.errorMsg(getRes));
      }
  }
}
