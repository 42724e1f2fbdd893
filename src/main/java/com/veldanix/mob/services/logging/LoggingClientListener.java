package com.veldanix.mob.services.logging;

import com.veldanix.kmrc.request_response.Result;
import com.veldanix.mob.access.AccessControlResult;
import com.veldanix.mob.services.logging.params.BucketData;
import com.veldanix.mob.services.logging.params.BucketInfo;
import com.veldanix.mob.services.logging.params.LogStatus;

/**
 * Result callbacks for LoggingClient requests, one per request type. Implementers must also
 * implement AccessControlResult. The erase callback receives a BucketInfo array, not a single
 * status.
 */
public interface LoggingClientListener extends AccessControlResult
{
    // Request =====> G E T    C C U M O D E  <======
    void onGetCcuModeResult(Result result, String ccuMode);

    // Request =====> S E T    C C U M O D E  <======
    void onSetCcuModeResult(Result result, String ccuMode);

    // Request =====> S E T   F O L L O W   U P   T I M E  <======
    void onSetFollowUpTimeResult(Result result, Integer minutes);

    // Request =====> S E T    A U T O    S T A R T  <======
    void onSetAutoStartResult(Result result, Boolean autoStart);

    // Request =====> G E T    L O G    S T A T U S  <======
    void onGetLogStatusResult(Result result, LogStatus status);

    // Request =====> E R A S E   E N T R Y <======
    void onEraseAllBucketDataResult(Result result, BucketInfo[] status);

    // Request =====> G E T   E N T R Y <======
    void onGetBucketDataResult(Result result, BucketData bucketData);
}
