/*
 * Checks that a request context set on one thread reaches code run on another, through
 * RequestContextHolder and RequestContextBeanProxy. The worker side of each test goes through
 * onOtherThread, so within one test every task runs on the same executor thread and sees whatever
 * context an earlier task left there.
 */
package com.zennorel.request.core;

import com.zennorel.common.function.CheckedCommand;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static org.junit.jupiter.api.Assertions.*;

class RequestContextPropagationTest {
    /**
     * A single thread, so a later task in the same test inherits the thread-local value an earlier
     * task set on it.
     */
    private final ExecutorService otherThread = Executors.newSingleThreadExecutor();

    @AfterEach
    void tearDown() {
        // Clears the test thread's context so a later test run on this thread does not start with
        // "r1" already current.
        RequestContext.setRequestContext(null);
        otherThread.shutdownNow();
    }

    private <T> T onOtherThread(Callable<T> task) throws Exception {
        // get() blocks until the task ends and rethrows its failure, so the assertions run on the
        // test thread.
        return otherThread.submit(task).get();
    }

    @Test
    void holderCarriesCapturedContextToAnotherThread() throws Exception {
        // A holder that has not captured anything leaves the worker's own context in place, so the
        // first task returns "own".
        RequestContextHolder holder = new RequestContextHolder();
        RequestContext own = new RequestContext("own");
        assertSame(own, onOtherThread(() -> {
            RequestContext.setRequestContext(own);
            holder.setRequestContext();
            return RequestContext.getRequestContext();
        }));

        RequestContext caller = new RequestContext("r1");
        RequestContext.setRequestContext(caller);
        // capture() takes "r1" from the test thread; the second task then finds "r1" current,
        // replacing the "own" left by the first task.
        holder.capture();
        assertSame(caller, onOtherThread(() -> {
            holder.setRequestContext();
            return RequestContext.getRequestContext();
        }));
    }

    /**
     * Both methods report the id of the context current on the thread that runs them; only the
     * first is annotated.
     */
    static class Bean {
        @RequestContextMethod
        public String annotated() {
            return currentRequestId();
        }

        public String plain() {
            return currentRequestId();
        }

        private static String currentRequestId() {
            RequestContext context = RequestContext.getRequestContext();
            return context == null ? null : context.getRequestId();
        }
    }

    /**
     * The proxy wraps the call on the test thread, where "r1" is current, and the command then
     * runs on a worker that has its own "worker" context; the returned id shows which context won.
     */
    private String callOnOtherThread(String methodName) throws Throwable {
        Bean bean = new Bean();
        java.lang.reflect.Method method = Bean.class.getMethod(methodName);
        CheckedCommand<String> command = RequestContextBeanProxy.create()
                .invoke(() -> (String) method.invoke(bean), bean, method, new Object[0]);
        return onOtherThread(() -> {
            RequestContext.setRequestContext(new RequestContext("worker"));
            try {
                return command.call();
            } catch (Throwable t) {
                // Callable may throw only Exception, so the Throwable from call() is wrapped.
                throw new IllegalStateException(t);
            }
        });
    }

    @Test
    void beanProxyPropagatesContextOnlyToAnnotatedMethods() throws Throwable {
        RequestContext.setRequestContext(new RequestContext("r1"));
        assertEquals("r1", callOnOtherThread("annotated"));
        assertEquals("worker", callOnOtherThread("plain"));
    }
}
