// Stand-in for the App Inventor runtime, the host that loads the extensions: only what they call.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

/** A screen: the Activity that holds the components, one under another. */
public class Form extends Activity implements ComponentContainer {
    private LinearLayout root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Components stack in a bare vertical LinearLayout, without the Scrollable and alignment
        // properties of App Inventor's screen.
        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        setContentView(root);
    }

    @Override
    public Activity $context() {
        return this;
    }

    @Override
    public Form $form() {
        return this;
    }

    @Override
    public void $add(AndroidViewComponent component) {
        root.addView(component.getView());
    }

    /** The screen's event handler; a screen with blocks for events overrides it. */
    public boolean dispatchEvent(Object component, String eventName, Object... args) {
        return false;
    }
}
