package app.core;

import java.util.ArrayList;
import java.util.List;

/** Checksums of the SDK's serialised samples, and the start-up breadcrumbs it records. */
public final class HashUtil {
    static final List<String> records = new ArrayList<>();

    private HashUtil() {}

    public static synchronized void record(String entry) {
        records.add(entry);
    }

    public static long hash(String text) {
        long sum = 0;
        for (int i = 0; i < text.length(); i++) sum += text.charAt(i);
        return sum;
    }
}
