/*
 * Callbacks an application gives TrackRepo to hear of download progress, completion with a bucket
 * count, errors and CCU service events.
 */
package com.veldanix.mob.tracklog;

import com.veldanix.kmrc.request_response.Result;
import com.veldanix.mob.ccu.CcuServiceEvent;

public interface TrackDownloadReceiver {

    void onProgress(int bucketsLeft);

    void onSuccess(String ccuId, int downloadedBuckets);

    void onError(Result result);

    void onEvent(CcuServiceEvent event);

}
