package sdk.core.app.text.util

import android.util.Patterns
import android.view.View

/** Fades the view in (made visible first) or out (gone at the end). */
fun View.animateVisibility(show: Boolean) {
    // Cancelling first keeps a pending fade-out's end action from hiding the view after it has
    // been shown again.
    animate().cancel()
    if (show) {
        alpha = 0f
        visibility = View.VISIBLE
        animate().alpha(1f).setDuration(200L).setListener(null)
    } else {
        animate().alpha(0f).setDuration(200L).withEndAction {
            visibility = View.GONE
            alpha = 1f
        }
    }
}

/** True for text shaped like an e-mail address. */
fun String.isValidEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()
