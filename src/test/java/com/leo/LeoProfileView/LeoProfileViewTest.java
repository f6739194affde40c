/*
 * Tests LeoProfileView on a screen that records the name of each event it receives. Before each
 * test a fresh screen, arrangement and profile are made, and CreateProfileView puts one
 * FrameLayout on the arrangement, with the image first and the icon second. frame() fetches that
 * FrameLayout and fails if there is not exactly one. The tests cover rebuilding, loading pictures
 * from a local HTTP server, setters reaching the existing views, and touches turning into click
 * and long-click events.
 */
package com.leo.LeoProfileView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.sun.net.httpserver.HttpServer;

import de.hdodenhof.circleimageview.CircleImageView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LeoProfileViewTest {
    /** A screen whose event handler notes each event's name. */
    public static class Screen extends Form {
        final List<String> events = new ArrayList<>();

        @Override
        public boolean dispatchEvent(Object component, String eventName, Object... args) {
            // ArrayList.add always returns true, so every event reports as handled while its name
            // is kept in order.
            return events.add(eventName);
        }
    }

    private Screen screen;
    private HorizontalArrangement arrangement;
    private LeoProfileView profile;

    @Before
    public void createOnAScreen() {
        screen = Robolectric.buildActivity(Screen.class).setup().get();
        arrangement = new HorizontalArrangement(screen);
        profile = new LeoProfileView(screen);
        profile.CreateProfileView(arrangement);
    }

    private FrameLayout frame() {
        ViewGroup layout = (ViewGroup) arrangement.getView();
        // Exactly one child shows that a second CreateProfileView replaced the frame instead of
        // adding another.
        assertEquals(1, layout.getChildCount());
        return (FrameLayout) layout.getChildAt(0);
    }

    private static void idle(long millis) {
        // Advances the main looper's clock, running the posted work and timers that fall due
        // within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void createProfileViewPutsTheImageAndIconInOneFrameAndReplacesIt() {
        FrameLayout first = frame();
        assertEquals(2, first.getChildCount());
        View image = first.getChildAt(0);
        assertTrue(image instanceof CircleImageView && first.getChildAt(1) instanceof CircleImageView);

        profile.IconVisible(false);
        profile.CreateProfileView(arrangement);
        FrameLayout second = frame();
        assertEquals(1, second.getChildCount());
        // View equality is identity, so the rebuilt frame reuses the same image view while
        // dropping the hidden icon.
        assertEquals(image, second.getChildAt(0));
    }

    @Test
    public void theMainImageLoadsFromItsUrlEvenWithAMissingPlaceholderAndAnEmptyUrlLoadsNothing() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "png", png);
        AtomicInteger requests = new AtomicInteger();
        // Port 0 lets the system pick a free port, which is read back later for the URL. The
        // handler counts requests and answers every path with the same 30×20 PNG.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        try {
            ImageView image = (ImageView) frame().getChildAt(0);
            // An empty icon URL must fetch nothing; the final request count of 1 proves it.
            profile.IconImageFromURL("");
            // A placeholder that does not exist must not stop the URL load that follows.
            profile.MainImage("missing.png");
            profile.MainImageFromURL("http://127.0.0.1:" + server.getAddress().getPort() + "/face.png");
            // Polls up to 100 times. Each round advances looper time so posted results are
            // delivered, and sleeps 50 ms of real time so work outside the looper can progress.
            // This gives about 5 seconds before the cast below fails.
            for (int i = 0; i < 100 && !(image.getDrawable() instanceof BitmapDrawable); i++) {
                idle(250);
                Thread.sleep(50);
            }
            assertEquals(30, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
            assertEquals(20, ((BitmapDrawable) image.getDrawable()).getBitmap().getHeight());
            assertEquals(1, requests.get());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void iconPositionSizesAndBorderReachTheViews() {
        View icon = frame().getChildAt(1);
        // The expected gravity for positions 1 to 9 in order. For example, position 6 is centred
        // horizontally at the top, and position 9 leaves the gravity unspecified.
        int[] gravity = {Gravity.TOP | Gravity.LEFT, Gravity.TOP | Gravity.RIGHT,
            Gravity.BOTTOM | Gravity.LEFT, Gravity.BOTTOM | Gravity.RIGHT,
            Gravity.CENTER_VERTICAL | Gravity.LEFT, Gravity.CENTER_HORIZONTAL | Gravity.TOP,
            Gravity.CENTER_VERTICAL | Gravity.RIGHT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM,
            FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY};
        for (int position = 1; position <= 9; position++) {
            profile.IconPosition(position);
            assertEquals(gravity[position - 1], ((FrameLayout.LayoutParams) icon.getLayoutParams()).gravity);
        }

        // Setters called after creation must change the existing views; frame() still finding one
        // child shows they add no new frame.
        profile.ImageWidth(300);
        profile.ImageHeight(200);
        profile.IconWidth(60);
        profile.IconHeight(40);
        profile.Border(7);
        profile.BorderColor(Color.RED);
        CircleImageView image = (CircleImageView) frame().getChildAt(0);
        assertEquals(300, image.getLayoutParams().width);
        assertEquals(200, image.getLayoutParams().height);
        assertEquals(60, icon.getLayoutParams().width);
        assertEquals(40, icon.getLayoutParams().height);
        assertEquals(7, image.getBorderWidth());
        assertEquals(Color.RED, image.getBorderColor());
    }

    /**
     * Presses at 5,5 in the view's own coordinates and holds for the given looper time. It then
     * idles 100 ms so that a click posted on release runs.
     */
    private static void press(View view, long millis) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        idle(millis);
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + millis, MotionEvent.ACTION_UP, 5, 5, 0));
        idle(100);
    }

    @Test
    public void clicksAndLongClicksReachTheScreenAsTheirEvents() {
        idle(100);
        press(frame().getChildAt(1), 50);
        // 1000 ms is longer than Android's default long-press timeout of 500 ms, while 50 ms stays
        // a tap. The exact list below also requires that a long press sends no click event.
        press(frame().getChildAt(1), 1000);
        press(frame().getChildAt(0), 50);
        press(frame().getChildAt(0), 1000);
        assertEquals(List.of("OnIconClick", "OnIconLongClick", "OnImageClick", "OnImageLongClick"), screen.events);
    }
}
