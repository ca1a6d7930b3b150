package com.garnolor.decibelmobilesolution;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start (README), not a test: the stand-in server, then the app as Android starts it
 * (Application, then the launcher activity of the manifest). Leaves a picture of the first screen
 * and its visible texts in target/start-screen.png and target/start-screen.txt. Asserts nothing.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {
    @Test
    public void start() throws Exception {
        MainActivity activity = startApp();
        for (int i = 0; i < 30; i++) {
            idle();
            Thread.sleep(50);
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        Files.createDirectories(Paths.get("target"));
        try (OutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Files.write(Paths.get("target/start-screen.txt"), visibleText(activity).getBytes(StandardCharsets.UTF_8));
        System.out.println("Start screen: target/start-screen.png\n" + visibleText(activity));
    }
}
