/*
 * Robolectric tests that launch the screen as the package's launcher activity and check it end to
 * end. They cover the title and home URL set during creation, the progress dialog that a finished
 * page dismisses, and the back-key dialog that closes the screen only on its positive button. They
 * also cover the runtime procedures applied as ModuleMethod values and errors shown as a toast or
 * alert. Every test starts through start(), then raises events by calling Android callbacks
 * directly, idling the main looper after dialog clicks.
 */
package io.zaldatec.negociadordesonhos.RadioYoruba;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RadioTest {
  /**
   * The assertion ties the test to the manifest: the launch intent must resolve to radio. setup()
   * takes the activity through creation, so $define and Initialize have run by the time it
   * returns.
   */
  private radio start() {
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
      .getLaunchIntentForPackage("io.zaldatec.negociadordesonhos.RadioYoruba");
    assertEquals(radio.class.getName(), launch.getComponent().getClassName());
    return (radio) Robolectric.buildActivity(radio.class, launch).setup().get();
  }

  private WebView webView(radio form) {
    // The screen's layout is the first child of the content view, and the web viewer is the first
    // view added to it. This path breaks if another visible component is added before
    // NavegadorWeb1.
    ViewGroup content = form.findViewById(android.R.id.content);
    return (WebView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
  }

  private AlertDialog choose(radio form) {
    // Pressing back must leave the choose dialog showing; the latest AlertDialog is returned for
    // the caller to click.
    form.onBackPressed();
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(dialog.isShowing());
    return dialog;
  }

  @Test
  public void startsLoadingTheHomeUrlUnderTheProgressDialog() {
    radio form = start();
    assertEquals("Rádio", form.getTitle());
    assertEquals("https://example.com/", shadowOf(webView(form)).getLastLoadedUrl());
    Dialog progress = ShadowDialog.getLatestDialog();
    assertTrue(progress.isShowing());
    assertEquals("Aguarde", shadowOf(progress).getTitle());

    // Robolectric's WebView only records the loaded URL and never finishes a page, so the test
    // calls the client's onPageFinished itself to raise PageLoaded.
    shadowOf(webView(form)).getWebViewClient().onPageFinished(webView(form), "https://example.com/");
    assertFalse(progress.isShowing());
  }

  @Test
  public void backKeyAsksAndOnlySimCloses() {
    radio form = start();
    AlertDialog dialog = choose(form);
    assertEquals("Deseja sair?", shadowOf(dialog).getMessage());
    assertEquals("Sair", shadowOf(dialog).getTitle());
    assertFalse(form.isFinishing());

    // The negative button carries Não, which does not equal g$sim, so the screen must stay open.
    // Idling the looper lets any work posted by the click run before the check.
    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(form.isFinishing());

    // A fresh back press opens a new dialog whose positive button carries Sim, the only choice
    // that finishes the screen.
    choose(form).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(form.isFinishing());
  }

  @Test
  public void proceduresRunAsValuesAndDispatchEvents() throws Throwable {
    radio form = start();
    // Procedures are applied through applyN like Scheme calls. The one-argument lookup gives
    // Boolean.FALSE for an unbound name, and the two-argument form gives the supplied default.
    Object viewer = form.lookup$Mnin$Mnform$Mnenvironment.applyN(new Object[] {Symbol.valueOf("NavegadorWeb1")});
    assertEquals("WebViewer", form.get$Mnsimple$Mnname.applyN(new Object[] {viewer}));
    assertEquals(Boolean.FALSE, form.lookup$Mnin$Mnform$Mnenvironment.applyN(new Object[] {Symbol.valueOf("x")}));
    assertEquals("d", form.lookup$Mnin$Mnform$Mnenvironment.applyN(new Object[] {Symbol.valueOf("x"), "d"}));

    Object[] url = {"https://example.com/"};
    // Passing the viewer under its own name runs NavegadorWeb1$PageLoaded; passing the screen
    // under that name fails dispatchEvent's identity check.
    assertEquals(Boolean.TRUE, form.dispatchEvent.applyN(new Object[] {viewer, "NavegadorWeb1", "PageLoaded", url}));
    assertEquals(Boolean.FALSE, form.dispatchEvent.applyN(new Object[] {form, "NavegadorWeb1", "PageLoaded", url}));

    // add-to-events is bound as the generic Ping handler for radio. Dispatching Ping on the screen
    // with no arguments therefore calls addToEvents(form, true), and the appended {form, true} row
    // shows that the component and flag were prepended.
    form.add$Mnto$Mnform$Mnenvironment.applyN(new Object[] {Symbol.valueOf("any$radio$Ping"), form.add$Mnto$Mnevents});
    form.dispatchGenericEvent.applyN(new Object[] {form, "Ping", Boolean.TRUE, new Object[0]});
    assertArrayEquals(new Object[] {form, true}, form.events.get(form.events.size() - 1));
  }

  @Test
  public void errorsReachTheScreen() throws Throwable {
    radio form = start();
    form.send$Mnerror.applyN(new Object[] {"sem rede"});
    assertEquals("sem rede", ShadowToast.getTextOfLatestToast());
    form.process$Mnexception.applyN(new Object[] {new RuntimeException("falhou")});
    assertEquals("falhou", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

    // An Integer component name must be refused as argument 2 before dispatchEvent runs, surfacing
    // as WrongType.
    WrongType wrong = assertThrows(WrongType.class,
      () -> form.dispatchEvent.applyN(new Object[] {form, 7, "Ping", new Object[0]}));
    assertTrue(wrong.getMessage().startsWith("dispatchEvent: argument 2 "));

    // send-error takes one argument, so invoking it as a zero-argument handler fails.
    // dispatchEvent catches that, returns false and shows an alert whose message starts with the
    // procedure's name.
    form.add$Mnto$Mnform$Mnenvironment.applyN(new Object[] {Symbol.valueOf("radio$Ping"), form.send$Mnerror});
    assertEquals(Boolean.FALSE, form.dispatchEvent.applyN(new Object[] {form, "radio", "Ping", new Object[0]}));
    assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("send-error"));
  }
}
