package app.core;

/** The session client's event target code, set by EnumSwitchMap. */
final class SessionClient {

    static final class SessionEvent {

        static final class EventTarget {
            static int code;
        }
    }
}
