package com.zennorel.request.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This annotation allow developers to explicitly ask for request context propagation.
 * <p>
 * Annotated method will be intercepted by the {@link RequestContextBeanProxy} in order to propagate the current request context
 * before executing.
 * </p>
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface RequestContextMethod {
}
