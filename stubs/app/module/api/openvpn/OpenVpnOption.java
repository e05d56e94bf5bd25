// Stand-in for the VPN SDK's OpenVPN option: a directive name and its value.
package app.module.api.openvpn;

public class OpenVpnOption {
    private final String name;
    private final String value;

    public OpenVpnOption(String name, String value) {
        if (name == null || name.trim().isEmpty()) {
            throw new IllegalArgumentException("An option needs a name");
        }
        this.name = name;
        this.value = value;
    }

    /** The option as a configuration line. */
    public String toLine() {
        return value == null || value.isEmpty() ? name : name + " " + value;
    }
}
