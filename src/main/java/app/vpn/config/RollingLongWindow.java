/*
 * Keeps three rolling lists of longs, for download samples, upload samples and timestamps, each
 * wrapped in Collections.synchronizedList so single list calls are synchronized. The first start
 * fills every list with windowSize zeros. stop refills them and clears the started flag, so the
 * next start resets again.
 */
package app.vpn.config;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RollingLongWindow {

    private final int windowSize;
    private final List<Long> downloadSamples;
    private final List<Long> uploadSamples;
    private final List<Long> timestamps;
    private boolean started;

    public RollingLongWindow(int windowSize) {
        this.windowSize = windowSize;
        List<Long> downloadSamples = Collections.synchronizedList(new LinkedList<Long>());
        Intrinsics.checkNotNullExpressionValue(downloadSamples, "Collections.synchronizedList(LinkedList())");
        this.downloadSamples = downloadSamples;
        List<Long> uploadSamples = Collections.synchronizedList(new LinkedList<Long>());
        Intrinsics.checkNotNullExpressionValue(uploadSamples, "Collections.synchronizedList(LinkedList())");
        this.uploadSamples = uploadSamples;
        List<Long> timestamps = Collections.synchronizedList(new LinkedList<Long>());
        Intrinsics.checkNotNullExpressionValue(timestamps, "Collections.synchronizedList(LinkedList())");
        this.timestamps = timestamps;
    }

    public RollingLongWindow() {
        // Mask 1 sets bit 0, so the delegating constructor ignores the 0 and picks a window of 20.
        this(0, 1, null);
    }

    // Default-argument constructor: the window size defaults to 20 when bit 0 of the mask is set
    public RollingLongWindow(int windowSize, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 20 : windowSize);
    }

    /**
     * Appends at the tail and drops from the head until the list is no longer than windowSize;
     * with a window of 3, adding d to [a,b,c] leaves [b,c,d].
     */
    private final void addSample(long value, List<Long> samples) {
        samples.add(value);
        while (samples.size() > this.windowSize) {
            samples.remove(0);
        }
    }

    private final void reset() {
        this.downloadSamples.clear();
        this.uploadSamples.clear();
        this.timestamps.clear();
        // With windowSize 0 every list ends up empty; with 20, each list holds twenty zeros.
        for (int i = 0; i < this.windowSize; i++) {
            this.downloadSamples.add(0L);
            this.uploadSamples.add(0L);
        }
        while (this.timestamps.size() < this.windowSize) {
            addSample(0L, this.timestamps);
        }
    }

    public final void start() {
        // Further start calls without a stop leave the lists untouched.
        if (!this.started) {
            reset();
            System.currentTimeMillis();
            this.started = true;
        }
    }

    public final void stop() {
        reset();
        this.started = false;
    }

}
