/*
 * Inflates the premium subscription layout with its loading indicator already showing, and keeps
 * the send button in step with the selected SubscriptionListing. The listing stored in the
 * button's tag is the previous selection. Its trial texts are copied onto the new selection and
 * set as the button text before the new selection replaces the tag.
 */
package client.boonbon.boonbonsdk.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import com.wang.avi.AVLoadingIndicatorView
import com.raltelio.R
import app.billing.SubscriptionListing

class PremiumSubscriptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0

) :
    FrameLayout(context, attrs, defStyleAttr) {
    var selectedProduct: SubscriptionListing? = null

    init {
        inflate(context, R.layout.premium_subscription_view, this)
        findViewById<AVLoadingIndicatorView>(R.id.loading_indicator)
            .show()
    }

    lateinit var actionClose: () -> Unit
    lateinit var actionSend: (String) -> Unit
    var sendButton: Button? = null
    var productId = ""
    lateinit var listViewWidget : List<View>

     private fun setPremiumSubscriptionSendButton(list: List<SubscriptionListing>) {
        val selectedProduct = list.firstOrNull { it.isSelected }
        // This block runs only when the selected entry has textToButton; a trial text, when
        // present, overrides the noTrial text set first.
        selectedProduct?.textToButton?.apply {
            selectedProduct.noTrial = (sendButton?.tag as? SubscriptionListing)?.noTrial
            selectedProduct.trial = (sendButton?.tag as? SubscriptionListing)?.trial
            (sendButton?.tag as? SubscriptionListing)?.noTrial?.let {
                sendButton?.text = it
            }
            if ((sendButton?.tag as? SubscriptionListing)?.trial != null && selectedProduct.periodTrial != null) {
                // {N} in the trial text is replaced by the button text
                sendButton?.text =
                    (sendButton?.tag as? SubscriptionListing)?.trial?.replace("{N}", this)
            }
        }
        this@PremiumSubscriptionView.selectedProduct = selectedProduct
        // Storing the selection in the tag makes it the source of texts on the next call.
        sendButton?.tag = selectedProduct
    }

}
