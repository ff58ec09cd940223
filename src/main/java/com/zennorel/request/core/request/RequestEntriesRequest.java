/*
 * Holds the request id whose entries are wanted. It is built through RequestEntriesRequestBuilder,
 * and the id is its only identity field.
 */
package com.zennorel.request.core.request;

import com.zennorel.common.builder.Builder;
import com.zennorel.common.domain.DomainClass;
import com.zennorel.common.util.object.Required;
import com.zennorel.common.util.object.ValueObject;

import java.io.Serializable;

@DomainClass
public class RequestEntriesRequest extends ValueObject implements Serializable {
    private static final long serialVersionUID = 1L;

    private String requestId;

    /**
     * DI construction
     */
    private RequestEntriesRequest() {
    }

    private RequestEntriesRequest(RequestEntriesRequestBuilder builder) {
        // requestId is a reference, so building without withRequestId hands null to
        // Required.notNull.
        requestId = Required.notNull(builder.requestId, "requestId");
    }

    public String getRequestId() {
        return requestId;
    }

    private void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * Each call returns a new builder, so unfinished builders never share state.
     */
    public static RequestEntriesRequestBuilder builder() {
        return new RequestEntriesRequestBuilder();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Object[] getIdFields() {
        return new Object[]{requestId};
    }

    public static class RequestEntriesRequestBuilder implements Builder<RequestEntriesRequest> {
        private String requestId;

        /**
         * Calling this more than once keeps only the last value.
         */
        public RequestEntriesRequestBuilder withRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        @Override
        public RequestEntriesRequest build() {
            return new RequestEntriesRequest(this);
        }
    }
}
