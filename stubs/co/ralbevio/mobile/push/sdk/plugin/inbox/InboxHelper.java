/* Stand-in for the push SDK's inbox plugin helper (not served; named from the app's use of it). */
package co.ralbevio.mobile.push.sdk.plugin.inbox;

import android.content.Context;

public final class InboxHelper {
    private InboxHelper() { }

    /** Removes the message from the inbox store. */
    public static boolean deleteMessage(Context context, RichContent message) {
        return InboxMessageStore.getInstance(context).delete(message);
    }
}
