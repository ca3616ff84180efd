package app.core;

import java.util.ArrayList;
import java.util.List;

/** The start-up breadcrumbs the SDK records, and the checksum of a recorded value. */
public final class HashUtil {
    static final List<String> records = new ArrayList<>();

    private HashUtil() {}

    public static synchronized void record(String entry) {
        records.add(entry);
    }

    public static long hash(String text) {
        return app.dsp.Checksum.compute(text);
    }
}
