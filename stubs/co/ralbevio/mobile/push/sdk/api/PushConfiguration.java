package co.ralbevio.mobile.push.sdk.api;

/**
 * Stand-in for the push SDK's configuration builder (named from the app's use of it).
 * Holds the app key, the server base URL and the messaging service the app picks.
 */
public class PushConfiguration {

    /** Messaging service the SDK registers its delivery channel with. */
    public enum MessagingService { fcm }

    private final String appKey;
    private String baseUrl;
    private MessagingService messagingService = MessagingService.fcm;

    public PushConfiguration(String appKey) {
        this.appKey = appKey;
    }

    /** Sets the server base URL. */
    public PushConfiguration setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    /** Sets the messaging service. */
    public PushConfiguration setMessagingService(MessagingService messagingService) {
        this.messagingService = messagingService;
        return this;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public MessagingService getMessagingService() {
        return messagingService;
    }
}
