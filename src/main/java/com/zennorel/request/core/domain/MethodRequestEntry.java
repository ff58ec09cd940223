/*
 * Holds a request entry that records a class name and a method name along with the fields shared
 * by every request entry. A Builder comes from builder() or templateBuilder(), collects values
 * through the with methods, and its build() passes itself to the private constructor. RequestEntry
 * copies and checks the shared fields there before the two names are copied, so a failed
 * shared-field check stops construction before these fields are set.
 */
package com.zennorel.request.core.domain;

import com.zennorel.common.domain.DomainClass;
import com.zennorel.common.util.object.ReflectionBasedToStringBuilder;

/**
 * Method request entry.
 *
 */
@DomainClass
public class MethodRequestEntry extends RequestEntry {
    private String className;
    private String methodName;

    /**
     * DI construction
     */
    private MethodRequestEntry() {
    }

    /**
     * Default constructor
     *
     * @param builder builder
     */
    private MethodRequestEntry(Builder builder) {
        // The superclass checks order, requestId and occurred with Required.notNull, using the
        // builder's template flag.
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

    public static Builder templateBuilder() {
        return new Builder(true);
    }

    /**
     * builder() passes false as the template flag and templateBuilder() passes true; RequestEntry
     * reads the flag for its null checks.
     */
    public static Builder builder() {
        return new Builder(false);
    }

    public static class Builder extends RequestEntry.AbstractBuilder<Builder, MethodRequestEntry> {
        private String className;
        private String methodName;

        public Builder(boolean template) {
            super(template);
        }

        /**
         * Both names are optional and copied as given, so they stay null if never set.
         */
        public Builder withClassName(String className) {
            this.className = className;
            return self();
        }

        public Builder withMethodName(String methodName) {
            this.methodName = methodName;
            return self();
        }

        @Override
        public MethodRequestEntry build() {
            return new MethodRequestEntry(this);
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
