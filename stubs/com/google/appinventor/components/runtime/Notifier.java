// Stand-in for App Inventor's runtime Notifier (not served): progress and choose dialogs on the screen.
package com.google.appinventor.components.runtime;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

public class Notifier implements Component {
  private final Form form;
  private ProgressDialog progressDialog;

  public Notifier(Form container) { form = container; }

  public void ShowProgressDialog(String message, String title) {
    progressDialog = ProgressDialog.show(form, title, message);
  }

  public void DismissProgressDialog() {
    if (progressDialog != null) {
      progressDialog.dismiss();
      progressDialog = null;
    }
  }

  /** Each button dispatches AfterChoosing with its own text. */
  public void ShowChooseDialog(String message, String title, String button1, String button2, boolean cancelable) {
    DialogInterface.OnClickListener chosen = (dialog, which) ->
      form.dispatch(this, "AfterChoosing", which == DialogInterface.BUTTON_POSITIVE ? button1 : button2);
    // cancelable only sets the dialog cancelable here; App Inventor's Notifier also adds a Cancel
    // button then, raising AfterChoosing and ChoosingCanceled.
    new AlertDialog.Builder(form).setTitle(title).setMessage(message).setCancelable(cancelable)
      .setPositiveButton(button1, chosen).setNegativeButton(button2, chosen).show();
  }
}
