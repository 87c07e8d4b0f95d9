/*
 * Mirrors a WebView's loading progress onto the progress bar of the activity held by the given
 * PaymentResponseListener. WebView reports progress from 0 to 100, so the maximum is set to 100 on
 * every update.
 */
package app.agenda.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class ProgressWebChromeClient extends WebChromeClient {
    public final PaymentResponseListener responseListener;

    public ProgressWebChromeClient(PaymentResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        responseListener.activity.progressBar.setMax(100);
        responseListener.activity.progressBar.setProgress(progress);
    }
}
