// Stand-in for App Inventor's runtime Component (not served): what a screen's event can come from.
package com.google.appinventor.components.runtime;

public interface Component {
}
