/*
 * Turns the products configured in listing into display-ready SubscriptionListing entries for a
 * paywall, and styles item views for selection. getSubscriptionListingDetails orders product ids
 * by position and fetches their details from the injected InAppLab. It formats period, price and
 * trial text with getPeriodLabel, ranks each period with getPeriodRank, marks the entry at
 * selectedIndex and hands the list to actionSubscriptionListingDetails. setChecked recolours one
 * item view's background and radio button from the border colours in listing. listing,
 * selectedIndex and the callback must be set before the details are requested.
 */
package client.boonbon.boonbonsdk.widgets

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioButton
import androidx.annotation.Keep
import client.boonbon.boonbonsdk.InAppLab
import client.boonbon.boonbonsdk.utilities.ext.showToast
import com.google.android.gms.common.annotation.KeepName
import org.koin.core.KoinComponent
import org.koin.core.inject
import com.raltelio.R
import app.paywall.model.WidgetStyleSettings
import app.paywall.model.WidgetStyleSettingsProduct
import app.billing.SubscriptionListing
import sdk.paywall.core.utils.graphics.tintDrawable
import sdk.paywall.core.utils.graphics.toHexColor

@SuppressLint("ViewConstructor")
class PayWallWidget protected constructor() : FrameLayout(null), KoinComponent {

    var widgetId = 0

    /**
     * Index into the position-ordered list; the entry there is flagged as selected, so it must be
     * below the number of products.
     */
    internal var selectedIndex = 0
    internal var listing: WidgetStyleSettings? = null
    /**
     * Receives the finished list; being lateinit, reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var actionSubscriptionListingDetails: (List<SubscriptionListing>) -> Unit

    private val inAppLab: InAppLab by inject()

    private fun getSubscriptionListingDetails() {
        // Ids are ordered by product position, nulls first, and this order decides the order of
        // the final list.
        val ids = listing?.products?.sortedWith(PositionComparator())?.map { it.id } ?: emptyList()
        val list = inAppLab.getProductDetails(ids)
        // With no details, nothing reaches the callback; only a toast is shown.
        if (list.isEmpty()) {
            context.showToast(getContext().getString(R.string.error_sky_empty))
            return
        }
        val subItems = ArrayList(list.map {
            // In a period string index 1 is the count and index 2 the unit letter
            var period = "${it.subscriptionPeriod[1]} ${getPeriodLabel(it.subscriptionPeriod[2])}"
            // The amount is the first whitespace-separated part; the rest follows it without spaces
            val price = it.priceText.replace(",00", "").replace("\\s+".toRegex(), "@").split("@")
                .first()
            // Example: priceText "12,00 €" becomes "12 €", so price is "12" and reduce, after
            // removing the amount and whitespace, is "€", giving "12€/" plus the period label.
            val reduce =
                it.priceText.replace(",00", "").replace(price, "").replace("\\s+".toRegex(), "")
            var priceText = "$price${reduce}/${getPeriodLabel(it.subscriptionPeriod[2])}"
            // Both trial strings and the trial count are filled only when subscriptionFreeTrialPeriod
            // is present and non-empty; otherwise all three stay null.
            val has = it.subscriptionFreeTrialPeriod?.isNotEmpty() == true
            var noTrial = if (has) {
                context.getString(
                    R.string.pay_wall_trial_with_price,
                    "(${it.subscriptionFreeTrialPeriod[1]}-${getPeriodLabel(it.subscriptionFreeTrialPeriod[2])}",
                    priceText
                )
            } else {
                null
            }

            var trial =
                if (has) context.getString(
                    R.string.pay_wall_trial_period,
                    "${it.subscriptionFreeTrialPeriod[1]}-${getPeriodLabel(it.subscriptionFreeTrialPeriod[2])}"
                ) else {
                    null
                }

            // Only the count character is kept, as a string.
            var trialPeriod = if (has) {
                it.subscriptionFreeTrialPeriod[1].toString()
            } else {
                null
            }

            // weight comes from the unit letter alone, so a yearly product ranks 0 and a daily one
            // 3.
            SubscriptionListing(
                sqy = it.productId,
                period = period,
                price = priceText,
                noTrial = noTrial,
                trial = trial,
                periodTrial = trialPeriod,
                weight = getPeriodRank(it.subscriptionPeriod[2])
            )
        })
        // Listings are rebuilt in ids order, whatever order getProductDetails returned them in;
        // each id needs a matching productId, or first throws.
        val array = ArrayList<SubscriptionListing>()
        ids.forEach { id ->
            array.add(subItems.first { it.sqy == id })
        }
        array[selectedIndex].isSelected = true
        actionSubscriptionListingDetails.invoke(array)
    }

    /**
     * Maps a duration unit letter to its localised label; any other character gives an empty
     * string, leaving only the count in the period text.
     */
    fun getPeriodLabel(period: Char): String {
        return if (period == 'D') {
            getContext().getString(R.string.pay_wall_day)
        } else if (period == 'W') {
            getContext().getString(R.string.pay_wall_week)
        } else if (period == 'M') {
            getContext().getString(R.string.pay_wall_month)
        } else if (period == 'Y') {
            getContext().getString(R.string.pay_wall_year)
        } else ""
    }

    /**
     * Longer units rank lower: Y 0, M 1, W 2, D 3, and an unknown letter gets 1000, above every
     * known rank.
     */
    fun getPeriodRank(period: Char): Int {
        return if (period == 'D') {
            3
        } else if (period == 'W') {
            2
        } else if (period == 'M') {
            1
        } else if (period == 'Y') {
            0
        } else 1000
    }

    /**
     * The keep annotations stop code shrinking from removing or renaming this method. The selected
     * state uses selectedItemBorderColor (default #6CC5F7) and the unselected state uses
     * itemBorderColor (default #DADADA), each with alpha 1 when unset.
     */
    @KeepName
    @Keep
    private fun setChecked(view: View, value: Boolean) {
        val stroke = toHexColor(listing?.selectedItemBorderColor?.alpha ?: 1.0f, listing?.selectedItemBorderColor?.color ?: "#6CC5F7")
        val strokeSelected = toHexColor(listing?.itemBorderColor?.alpha ?: 1.0f, listing?.itemBorderColor?.color ?: "#DADADA")
        // The background resource is set first, so the tint below lands on the drawable of the new
        // state.
        view.findViewById<FrameLayout>(R.id.item_background)
            .setBackgroundResource(if (value) R.drawable.pay_wall_selected else R.drawable.pay_wall_unselected)
        view.findViewById<FrameLayout>(R.id.item_background).apply {
            val drawable = background
            tintDrawable(drawable, if (value) stroke else strokeSelected)
            background = drawable
        }
        view.findViewById<RadioButton>(R.id.radio_button)
            .buttonTintList =
            ColorStateList.valueOf(if (!value) strokeSelected else stroke)
        view.findViewById<RadioButton>(R.id.radio_button)
            .isChecked = value
    }

    /**
     * compareValues orders a null position before any non-null one.
     */
    internal class PositionComparator : Comparator<WidgetStyleSettingsProduct> {
        override fun compare(p0: WidgetStyleSettingsProduct?, p1: WidgetStyleSettingsProduct?) =
             compareValues(p0?.position, p1?.position)
    }

    companion object
}
