/*
 * Starts the app in Robolectric as a command rather than a test. main stores the screenshot path
 * in a system property, runs the nested Run class through JUnit, prints any failure traces and
 * exits with 0 or 1. Run opens the manifest's launcher activity and keeps opening each screen that
 * the app or the current screen starts until none is pending. It then prints the visible texts of
 * the last screen, lays it out at 1080 by 1920, draws it with native graphics and writes it as a
 * PNG to the path.
 */
package start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: starts the app in Robolectric from the manifest's launcher
 * activity, follows the screens it opens, prints the texts on the last one and saves a
 * screenshot. Not a test: it is run by exec:exec, outside the test suite.
 */
public final class StartApp {
    public static void main(String[] args) {
        // The run happens in Robolectric's sandbox, which loads its own copy of this class, so the
        // path goes through a system property.
        System.setProperty("start.screenshot", args.length > 0 ? args[0] : "target/start-screen.png");
        Result result = JUnitCore.runClasses(Run.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * The app's run inside Robolectric's sandbox.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Run {
        @Test
        public void start() throws Exception {
            android.app.Application app = RuntimeEnvironment.getApplication();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity activity = Robolectric.buildActivity(launcherClass(intent), intent).setup().get();
            Intent next;
            // The app's queue is checked before the current screen's. The assignment in the
            // condition leaves next as whichever pending intent was found, and the newly built
            // screen becomes the one checked on the next pass.
            while ((next = Shadows.shadowOf(app).getNextStartedActivity()) != null
                    || (next = Shadows.shadowOf(activity).getNextStartedActivity()) != null) {
                activity = Robolectric.buildActivity(launcherClass(next), next).setup().get();
            }
            View root = activity.getWindow().getDecorView();
            System.out.println("Screen: " + activity.getClass().getSimpleName());
            printTexts(root);
            // EXACTLY in both directions, so the root fills the whole bitmap it is drawn into.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            java.io.File screenshot = new java.io.File(System.getProperty("start.screenshot"));
            // The absolute form gives a parent even for a bare file name, where getParentFile
            // would be null.
            screenshot.getAbsoluteFile().getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(screenshot)) {
                // PNG is lossless, so the quality of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + screenshot);
        }

        @SuppressWarnings("unchecked")
        private static Class<? extends Activity> launcherClass(Intent intent) throws ClassNotFoundException {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        }

        /**
         * Walks the tree depth first; a view that is not VISIBLE is skipped together with all its
         * children. A text view prints its text, or its hint in brackets when the text is empty,
         * or nothing when both are empty.
         */
        private static void printTexts(View view) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView) {
                CharSequence text = ((TextView) view).getText();
                CharSequence hint = ((TextView) view).getHint();
                if (text != null && text.length() > 0) {
                    System.out.println("  " + text);
                } else if (hint != null && hint.length() > 0) {
                    System.out.println("  [" + hint + "]");
                }
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    printTexts(group.getChildAt(i));
                }
            }
        }
    }
}
