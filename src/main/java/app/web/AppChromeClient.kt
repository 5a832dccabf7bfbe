package app.web

import android.webkit.WebChromeClient

/** Chrome client of the SDK's WebView (dialogs, titles and progress handled by the platform). */
class AppChromeClient : WebChromeClient()
