package core;

/**
 * Stand-in for the push SDK's registration state (the code also calls it SdkState).
 */
public enum RegistrationState {
    NOT_REGISTERED, REGISTERED
}
