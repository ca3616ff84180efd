package z4;

/**
 * Stand-in for the push SDK's notification details as the app names it (obfuscated name):
 * e() is the subject, a() the message text, getAction() the action the notification opens.
 */
public class l_2 {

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

    public l_2(String subject, String message, Action action) {
        this.subject = subject;
        this.message = message;
        this.action = action;
    }

    public String e() {
        return subject;
    }

    public String a() {
        return message;
    }

    public Action getAction() {
        return action;
    }
}
