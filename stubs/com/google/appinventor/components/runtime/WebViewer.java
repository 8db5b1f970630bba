// Stand-in for App Inventor's runtime WebViewer (not served): a WebView on the screen that reports PageLoaded.
package com.google.appinventor.components.runtime;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewer implements Component {
  private final WebView view;

  public WebViewer(Form container) {
    view = new WebView(container);
    view.setWebViewClient(new WebViewClient() {
      public void onPageFinished(WebView webView, String url) {
        container.dispatch(WebViewer.this, "PageLoaded", url);
      }
    });
    container.layout.addView(view);
  }

  public void HomeUrl(String url) { view.loadUrl(url); }
}
