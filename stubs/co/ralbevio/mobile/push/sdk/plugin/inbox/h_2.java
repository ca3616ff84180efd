/* Stand-in for the push SDK's inbox message store (not served; obfuscated name as the app calls it). */
package co.ralbevio.mobile.push.sdk.plugin.inbox;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

/** The inbox messages the push SDK has received, kept in memory for the process. */
public class h_2 {
    private static final h_2 INSTANCE = new h_2();
    final List<RichContent> messages = new ArrayList<>();

    /** getInstance(context). */
    public static h_2 f(Context context) {
        return INSTANCE;
    }

    /** Adds a received message (what the SDK does when an inbox message arrives). */
    public synchronized void add(RichContent message) {
        messages.add(message);
    }

    /** getMessages(): a cursor over a copy of the stored messages. */
    public synchronized MessageCursor c() {
        return new MessageCursor(new ArrayList<>(messages));
    }

    synchronized boolean delete(RichContent message) {
        return messages.remove(message);
    }

    public static class MessageCursor {
        private final List<RichContent> rows;
        private int position = -1;

        MessageCursor(List<RichContent> rows) {
            this.rows = rows;
        }

        public boolean moveToNext() {
            return ++position < rows.size();
        }

        /** getRichContent(): the message at the cursor. */
        public RichContent a() {
            return rows.get(position);
        }

        /** Releases the cursor; the stand-in holds no database resources. */
        public void close() {
        }
    }
}
