// Stand-in for the VPN SDK's logger object; hands on to the app's logger (app.log.Logger).
package app.sdk.log;

import app.log.Logger;

public final class AppLog {
    public static final AppLog INSTANCE = new AppLog();

    private AppLog() {
    }

    public void error(String message, Throwable throwable) {
        Logger.error(message, throwable);
    }
}
