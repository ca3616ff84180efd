package event;

import co.ralbevio.mobile.push.sdk.api.broadcast.BroadcastPayload;

import java.util.Date;
import java.util.List;

import properties.EventProperty;

/**
 * Stand-in for the push SDK's event: type, name, time, properties, attribution and mailing id.
 */
public class AcousticEvent implements BroadcastPayload {
    private final String type;
    private final String name;
    private final Date timestamp;
    private final List<EventProperty> attributes;
    private final String attribution;
    private final String mailingId;

    public AcousticEvent(String type, String name, Date timestamp, List attributes, String attribution, String mailingId) {
        this.type = type;
        this.name = name;
        this.timestamp = timestamp;
        this.attributes = attributes;
        this.attribution = attribution;
        this.mailingId = mailingId;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public List<EventProperty> getAttributes() {
        return attributes;
    }

    public String getAttribution() {
        return attribution;
    }

    public String getMailingId() {
        return mailingId;
    }

    @Override
    public String toString() {
        return type + "/" + name + "@" + timestamp.getTime();
    }
}
