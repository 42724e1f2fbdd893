package com.veldanix.mob.services.logging;

import com.veldanix.mob.access.AccessControl;
import com.veldanix.mob.services.logging.messages.CcuModeResponse;
import com.veldanix.mob.services.logging.messages.EraseAllBucketDataResponse;
import com.veldanix.mob.services.logging.messages.GetBucketDataResponse;
import com.veldanix.mob.services.logging.messages.GetLogStatusResponse;
import com.veldanix.mob.services.logging.messages.SetAutoStartResponse;
import com.veldanix.mob.services.logging.messages.SetFollowUpTimeResponse;
import com.veldanix.mob.services.logging.params.BucketGetSpec;

/**
 * Handlers that return the response for each logging request. Both ccu mode requests return
 * CcuModeResponse, the single type LoggingClient parses for them. Implementers must also implement
 * AccessControl.
 */
public interface LoggingServerListener extends AccessControl
{
    // Request =====> G E T    C C U M O D E  <======
    CcuModeResponse onGetCcuMode();

    // Request =====> S E T    C C U M O D E  <======
    CcuModeResponse onSetCcuMode(String ccuMode);

    // Request =====> S E T   F O L L O W   U P   T I M E  <======
    SetFollowUpTimeResponse onSetFollowUpTime(Integer minutes);

    // Request =====> S E T    A U T O    S T A R T  <======
    SetAutoStartResponse onSetAutoStart(Boolean autoStart);

    // Request =====> G E T    L O G    S T A T U S  <======
    GetLogStatusResponse onGetLogStatus();

    // Request =====> E R A S E   E N T R Y <======
    EraseAllBucketDataResponse onEraseAllBucketData(String sourceId);

    // Request =====> G E T   E N T R Y <======
    GetBucketDataResponse onGetBucketData(BucketGetSpec bucketGetSpec);
}
