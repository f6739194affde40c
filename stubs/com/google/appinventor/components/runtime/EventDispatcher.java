// Stand-in for the App Inventor runtime, the host that loads the extensions: only what they call.
package com.google.appinventor.components.runtime;

public final class EventDispatcher {
    private EventDispatcher() {
    }

    /** Hands the event to the component's screen, whose handler runs the blocks for it. */
    public static boolean dispatchEvent(AndroidNonvisibleComponent component, String eventName, Object... args) {
        // Goes straight to the screen, unlike App Inventor's dispatcher, which reaches only
        // handlers registered for the component.
        return component.form.dispatchEvent(component, eventName, args);
    }
}
