/* Stand-in for the push SDK's inbox message store (not served; named from the app's use of it). */
package co.ralbevio.mobile.push.sdk.plugin.inbox;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

/** The inbox messages the push SDK has received, kept in memory for the process. */
public class InboxMessageStore {
    private static final InboxMessageStore INSTANCE = new InboxMessageStore();
    final List<RichContent> messages = new ArrayList<>();

    public static InboxMessageStore getInstance(Context context) {
        return INSTANCE;
    }

    /** Adds a received message (what the SDK does when an inbox message arrives). */
    public synchronized void add(RichContent message) {
        messages.add(message);
    }

    /** A cursor over a copy of the stored messages. */
    public synchronized MessageCursor getMessages() {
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

        /** The message at the cursor. */
        public RichContent getRichContent() {
            return rows.get(position);
        }

        /** Releases the cursor; the stand-in holds no database resources. */
        public void close() {
        }
    }
}
