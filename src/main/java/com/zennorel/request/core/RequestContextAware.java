package com.zennorel.request.core;

/**
 * Interface to be implemented by any object that has access to the {@link RequestContext}.
 *
 */
public interface RequestContextAware {

    /**
     * Set the <code>RequestContext</code> of this object.
     * <p>
     *     The request context is represent as a byte array.
     * </p>
     * @param requestContext
     *      the context to be used
     */
    void setRequestContext(byte[] requestContext);

    /**
     * Get current {@link RequestContext} of this object.
     * <p>
     *     The request context is represent as a byte array.
     * </p>
     * @return
     *      the context used by this object.
     */
    byte[] getRequestContext();
}
