package wakeful;

import android.app.Service;
import android.content.Context;

/**
 * Stand-in for the push SDK's wakeful job helper: finish ends the trigger's service.
 */
public class WakefulJobHelper {

    public WakefulJobHelper(Context context) {
    }

    public void finish(Context context, Service service) {
        service.stopSelf();
    }
}
