// Stand-in for the App Inventor runtime, the host that loads the extensions: only what they call.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.widget.LinearLayout;

/** Lays out its components in a row; it puts itself on its container when created. */
public class HorizontalArrangement extends AndroidViewComponent {
    private final LinearLayout layout;

    public HorizontalArrangement(ComponentContainer container) {
        // A bare LinearLayout, without the alignment, colour, image or size properties of App
        // Inventor's arrangement.
        layout = new LinearLayout(container.$context());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        container.$add(this);
    }

    @Override
    public View getView() {
        return layout;
    }
}
