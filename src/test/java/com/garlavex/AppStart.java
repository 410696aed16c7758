/*
 * Finds the launcher class from the package manager's launch intent and starts it through
 * Robolectric's full setup. It then drains the main looper and prints the Application class, the
 * action bar title and the visible RecyclerView rows. Finally it draws the decor view into an
 * ARGB_8888 bitmap at its laid-out size and writes it as PNG. NATIVE graphics mode makes that
 * drawing produce real pixels.
 */
package com.garlavex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start in its host, Robolectric: `mvn test -Dtest=AppStart`. Robolectric creates the
 * manifest's Application (AppController); this starts the launcher activity that the package
 * manager names, prints what the screen shows and saves it as target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The cast to Class<? extends Activity> is unchecked at runtime, hence the suppression. A
        // non-Activity class would fail only inside buildActivity.
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup drives create, start, postCreate, resume and visible, so the window is laid out
        // before it is measured below.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs work still posted to the main thread so the list rows are bound before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Application: " + activity.getApplication().getClass().getName());
        // Assumes the launcher is an AppCompatActivity with an action bar. Otherwise this line
        // throws.
        System.out.println("Toolbar: " + ((AppCompatActivity) activity).getSupportActionBar().getTitle());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // getChildCount counts only laid-out children, so this prints the rows that fit on screen,
        // not every category.
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("Row " + (i + 1) + ": " + ((TextView) list.getChildAt(i).findViewById(R.id.txtview_name)).getText());
        }

        View screen = activity.getWindow().getDecorView();
        // createBitmap throws if either size is 0, so this depends on setup having laid out the
        // window.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // Resolved against the working directory, normally the module root under mvn. The target
        // directory must already exist, or FileOutputStream throws.
        File file = new File("target/main-screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + file);
    }
}
