package com.zennorel.request.core;

/**
 * A {@link RequestContextHolder} provides a handy way to implement {@link RequestContextAware}.
 *
 */
@SuppressWarnings("squid:S4601")
public class RequestContextHolder {
    private RequestContext requestContext;

    /**
     * Snapshot current request context
     */
    public void capture() {
        // If no context is current, this may store null. setRequestContext then does nothing until
        // the next capture.
        this.requestContext = RequestContext.getRequestContext();
    }

    /**
     * Get snapshot of request context if any.
     * <p>
     *     Value of this object might be null until its {@link #capture()} method is called.
     * </p>
     *
     * @return
     *      the request context.
     */
    public RequestContext getRequestContext() {
        return requestContext;
    }

    /**
     * Set current request context value if this object contains a request context.
     */
    public void setRequestContext() {
        // Before any capture, or after capturing null, this is a no-op and the thread's current
        // context is left as is.
        if (this.requestContext != null) {
            RequestContext.setRequestContext(this.requestContext);
        }
    }
}
