package co.ralbevio.mobile.push.sdk.api.notification;

/**
 * Stand-in for the push SDK's notification details: the subject, the message text and the action
 * the notification opens.
 */
public class NotificationDetails {

    /** A notification action: its type (such as "url" or "openApp") and value. */
    public static class Action {
        private final String type;
        private final String value;

        public Action(String type, String value) {
            this.type = type;
            this.value = value;
        }

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }
    }

    private final String subject;
    private final String message;
    private final Action action;

    public NotificationDetails(String subject, String message, Action action) {
        this.subject = subject;
        this.message = message;
        this.action = action;
    }

    public String getSubject() {
        return subject;
    }

    public String getMessage() {
        return message;
    }

    public Action getAction() {
        return action;
    }
}
