/*
 * Runnable demo of carrying a request context across threads. main sets a context, then calls
 * handle through a dynamic proxy that wraps the call with RequestContextBeanProxy on the main
 * thread and runs it on a single "worker" thread. There handle reads the context and returns
 * entries out of order. main prints the entries, sorts them with order(), and round-trips them
 * through JSON. Finally it hands the context to a new thread with RequestContextHolder.
 */
package com.zennorel.request.core.example;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;
import com.zennorel.common.function.CheckedCommand;
import com.zennorel.request.core.RequestContext;
import com.zennorel.request.core.RequestContextBeanProxy;
import com.zennorel.request.core.RequestContextHolder;
import com.zennorel.request.core.RequestContextMethod;
import com.zennorel.request.core.domain.DaoRequestEntry;
import com.zennorel.request.core.domain.MethodRequestEntry;
import com.zennorel.request.core.domain.RequestEntries;
import com.zennorel.request.core.domain.RequestEntry;
import com.zennorel.request.core.domain.WebRequestEntry;

import java.lang.reflect.Proxy;
import java.time.Instant;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The README's example: records one request's entries on another thread and carries its context along.
 * <p>
 * The maker's bean container is not here: {@link #proxy} stands in for it, as a {@link Proxy} whose calls go through
 * {@link RequestContextBeanProxy} and run on an executor thread.
 * </p>
 */
public class RequestContextExample {

    /**
     * The example's bean.
     */
    public interface RequestService {
        /**
         * The Method the dynamic proxy passes to its handler is this interface method, so this
         * annotation is the one RequestContextBeanProxy sees.
         */
        @RequestContextMethod
        RequestEntries handle(String path);
    }

    static class RecordingRequestService implements RequestService {
        @Override
        public RequestEntries handle(String path) {
            // Runs on the worker thread. RequestContext uses a plain ThreadLocal, so without
            // propagation this would be null there and the call would throw NullPointerException.
            String requestId = RequestContext.getRequestContext().getRequestId();
            print("handle(" + path + ") sees request id " + requestId);
            // Occurred times of start, +1 ms and +2 ms line up with orders 1, 2 and 3.
            Instant start = Instant.now();
            // Given out of order: the DAO call first, the web request last.
            return RequestEntries.valueOf(
                    DaoRequestEntry.builder().withRequestId(requestId).withOrder(3).withOccurred(start.plusMillis(2))
                            .withClassName("OrderDao").withMethodName("find").withDuration(4L).build(),
                    WebRequestEntry.builder().withRequestId(requestId).withOrder(1).withOccurred(start)
                            .withUserAgent("curl/8.5").withDuration(15L).build(),
                    MethodRequestEntry.builder().withRequestId(requestId).withOrder(2).withOccurred(start.plusMillis(1))
                            .withClassName("OrderService").withMethodName("handle").withDuration(9L).build());
        }
    }

    /**
     * What the bean container does: each call goes through {@link RequestContextBeanProxy#invoke} on the calling
     * thread, and the returned command runs on the executor's thread.
     */
    static RequestService proxy(RequestService target, ExecutorService executor) {
        // invoke runs on the caller's thread, while its context is still current, and only the
        // returned command goes to the executor. A failure arrives from get() as a checked
        // ExecutionException, which handle does not declare, so the proxy throws
        // UndeclaredThrowableException.
        return (RequestService) Proxy.newProxyInstance(RequestService.class.getClassLoader(), new Class<?>[]{RequestService.class},
                (proxy, method, args) -> {
                    CheckedCommand<Object> command = RequestContextBeanProxy.create()
                            .invoke(() -> method.invoke(target, args), target, method, args);
                    return executor.submit(() -> {
                        try {
                            return command.call();
                        } catch (Throwable t) {
                            // Callable may throw only Exception, so the Throwable from call() is
                            // wrapped.
                            throw new IllegalStateException(t);
                        }
                    }).get();
                });
    }

    private static void print(String line) {
        // The thread-name prefix shows where each step runs: main, worker or second.
        System.out.println("[" + Thread.currentThread().getName() + "] " + line);
    }

    public static void main(String[] args) throws Exception {
        // The first argument, if given, is the request id; otherwise "req-42".
        String requestId = args.length > 0 ? args[0] : "req-42";
        Thread.currentThread().setName("main");
        // Names the executor's only thread "worker" so print shows it.
        ExecutorService executor = Executors.newSingleThreadExecutor(r -> new Thread(r, "worker"));
        try {
            RequestContext.setRequestContext(new RequestContext(requestId));
            print("1. request context set: " + RequestContext.getRequestContext().getRequestId());

            // handle runs on the worker; the entries come back in the given order 3, 1, 2.
            RequestEntries entries = proxy(new RecordingRequestService(), executor).handle("/orders/7");
            print("2. entries as given:");
            entries.forEach(entry -> print("   " + entry));

            // A new container in order 1, 2, 3 (web, method, dao); entries keeps its given order.
            RequestEntries ordered = entries.order();
            print("3. ordered:");
            ordered.forEach(entry -> print("   " + entry));

            // JavaTimeModule lets Jackson write and read the Instant each entry carries.
            ObjectMapper mapper = new ObjectMapper().registerModule(new JavaTimeModule());
            String json = mapper.writeValueAsString(ordered);
            print("4. as JSON: " + json);
            RequestEntries read = mapper.readValue(json, RequestEntries.class);
            print("   read back:");
            for (RequestEntry entry : read) {
                // contains uses equals, so true shows that requestId, order and occurred survived
                // the round trip; other fields are not checked here.
                print("   " + entry.getClass().getSimpleName() + " order " + entry.getOrder() + ", equal to the one written: "
                        + ordered.asList().contains(entry));
            }

            RequestContextHolder holder = new RequestContextHolder();
            // Captures the main thread's "req-42" context.
            holder.capture();
            Thread second = new Thread(() -> {
                // Prints null: a new thread does not inherit the plain ThreadLocal value.
                print("5. before the holder: " + RequestContext.getRequestContext());
                holder.setRequestContext();
                print("   after the holder: " + RequestContext.getRequestContext().getRequestId());
            }, "second");
            second.start();
            // Waits so that step 5's output comes before main returns.
            second.join();
        } finally {
            // The worker thread is non-daemon, so without shutdown the JVM would keep running
            // after main ends.
            executor.shutdown();
        }
    }
}
