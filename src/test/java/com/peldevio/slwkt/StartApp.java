package com.peldevio.slwkt;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.peldevio.slwkt.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the program: the stand-in server (AppTestBase) and the launcher activity from its launch
 * intent, and leaves a picture of the screen in target/screenshots/login.png. Not a test of the
 * normal run (surefire's default includes skip it):
 * mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        LoginActivity login = startApp();
        View decor = login.getWindow().getDecorView();
        int width = login.getResources().getDisplayMetrics().widthPixels;
        int height = login.getResources().getDisplayMetrics().heightPixels;
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));

        File dir = new File("target/screenshots");
        assertTrue(dir.isDirectory() || dir.mkdirs());
        File png = new File(dir, "login.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Server on port " + server.port() + "; the launcher screen is in " + png.getAbsolutePath());
    }
}
