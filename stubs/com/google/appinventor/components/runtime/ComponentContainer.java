// Stand-in for the App Inventor runtime, the host that loads the extensions: only what they call.
package com.google.appinventor.components.runtime;

import android.app.Activity;

/** What holds components: a screen or an arrangement. */
public interface ComponentContainer {
    /**
     * App Inventor's interface also declares setChildWidth and setChildHeight, which this stub
     * lacks.
     */
    Activity $context();

    Form $form();

    /** Puts a new visible component's view on this container. */
    void $add(AndroidViewComponent component);
}
