/*
 * Holds how many of the latest request entries to ask for. It is built through
 * LatestRequestEntriesRequestBuilder, and the count is its only identity field.
 */
package com.zennorel.request.core.request;

import com.zennorel.common.builder.Builder;
import com.zennorel.common.domain.DomainClass;
import com.zennorel.common.util.object.Required;
import com.zennorel.common.util.object.ValueObject;

import java.io.Serializable;

@DomainClass
public class LatestRequestEntriesRequest extends ValueObject implements Serializable {
    private static final long serialVersionUID = 1L;

    private int latest;

    /**
     * DI construction
     */
    private LatestRequestEntriesRequest() {
    }

    private LatestRequestEntriesRequest(LatestRequestEntriesRequestBuilder builder) {
        // latest is a primitive int and cannot be null, so this check never fails; a builder
        // without withLatest yields 0.
        this.latest = Required.notNull(builder.latest, "latest");
    }

    public int getLatest() {
        return latest;
    }

    private void setLatest(int latest) {
        this.latest = latest;
    }

    public static LatestRequestEntriesRequestBuilder builder() {
        return new LatestRequestEntriesRequestBuilder();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Object[] getIdFields() {
        // Two requests with the same count have the same identity fields.
        return new Object[]{latest};
    }

    public static class LatestRequestEntriesRequestBuilder implements Builder<LatestRequestEntriesRequest> {
        /**
         * Defaults to 0; any int, including zero or a negative one, is passed to the request as
         * given.
         */
        private int latest;

        public LatestRequestEntriesRequestBuilder withLatest(int latest) {
            this.latest = latest;
            return this;
        }

        @Override
        public LatestRequestEntriesRequest build() {
            return new LatestRequestEntriesRequest(this);
        }
    }
}
