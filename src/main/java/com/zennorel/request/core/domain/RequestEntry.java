/*
 * Holds the duration, request id, occurrence instant, order and stack trace that every kind of
 * request entry carries, and defines identity and ordering for them. Each subclass builder extends
 * AbstractBuilder and calls super(builder) from its constructor, so the shared fields are copied
 * and checked before any subclass field. getIdFields lists request id, order and occurred, while
 * compareTo uses order alone.
 */
package com.zennorel.request.core.domain;

import com.zennorel.common.domain.DomainClass;
import com.zennorel.common.util.object.ReflectionBasedToStringBuilder;
import com.zennorel.common.util.object.Required;
import com.zennorel.common.util.object.ValueObject;
import com.zennorel.component.entity.AbstractParentEntityBuilder;

import java.time.Instant;

/**
 * Request entry
 */
@DomainClass
public abstract class RequestEntry extends ValueObject implements Comparable<RequestEntry> {
    private static final long serialVersionUID = 1L;

    private Long duration;
    private String requestId;
    private Instant occurred;
    private Integer order;
    private String stackTrace;

    /**
     * DI construction
     */
    protected RequestEntry() {
    }

    /**
     * Default constructor
     *
     * @param builder builder
     */
    protected RequestEntry(AbstractBuilder<?, ?> builder) {
        this.duration = builder.duration;
        // order, requestId and occurred go through Required.notNull together with the builder's
        // template flag; duration and stackTrace are copied as given and may be null.
        this.order = Required.notNull(builder.order, "order", builder.isTemplate());
        this.requestId = Required.notNull(builder.requestId, "requestId", builder.isTemplate());
        this.occurred = Required.notNull(builder.occurred, "occurred", builder.isTemplate());
        this.stackTrace = builder.stackTrace;
    }

    public Long getDuration() {
        return duration;
    }

    private void setDuration(Long duration) {
        this.duration = duration;
    }

    public String getRequestId() {
        return requestId;
    }

    private void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public Instant getOccurred() {
        return occurred;
    }

    private void setOccurred(Instant occurred) {
        this.occurred = occurred;
    }

    public Integer getOrder() {
        return order;
    }

    private void setOrder(Integer order) {
        this.order = order;
    }

    public String getStackTrace() {
        return stackTrace;
    }

    private void setStackTrace(String stackTrace) {
        this.stackTrace = stackTrace;
    }

    /**
     * {@inheritDoc}
     */
    protected Object[] getIdFields() {
        // Three fields make up the identity, whereas compareTo looks only at order, so entries of
        // two different requests that share an order compare as 0 even though their id fields
        // differ.
        return new Object[]{requestId, order, occurred};
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int compareTo(RequestEntry o) {
        // Throws NullPointerException when either order is null, for example on an entry made by
        // the no-argument constructor that was never given an order.
        return this.order.compareTo(o.order);
    }

    @Override
    public String toString() {
        return ReflectionBasedToStringBuilder.toString(this);
    }

    /**
     * B is the concrete builder type, so each with method returns it through self() and chains
     * into subclass methods such as withClassName; T is the entry type that build() produces.
     */
    public abstract static class AbstractBuilder<B extends AbstractBuilder<B, T>, T extends RequestEntry> extends AbstractParentEntityBuilder<B, T> {
        private Long duration;
        private String requestId;
        private Instant occurred;
        private Integer order;
        private String stackTrace;

        /**
         * The template flag is kept by AbstractParentEntityBuilder and read back through
         * isTemplate() in the RequestEntry constructor.
         */
        public AbstractBuilder(boolean template) {
            super(template);
        }

        public B withDuration(Long duration) {
            this.duration = duration;
            return self();
        }

        public B withRequestId(String requestId) {
            this.requestId = requestId;
            return self();
        }

        public B withOccurred(Instant occurred) {
            this.occurred = occurred;
            return self();
        }

        public B withOrder(Integer order) {
            this.order = order;
            return self();
        }

        public B withStackTrace(String stackTrace) {
            this.stackTrace = stackTrace;
            return self();
        }
    }
}
