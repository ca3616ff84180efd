package backoff;

import android.content.Context;

/**
 * Stand-in for the push SDK's back-off plan (a BackOff named by getBackOffName).
 */
public abstract class BackOffPlan extends BackOff {

    protected BackOffPlan(Context context) {
        super(context);
    }

    public abstract String getBackOffName();

    @Override
    public String getName() {
        return getBackOffName();
    }
}
