/* Stand-in for the live-chat SDK (not served): plain replacement, no chat service behind it. */
package com.salesforce.android.service.common.utilities.control;

/** A result that is delivered to each handler once it is set (at once if it already is). */
public class Async<T> {
    public interface ResultHandler<T> {
        void handleResult(Async<?> operation, T result);
    }

    public interface ErrorHandler {
        void handleError(Async<?> operation, Throwable throwable);
    }

    private T result;
    private boolean done;
    private final java.util.List<ResultHandler<? super T>> handlers = new java.util.ArrayList<>();

    public static <T> Async<T> completed(T value) {
        Async<T> async = new Async<>();
        async.setResult(value);
        return async;
    }

    public void setResult(T value) {
        result = value;
        done = true;
        for (ResultHandler<? super T> handler : new java.util.ArrayList<>(handlers)) handler.handleResult(this, value);
        handlers.clear();
    }

    public Async<T> onResult(ResultHandler<? super T> handler) {
        if (done) handler.handleResult(this, result); else handlers.add(handler);
        return this;
    }

    /** No operation of this stand-in fails, so the handler is never called. */
    public Async<T> onError(ErrorHandler handler) {
        return this;
    }
}
