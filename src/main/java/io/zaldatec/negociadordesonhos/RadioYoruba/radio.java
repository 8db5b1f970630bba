/*
 * Defines one App Inventor-style screen whose Scheme procedures are ModuleMethod objects that a
 * shared frame runs by selector. $define works in two phases. It first queues the screen's global
 * initializers, component specs, event handlers and an after-creation thunk in lists. It then
 * evaluates the globals, builds each component by reflection, registers the events for delegation
 * and runs the after-creation thunks. formEnvironment maps Symbols to the screen, its components
 * and handlers named component$event, while globalVarEnvironment holds the evaluated globals that
 * the handlers read. Events arrive through dispatchEvent and dispatchGenericEvent, which look
 * handlers up by name and show handler failures on screen instead of throwing.
 */
package io.zaldatec.negociadordesonhos.RadioYoruba;

import android.app.AlertDialog;
import android.util.Log;
import android.widget.Toast;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Notifier;
import com.google.appinventor.components.runtime.WebViewer;
import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import java.util.ArrayList;
import java.util.HashMap;

/** The screen radio: its Scheme procedures, run by selector through radio$frame, and its content. */
public class radio extends Form {
  /**
   * Interned names used as map keys: Lit0 is the screen's own name and the container of both
   * components, Lit1 to Lit9 name the globals, and Lit10 and Lit11 name the web viewer and the
   * notifier. Symbol.valueOf returns one object per name, so a Symbol built later from the same
   * string, as dispatchEvent does from a component name, finds the same entry.
   */
  static final Symbol Lit0 = Symbol.valueOf("radio"), Lit1 = Symbol.valueOf("g$titulo"), Lit2 = Symbol.valueOf("g$url"),
    Lit3 = Symbol.valueOf("g$aguarde"), Lit4 = Symbol.valueOf("g$carregando"), Lit5 = Symbol.valueOf("g$sair"),
    Lit6 = Symbol.valueOf("g$pergunta"), Lit7 = Symbol.valueOf("g$sim"), Lit8 = Symbol.valueOf("g$nao"),
    Lit9 = Symbol.valueOf("g$cancelavel"), Lit10 = Symbol.valueOf("NavegadorWeb1"), Lit11 = Symbol.valueOf("Notificador1");
  /**
   * Every ModuleMethod in this class, including those made in $define, is created on this one
   * frame.
   */
  final radio$frame frame = new radio$frame();
  /**
   * The runtime procedures as callable values, each with a fixed selector and the name that
   * appears in argument errors; a bad second argument to dispatchEvent surfaces as a WrongType
   * whose message starts with dispatchEvent: argument 2. Selector 17 goes to the after-creation
   * thunk in $define, and selectors from 19 up go to the globals, the viewer's init thunk and the
   * handlers, so a new procedure needs a selector none of these use.
   */
  public final ModuleMethod get$Mnsimple$Mnname = new ModuleMethod(frame, 1, "get-simple-name"),
    android$Mnlog$Mnform = new ModuleMethod(frame, 2, "android-log-form"),
    add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 3, "add-to-form-environment"),
    lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 4, "lookup-in-form-environment"),
    is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 6, "is-bound-in-form-environment"),
    add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 7, "add-to-global-var-environment"),
    add$Mnto$Mnevents = new ModuleMethod(frame, 8, "add-to-events"),
    add$Mnto$Mncomponents = new ModuleMethod(frame, 9, "add-to-components"),
    add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 10, "add-to-global-vars"),
    add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 11, "add-to-form-do-after-creation"),
    send$Mnerror = new ModuleMethod(frame, 12, "send-error"),
    process$Mnexception = new ModuleMethod(frame, 13, "process-exception"),
    dispatchEvent = new ModuleMethod(frame, 14, "dispatchEvent"),
    dispatchGenericEvent = new ModuleMethod(frame, 15, "dispatchGenericEvent"),
    lookup$Mnhandler = new ModuleMethod(frame, 16, "lookup-handler"),
    $define = new ModuleMethod(frame, 18, "$define");
  /**
   * formEnvironment holds the screen under its own name, each created component under its name and
   * each handler under component$event. globalVarEnvironment holds each global's evaluated value.
   * Both are filled during $define and read by the handlers afterwards.
   */
  final HashMap<Symbol, Object> formEnvironment = new HashMap<>(), globalVarEnvironment = new HashMap<>();
  /**
   * Work queues filled by $define and then walked in insertion order. events holds {componentName,
   * eventName}, components holds {container, runtime class simple name, componentName, init thunk
   * or Boolean.FALSE}, and globalVars holds {name, thunk}. Nothing removes or filters entries, so
   * an event added twice is registered twice.
   */
  final ArrayList<Object[]> events = new ArrayList<>(), components = new ArrayList<>(), globalVars = new ArrayList<>();
  final ArrayList<Object> formDoAfterCreation = new ArrayList<>();

  /**
   * The frame gets this screen as $main before any ModuleMethod on it is applied.
   */
  public radio() {
    frame.$main = this;
  }

  /**
   * Gives the runtime class's short name, such as WebViewer for the viewer or radio for this
   * screen; dispatchGenericEvent builds its any$ key from it. A null argument throws
   * NullPointerException.
   */
  public Object getSimpleName(Object object) { return object.getClass().getSimpleName(); }

  public void androidLogForm(Object message) { Log.i("radio", String.valueOf(message)); }

  public void addToFormEnvironment(Symbol name, Object object) { formEnvironment.put(name, object); }

  /**
   * Boolean.FALSE stands for unbound, which is why callers compare the result with ==
   * Boolean.FALSE. A name actually bound to FALSE reads the same, and only
   * isBoundInFormEnvironment tells the two apart.
   */
  public Object lookupInFormEnvironment(Symbol name) { return lookupInFormEnvironment(name, Boolean.FALSE); }

  public Object lookupInFormEnvironment(Symbol name, Object defaultValue) { return formEnvironment.getOrDefault(name, defaultValue); }

  public boolean isBoundInFormEnvironment(Symbol name) { return formEnvironment.containsKey(name); }

  /**
   * put replaces an earlier value, so the last binding of a name wins.
   */
  public void addToGlobalVarEnvironment(Symbol name, Object object) { globalVarEnvironment.put(name, object); }

  public void addToEvents(Object componentName, Object eventName) { events.add(new Object[] {componentName, eventName}); }

  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
    components.add(new Object[] {containerName, componentType, componentName, initThunk});
  }

  public void addToGlobalVars(Object name, Object thunk) { globalVars.add(new Object[] {name, thunk}); }

  public void addToFormDoAfterCreation(Object thunk) { formDoAfterCreation.add(thunk); }

  /**
   * String.valueOf turns a null error into the text null rather than throwing.
   */
  public void sendError(Object error) { Toast.makeText(this, String.valueOf(error), Toast.LENGTH_SHORT).show(); }

  /**
   * The cast means a non-Throwable argument throws ClassCastException and shows nothing.
   * Values.empty is returned so Scheme callers get no value back.
   */
  public Object processException(Object ex) {
    new AlertDialog.Builder(this).setMessage(((Throwable) ex).getMessage()).show();
    return Values.empty;
  }

  /**
   * Handlers are bound under componentName$eventName, so NavegadorWeb1 and PageLoaded look up
   * NavegadorWeb1$PageLoaded. An event with no handler gives Boolean.FALSE.
   */
  public Object lookupHandler(Object componentName, Object eventName) {
    return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
  }

  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
    Object handler = lookupHandler(componentName, eventName);
    // The handler runs only if the object bound under componentName is this very component and a
    // handler exists. Passing the screen under the name NavegadorWeb1 fails the identity check and
    // returns false, even though NavegadorWeb1$PageLoaded is bound.
    if (lookupInFormEnvironment(Symbol.valueOf(componentName)) != component || handler == Boolean.FALSE) {
      return false;
    }
    // args go to the handler unchanged. Any Throwable is shown through processException and
    // reported as false, so the caller treats the event as not handled. This includes the
    // ClassCastException for a bound value that is not a ModuleMethod and an argument-count error.
    try {
      ((ModuleMethod) handler).applyN(args);
      return true;
    } catch (Throwable e) {
      processException(e);
      return false;
    }
  }

  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
    // The generic handler is keyed by the component's class rather than its name. A WebViewer
    // raising PageLoaded looks up any$WebViewer$PageLoaded, and this screen raising Ping looks up
    // any$radio$Ping.
    Object handler = lookupHandler("any$" + getSimpleName(component), eventName);
    if (handler == Boolean.FALSE) {
      return;
    }
    // The handler receives the component and the notAlreadyHandled flag ahead of the event's own
    // arguments. For example, args {url} becomes {component, notAlreadyHandled, url}, and an empty
    // args array becomes just the first two.
    Object[] handlerArgs = new Object[args.length + 2];
    handlerArgs[0] = component;
    handlerArgs[1] = notAlreadyHandled;
    System.arraycopy(args, 0, handlerArgs, 2, args.length);
    // Failures are shown, not rethrown, and nothing is returned, so the caller cannot tell that
    // the generic handler failed.
    try {
      ((ModuleMethod) handler).applyN(handlerArgs);
    } catch (Throwable e) {
      processException(e);
    }
  }

  /** Hands on the screen's globals, components and events, then evaluates, creates and registers them. */
  public void $define() throws Throwable {
    // Binding the screen under its own name lets dispatchEvent's identity check pass for screen
    // events such as Initialize and BackPressed.
    addToFormEnvironment(Lit0, this);
    // Only the initializer thunks are queued here; none runs until the globals loop below, which
    // evaluates them in this order.
    addToGlobalVars(Lit1, new ModuleMethod(frame, 19, null));
    addToGlobalVars(Lit2, new ModuleMethod(frame, 21, null));
    addToGlobalVars(Lit3, new ModuleMethod(frame, 20, null));
    addToGlobalVars(Lit4, new ModuleMethod(frame, 22, null));
    addToGlobalVars(Lit5, new ModuleMethod(frame, 25, null));
    addToGlobalVars(Lit6, new ModuleMethod(frame, 26, null));
    addToGlobalVars(Lit7, new ModuleMethod(frame, 28, null));
    addToGlobalVars(Lit8, new ModuleMethod(frame, 29, null));
    addToGlobalVars(Lit9, new ModuleMethod(frame, 30, null));
    // Queued to run last, after every global has a value and every component exists.
    addToFormDoAfterCreation(new ModuleMethod(frame, 17, null));
    // The type is a simple class name, resolved in the runtime package when components are built.
    // The viewer has an init thunk, while Boolean.FALSE for the notifier means it has none.
    addToComponents(Lit0, "WebViewer", Lit10, new ModuleMethod(frame, 31, null));
    addToComponents(Lit0, "Notifier", Lit11, Boolean.FALSE);
    // Each handler is bound under component$event and its event is queued for registration. The
    // component names queued here are Symbols and become strings through toString when registered.
    addToFormEnvironment(Symbol.valueOf("radio$Initialize"), new ModuleMethod(frame, 23, "radio$Initialize"));
    addToEvents(Lit0, "Initialize");
    addToFormEnvironment(Symbol.valueOf("radio$BackPressed"), new ModuleMethod(frame, 24, "radio$BackPressed"));
    addToEvents(Lit0, "BackPressed");
    addToFormEnvironment(Symbol.valueOf("NavegadorWeb1$PageLoaded"), new ModuleMethod(frame, 27, "NavegadorWeb1$PageLoaded"));
    addToEvents(Lit10, "PageLoaded");
    addToFormEnvironment(Symbol.valueOf("Notificador1$AfterChoosing"), new ModuleMethod(frame, 32, "Notificador1$AfterChoosing"));
    addToEvents(Lit11, "AfterChoosing");
    // Globals are evaluated before any component is built, because code that configures
    // components, such as lambda12 reading g$url, needs globalVarEnvironment filled. A row whose
    // name is not a Symbol or whose thunk is not a ModuleMethod throws ClassCastException out of
    // $define.
    for (Object[] global : globalVars) {
      addToGlobalVarEnvironment((Symbol) global[0], ((ModuleMethod) global[1]).applyN(new Object[0]));
    }
    // Each component class needs a public constructor taking a Form, and any reflective failure
    // propagates out of $define. The component is bound under its name before its init thunk runs,
    // so a thunk that looks it up, as lambda12 does with NavegadorWeb1, finds the new instance.
    for (Object[] component : components) {
      addToFormEnvironment((Symbol) component[2], Class.forName("com.google.appinventor.components.runtime." + component[1])
        .getConstructor(Form.class).newInstance(this));
      if (component[3] != Boolean.FALSE) {
        ((ModuleMethod) component[3]).applyN(new Object[0]);
      }
    }
    // Registration follows creation, so each registered component name already has its component
    // in formEnvironment.
    for (Object[] event : events) {
      registerEventForDelegation(event[0].toString(), event[1].toString());
    }
    // These thunks run last, each with no arguments.
    for (Object thunk : formDoAfterCreation) {
      ((ModuleMethod) thunk).applyN(new Object[0]);
    }
  }

  /**
   * Shows the progress dialog with g$carregando as message and g$aguarde as title; it stays up
   * until NavegadorWeb1$PageLoaded dismisses it. The notifier has been in formEnvironment since
   * $define built it.
   */
  public Object radio$Initialize() {
    ((Notifier) formEnvironment.get(Lit11)).ShowProgressDialog((String) globalVarEnvironment.get(Lit4),
      (String) globalVarEnvironment.get(Lit3));
    return Values.empty;
  }

  /**
   * The screen only asks here, with g$pergunta as message, g$sair as title, g$sim and g$nao as the
   * two buttons and g$cancelavel as the cancel flag. Closing happens only in
   * Notificador1$AfterChoosing. The Boolean cast is unboxed, so a null g$cancelavel would throw.
   */
  public Object radio$BackPressed() {
    ((Notifier) formEnvironment.get(Lit11)).ShowChooseDialog((String) globalVarEnvironment.get(Lit6),
      (String) globalVarEnvironment.get(Lit5), (String) globalVarEnvironment.get(Lit7),
      (String) globalVarEnvironment.get(Lit8), (Boolean) globalVarEnvironment.get(Lit9));
    return Values.empty;
  }

  /**
   * The loaded url is ignored: any finished page dismisses the progress dialog.
   */
  public Object NavegadorWeb1$PageLoaded(Object url) {
    ((Notifier) formEnvironment.get(Lit11)).DismissProgressDialog();
    return Values.empty;
  }

  /**
   * The choice is compared with the text of g$sim, so only the button carrying that text finishes
   * the screen; choosing g$nao or any other text leaves it open. equals is called on the global,
   * so a null g$sim would throw.
   */
  public Object Notificador1$AfterChoosing(Object choice) {
    if (globalVarEnvironment.get(Lit7).equals(choice)) {
      finish();
    }
    return Values.empty;
  }

  /**
   * Static, so it reaches the screen through Form.getActiveForm(). It assumes the active form is a
   * radio whose globals are already evaluated, then sets the title from g$titulo.
   */
  static Object lambda2() {
    radio form = (radio) Form.getActiveForm();
    form.Title((String) form.globalVarEnvironment.get(Lit1));
    return Values.empty;
  }

  static Object lambda3() { return "Rádio"; }

  static Object lambda4() { return "https://example.com/"; }

  static Object lambda5() { return "Aguarde"; }

  static Object lambda6() { return "Carregando..."; }

  static Object lambda7() { return "Sair"; }

  static Object lambda8() { return "Deseja sair?"; }

  static Object lambda9() { return "Sim"; }

  static Object lambda10() { return "Não"; }

  /**
   * This Boolean.FALSE is an ordinary value; only in formEnvironment would it read as unbound.
   */
  static Object lambda11() { return Boolean.FALSE; }

  /**
   * Points NavegadorWeb1 at g$url through HomeUrl. It needs the viewer already bound and g$url
   * already evaluated, so it can only run after $define's globals loop and the viewer's creation.
   */
  static Object lambda12() {
    radio form = (radio) Form.getActiveForm();
    ((WebViewer) form.formEnvironment.get(Lit10)).HomeUrl((String) form.globalVarEnvironment.get(Lit2));
    return Values.empty;
  }
}
