/*
 * Checks that RippleView.Create puts a MaterialRippleLayout around an arrangement's view at that
 * view's place on the screen, using the colour and alpha set before the call. The first
 * arrangement is wrapped with the defaults and the second after changing them, so children 0 and 1
 * of the screen compare both. A touch on the second wrapper must draw a circle in its colour and
 * still click the view.
 */
package com.dorrodor.rippleview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HorizontalArrangement;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RippleViewTest {
    @Test
    public void createWrapsTheViewInItsPlaceWithTheSettingsAndRipplesOnTouch() {
        Form form = Robolectric.buildActivity(Form.class).setup().get();
        HorizontalArrangement plain = new HorizontalArrangement(form);
        HorizontalArrangement arrangement = new HorizontalArrangement(form);
        View view = arrangement.getView();
        // Gives the view room so that the touch at 50,50 falls inside it.
        view.setMinimumWidth(200);
        view.setMinimumHeight(200);
        ViewGroup screen = (ViewGroup) view.getParent();
        RippleView ripple = new RippleView(form);
        ripple.Create(plain);
        ripple.SetRippleColor(Color.BLUE);
        ripple.SetRippleAlpha(0.5f);
        ripple.Create(arrangement);

        MaterialRippleLayout defaults = (MaterialRippleLayout) screen.getChildAt(0);
        MaterialRippleLayout layout = (MaterialRippleLayout) screen.getChildAt(1);
        assertSame(plain.getView(), defaults.getChildView());
        assertSame(view, layout.getChildView());
        assertEquals(25, defaults.getRippleAlpha());
        // The alpha 0.5 of 255 is 127.5, which is kept as 127.
        assertEquals(127, layout.getRippleAlpha());

        boolean[] clicked = {false};
        view.setOnClickListener(v -> clicked[0] = true);
        shadowOf(Looper.getMainLooper()).idle();
        long now = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 50, 50, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Paint[] drawn = {null};
        // Records the paint of any circle drawn with a positive radius; the layout's ripple is
        // expected to be one of them.
        layout.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawCircle(float x, float y, float radius, Paint paint) {
                if (radius > 0) drawn[0] = paint;
            }
        });
        // The paint's alpha follows the ripple alpha, so alpha is forced to opaque to compare only
        // the colour.
        assertEquals(Color.BLUE, drawn[0].getColor() | 0xFF000000);
        // The click is checked only after a further second of looper time, which lets it arrive
        // once the ripple has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(clicked[0]);
    }
}
