package co.ralbevio.mobile.push.sdk;

/**
 * Stand-in for the push SDK's log-tag marker interface; EventBroadcastUtil implements it.
 */
public interface SdkTags {
}
