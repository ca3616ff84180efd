// Stand-in for the security SDK's controller (the SDK core is not served): the network callback is
// never turned off.
package com.lormeto.cyfsecurity;

public final class SdkController {
    private SdkController() {}

    public static boolean isNetworkCallbackDisabled() {
        return false;
    }
}
