package com.veldanix.mob.resolver;

import com.veldanix.mob.resolver.datamodel.Status;

/**
 * State of one base URL as the RequestClient knows it: where its status came from and the status
 * itself (null until one was read).
 */
class BaseUrlStatus {

    enum Context {
        UNKNOWN,
        LOCAL,
        REMOTE
    }

    private Context context = Context.UNKNOWN;
    private Status status = null;

    BaseUrlStatus() {
    }

    Context context() {
        return context;
    }

    void setContext(Context context) {
        this.context = context;
    }

    Status status() {
        return status;
    }

    void setStatus(Status status) {
        this.status = status;
    }
}
