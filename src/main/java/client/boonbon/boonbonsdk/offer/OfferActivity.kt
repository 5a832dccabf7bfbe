package client.boonbon.boonbonsdk.offer

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.AppPreferences
import app.billing.BillingResultMarker
import app.billing2.BillingState
import app.sdk.core.billing2.intent.LoadSkuIntent
import client.boonbon.boonbonsdk.utilities.ext.showToastRes
import client.boonbon.boonbonsdk.widgets.PremiumSubscriptionView
import com.raltelio.R
import com.raltelio.ui.root.RootActivity
import com.wang.avi.AVLoadingIndicatorView
import org.koin.android.ext.android.inject

/**
 * The offer screen, between the start screen and the main screen while the install has no entitlement:
 * the first registered product's price from the store, its purchase through InAppLab, and the main screen
 * once the purchase is acknowledged or the offer is closed (closing grants nothing).
 */
class OfferActivity : AppCompatActivity() {

    private val prefs: AppPreferences by inject()
    private lateinit var viewModel: SdkOfferViewModel
    private lateinit var offerView: PremiumSubscriptionView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_offer)
        viewModel = ViewModelProvider(this)[SdkOfferViewModel::class.java]
        offerView = findViewById(R.id.offerView)
        offerView.sendButton = findViewById(R.id.offerSendButton)
        // subscribe receives this activity and whatever product id the view holds when the button
        // is tapped.
        offerView.actionSend = { viewModel.inAppLab.subscribe(this, it) }
        offerView.actionClose = { render(BillingState.ShowRootActivityState(true)) }
        // productId is read at tap time, so the id set from the first stored sku is the one sent.
        offerView.sendButton?.setOnClickListener { offerView.actionSend(offerView.productId) }
        findViewById<TextView>(R.id.offerCloseButton).setOnClickListener { offerView.actionClose() }

        // Every source the view model exposes drives the same render, and null states are dropped.
        viewModel.observeLiveData { sources -> sources.forEach { it.observe(this) { state -> state?.let(::render) } } }
        // Errors from the view model and from InAppLab are both shown as toasts from string
        // resources.
        viewModel.errorCode.observe(this) { it?.let(::showToastRes) }
        viewModel.inAppLab.errorCode.observe(this) { it?.let(::showToastRes) }

        // The sku is loaded only on first creation. After recreation the retained view model's
        // LiveData replays the last state.
        if (savedInstanceState == null) {
            val sku = prefs.getSkuList().firstOrNull()
            // With no stored sku, IdleState hides the spinner and, unless a price is already
            // shown, sets the empty-product text.
            if (sku == null) render(BillingState.IdleState) else {
                offerView.productId = sku
                viewModel.handleEvent(LoadSkuIntent(sku))
            }
        }
    }

    private fun render(state: BillingResultMarker) {
        when (state) {
            is BillingState.BillingDataState -> {
                offerView.findViewById<AVLoadingIndicatorView>(R.id.loading_indicator).hide()
                // Both strings take currency, cost, period count and unit label. For example, unit
                // 'M' gives the pay_wall_month label.
                findViewById<TextView>(R.id.offerIntroPriceTextView).text = getString(R.string.offer_intro_price,
                    state.currentCurrency, state.currentCost, state.currentValuePeriod, periodLabel(state.currentPeriod))
                findViewById<TextView>(R.id.offerPriceTextView).text = getString(R.string.offer_price,
                    state.currentCurrency, state.oldCost, state.oldValuePeriod, periodLabel(state.oldNamePeriod))
                // An enabled button also marks that a price was shown, and IdleState checks this
                // before writing the empty text.
                offerView.sendButton?.isEnabled = true
            }
            // no product details, or a billing error (e.g. the purchase was cancelled): the price, if any, stays
            is BillingState.IdleState -> {
                offerView.findViewById<AVLoadingIndicatorView>(R.id.loading_indicator).hide()
                if (offerView.sendButton?.isEnabled != true) findViewById<TextView>(R.id.offerPriceTextView).setText(R.string.error_sky_empty)
            }
            is BillingState.ShowRootActivityState -> if (state.show) {
                startActivity(Intent(this, RootActivity::class.java))
                // finish() keeps the offer off the back stack, so Back from the main screen does
                // not return here.
                finish()
            }
        }
    }

    /**
     * Maps the one-letter period unit to a label. Any other letter gives an empty label.
     */
    private fun periodLabel(unit: Char): String = when (unit) {
        'D' -> getString(R.string.pay_wall_day)
        'W' -> getString(R.string.pay_wall_week)
        'M' -> getString(R.string.pay_wall_month)
        'Y' -> getString(R.string.pay_wall_year)
        else -> ""
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // the store's purchase screen answers here; anything the billing client does not consume goes on
        if (viewModel.inAppLab.handleActivityResult(requestCode, resultCode, data)) super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // The billing connection ends on every destroy of this activity, before super runs.
        viewModel.inAppLab.endBillingConnection()
        super.onDestroy()
    }
}
