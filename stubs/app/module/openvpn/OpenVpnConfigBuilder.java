// Stand-in for the VPN SDK's OpenVPN configuration builder: assembles the configuration text from
// the options and lines given, in order, one directive a line.
package app.module.openvpn;

import java.util.ArrayList;
import java.util.List;

import app.module.api.openvpn.OpenVpnOption;

public class OpenVpnConfigBuilder {
    private final List<String> lines = new ArrayList<>();

    public OpenVpnConfigBuilder addOption(OpenVpnOption option) {
        lines.add(option.toLine());
        return this;
    }

    public OpenVpnConfigBuilder addLine(String line) {
        if (line != null && !line.trim().isEmpty()) {
            lines.add(line.trim());
        }
        return this;
    }

    public String build() {
        return String.join("\n", lines);
    }
}
