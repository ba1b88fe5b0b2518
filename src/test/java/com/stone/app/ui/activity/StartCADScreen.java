/*
 * Runs as a test so Robolectric supplies the Android runtime, and native graphics mode makes
 * drawing produce real pixels for the saved image.
 */
package com.stone.app.ui.activity;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start (README): opens the drawing named by -Ddrawing=PATH on the CAD screen and
 * saves the screen to target/cad-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartCADScreen {

    @Test
    public void start() throws Exception {
        // Without the property the path is empty; the run still saves the screen and prints
        // whether the drawing opened.
        CADFilesActivity activity = CADFilesActivityTest.open(new File(System.getProperty("drawing", "")));
        // Advances the main looper 200 ms so posted layout and drawing work runs before the
        // capture.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so it covers the whole window.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory; if target does not exist there,
        // FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/cad-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("CAD screen: drawing " + (activity.isloadOk ? "opened" : "not opened")
                + ", saved to target/cad-screen.png");
    }
}
