// Stand-in for the App Inventor runtime, the host that loads the extensions: only what they call.
package com.google.appinventor.components.runtime;

/** The screen as the companion app runs it while the app is built. */
public class ReplForm extends Form {
}
