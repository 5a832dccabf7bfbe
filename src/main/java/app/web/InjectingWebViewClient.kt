package app.web

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ResourceIds

/** Keeps page loads in the WebView and hides the progress bar of [rootView] once a page is loaded. */
class InjectingWebViewClient(private val rootView: View) : WebViewClient() {
    /**
     * A root view without this progress bar yields null, and then nothing is hidden.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        rootView.findViewById<View>(ResourceIds.progressBar)?.visibility = View.GONE
    }
}
