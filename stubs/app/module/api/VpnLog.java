// Stand-in for the VPN SDK's engine log line: level and message.
package app.module.api;

public class VpnLog {
    private final String level;
    private final String message;

    public VpnLog(String level, String message) {
        this.level = level;
        this.message = message;
    }

    public String getLevel() {
        return level;
    }

    public String getMessage() {
        return message;
    }
}
