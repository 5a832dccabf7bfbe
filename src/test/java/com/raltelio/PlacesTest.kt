package com.raltelio

import android.location.Address
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.places.screen.PlacesFragment
import app.places.screen.intent.AddPlacesFragment
import app.places.screen.item.ItemPlaceFragment
import app.repository.AppDataRepository
import app.solletra.GroupCircleFragment
import app.text.util.StringTools
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.raltelio.ui.views.SegmentViewCustomKotlin
import com.raltelio.ui.views.SwitcherCustom
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowGeocoder
import server.ReplacementServer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Job 9: places (list, add / edit with radius, address and map, visit history, delete). */
@RunWith(RobolectricTestRunner::class)
class PlacesTest {

    /**
     * The default zone is kept here so tearDown can put it back after a test switches the phone to
     * Berlin.
     */
    private val zone = TimeZone.getDefault()
    private val berlin = TimeZone.getTimeZone("Europe/Berlin")

    @After
    fun tearDown() {
        // Koin is stopped after every test so the next launch starts it again with fresh modules.
        stopKoin()
        TimeZone.setDefault(zone)
        // The server's clock is put back to real time even when a test fails while it is pinned to
        // a past moment.
        server.clock = { System.currentTimeMillis() }
    }

    /**
     * This is a getter, so every read resolves from the Koin context of the running test.
     */
    private val repo get() = KoinContextHandler.get().get<AppDataRepository>()

    @Test
    fun aUserAddsAPlaceSeesAVisitInItsHistoryEditsAndDeletesItFromItsPage() {
        val ann = SignedInApp(server, "Ann")
        val bob = SignedInApp(server, "Bob")
        // Bob is in Ann's circle: his phone's positions make visits at her places
        val circle = ann.call("POST", "circles", """{"name":"Family","active":1,"temporary":0,"avatar":{"name":"Family"}}""")["circle_id"].asLong
        val code = ann.call("POST", "invite/code", """{"circle_id":$circle}""")["code"].asInt
        bob.call("POST", "invite/code/join/confirm", """{"code":$code}""")
        // and keeps a place of his own, where he is now (its visits are not Gym's)
        bob.call("POST", "places", """{"name":"Office","notify":0,"defaultPlaceType":0,"avatar":{"name":"Office"},
            "coordinates":{"address":"","lat":48.1,"lon":11.5,"accuracy":100}}""")
        // Bob reports his Office position before Gym exists, so that visit can never count as
        // Gym's.
        bob.geo(48.1, 11.5)

        val root = ann.launch()
        root.binding.drawerMenuBinding.secondEventView.performClick()
        idle()
        val places = waitForFragment<PlacesFragment>(root)
        // The order is asserted only after the list has filled.
        waitFor("the list") { placeNames(places).isNotEmpty() }
        assertEquals(listOf("Home", "Shop", "Work"), placeNames(places))

        // add: name, colour, no alerts, 50 m, the address searched, its circle on the map; save
        places.requireView().findViewById<View>(R.id.placesBackImageView).performClick()
        idle()
        val add = waitForFragment<AddPlacesFragment>(root)
        add.requireView().findViewById<EditText>(R.id.nameEditText).setText("1") // a digit stays as typed
        add.requireView().findViewById<EditText>(R.id.nameEditText).setText("gym") // the field capitalises it
        assertEquals("Gym", add.requireView().findViewById<EditText>(R.id.nameEditText).text.toString())
        add.requireView().findViewById<View>(R.id.placeAvatarLayout).performClick()
        idle()
        pickColour(3)
        add.requireView().findViewById<SwitcherCustom>(R.id.showPlacesNotifySwitcherCustom).findViewById<View>(R.id.frameChecked).performClick()
        add.requireView().findViewById<SegmentViewCustomKotlin>(R.id.mapSmallAddCircleSwitcherTree).getChildAt(0).performClick()
        searchAddress(add, "Main Street 5", 52.5205, 13.4095)
        val addMap = mapOf(add)
        // Exact equality holds because the circle's centre is the latitude the geocoder returned,
        // and segment 0 gives a radius of 50 m.
        waitFor("the place's circle") { addMap.circles.any { it.center.latitude == 52.5205 && it.radius == 50.0 } }
        add.requireView().findViewById<View>(R.id.savePlaceTextView).performClick()

        // The server runs on its own thread, so its maps are read only under its lock.
        waitFor("the place at the server") { synchronized(server.lock) { server.places.values.any { it.customerId == ann.userId } } }
        // The listed Home, Shop and Work are not stored at the server, so Gym is Ann's only place
        // there.
        val place = synchronized(server.lock) { server.places.values.single { it.customerId == ann.userId } }
        assertEquals("Gym", place.name)
        assertEquals(3, place.avatar.styleColorId)
        assertEquals(0, place.notify)
        assertEquals(50, place.coordinates.accuracy)
        // The stored address is built from the address's parts ("Main Street", "5", "Mitte"), not
        // from its address line "Main Street 5, Mitte".
        assertEquals("Main Street, 5, Mitte", place.coordinates.address)
        assertEquals(52.5205, place.coordinates.lat, 1e-9)

        // the server's update message syncs it into the list
        ann.deliverPushes()
        waitFor("Gym in the list") { "Gym" in placeNames(places) }
        // the listed places' markers on the main map
        waitFor("Gym's marker on the main map") { TMap.map(root).markers.any { it.tag == place.id && it.position.latitude == 52.5205 } }

        // Ann's phone is set to Berlin (after the app's date formats were made: they keep their zone);
        // Bob's phone arrived there on a day when Berlin's clocks were set otherwise than today
        StringTools.timeFormat
        // From here on "now" in the app is Berlin time.
        TimeZone.setDefault(berlin)
        val now = System.currentTimeMillis()
        // This steps back in 30-day steps (30 × 86_400_000 = 2_592_000_000 ms each) for up to 360
        // days. It takes the first moment whose Berlin offset differs from today's, such as +1 h
        // in winter against +2 h in summer. If no step qualifies, first() throws.
        val visitAt = (1..12).map { now - it * 30L * 86_400_000 }.first { berlin.getOffset(it) != berlin.getOffset(now) }
        // Bob's report is stamped at visitAt, so the visit lies on the day with the other offset.
        server.clock = { visitAt }
        // the sync brings the visit; Ann opens the place's history
        bob.geo(52.5206, 13.4095)
        // The clock is reset before the sync, so only the visit carries the past time.
        server.clock = { System.currentTimeMillis() }
        ann.deliverPushes()
        // Repository reads go through offMain, off the main thread.
        waitFor("the visit synced") { offMain { repo.placeCustomers.any { it.placeId == place.id } } }
        clickText(places.requireView(), "Gym")
        val history = waitForFragment<ItemPlaceFragment>(root)
        waitFor("Bob's visit in the history") { visits(history).isNotEmpty() }
        waitFor("the place's name") { root.texts().contains("Gym") }
        // only this place's visit (the query gets the place's id): Bob arrived; his visit at his Office is not listed
        assertEquals(1, visits(history).size)
        assertEquals("Bob", visits(history)[0].first)
        // at the visit's time in Berlin on its day
        assertEquals("arrived at " + SimpleDateFormat("HH:mm").apply { timeZone = berlin }.format(Date(visitAt)), visits(history)[0].second)
        // the place's circle on the main map
        val mainMap = TMap.map(root)
        waitFor("the place on the main map") { mainMap.circles.any { it.center.latitude == 52.5205 && it.radius == 50.0 } }

        // edit: the place's menu, Edit; new name and 200 m
        history.requireBinding().moreImageView.performClick()
        idle()
        root.binding.submenuAddItemGroupCircleBinding.submenuEditFrame.performClick()
        idle()
        val edit = waitForFragment<AddPlacesFragment>(root)
        // The new name is typed only once the field shows the loaded place.
        waitFor("the place loaded") { edit.requireView().findViewById<EditText>(R.id.nameEditText).text.toString() == "Gym" }
        edit.requireView().findViewById<EditText>(R.id.nameEditText).setText("Gym North")
        // Segment 1 is the 200 m radius, as the server check below asserts.
        edit.requireView().findViewById<SegmentViewCustomKotlin>(R.id.mapSmallAddCircleSwitcherTree).getChildAt(1).performClick()
        edit.requireView().findViewById<View>(R.id.savePlaceTextView).performClick()
        // While the update is pending the place may be missing or still named "Gym", so the check
        // is null-safe.
        waitFor("the edit at the server") { synchronized(server.lock) { server.places[place.id]?.name == "Gym North" } }
        assertEquals(200, synchronized(server.lock) { server.places.getValue(place.id).coordinates.accuracy })
        ann.deliverPushes()
        waitFor("the new name synced") { offMain { repo.places.any { it.name == "Gym North" } } }

        // delete: the place's menu, Delete
        history.requireBinding().moreImageView.performClick()
        idle()
        root.binding.submenuAddItemGroupCircleBinding.submenuDeleteFrame.performClick()
        waitFor("the place deleted at the server") { synchronized(server.lock) { place.id !in server.places } }
        // and its page is left, as the device back leaves it
        waitFor("the place's page left") { root.supportFragmentManager.findFragmentById(R.id.contBottomMenu) is GroupCircleFragment }
        ann.deliverPushes()
        waitFor("the place gone from the device") { offMain { repo.places.none { it.id == place.id } } }
    }

    @Test
    fun aPlaceWithoutANameIsNotSaved() {
        val ann = SignedInApp(server, "Ann")
        val root = ann.launch()
        root.binding.drawerMenuBinding.secondEventView.performClick()
        idle()
        waitForFragment<PlacesFragment>(root).requireView().findViewById<View>(R.id.placesBackImageView).performClick()
        idle()
        val add = waitForFragment<AddPlacesFragment>(root)
        // An address is given, so the name is the only thing missing.
        searchAddress(add, "Main Street 5", 52.5205, 13.4095)
        add.requireView().findViewById<View>(R.id.savePlaceTextView).performClick()
        idle()

        assertTrue(dialogTexts().contains(root.getString(R.string.error_empty_name_place)))
        assertTrue(root.shownFragment<AddPlacesFragment>() != null)
        // This leaves time for any save request to reach the server before asserting that none
        // did.
        Thread.sleep(300)
        assertTrue(synchronized(server.lock) { server.places.values.none { it.customerId == ann.userId } })
    }

    @Test
    fun theBuiltInHomeIsSavedAsANewPlaceOfItsTypeWithItsNameLocked() {
        val ann = SignedInApp(server, "Ann")
        val root = ann.launch()
        root.binding.drawerMenuBinding.secondEventView.performClick()
        idle()
        clickText(waitForFragment<PlacesFragment>(root).requireView(), "Home")
        val add = waitForFragment<AddPlacesFragment>(root)
        val name = add.requireView().findViewById<EditText>(R.id.nameEditText)
        waitFor("Home loaded") { name.text.toString() == "Home" }
        // The built-in Home's name field is disabled.
        assertTrue(!name.isEnabled)
        searchAddress(add, "Main Street 5", 52.5205, 13.4095)
        add.requireView().findViewById<View>(R.id.savePlaceTextView).performClick()

        waitFor("Home at the server") { synchronized(server.lock) { server.places.values.any { it.customerId == ann.userId } } }
        val home = synchronized(server.lock) { server.places.values.single { it.customerId == ann.userId } }
        assertEquals("Home", home.name)
        // The saved Home keeps its type (1), not the 0 of a custom place.
        assertEquals(1, home.defaultPlaceType)
        assertEquals(52.5205, home.coordinates.lat, 1e-9)
    }

    /** The history's rows: (who, what and when). */
    private fun visits(history: ItemPlaceFragment): List<Pair<String, String>> =
        shownViews(history.requireBinding().placesRecyclerView).filter { it.id == R.id.nameUserTextView }.map { row ->
            (row as TextView).text.toString() to (row.parent as View).findViewById<TextView>(R.id.statusUserTextView).text.toString()
        }

    /**
     * window!! throws if the latest dialog has no window.
     */
    private fun dialogTexts(): List<String> = texts(ShadowDialog.getLatestDialog().window!!.decorView)

    private fun placeNames(places: PlacesFragment): List<String> = texts(places.requireView().findViewById<RecyclerView>(R.id.listRecyclerView))

    private fun clickText(root: View, text: String) {
        var found: View? = null
        // found is set inside the wait, so it is non-null once the wait returns.
        waitFor(text) { shownViews(root).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }?.also { found = it } != null }
        var v: View = found!!
        // This climbs to the first ancestor with a click listener, because the text view itself
        // may not handle clicks. Past the root, parent is not a View and the cast throws.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        idle()
    }

    /** In the avatar dialog: the colour [id], then confirm. */
    private fun pickColour(id: Int) {
        val dialog = ShadowDialog.getLatestDialog()
        val row = dialog.findViewById<LinearLayout>(R.id.switcherPlacesRadioGroup0)
        // The child's position is the colour id, so child 3 is stored as styleColorId 3.
        row.getChildAt(id).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmText).performClick()
        idle()
    }

    /** Types [query] into the address search (the Places stand-in) and submits it; the geocoder finds [lat], [lon]. */
    private fun searchAddress(add: AddPlacesFragment, query: String, lat: Double, lon: Double) {
        val search = add.childFragmentManager.findFragmentById(R.id.autocompletePlacesAddressFragment) as AutocompleteSupportFragment
        // The geocoder's answer is set before the query is submitted, so the pick resolves to
        // [lat], [lon].
        Shadow.extract<ShadowGeocoder>(search.geocoder).setFromLocation(listOf(Address(Locale.US).apply {
            thoroughfare = "Main Street"; subThoroughfare = "5"; subAdminArea = "Mitte"; latitude = lat; longitude = lon
            setAddressLine(0, "Main Street 5, Mitte")
        }))
        val input = search.requireView().findViewById<EditText>(R.id.places_autocomplete_search_input)
        input.setText(query)
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle()
        // the pick is applied after a short delay: the field then shows the address made of its parts
        waitFor("the picked address") { input.text.toString() == "Main Street, 5, Mitte" }
    }

    private fun mapOf(add: AddPlacesFragment): GoogleMap = TMap.mapIn(add.childFragmentManager.findFragmentById(R.id.mapInfoCircleFragment) as SupportMapFragment)

    companion object {
        // One server is shared by all tests of the class.
        lateinit var server: ReplacementServer

        @BeforeClass @JvmStatic
        fun startUp() { server = startServer() }

        @AfterClass @JvmStatic
        fun shutDown() = server.stop()
    }
}
