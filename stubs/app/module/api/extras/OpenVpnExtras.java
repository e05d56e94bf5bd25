// Stand-in for the VPN SDK's OpenVPN extras loader: reads extra configuration lines from a raw
// resource of the app.
package app.module.api.extras;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class OpenVpnExtras {
    private final Context context;
    private final int rawId;

    public OpenVpnExtras(Context context, int rawId) {
        this.context = context;
        this.rawId = rawId;
    }

    /** The resource's text without trailing line breaks. */
    public String build() {
        try (InputStream in = context.getResources().openRawResource(rawId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name()).replaceAll("[\r\n]+$", "");
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the OpenVPN extras", e);
        }
    }
}
