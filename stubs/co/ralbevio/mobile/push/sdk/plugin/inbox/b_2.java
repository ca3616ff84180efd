/* Stand-in for the push SDK's inbox plugin helper (not served; obfuscated name as the app calls it). */
package co.ralbevio.mobile.push.sdk.plugin.inbox;

import android.content.Context;

public final class b_2 {
    private b_2() { }

    /** deleteMessage(context, message): removes the message from the inbox store. */
    public static boolean g(Context context, RichContent message) {
        return h_2.f(context).delete(message);
    }
}
