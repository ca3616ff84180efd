/*
 * Its static initializer sets SessionClient.SessionEvent.EventTarget.code to 4223 when the class
 * is first loaded.
 */
package app.core;

abstract class EnumSwitchMap {

    static {
        SessionClient.SessionEvent.EventTarget.code = 4223;
    }
}
