/*
 * Opens a top-anchored dialog that loads a URL into a WebView sized to the full display. show puts
 * the URL in the arguments and stores the dismiss callback on the instance. initViews sizes the
 * WebView and, when a URL is present, wires the close button, shows the progress bar, then
 * configures and loads the page. The dismiss callback runs after the base class has handled
 * dismissal.
 */
package client.boonbon.boonbonsdk.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import client.boonbon.boonbonsdk.common.SdkBaseDialog
import sdk.core.app.LayoutIds
import app.ResourceIds
import sdk.core.app.text.util.animateVisibility
import app.web.AppChromeClient
import app.web.EmptyHolder
import app.web.InjectingWebViewClient

internal class DialogWebView: SdkBaseDialog() {

    override val gravity: Int = Gravity.TOP
    override val layoutRes: Int = LayoutIds.dialogWebView
    private var onDismissCallback: (() -> Unit)? = null

    override fun initViews(view: View) {

        val webView = view.findViewById<WebView>(ResourceIds.webView)
        // The cast throws if the WebView's parent is not a FrameLayout; width and height take the
        // screen's pixel size.
        webView.layoutParams = (webView.layoutParams as FrameLayout.LayoutParams).apply {
            width = view.resources.displayMetrics.widthPixels
            height = view.resources.displayMetrics.heightPixels
        }

        // Without a url argument nothing is wired, so the close button gets no listener and only
        // back or an outside tap closes the dialog.
        arguments?.getString("url")?.let { url ->
            view.setupWebView(url)
        }

        isCancelable = true
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }


    @SuppressLint("AddJavascriptInterface", "SetJavaScriptEnabled", "JavascriptInterface")
    private fun View.setupWebView(url: String) {
        findViewById<ImageView>(ResourceIds.webViewCloseButton).setOnClickListener {
            dismiss()
        }

        findViewById<ProgressBar>(ResourceIds.progressBar).animateVisibility(
            show = true
        )
        // Settings, clients and the script bridge are all set before loadUrl, so the page loads
        // with them already in place.
        findViewById<WebView>(ResourceIds.webView).apply {
            settings.apply {
                javaScriptEnabled = true
                useWideViewPort = true
                defaultTextEncodingName = "utf-8"
                builtInZoomControls = true
                userAgentString =
                    "Mozilla/5.0 (X11; Ubuntu; Linux x86_64; rv:28.0) Gecko/20100101 Firefox/28.0"
                // Caching is turned off three ways here: LOAD_NO_CACHE, app cache disabled and the
                // cache cleared, so each load fetches fresh content.
                cacheMode = WebSettings.LOAD_NO_CACHE
                defaultZoom = WebSettings.ZoomDensity.FAR
            }
            settings.setAppCacheEnabled(false)
            webViewClient = InjectingWebViewClient(this@setupWebView)
            webChromeClient = AppChromeClient()
            // Page scripts can reach an EmptyHolder instance under the name WebInjector.
            addJavascriptInterface(EmptyHolder(), "WebInjector")
            // Together with useWideViewPort, the smallest initial scale lets the page open zoomed
            // out.
            setInitialScale(1)
            clearCache(true)
            loadUrl(url)
        }
    }



    companion object {

        /**
         * Unlike DialogMessage, onDismiss is required here; a null activity means nothing is
         * shown.
         */
        fun show(
            activity: FragmentActivity?,
            url: String,
            onDismiss: () -> Unit
        ) {
            activity?.supportFragmentManager?.let { fm ->
                DialogWebView().apply {
                    onDismissCallback = onDismiss
                    arguments = bundleOf("url" to url)
                }.show(fm, DialogWebView::class.java.name)
            }
        }
    }
}
