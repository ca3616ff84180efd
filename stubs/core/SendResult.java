package core;

/**
 * Stand-in for the push SDK's result of sending events: success, a message, the exception and
 * the details of a failed request.
 */
public class SendResult {

    public static class Details {
        private final int code;
        private final String host;
        private final String path;

        public Details(int code, String host, String path) {
            this.code = code;
            this.host = host;
            this.path = path;
        }

        public int getCode() {
            return code;
        }

        public String getHost() {
            return host;
        }

        public String getPath() {
            return path;
        }
    }

    private final boolean success;
    private final String message;
    private final Exception exception;
    private final Details details;

    public SendResult(boolean success, String message, Exception exception, Details details) {
        this.success = success;
        this.message = message;
        this.exception = exception;
        this.details = details;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Exception getException() {
        return exception;
    }

    public Details getDetails() {
        return details;
    }
}
