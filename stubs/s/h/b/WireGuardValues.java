// Stand-in for the checks of WireGuard's config parsers (com.wireguard.config): keys, addresses
// with prefixes, endpoints. Only numeric addresses are accepted; nothing is resolved.
package s.h.b;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

final class WireGuardValues {
    private WireGuardValues() {
    }

    /** A key is the base64 text of 32 bytes. */
    static String key(String text) {
        byte[] raw;
        try {
            raw = Base64.getDecoder().decode(text == null ? "" : text.trim());
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException("Key is not base64: " + text, e);
        }
        if (raw.length != 32) {
            throw new IllegalArgumentException("Key must be 32 bytes, was " + raw.length);
        }
        return text.trim();
    }

    static List<String> list(String text) {
        List<String> items = new ArrayList<>();
        if (text != null) {
            for (String item : text.split(",")) {
                if (!item.trim().isEmpty()) {
                    items.add(item.trim());
                }
            }
        }
        return items;
    }

    /** An IPv4 or IPv6 address, with a prefix length when withPrefix allows it. */
    static String address(String text, boolean withPrefix) {
        String ip = text;
        int prefix = -1;
        int slash = text.indexOf('/');
        if (slash >= 0) {
            if (!withPrefix) {
                throw new IllegalArgumentException("No prefix expected: " + text);
            }
            ip = text.substring(0, slash);
            prefix = Integer.parseInt(text.substring(slash + 1));
        }
        int max;
        if (ip.matches("\\d{1,3}(\\.\\d{1,3}){3}")) {
            for (String part : ip.split("\\.")) {
                if (Integer.parseInt(part) > 255) {
                    throw new IllegalArgumentException("Bad IPv4 address: " + text);
                }
            }
            max = 32;
        } else if (ip.matches("[0-9a-fA-F:.]+") && ip.contains(":")) {
            max = 128;
        } else {
            throw new IllegalArgumentException("Not a numeric address: " + text);
        }
        if (prefix > max) {
            throw new IllegalArgumentException("Bad prefix length: " + text);
        }
        return text;
    }

    /** host:port or [IPv6]:port with a port from 1 to 65535. */
    static String endpoint(String text) {
        int colon = text == null ? -1 : text.lastIndexOf(':');
        if (colon <= 0 || (text.startsWith("[") && text.charAt(colon - 1) != ']')) {
            throw new IllegalArgumentException("Endpoint needs host:port: " + text);
        }
        int port;
        try {
            port = Integer.parseInt(text.substring(colon + 1));
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Bad endpoint port: " + text, e);
        }
        if (port < 1 || port > 65535) {
            throw new IllegalArgumentException("Bad endpoint port: " + text);
        }
        return text;
    }
}
