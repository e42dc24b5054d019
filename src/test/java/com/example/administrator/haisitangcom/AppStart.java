/*
 * Builds mainActivity through Robolectric's full lifecycle. It waits until the decor view shows
 * more than five texts and R.id.teacher has a drawable, then draws the decor view into an
 * ARGB_8888 bitmap of the same size and writes it as a PNG. Both waits use BackendTest.waitFor, so
 * backend answers are handled on the main looper before each check.
 */
package com.example.administrator.haisitangcom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import com.example.administrator.haisitangcom.contrils.mainActivity;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (see README), not a test: launches the launcher activity under Robolectric against the backend
 * replacement, prints the texts its first screen shows and saves a PNG of it to target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends BackendTest {

    @Test
    public void start() throws IOException {
        mainActivity main = Robolectric.buildActivity(mainActivity.class).setup().get();
        View screen = main.getWindow().getDecorView();
        waitFor(() -> texts(screen).size() > 5);
        ImageView photo = screen.findViewById(R.id.teacher);
        waitFor(() -> photo.getDrawable() != null);
        System.out.println("First screen shows: " + texts(screen));
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must already exist, because FileOutputStream does not create
        // directories.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/start.png");
    }
}
