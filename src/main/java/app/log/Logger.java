/*
 * Sends app log messages to android.util.Log. Every public method funnels into log, which appends
 * the throwable's stack trace on a new line when one is given and tags the line with the first
 * caller outside the logging classes, found by walking a fresh stack trace.
 */
package app.log;

import android.util.Log;

import java.util.Locale;

/**
 * The app's logger. Messages go to android.util.Log under the simple name of the calling class
 * (anonymous-class suffixes such as "$1" removed).
 */
public final class Logger {

    private Logger() {
    }

    public static void debug(String message) {
        log(Log.DEBUG, message, null);
    }

    public static void info(String message) {
        log(Log.INFO, message, null);
    }

    public static void info(String format, Object... args) {
        // Locale.US keeps number formatting the same on every device; a format that doesn't match
        // its arguments throws before anything is logged.
        log(Log.INFO, String.format(Locale.US, format, args), null);
    }

    public static void warn(String message) {
        log(Log.WARN, message, null);
    }

    public static void error(Throwable throwable, String message) {
        log(Log.ERROR, message, throwable);
    }

    public static void error(String message, Throwable throwable) {
        log(Log.ERROR, message, throwable);
    }

    private static void log(int priority, String message, Throwable throwable) {
        String text = throwable == null ? message : message + "\n" + Log.getStackTraceString(throwable);
        Log.println(priority, callerTag(), text);
    }

    // The first stack frame outside the logging classes names the caller.
    private static String callerTag() {
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            String className = element.getClassName();
            if (!className.equals(Logger.class.getName()) && !className.startsWith("app.sdk.log.")) {
                String name = ClassNameUtils.getSuffixPattern().matcher(className).replaceAll("");
                // Keeps what follows the last dot, so app.vpn.config.VpnConnector becomes
                // VpnConnector; a name with no dot is kept whole, since lastIndexOf gives -1.
                return name.substring(name.lastIndexOf('.') + 1);
            }
        }
        return "Logger";
    }
}
