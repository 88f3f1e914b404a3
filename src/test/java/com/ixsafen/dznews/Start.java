/*
 * Holds a render-and-print check of the app's first screen and the recursive search for visible
 * views of one type. JobsTest builds all of its view lookups on that search.
 */
package com.ixsafen.dznews;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.view.*;
import android.widget.*;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.annotation.*;

import java.io.*;
import java.time.*;
import java.util.*;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

// The start: launches the manifest's launcher activity, writes target/start.png and prints the texts shown.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class is read from the launch intent, so the test follows whichever activity the
        // manifest marks as launcher. asSubclass throws ClassCastException if that class is not an
        // Activity.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        View screen = Robolectric.buildActivity(launcher, intent).setup().get().getWindow().getDecorView();
        // One simulated second runs delayed main-looper work before the screen is drawn.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The size comes from the layout done by setup(). createBitmap throws
        // IllegalArgumentException if either dimension is zero.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target folder must already exist, or FileOutputStream throws FileNotFoundException.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/start.png"));
        for (TextView text : views(screen, TextView.class, new ArrayList<TextView>())) {
            System.out.println(text.getText());
        }
    }

    /**
     * Pre-order depth-first walk that adds a view when it is of the type and shown, meaning it and
     * all its ancestors are visible and attached. Children of hidden groups are still walked but
     * never pass isShown. Returns the list it was given.
     */
    static <T extends View> List<T> views(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view) && view.isShown()) {
            found.add(type.cast(view));
        }
        // The instanceof check runs on every pass, so a leaf view makes no iterations.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            views(((ViewGroup) view).getChildAt(i), type, found);
        }
        return found;
    }
}
