package backoff;

import android.content.Context;

/**
 * Stand-in for the push SDK's back-off job (a BackOff under another name).
 */
public abstract class BackOffJob extends BackOff {

    protected BackOffJob(Context context) {
        super(context);
    }
}
