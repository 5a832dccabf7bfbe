package com.raltelio

import android.widget.Button
import android.widget.TextView
import app.AppPreferences
import client.boonbon.boonbonsdk.InAppLab
import client.boonbon.boonbonsdk.offer.OfferActivity
import com.android.vending.billing.InAppBillingService
import com.facebook.appevents.AppEventsLogger
import com.raltelio.preferences.Preferences
import com.raltelio.ui.root.RootActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPausedAsyncTask
import org.robolectric.shadows.ShadowToast
import server.Install
import server.ReplacementServer

/** Job 4: the offer (paywall) screen between the start screen and the main screen, purchase, restore and close. */
@RunWith(RobolectricTestRunner::class)
class OfferTest {

    companion object {
        lateinit var server: ReplacementServer

        @BeforeClass @JvmStatic
        fun startServerOnce() {
            server = startServer()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    private lateinit var store: InAppBillingService

    @Before
    fun setUp() {
        // BillingManager binds twice (the constructor and initialize()); Android connects a connection once, Robolectric
        // once per bind: anjlab's two history tasks then reload its purchase cache while the main thread reads it.
        // Running the tasks' background part inline settles the cache first, as the one task on a device does.
        ShadowPausedAsyncTask.overrideExecutor { it.run() }
        store = playStore()
    }

    @After
    fun tearDown() = stopKoin()

    private val koin get() = KoinContextHandler.get()
    private val prefs get() = koin.get<AppPreferences>()
    /**
     * The offer sells the first product the server registered.
     */
    private val sku get() = server.products[0]

    /** The registered product as the store sells it: 4.99 USD for the first month, then 9.99 USD a month, 3 days free. */
    private fun sellMonthly() = store.addProduct(InAppBillingService.Product(
        sku, price = "9.99 USD", priceMicros = 9_990_000, currency = "USD", subscriptionPeriod = "P1M", freeTrialPeriod = "P3D",
        introductoryPrice = "USD 4.99", introductoryPriceMicros = 4_990_000, introductoryPricePeriod = "P1M", introductoryPriceCycles = 1
    ))

    /**
     * The install is keyed by the SDK config's cid as a Long. The config must already be loaded,
     * or !! throws.
     */
    private fun install(): Install = synchronized(server.lock) { server.installs.getValue(koin.get<InAppLab>().getAppConfig()!!.cid.toLong()) }

    /**
     * Counts only successful calls, logged as "METHOD path -> 200".
     */
    private fun count(request: String) = synchronized(server.lock) { server.requestLog.count { it == "$request -> 200" } }

    private fun OfferActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** A signed-up user without a subscription starts the app once the SDK has registered: the start screen leads to the offer. */
    private fun openOffer(): OfferActivity {
        // Registration is done once the SKU list is filled and the entitlements have been updated
        // at least once (time > 0).
        waitFor("the SDK registration") { prefs.getSkuList().isNotEmpty() && prefs.getLastTimeUpdateEntitlements() > 0 }
        val user = SignedInApp(server, "Ann")
        // The token and user id are stored before launch, so the start screen sees a signed-in
        // user.
        koin.get<Preferences>().apply { jvt = user.jwt; userId = user.userId }
        val start = launchApp()
        waitFor("the next screen") { shadowOf(start).peekNextStartedActivity() != null }
        val next = shadowOf(start).nextStartedActivity
        assertEquals(OfferActivity::class.java.name, next.component!!.className)
        // The offer is built from the intent the start screen sent, so the offer receives that
        // intent's extras.
        return Robolectric.buildActivity(OfferActivity::class.java, next).setup().get().also { idle() }
    }

    /** Taps Subscribe; the store's purchase screen opens and hands its answer back to the offer screen. */
    private fun subscribe(offer: OfferActivity) {
        offer.findViewById<Button>(R.id.offerSendButton).performClick()
        val request = shadowOf(offer).lastIntentSenderRequest
        assertNotNull("the store's purchase screen opens", request)
        assertEquals(InAppBillingService.PURCHASE, shadowOf(offer).nextStartedActivity.action)
        val (resultCode, data) = store.answerPurchaseScreen()
        // The store's answer is handed back by hand, with the request code the purchase screen was
        // opened with.
        shadowOf(offer).callOnActivityResult(request.requestCode, resultCode, data)
        idle()
    }

    @Test
    fun anUnpaidUserGetsTheOfferWithTheStorePriceAndADefaultPurchaseEndsUnpaid() {
        sellMonthly()
        val offer = openOffer()
        waitFor("the price") { offer.findViewById<Button>(R.id.offerSendButton).isEnabled }
        assertEquals("USD 4.99 for the first 1 month", offer.text(R.id.offerIntroPriceTextView))
        assertEquals("then USD 9.99 every 1 month", offer.text(R.id.offerPriceTextView))
        // Acknowledgements are counted before the purchase, so the check afterwards counts only
        // new ones.
        val acknowledged = count("POST customer/product")

        subscribe(offer)

        // Without setPurchase, the store's default answer completes nothing. The offer stays open
        // and nothing is acknowledged or granted.
        assertFalse(offer.isFinishing)
        assertNull(shadowOf(offer).nextStartedActivity)
        assertEquals("then USD 9.99 every 1 month", offer.text(R.id.offerPriceTextView))
        assertFalse(store.isOwned(sku))
        assertEquals(acknowledged, count("POST customer/product"))
        assertTrue(install().entitlements.isEmpty())
        assertTrue(synchronized(server.lock) { server.purchases.none { it.installId == install().id } })
        assertEquals(emptyList<String>(), prefs.entitlements)
    }

    @Test
    fun aPurchaseThatTheStoreCompletesIsAcknowledgedAtTheServerAndOpensTheMainScreen() {
        sellMonthly()
        val offer = openOffer()
        waitFor("the price") { offer.findViewById<Button>(R.id.offerSendButton).isEnabled }
        // With setPurchase, the store's purchase screen completes the purchase.
        store.setPurchase(sku)

        subscribe(offer)
        waitFor("the acknowledged purchase") { offer.isFinishing }

        assertEquals(RootActivity::class.java.name, shadowOf(offer).nextStartedActivity.component!!.className)
        assertTrue(store.isOwned(sku))
        assertEquals(listOf(server.entitlement), install().entitlements.toList())
        assertEquals(listOf(sku), synchronized(server.lock) { server.purchases.filter { it.installId == install().id }.map { it.productId } })
        assertEquals(listOf(server.entitlement), prefs.entitlements)
        waitFor("the trial event") { "TRIAL_STARTED" in koin.get<AppEventsLogger>().loggedEvents }
    }

    @Test
    fun anOwnedSubscriptionIsRestoredOnTheFirstBillingConnectionAndTheNextStartSkipsTheOffer() {
        sellMonthly()
        // The product is owned before the offer opens, so the first billing connection restores
        // it.
        store.setOwned(sku)
        val offer = openOffer()
        waitFor("the restore") { prefs.entitlements.isNotEmpty() && offer.findViewById<Button>(R.id.offerSendButton).isEnabled }

        assertEquals(listOf(server.entitlement), prefs.entitlements)
        assertEquals(listOf(server.entitlement), install().entitlements.toList())
        assertTrue(prefs.getOnBillingInitialized())
        assertTrue(count("POST customer/restore") > 0)

        offer.findViewById<Button>(R.id.offerCloseButton).performClick()
        assertTrue(offer.isFinishing)
        // A second launch shows that the stored entitlement skips the offer.
        val start = launchApp()
        waitFor("the next screen") { shadowOf(start).peekNextStartedActivity() != null }
        assertEquals(RootActivity::class.java.name, shadowOf(start).nextStartedActivity.component!!.className)
    }

    @Test
    fun aRestoreTheServerRefusesShowsTheBillingErrorAndGrantsNothing() {
        // owned in the store, but not a product the server sells
        store.addProduct(InAppBillingService.Product("old_plan", price = "1.99 USD", priceMicros = 1_990_000, currency = "USD", subscriptionPeriod = "P1W"))
        store.setOwned("old_plan")
        openOffer()
        // A toast is the only visible sign of the refused restore, so the wait is on it.
        waitFor("the refused restore") { ShadowToast.getTextOfLatestToast() != null }

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.billing_error), ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<String>(), prefs.entitlements)
        assertTrue(install().entitlements.isEmpty())
        assertFalse(prefs.getOnBillingInitialized())
    }

    @Test
    fun aProductTheStoreDoesNotSellShowsTheEmptyStateAndCloseOpensTheMainScreenGrantingNothing() {
        // No product is added, so the store sells nothing for the server's product id.
        val offer = openOffer()
        waitFor("the empty state") { offer.text(R.id.offerPriceTextView).isNotEmpty() }

        assertEquals(offer.getString(R.string.error_sky_empty), offer.text(R.id.offerPriceTextView))
        // Subscribe stays disabled, but close still leads to the main screen.
        assertFalse(offer.findViewById<Button>(R.id.offerSendButton).isEnabled)
        offer.findViewById<Button>(R.id.offerCloseButton).performClick()
        assertTrue(offer.isFinishing)
        assertEquals(RootActivity::class.java.name, shadowOf(offer).nextStartedActivity.component!!.className)
        assertEquals(emptyList<String>(), prefs.entitlements)
        assertTrue(install().entitlements.isEmpty())
    }
}
