package com.zennorel.request.core;

import java.io.Serializable;

/**
 * The context of one request, current per thread.
 *
 */
public class RequestContext implements Serializable {
    private static final long serialVersionUID = 1L;

    private static final ThreadLocal<RequestContext> CURRENT = new ThreadLocal<>();

    private final String requestId;

    /**
     * @param requestId the id of the request, the one its request entries carry
     */
    public RequestContext(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }

    /**
     * @return the request context of the current thread, or null where none was set
     */
    public static RequestContext getRequestContext() {
        return CURRENT.get();
    }

    /**
     * Make the given context current on this thread.
     *
     * @param requestContext the context
     */
    public static void setRequestContext(RequestContext requestContext) {
        CURRENT.set(requestContext);
    }
}
