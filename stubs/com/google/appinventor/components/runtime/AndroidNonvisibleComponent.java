// Stand-in for the App Inventor runtime, the host that loads the extensions: only what they call.
package com.google.appinventor.components.runtime;

/** A component with no view of its own, such as an extension. */
public abstract class AndroidNonvisibleComponent {
    protected final Form form;

    protected AndroidNonvisibleComponent(Form form) {
        this.form = form;
    }
}
