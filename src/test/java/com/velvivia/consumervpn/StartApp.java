/*
 * The next screen is found from the intent the splash activity recorded on the application shadow,
 * and it is set up with that same intent so its extras reach it. Idling the main looper runs
 * posted work before the view tree is read. print walks the tree depth first, and writePng lays
 * the window out at a fixed 1080 by 1920 before drawing. The backend and its property are cleaned
 * up in finally, even when setup throws.
 */
package com.velvivia.consumervpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvivia.consumervpn.presentation.features.splash.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import backend.AccountBackend;

/**
 * Starts the app as its host would: the account backend stand-in on 127.0.0.1, backend.url pointed
 * at it, then the manifest's launcher. Prints the screen it leads to and writes target/start.png.
 * Run by name: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AccountBackend backend = new AccountBackend();
        // start(0) picks a free port and returns the URL, which must be in place before the splash
        // activity runs.
        System.setProperty("backend.url", backend.start(0));
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            // If the splash activity started nothing, next is null and the following line throws.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Backend stand-in: " + System.getProperty("backend.url"));
            System.out.println("Screen: " + screen.getClass().getSimpleName() + " \"" + screen.getTitle() + "\"");
            print(screen.getWindow().getDecorView());
            writePng(screen.getWindow().getDecorView(), new File("target/start.png"));
        } finally {
            backend.stop();
            System.clearProperty("backend.url");
        }
    }

    private static void print(View view) {
        // A view that isn't visible skips its whole subtree, so children of hidden groups never
        // print.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void writePng(View root, File file) {
        try {
            // Views must be measured and laid out before they can draw, and EXACTLY forces the
            // 1080 by 1920 size whatever the views ask for.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture of the window: " + file.getAbsolutePath());
        } catch (Throwable e) {
            System.out.println("No picture: native graphics don't work here (" + e + ")");
        }
    }
}
