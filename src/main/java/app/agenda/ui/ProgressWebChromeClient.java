package app.agenda.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the page load progress in the activity's progress bar.
 */
public class ProgressWebChromeClient extends WebChromeClient {
    public final PaymentResponseListener webActivity;

    public ProgressWebChromeClient(PaymentResponseListener webActivity) {
        this.webActivity = webActivity;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        // WebView gives progress from 0 to 100, so the maximum is set to match.
        webActivity.activity.progressBar.setMax(100);
        webActivity.activity.progressBar.setProgress(progress);
    }
}
