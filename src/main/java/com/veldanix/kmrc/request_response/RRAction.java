package com.veldanix.kmrc.request_response;

/**
 * This class defines a post send response action.
 * <p>
 * Response objects might have an optional post send response "action".
 * Where an action can be a command to send to tell the server to close
 * an open connection.
 * <p>
 */
public interface RRAction {
    /**
     * Enumeration of possible post send response request actions.
     * <ul>
     * <li>UNDEFINED: no post send response action is defined.
     * <li>CLOSE_CONNECTION: send a service command to the server to close the current connection.
     * <li>CLOSA_ALL_CONNECTIONS: send a service command to the server to close all connections.
     * </ul>
     */
    enum PostSendActionType {
        /**
         * Default for every Response; with this type the action still runs if an RRAction is set.
         */
        UNDEFINED,
        CLOSE_CONNECTION,
        CLOSA_ALL_CONNECTIONS
    }

    void setPassword(String password);
    String getPassword();

    /**
     * RRServerWorker calls this after every send attempt, including failed sends, passing the type
     * stored on the Response.
     */
    void postSendAction(RRServer rrServer, PostSendActionType actionType);

}
