/*
 * Builds the profile view inside a horizontal arrangement, with pictures from the image and icon
 * system properties, then wraps that arrangement in a ripple. It prints each event it receives.
 */
package example;

import android.os.Bundle;

import com.dorrodor.rippleview.RippleView;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.leo.LeoProfileView.LeoProfileView;

/**
 * The example: the part that an App Inventor screen and its blocks play. RunScreen1 starts it on
 * Robolectric's phone with the pictures given as -Dimage=URL -Dicon=URL.
 */
public class Screen1 extends Form {
    /**
     * Read once when the class loads; left empty when the property is not given.
     */
    static final String IMAGE = System.getProperty("image", "");
    static final String ICON = System.getProperty("icon", "");
    HorizontalArrangement arrangement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arrangement = new HorizontalArrangement(this);
        LeoProfileView profile = new LeoProfileView(this);
        profile.MainImageFromURL(IMAGE);
        profile.IconImageFromURL(ICON);
        profile.CreateProfileView(arrangement);
        new RippleView(this).Create(arrangement);
    }

    @Override
    public boolean dispatchEvent(Object component, String eventName, Object... args) {
        System.out.println("Screen1 received " + eventName);
        // Reports every event as handled.
        return true;
    }
}
