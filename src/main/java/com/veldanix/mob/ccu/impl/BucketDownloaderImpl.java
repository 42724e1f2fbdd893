/*
 * Downloads logging buckets from a CCU through a chain of request/response callbacks on a logging
 * client. The steps are: connect and log in, read the CCU mode, switch it to Download if it is
 * Idle, read the log status, fetch the CCU buckets one at a time from index 1 up to their count,
 * set the mode back to Idle, and erase all CCU buckets. The private state field records which
 * reply is expected, and each result callback checks it before sending the next request. Each
 * bucket is Base64-decoded and passed to every registered receiver along with a progress
 * percentage. Failures are reported through error, which wraps the onError calls in SUSPENDED and
 * COMPLETED events.
 */
package com.veldanix.mob.ccu.impl;

import com.veldanix.kmrc.TransportMap;
import com.veldanix.kmrc.io.ksocket.KSocket;
import com.veldanix.kmrc.io.ksocket.KTransportProtocol;
import com.veldanix.kmrc.request_response.Result;
import com.veldanix.kmrc.request_response.RrResponseCodes;
import com.veldanix.mob.MobResponseCodes;
import com.veldanix.mob.ccu.BucketDownloader;
import com.veldanix.mob.ccu.CcuServiceError;
import com.veldanix.mob.ccu.CcuServiceEvent;
import com.veldanix.mob.ccu.CcuServiceListener;
import com.veldanix.mob.ccu.CcuServices;
import com.veldanix.mob.services.logging.LoggingClient;
import com.veldanix.mob.services.logging.LoggingClientListener;
import com.veldanix.mob.services.logging.LoggingResponseCodes;
import com.veldanix.mob.services.logging.params.BucketData;
import com.veldanix.mob.services.logging.params.BucketInfo;
import com.veldanix.mob.services.logging.params.LogStatus;
import com.veldanix.mob.utils.Formatter;

import java.io.IOException;
import java.util.Base64;

public class BucketDownloaderImpl extends BucketDownloader implements LoggingClientListener {


    /**
     * ccuId and userId are handed back to receivers in onBucketReceived, onSuccess and onError;
     * they stay "Unknown" if error fires before download(KSocket, ...) has stored them, as on an
     * unknown hostname.
     */
    private String ccuId = "Unknown";
    private String userId = "Unknown";
    /**
     * Holds the CCU entry taken from the log status; its count is the last bucket index requested
     * and the denominator of progress().
     */
    private BucketInfo currentBucketInfo;
    private final KTransportProtocol kTransportProtocol;
    /**
     * One-based index of the bucket being requested; each received bucket's number must equal it.
     */
    private int currentBucketIndex;
    /**
     * Incremented after decoding and before receivers see the bucket, so a bucket a receiver then
     * rejects is still counted; buckets skipped on ILLEGAL_BUCKETNO are not, so the total given to
     * onSuccess can be below the bucket count.
     */
    private int numberOfDownloadedBuckets;
    /**
     * Names the request whose reply is awaited; callbacks compare against it and treat any other
     * value as an internal error.
     */
    private State state;

    private enum State {
        UNDEFINED,
        INITIALIZED,
        CONNECT_AND_LOGIN,
        GET_INITIAL_CCU_MODE,
        SET_CCU_MODE_TO_DOWNLOAD,
        GET_NUMBER_OF_BUCKETS,
        NO_BUCKETS_AVAILABLE,
        DOWNLOADING,
        ERASE_ALL_BUCKETS_ON_CCU,
        SET_CCU_MODE_BACK_TO_IDLE,
    }

    /**
     * The LoggingClient gets this object as its listener, so all its results come back to the
     * on...Result methods below; reconnect is switched off.
     */
    public BucketDownloaderImpl(KTransportProtocol kTransportProtocol) {

        this.kTransportProtocol = kTransportProtocol;
        TAG = "TrackDownloadImpl";
        mobClient = new LoggingClient(this);
        mobClient.setShallReconnect(false);
        state = State.INITIALIZED;
    }

    @Override
    public void addListener(BucketDownloader.Receiver receiver) {
        // The receiver must also be a CcuServiceListener, or this cast throws ClassCastException.
        listeners.add((CcuServiceListener) receiver);
    }

    @Override
    public void removeListener(BucketDownloader.Receiver receiver) {
        listeners.remove((CcuServiceListener) receiver);
    }


    @Override
    public void download(String userId, String password, String expectedVin, String hostname, String ccuId) {

        try {
            // A socket for the CCULOGGING transport is built from the shared factory; an
            // IOException here is reported as UNKNOWN_HOSTNAME, without any connection to close.
            KSocket kSocket = CcuServices.getKSocketFactory().createClientKsocket(kTransportProtocol, TransportMap.CCULOGGING, hostname);
            download(kSocket, userId, password, expectedVin, ccuId);
        } catch (IOException e) {
            error(new Result(MobResponseCodes.UNKNOWN_HOSTNAME, e.getMessage()));
        }
    }

    /**
     * Takes a ready socket; the ids and the state are set before connecting because the callbacks
     * that follow read them.
     */
    protected void download(KSocket kSocket, String userId, String password, String expectedVin, String ccuId) {
        this.ccuId = ccuId;
        this.userId = userId;
        state = State.CONNECT_AND_LOGIN;
        connectMobServer(kSocket, password, expectedVin);
    }

    @Override
    public void processWhenLoggedIn() {
        // First request after login: the current mode decides whether a mode switch is needed
        // before the log status.
        state = State.GET_INITIAL_CCU_MODE;
        ((LoggingClient) mobClient).getCcuMode();
    }

    @Override
    public void onSetAutoStartResult(Result result, Boolean isSet) {

    }

    @Override
    public void onSetFollowUpTimeResult(Result result, Integer seconds) {

    }

    @Override
    public void onGetCcuModeResult(Result result, String mode) {


        // "Live" and "Logging" end the run with LOG_SERVICE_STOP_LOGGING, "Idle" is switched to
        // "Download", "Download" skips straight to the log status, and any other mode is an
        // internal error.
        if (result.getResponseCode() == RrResponseCodes.SUCCESSS) {
            if (state.equals(State.GET_INITIAL_CCU_MODE)) {
                switch (mode) {
                    case "Live":
                    case "Logging":
                        disconnect();
                        error(new Result(CcuServiceError.LOG_SERVICE_STOP_LOGGING, CcuServiceError.LOG_SERVICE_STOP_LOGGING.description()));
                        return;

                    case "Idle":

                        // The log status is requested only after onSetCcuModeResult confirms the
                        // switch in this state.
                        state = State.SET_CCU_MODE_TO_DOWNLOAD;
                        ((LoggingClient) mobClient).setCcuMode("Download");
                        return;
                    case "Download":
                        // Already in Download mode, so no switch and no later restore is needed to
                        // reach the log status.
                        state = State.GET_NUMBER_OF_BUCKETS;
                        ((LoggingClient) mobClient).getLogStatus();
                        return;
                    default:
                        disconnect();
                        error(new Result(CcuServiceError.LOG_SERVICE_INTERNAL_ERROR, CcuServiceError.LOG_SERVICE_INTERNAL_ERROR.description()));
                        return;
                }
            } else {
                disconnect();
                error(new Result(CcuServiceError.LOG_SERVICE_INTERNAL_ERROR, "GetCcuMode failed: unexpected internal state " + state));
            }
        } else {
            disconnect();
            error(result);
        }
    }

    @Override
    public void onSetCcuModeResult(Result result, String mode) {
        if (result.getResponseCode() == RrResponseCodes.SUCCESSS) {
            if (state.equals(State.SET_CCU_MODE_TO_DOWNLOAD)) {
                state = State.GET_NUMBER_OF_BUCKETS;
                ((LoggingClient) mobClient).getLogStatus();
            } else if (state.equals(State.SET_CCU_MODE_BACK_TO_IDLE)) {
                state = State.ERASE_ALL_BUCKETS_ON_CCU;
                ((LoggingClient) mobClient).eraseBucketData("CCU");
            } else if (state.equals(State.NO_BUCKETS_AVAILABLE)) {
                disconnect();
                error(new Result(CcuServiceError.LOG_SERVICE_NO_BUCKETS_AVAILABLE, CcuServiceError.LOG_SERVICE_NO_BUCKETS_AVAILABLE.description()));
            } else {
                disconnect();
                error(new Result(CcuServiceError.LOG_SERVICE_INTERNAL_ERROR, "SetCcuMode failed: unexpected internal state " + state));
            }
        } else {
            disconnect();
            error(result);
        }
    }

    @Override
    public void onGetLogStatusResult(Result result, LogStatus logStatus) {
        if (result.getResponseCode() == RrResponseCodes.SUCCESSS) {
            if (state.equals(State.GET_NUMBER_OF_BUCKETS)) {
                // The first entry whose source type is "CCU" decides the path. A positive count
                // starts downloading at index 1. A zero count sets the mode back to Idle under
                // NO_BUCKETS_AVAILABLE, and onSetCcuModeResult then reports no buckets. With no
                // CCU entry, the run ends at once without restoring the mode.
                BucketInfo[] info = logStatus.getInfoOfLoggingBuckets();
                for (BucketInfo info1 : info) {
                    if (info1.getSourceType().equals("CCU")) {
                        if (info1.count() > 0) {
                            state = State.DOWNLOADING;
                            currentBucketInfo = info1;
                            currentBucketIndex = 1;
                            numberOfDownloadedBuckets = 0;
                            ((LoggingClient) mobClient).getBucketData("CCU", currentBucketIndex);
                        } else {
                            state = State.NO_BUCKETS_AVAILABLE;
                            ((LoggingClient) mobClient).setCcuMode("Idle");
                        }
                        return;
                    }
                }
                disconnect();
                error(new Result(CcuServiceError.LOG_SERVICE_NO_BUCKETS_AVAILABLE, CcuServiceError.LOG_SERVICE_NO_BUCKETS_AVAILABLE.description()));
            } else {
                disconnect();
                error(new Result(CcuServiceError.LOG_SERVICE_INTERNAL_ERROR, "GetLogStatus failed: unexpected internal state " + state));
            }
        } else {
            disconnect();
            error(result);
        }

    }

    /**
     * With a count of 3, indexes 1, 2 and 3 are requested in turn; once the index reaches 3 the
     * mode goes back to Idle, which leads on to erasing the buckets.
     */
    private void getNextBucket() {
        if(currentBucketIndex < currentBucketInfo.count()) {
            currentBucketIndex ++;
            ((LoggingClient) mobClient).getBucketData("CCU", currentBucketIndex);
        } else {
            state = State.SET_CCU_MODE_BACK_TO_IDLE;
            ((LoggingClient) mobClient).setCcuMode("Idle");
        }
    }

    /**
     * Percentage of buckets reached: index 2 of 3 gives 66.67, rounded to 67; the last bucket
     * gives 100.
     */
    private int progress() {
        double p = ((double) currentBucketIndex/ (double) currentBucketInfo.count()) * 100;
        return (int) Math.round(p);
    }

    @Override
    public void onGetBucketDataResult(Result result, BucketData bucketData) {
            if (result.getResponseCode() == RrResponseCodes.SUCCESSS) {
                if (state.equals(State.DOWNLOADING)) {
                    // The bucket must be of type "CCU" and carry the number just requested;
                    // otherwise the run stops as an internal error.
                    if (!bucketData.sourceType().equals("CCU")) {
                        disconnect();
                        error(new Result(CcuServiceError.LOG_SERVICE_INTERNAL_ERROR, "GetBucketData failed: received bucket not of source type CCU"));
                    } else if (bucketData.number() != currentBucketIndex) {
                        disconnect();
                        error(new Result(CcuServiceError.LOG_SERVICE_INTERNAL_ERROR, "GetBucketData failed: received bucket number not expected"));
                    } else {
                        // The decoded bytes and their length go to each receiver.
                        byte[] b = Base64.getDecoder().decode(bucketData.getEncoded());
                        numberOfDownloadedBuckets ++;
                        for(CcuServiceListener listener : listeners) {
                            Receiver receiver = (Receiver) listener;
                            // Each receiver gets onProgress before its onBucketReceived.
                            receiver.onProgress(progress());
                            Result r = receiver.onBucketReceived(userId, ccuId, bucketData.number(), b.length, b);
                            // The first receiver that returns a non-success result stops the run,
                            // so receivers later in the list never see this bucket.
                            if (r.getResponseCode() != RrResponseCodes.SUCCESSS) {
                                disconnect();
                                error(r);
                                return;
                            }
                        }
                        // The next bucket is requested once, after every receiver has the bucket.
                        getNextBucket();
                    }
                } else {
                    disconnect();
                    error(new Result(CcuServiceError.LOG_SERVICE_INTERNAL_ERROR, "GetCcuMode failed: unexpected internal state " + state));
                }
            } else if (result.getResponseCode() == LoggingResponseCodes.ILLEGAL_BUCKETNO) {
                // bucket rejected by the CCU: report progress and move on to the next one
                for(CcuServiceListener listener : listeners) {
                    Receiver receiver = (Receiver) listener;
                    receiver.onProgress(progress());
                }
                getNextBucket();
            } else
                {
                    disconnect();
                    error(result);
            }
    }

    @Override
    public void onEraseAllBucketDataResult(Result result, BucketInfo[] bucketInfos) {
        // Erasing is the last step; each receiver gets onSuccess with the downloaded count between
        // the SUSPENDED and COMPLETED events.
        if (result.getResponseCode() == RrResponseCodes.SUCCESSS) {
            if (state.equals(State.ERASE_ALL_BUCKETS_ON_CCU)) {
                    disconnect();
                    event(CcuServiceEvent.SUSPENDED);
                    for(CcuServiceListener listener : listeners) {
                        Receiver receiver = (Receiver) listener;
                        receiver.onSuccess(userId, ccuId, numberOfDownloadedBuckets);
                    }
                    event(CcuServiceEvent.COMPLETED);
            } else {
                disconnect();
                error(new Result(CcuServiceError.LOG_SERVICE_INTERNAL_ERROR, "EraseAllBucketData failed: unexpected internal state " + state));
            }
        } else {
            disconnect();
            error(result);
        }
    }

    @Override
    protected void error(Result result) {
        debug("Error " + ": " + Formatter.errorMsg(result));
        event(CcuServiceEvent.SUSPENDED);
        for (CcuServiceListener listener : listeners) {
            Receiver receiver = (Receiver) listener;
            receiver.onError(userId, ccuId, result);
        }
        event(CcuServiceEvent.COMPLETED);
    }
}
