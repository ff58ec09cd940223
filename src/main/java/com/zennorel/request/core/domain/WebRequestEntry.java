/*
 * Holds a request entry that adds a user agent string to the shared request entry fields. It is
 * built through builder() or templateBuilder(), and build() hands the builder to RequestEntry for
 * the common fields before userAgent is copied.
 */
package com.zennorel.request.core.domain;

import com.zennorel.common.domain.DomainClass;
import com.zennorel.common.util.object.ReflectionBasedToStringBuilder;

/**
 * Web request entry
 */
@DomainClass
public class WebRequestEntry extends RequestEntry {
    private String userAgent;

    /**
     * DI construction
     */
    private WebRequestEntry() {
    }

    /**
     * Default constructor
     *
     * @param builder builder
     */
    private WebRequestEntry(Builder builder) {
        super(builder);
        // userAgent is optional and unchecked; it stays null when withUserAgent is never called.
        this.userAgent = builder.userAgent;
    }

    public String getUserAgent() {
        return userAgent;
    }

    private void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public String toString() {
        return ReflectionBasedToStringBuilder.toString(this);
    }

    /**
     * The true flag reaches the Required.notNull checks on order, requestId and occurred in
     * RequestEntry; builder() passes false.
     */
    public static Builder templateBuilder() {
        return new Builder(true);
    }

    public static Builder builder() {
        return new Builder(false);
    }

    public static class Builder extends RequestEntry.AbstractBuilder<Builder, WebRequestEntry> {
        private String userAgent;

        public Builder(boolean template) {
            super(template);
        }

        public Builder withUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return self();
        }

        @Override
        public WebRequestEntry build() {
            return new WebRequestEntry(this);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public Builder self() {
            return this;
        }
    }
}
