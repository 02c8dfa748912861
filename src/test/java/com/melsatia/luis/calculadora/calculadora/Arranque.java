/*
 * Starts Inicio through Robolectric, draws its window into a bitmap and saves that bitmap as a PNG
 * under target, then prints the HTML last given to the display's WebView. NATIVE graphics mode
 * makes the drawing produce real pixels, and the qualifiers fix the screen the layout is measured
 * on.
 */
package com.melsatia.luis.calculadora.calculadora;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts Inicio under Robolectric, the app's host here: mvn -q test -Dtest=Arranque.
 * Writes the screen to target/inicio.png and prints the page the display was given.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class Arranque {

    @Test
    public void arranca() throws Exception {
        Inicio inicio = Robolectric.buildActivity(Inicio.class).setup().get();
        // Runs the tasks posted during startup, such as the first page load, so the drawn screen
        // and the printed page are not empty.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View pantalla = inicio.getWindow().getDecorView();
        // The bitmap uses the decor view's laid-out size, and createBitmap fails if either side is
        // zero.
        Bitmap bitmap = Bitmap.createBitmap(pantalla.getWidth(), pantalla.getHeight(), Bitmap.Config.ARGB_8888);
        pantalla.draw(new android.graphics.Canvas(bitmap));
        File png = new File("target/inicio.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png.getAbsolutePath());
        System.out.println(shadowOf((WebView) inicio.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);
    }
}
