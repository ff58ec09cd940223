/*
 * Holds a request entry that adds a class name and a method name to the fields shared by all
 * request entries. Callers get a Builder from builder() or templateBuilder(), set values with the
 * with methods and call build(). build() hands the whole builder to the private constructor, which
 * lets RequestEntry copy and check the shared fields before copying the two names here. Values are
 * set only through the builder or the private setters.
 */
package com.zennorel.request.core.domain;

import com.zennorel.common.domain.DomainClass;
import com.zennorel.common.util.object.ReflectionBasedToStringBuilder;

/**
 * Dao request entry.
 *
 */
@DomainClass
public class DaoRequestEntry extends RequestEntry {
    private String className;
    private String methodName;

    /**
     * DI construction
     */
    private DaoRequestEntry() {
    }

    /**
     * Default constructor
     *
     * @param builder builder
     */
    private DaoRequestEntry(Builder builder) {
        // RequestEntry runs first and applies Required.notNull to order, requestId and occurred
        // using this builder's template flag.
        super(builder);
        this.className = builder.className;
        this.methodName = builder.methodName;
    }

    public String getClassName() {
        return className;
    }

    private void setClassName(String className) {
        this.className = className;
    }

    public String getMethodName() {
        return methodName;
    }

    private void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    @Override
    public String toString() {
        return ReflectionBasedToStringBuilder.toString(this);
    }

    /**
     * Passes true as the template flag; RequestEntry reads it back through isTemplate() for its
     * Required.notNull checks, whereas builder() passes false.
     */
    public static Builder templateBuilder() {
        return new Builder(true);
    }

    public static Builder builder() {
        return new Builder(false);
    }

    public static class Builder extends RequestEntry.AbstractBuilder<Builder, DaoRequestEntry> {
        private String className;
        private String methodName;

        public Builder(boolean template) {
            super(template);
        }

        public Builder withClassName(String className) {
            this.className = className;
            // self() returns this Builder, so calls chain with inherited methods such as withOrder
            // in any order.
            return self();
        }

        public Builder withMethodName(String methodName) {
            this.methodName = methodName;
            return self();
        }

        @Override
        public DaoRequestEntry build() {
            return new DaoRequestEntry(this);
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
