package properties;

/**
 * Stand-in for the push SDK's event property: a name and a value.
 */
public class EventProperty {
    private final String name;
    private final String value;

    public EventProperty(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
