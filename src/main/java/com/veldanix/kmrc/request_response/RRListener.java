package com.veldanix.kmrc.request_response;

/**
 * Request-response protocol specific methods to be implemented by listener-side
 * - deployment of a response to a request
 * - creation of a service specific error response
 */
public interface RRListener {

    /**
     * Generic error response factory merthods
     * <p>
     * Concrete RRServer implementation MUST pass error response details (code, msg)
     *
     * @param result Result
     * @return Response object
     */
    Response errroResponseFactory(Result result);

    /**
     * log message
     *
     * @param logMsg log message
     */
    void onServiceMsg(String logMsg);

    /**
     * error message
     *
     * @param errorMsg error message
     */
    void onServiceErrorMsg(String errorMsg);

    /**
     * service is online (i.e. open connection)
     */
    void onServiceOnline();

    /**
     * service is offline (i.e. listen socket opened or client connection closed)
     */
    void onServiceOffline();

}
