// Stand-in for the App Inventor runtime, the host that loads the extensions: only what they call.
package com.google.appinventor.components.runtime;

import android.view.View;

/** A component that shows a view on its screen. */
public abstract class AndroidViewComponent {
    /**
     * This stub has only getView; App Inventor's class takes its container and has Width, Height
     * and Visible.
     */
    public abstract View getView();
}
