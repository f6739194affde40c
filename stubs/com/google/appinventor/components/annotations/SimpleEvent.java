// Stand-in for the App Inventor runtime, the host that loads the extensions: only what they call.
package com.google.appinventor.components.annotations;

/**
 * Takes no elements, unlike App Inventor's, which accepts description and userVisible.
 */
public @interface SimpleEvent {}
