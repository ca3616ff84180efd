package t4;

/**
 * Stand-in for the push SDK's configuration builder (obfuscated name as the app calls it).
 * Holds the app key, the server base URL and the messaging service the app picks.
 */
public class f_2 {

    /** Messaging service the SDK registers its delivery channel with. */
    public enum c_2 { fcm }

    private final String appKey;
    private String baseUrl;
    private c_2 messagingService = c_2.fcm;

    public f_2(String appKey) {
        this.appKey = appKey;
    }

    /** Sets the server base URL. */
    public f_2 A(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    /** Sets the messaging service. */
    public f_2 L(c_2 messagingService) {
        this.messagingService = messagingService;
        return this;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public c_2 getMessagingService() {
        return messagingService;
    }
}
