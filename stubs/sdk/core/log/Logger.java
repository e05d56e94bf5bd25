// Stand-in for the VPN SDK core's tagged logger; hands on to android.util.Log.
package sdk.core.log;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
