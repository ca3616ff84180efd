/* Stand-in for the push SDK's inbox message (not served): a plain replacement. */
package co.ralbevio.mobile.push.sdk.plugin.inbox;

import java.util.Date;

/** One inbox message: its id, subject and expiry. */
public class RichContent {
    final String messageId;
    final String subject;
    private final Date expirationDate;

    public RichContent(String messageId, String subject, Date expirationDate) {
        this.messageId = messageId;
        this.subject = subject;
        this.expirationDate = expirationDate;
    }

    /** The expiry has passed. */
    public boolean isExpired() {
        return expirationDate != null && !expirationDate.after(new Date());
    }
}
