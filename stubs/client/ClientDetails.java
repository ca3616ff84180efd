package client;

/**
 * Stand-in for the push SDK's client details: the delivery channel id and the user id the SDK
 * registration gave this install (null until registered).
 */
public class ClientDetails {
    private final String channelId;
    private final String userId;

    public ClientDetails(String channelId, String userId) {
        this.channelId = channelId;
        this.userId = userId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getUserId() {
        return userId;
    }
}
