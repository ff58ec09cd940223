/*
 * Wraps a proxied call so that methods annotated with RequestContextMethod first restore the
 * caller's request context, while other methods just run the command.
 */
package com.zennorel.request.core;

import com.zennorel.common.bean.BeanProxy;
import com.zennorel.common.function.CheckedCommand;

import java.lang.reflect.Method;

/**
 * Default {@link BeanProxy} that propagates the request context only for methods annotated with {@link RequestContextMethod}.
 *
 */
public class RequestContextBeanProxy implements BeanProxy {

    public static RequestContextBeanProxy create() {
        return new RequestContextBeanProxy();
    }

    @Override
    public <T> CheckedCommand<T> invoke(CheckedCommand<T> command, Object target, Method method, Object[] args) throws Throwable {
        // Read when invoke is called, not when the returned command runs, so the command restores
        // the invoking thread's context wherever and whenever it runs.
        RequestContext requestContext = RequestContext.getRequestContext();
        return ()-> {
            RequestContextMethod requestContextMethod = method.getAnnotation(RequestContextMethod.class);
            if (requestContextMethod != null) {
                RequestContext.setRequestContext(requestContext);
            }
            return command.call();
        };
    }
}
