/*
 * Starts the app's launcher activity under Robolectric with native graphics rendering, follows at
 * most one activity that it starts while being set up, and lets the main looper settle. It then
 * prints the shown activity's class name and every visible, non-empty text in its view tree, and
 * saves a PNG of its decor view under target/. printTexts walks the tree depth-first and skips a
 * hidden view together with everything inside it.
 */
package six.pack.abs.abc.workout;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

import six.pack.abs.abc.workout.ui.main.MainActivity;

/**
 * The README's start command (not a test of its own): starts the app as a fresh install does,
 * TrainingApplication from the manifest and then the launcher activity, follows the screens it
 * opens, prints each one's visible texts and writes its screenshot to target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // setup() drives the activity through create, start and resume, so an activity its
        // onCreate asks to start is already recorded; getNextStartedActivity reads that intent
        // without launching it.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        android.content.Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            // Only one hop is followed: if this second activity starts yet another, that one is
            // neither shown nor printed. The recorded intent is passed along so its extras reach
            // the new activity.
            activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        // Runs the work posted to the main looper so that layout and posted updates finish before
        // the texts are read and the view is drawn.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        printTexts(root);
        // A view that was never laid out has width or height 0, and createBitmap rejects zero
        // sizes, so each side is clamped to at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        // FileOutputStream throws FileNotFoundException if the target/ directory does not exist;
        // nothing here creates it.
        try (FileOutputStream out = new FileOutputStream("target/" + activity.getClass().getSimpleName() + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/" + activity.getClass().getSimpleName() + ".png");
    }

    private static void printTexts(View view) {
        // INVISIBLE and GONE both stop the recursion, so texts of children inside a hidden
        // container are never printed, even if those children are visible themselves.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
