package core;

/**
 * Stand-in for the push SDK's result of a server operation: success, the response and the
 * exception that failed it. A failure caused by an exception is worth a retry.
 */
public class OperationResult {
    private final boolean success;
    private final Object response;
    private final Exception exception;

    public OperationResult(boolean success, Object response, Exception exception) {
        this.success = success;
        this.response = response;
        this.exception = exception;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean shouldRetry() {
        return !success && exception != null;
    }

    public Object getResponse() {
        return response;
    }
}
