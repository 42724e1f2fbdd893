/*
 * Answers logging requests on behalf of a CCU. Each handler reads or changes logging state through
 * the ccu object inherited from AccessControlImpl and wraps the outcome in a response message.
 * Failures of the caught exception types are logged with the "[LOG  CCU]" tag and turned into a
 * response built from the exception's result(), so for those cases the caller gets a reply instead
 * of an exception. The logging mode gates other calls: erase needs "Idle", bucket download needs
 * "Download", and mode changes must pass through "Idle".
 */
package com.veldanix.mob.services.logging.shell;

import com.veldanix.kmrc.request_response.Response;
import com.veldanix.kmrc.request_response.Result;
import com.veldanix.kmrc.request_response.exceptions.RrException;
import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.mob.Ccuable;
import com.veldanix.mob.access.AccessControlImpl;
import com.veldanix.mob.exceptions.MobProtocolArg;
import com.veldanix.mob.exceptions.MobProtocolData;
import com.veldanix.mob.exceptions.MobWriteError;
import com.veldanix.mob.mesages.ServiceResponse;
import com.veldanix.mob.services.logging.LoggingServerListener;
import com.veldanix.mob.services.logging.exceptions.LoggingBucketDoesNotExist;
import com.veldanix.mob.services.logging.exceptions.LoggingInvalidCcuMode;
import com.veldanix.mob.services.logging.messages.CcuModeResponse;
import com.veldanix.mob.services.logging.messages.EraseAllBucketDataResponse;
import com.veldanix.mob.services.logging.messages.GetBucketDataResponse;
import com.veldanix.mob.services.logging.messages.GetLogStatusResponse;
import com.veldanix.mob.services.logging.messages.SetAutoStartResponse;
import com.veldanix.mob.services.logging.messages.SetFollowUpTimeResponse;
import com.veldanix.mob.services.logging.params.BucketData;
import com.veldanix.mob.services.logging.params.BucketGetSpec;
import com.veldanix.mob.services.logging.params.BucketInfo;
import com.veldanix.mob.utils.Formatter;

public class CcuLogging extends AccessControlImpl implements LoggingServerListener {

  /**
   * maximum shown length of a line printed by the {@link #onServiceMsg(String)} method,
   * longer lines are truncated
   */
  private static final int MAX_PRINTMSG_LENGTH = 192;

  public CcuLogging(Ccuable ccu) {
      super(ccu);
  }

  @Override
  public void onServiceMsg(String msg) {
      // Same rule as the app side: the raw message is cut to 192 characters before the tag and the
      // indent are added.
      ccu.log("[LOG  CCU]"+Formatter.indent(Formatter.truncate(msg, MAX_PRINTMSG_LENGTH)));
  }

  @Override
  public void onServiceErrorMsg(String msg) {
      ccu.logErr("[LOG  CCU]"+Formatter.indent(msg));
  }

  @Override
  public void onServiceOnline() {
      onServiceMsg("services online");
  }

  @Override
  public void onServiceOffline() {
      // Clears the authorization flag held by AccessControlImpl, so a session that goes offline
      // does not stay authorized.
      isAuthorized = false;
      onServiceMsg("services offline");
  }

  @Override
  public Response errroResponseFactory(Result result) {
      return new ServiceResponse(result);
  }

  @Override
  public CcuModeResponse onGetCcuMode() {
      onServiceMsg("get CCU mode");
      // Reports the mode as the ccu currently holds it; the read needs no validation or exception
      // handling.
      return new CcuModeResponse(ccu.getLoggingMode());
  }

  @Override
  public CcuModeResponse onSetCcuMode(String ccuMode) {
      try {
          // Checks run in order: Live is rejected outright, then a request for the mode already
          // active, then any switch between two non-Idle modes.
          if (ccuMode.equals("Live")) {
              throw new LoggingInvalidCcuMode("CCu mode Live is not supported");
          }
          String currentMode = ccu.getLoggingMode();
          if (ccuMode.equals(currentMode)) {
              throw new LoggingInvalidCcuMode("CCU mode " + currentMode + " is already active");
          }
          // Only moves into or out of Idle pass; e.g. Idle to Download and Logging to Idle
          // succeed, while Logging to Download is rejected. Idle to Idle was already caught above.
          if (!currentMode.equals("Idle") && !ccuMode.equals("Idle")) {
              throw new LoggingInvalidCcuMode("invalid mode transition from " + currentMode + " to " + ccuMode);
          }
          onServiceMsg("set CCU mode " + ccuMode);
          ccu.setLoggingMode(ccuMode);
          if (ccuMode.equals("Logging")) {
          }
          // The response carries the mode read back from the ccu after the write, not the
          // requested value.
          return new CcuModeResponse(ccu.getLoggingMode());
      } catch (MobWriteError | LoggingInvalidCcuMode e) {
          // Appending an empty string turns a null message into the text "null" instead of passing
          // null on.
          onServiceErrorMsg(e.getMessage() + "");
          return new CcuModeResponse(e.result());
      }
  }

  @Override
  public SetFollowUpTimeResponse onSetFollowUpTime(Integer followUpTime) {
      try {
          onServiceMsg("set follow up time to " + followUpTime);
          ccu.setLoggingFollowUpTime(followUpTime);
          // Echoes the follow-up time read back from the ccu, so the client sees the value
          // actually stored.
          return new SetFollowUpTimeResponse(ccu.getLoggingFollowUpTime());
      } catch (MobWriteError e) {
          onServiceErrorMsg(e.getMessage() + "");
          return new SetFollowUpTimeResponse(e.result());
      }
  }

  @Override
  public SetAutoStartResponse onSetAutoStart(Boolean autoStart) {
      try {
          onServiceMsg("set auto start to " + autoStart);
          ccu.setLoggingAutStart(autoStart);
          return new SetAutoStartResponse(ccu.getLoggingAutStart());
      } catch (MobWriteError e) {
          onServiceErrorMsg(e.getMessage() + "");
          return new SetAutoStartResponse(e.result());
      }
  }

  @Override
  public GetLogStatusResponse onGetLogStatus() {
      onServiceMsg("get log status");
      return new GetLogStatusResponse(ccu.getLoggingStatus());
  }

  @Override
  public EraseAllBucketDataResponse onEraseAllBucketData(String sourceType) {
      try {
          // Erasing is allowed only in Idle mode; e.g. during Logging the call returns an error
          // response and nothing is erased.
          if (!ccu.getLoggingMode().equals("Idle")) {
              throw new LoggingInvalidCcuMode("erasing buckets denied, ccu mode is " + ccu.getLoggingMode());
          }
          // The service message is written only after the erase returns, so a failed erase logs
          // just the error.
          BucketInfo[] eraseRes = ccu.eraseLoggingBucketData(sourceType);
          onServiceMsg("erase " + sourceType + " bucket data");
          return new EraseAllBucketDataResponse(eraseRes);
      } catch (MobWriteError | MobProtocolData | MobProtocolArg | LoggingInvalidCcuMode e) {
          onServiceErrorMsg(e.getMessage());
          return new EraseAllBucketDataResponse(e.result());
      }
  }

  @Override
  public GetBucketDataResponse onGetBucketData(BucketGetSpec bucketGetSpec) {
      try {
          // Downloads are served only in Download mode, which onSetCcuMode lets the client enter
          // only from Idle.
          if (!ccu.getLoggingMode().equals("Download")) {
              throw new LoggingInvalidCcuMode("downloading buckets denied, ccu mode is " + ccu.getLoggingMode());
          }

          byte[] data = ccu.getLoggingBucket(bucketGetSpec);
          onServiceMsg("send bucket " + bucketGetSpec.number() + " of " + bucketGetSpec.sourceType());
          // The reply echoes the source type and number from the request together with the raw
          // bytes read from the ccu.
          BucketData bucketData = new BucketData(bucketGetSpec.sourceType(), bucketGetSpec.number(), data);
          return new GetBucketDataResponse(bucketData);
      } catch (LoggingBucketDoesNotExist | LoggingInvalidCcuMode | MobProtocolData e) {
          // The exception message gets a "get bucket" prefix, so a missing bucket and a wrong mode
          // are both logged as bucket errors.
          onServiceErrorMsg("get bucket " + e.getMessage());
          return new GetBucketDataResponse(e.result());
      }
  }
}
