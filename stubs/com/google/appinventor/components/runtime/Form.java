// Stand-in for App Inventor's runtime Form (not served): the screen's Activity, which defines it and delivers its events.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class Form extends Activity implements Component {
  private static Form activeForm;
  private final HashMap<String, List<String>> componentsByEvent = new HashMap<>();
  LinearLayout layout;

  public static Form getActiveForm() { return activeForm; }

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    activeForm = this;
    layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    setContentView(layout);
    try {
      $define();
    } catch (Throwable e) {
      throw new RuntimeException(e);
    }
    dispatch(this, "Initialize");
  }

  public abstract void $define() throws Throwable;

  public abstract boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

  public abstract void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args);

  public void registerEventForDelegation(String componentName, String eventName) {
    componentsByEvent.computeIfAbsent(eventName, e -> new ArrayList<>()).add(componentName);
  }

  /** Offers the event to every component name registered for it, then to the generic handler; true when one took it. */
  boolean dispatch(Component component, String eventName, Object... args) {
    boolean handled = false;
    for (String componentName : componentsByEvent.getOrDefault(eventName, List.of())) {
      handled |= dispatchEvent(component, componentName, eventName, args);
    }
    dispatchGenericEvent(component, eventName, !handled, args);
    return handled;
  }

  public void onBackPressed() {
    if (!dispatch(this, "BackPressed")) {
      super.onBackPressed();
    }
  }

  public void Title(String title) { setTitle(title); }
}
