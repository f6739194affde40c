/*
 * Locates the profile frame inside Screen1's arrangement and polls until every picture given a URL
 * holds a bitmap. It then gives the icon, and then the image, a 50 ms tap and a 1000 ms press.
 * Touches are dispatched to the window root at the view's centre, so hit-testing routes them
 * through the ripple wrapper as a finger's would. The final dump walks down from the content view.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: mvn -B -q test -Dtest=RunScreen1 -Dimage=URL -Dicon=URL opens Screen1 on Robolectric's
 * phone, waits for the pictures, taps the icon and the main image, and prints what is on the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RunScreen1 {
    @Test
    public void start() throws InterruptedException {
        Screen1 screen = Robolectric.buildActivity(Screen1.class).setup().get();
        // RippleView wraps the arrangement's view from outside, so the arrangement's first child
        // is still the profile frame.
        FrameLayout frame = (FrameLayout) ((ViewGroup) screen.arrangement.getView()).getChildAt(0);
        View image = frame.getChildAt(0);
        View icon = frame.getChildAt(1);
        // Gives up after about 5 seconds of real time and then carries on with the taps.
        for (int i = 0; i < 100 && (missing(image, Screen1.IMAGE) || missing(icon, Screen1.ICON)); i++) {
            idle(250);
            Thread.sleep(50);
        }
        for (View view : new View[] {icon, image}) {
            tap(view, 50);
            tap(view, 1000);
        }
        print(screen.findViewById(android.R.id.content), "");
    }

    private static boolean missing(View view, String url) {
        // An empty URL never counts as missing, so the wait never hangs on a picture that was not
        // asked for.
        return !url.isEmpty() && !(((ImageView) view).getDrawable() instanceof BitmapDrawable);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Touches the screen at the view's centre, as a finger would, and lifts after the given time. */
    private static void tap(View view, long millis) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // These are the window coordinates of the view's centre: a view at 40,100 that is 200 by
        // 120 is tapped at 140,160.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View window = view.getRootView();
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        idle(millis);
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + millis, MotionEvent.ACTION_UP, x, y, 0));
        // Idles a full second so that the work triggered by the release completes before the next
        // tap.
        idle(1000);
    }

    private static void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent + view.getClass().getSimpleName() + " "
                + view.getWidth() + "x" + view.getHeight());
        // -1 is FrameLayout's unspecified gravity, so only a gravity that was set gets printed.
        if (view.getLayoutParams() instanceof FrameLayout.LayoutParams params && params.gravity != -1) {
            line.append(" gravity 0x").append(Integer.toHexString(params.gravity));
        }
        if (view instanceof ImageView imageView) {
            Drawable picture = imageView.getDrawable();
            line.append(picture instanceof BitmapDrawable bitmap
                    ? " picture " + bitmap.getBitmap().getWidth() + "x" + bitmap.getBitmap().getHeight()
                    : " no picture");
        }
        System.out.println(line);
        // Children print one level deeper, indented by two more spaces at each level.
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
