/*
 * Sealed set of screen states: cancel, dismiss, retry and refresh as objects, plus states carrying
 * a menu flag, a web URL or an OwnerClickMore.
 */
package app.view.intent

import app.billing.BillingResultMarker
import app.data.model.OwnerClickMore

sealed class ScreenState : BillingResultMarker {
    object CancelState : ScreenState()
    object DismissState : ScreenState()

    object RetryState : ScreenState()
    object RefreshState : ScreenState()
    data class LogOutGroupState(val ownerClickMore: OwnerClickMore) : ScreenState()

    /**
     * This toString and the one for the bottom menu drop the State suffix from their printed
     * names.
     */
    data class ShowLeftMenuState(val isShow: Boolean) : ScreenState() {
        override fun toString(): String = "ShowLeftMenu(isShow=$isShow)"
    }

    data class ShowBottomMenuState(val isShow: Boolean) : ScreenState() {
        override fun toString(): String = "ShowBottomMenu(isShow=$isShow)"
    }

    data class WebView(val url: String) : ScreenState()
}
