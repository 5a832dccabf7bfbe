package com.raltelio

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.location.Address
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.motion.widget.MotionLayout
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.circle.intent.AddGroupCircleFragment
import app.databinding.AddGroupCircleBinding
import app.repository.AppDataRepository
import com.raltelio.ui.dialogs.DialogLogOut
import com.raltelio.ui.root.RootActivity
import com.raltelio.ui.views.SegmentViewCustomKotlin
import com.raltelio.ui.views.SwitcherTwo
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Base64
import java.util.Calendar
import java.util.Locale
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TCircle.Geocoding::class])
class CirclesTest {

    /**
     * Koin is stopped after each test so the next application start can begin a fresh context.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun userCreatesEditsAndDeletesACircle() {
        val me = TCircle.register(server, "Anna Lee")
        val root = TCircle.signIn(server, me)
        // create: a name, an icon as avatar, temporary for the one-hour timer
        val add = openCreate(root)
        val view = add.requireView()
        view.findViewById<EditText>(R.id.editTextNameCircle).setText("Family")
        // Icon child 5 becomes the avatar's styleIconId, which is checked below.
        chooseAvatar(add, 1) { it.findViewById<RecyclerView>(R.id.iconsRecyclerView).getChildAt(5).performClick() }
        toggle(view, R.id.selectModeSingleOrTemp)
        view.findViewById<View>(R.id.saveTextView).performClick()
        // The server's maps are read under server.lock, the same lock every test here uses for
        // them.
        waitFor("the circle at the server") { synchronized(server.lock) { server.circles.values.any { it.name == "Family" } } }
        val circle = synchronized(server.lock) { server.circles.values.single { it.name == "Family" } }
        assertEquals(me.id, circle.ownerId)
        assertEquals(1, circle.temporary)
        assertEquals(5, circle.avatar.styleIconId)
        // finishedAt is in seconds. One hour is 3600 s, and the 100 s margin on each side covers
        // the time the test takes.
        assertTrue(circle.finishedAt!! - System.currentTimeMillis() / 1000 in 3500..3700)
        waitFor("the create screen to close") { root.supportFragmentManager.fragments.none { it is AddGroupCircleFragment } }

        // the list shows it once the server's update message has synced the tables
        TCircle.deliverPushes(server, me)
        val rows = TCircle.circlesPage(root).requireView().findViewById<RecyclerView>(R.id.listRecyclerView)
        // The adapter holding the row is not enough: the row must also be laid out as a child.
        waitFor("the circle in the list") { rows.adapter?.itemCount == 1 && rows.childCount == 1 }
        assertEquals(listOf("Family"), texts(rows))

        // edit: open the circle (its members), its menu, edit; a new name, a colour instead of the icon
        val members = TCircle.openCircle(root, "Family")
        members.requireView().findViewById<View>(R.id.circleMoreImageView).performClick()
        idle()
        (root.findViewById<View>(R.id.submenuAddItemGroupCreateButtonImageView).parent as View).performClick()
        idle()
        val edit = root.supportFragmentManager.fragments.filterIsInstance<AddGroupCircleFragment>().single()
        val name = edit.requireView().findViewById<EditText>(R.id.editTextNameCircle)
        waitFor("the circle's data") { name.text.toString() == "Family" }
        name.setText("2") // a name may start with a digit
        name.setText("Our family")
        chooseAvatar(edit, 0) { }
        edit.requireView().findViewById<View>(R.id.saveTextView).performClick()
        // circle is the server's own object, which the edit changes in place, so polling its
        // fields sees the update.
        waitFor("the edit at the server") { synchronized(server.lock) { circle.avatar.styleIconId == 0 } }
        assertEquals("Our family", circle.name)
        // Editing keeps the temporary flag that was set when the circle was created.
        assertEquals(1, circle.temporary)
        waitFor("the edit screen to close") { root.supportFragmentManager.fragments.none { it is AddGroupCircleFragment } }

        // delete: the menu's delete, then confirm; the list and the database drop it after the sync
        members.requireView().findViewById<View>(R.id.circleMoreImageView).performClick()
        idle()
        (root.findViewById<View>(R.id.submenuAddItemGroupEnterButtonImageView).parent as View).performClick()
        waitFor("the confirm dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.TV_SAVE)?.isShown == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.TV_SAVE).performClick()
        waitFor("the circle gone at the server") { synchronized(server.lock) { circle.id !in server.circles } }
        TCircle.deliverPushes(server, me)
        // The local database only drops the circle once the server's update push has been
        // delivered.
        waitFor("the circle gone from the database") { offMain { repo.circles }.isEmpty() }
        root.onBackPressed()
        idle()
        val circles = TCircle.circlesPage(root)
        // The test waits for the view model's list before checking the adapter, which is filled
        // from it.
        waitFor("the empty list") { circles.viewModel.groups.value?.isEmpty() == true }
        assertEquals(0, circles.requireView().findViewById<RecyclerView>(R.id.listRecyclerView).adapter?.itemCount)
    }

    @Test
    fun aCircleNeedsANameAndATimerOfAtLeastAnHour() {
        val me = TCircle.register(server, "Ben Ray")
        val root = TCircle.signIn(server, me)
        val add = openCreate(root)
        val view = add.requireView()
        // no name: refused before anything is sent
        view.findViewById<View>(R.id.saveTextView).performClick()
        idle()
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(root.getString(R.string.error_empty_name_circle)))
        view.findViewById<EditText>(R.id.editTextNameCircle).setText("trip") // the field capitalises it
        toggle(view, R.id.selectModeSingleOrTemp)
        val timer = (add.requireBinding() as AddGroupCircleBinding).blockValueTimerLayout
        // A temporary circle's timer starts at one hour.
        assertEquals("01:00", texts(timer).joinToString(""))
        // a timer under an hour is refused and the timer stays
        pickTime(view, R.id.timerLayout, 0, 45)
        // 00:45 is under the one-hour minimum, so it is refused with a toast.
        assertEquals(root.getString(R.string.error_timer), ShadowToast.getTextOfLatestToast())
        assertEquals("01:00", texts(timer).joinToString(""))
        pickTime(view, R.id.timerLayout, 2, 30)
        assertEquals("02:30", texts(timer).joinToString(""))
        view.findViewById<View>(R.id.saveTextView).performClick()
        waitFor("the circle at the server") { synchronized(server.lock) { server.circles.values.any { it.ownerId == me.id } } }
        val circle = synchronized(server.lock) { server.circles.values.single { it.ownerId == me.id } }
        // The name field capitalised the typed "trip".
        assertEquals("Trip", circle.name)
        // 2:30 is 9000 s, and the window allows 100 s either way.
        assertTrue(circle.finishedAt!! - System.currentTimeMillis() / 1000 in 8900..9100)
    }

    @Test
    fun aCircleThatEndsAtADateCannotEndInThePast() {
        val me = TCircle.register(server, "Emil Ross")
        val root = TCircle.signIn(server, me)
        val add = openCreate(root)
        val view = add.requireView()
        view.findViewById<EditText>(R.id.editTextNameCircle).setText("Holiday")
        toggle(view, R.id.selectModeSingleOrTemp)
        toggle(view, R.id.selectModeTimerOrTime)
        val binding = add.requireBinding() as AddGroupCircleBinding
        val day = Calendar.getInstance()
        // yesterday is refused, a day in three days is taken
        setDate(view, day.apply { add(Calendar.DAY_OF_MONTH, -1) })
        assertEquals(root.getString(R.string.error_date), ShadowToast.getTextOfLatestToast())
        setDate(view, day.apply { add(Calendar.DAY_OF_MONTH, 4) })
        val date = SimpleDateFormat("dd / MM / yyyy", Locale.getDefault()).format(day.time)
        assertEquals(date, binding.datePikerTextView.text.toString())
        // a time of day before the present one is refused
        val hour = add.viewModel.hour
        // At hour 0 there is no earlier hour of the day to pick, so this refusal cannot be
        // checked.
        if (hour > 0) {
            pickTime(view, R.id.timePikerLinearLayout, hour - 1, 0)
            assertEquals(root.getString(R.string.error_date_time), ShadowToast.getTextOfLatestToast())
        }
        pickTime(view, R.id.timePikerLinearLayout, hour, 59)
        // Locale.US keeps the digits ASCII whatever the default locale is.
        val time = String.format(Locale.US, "%02d:59", hour)
        assertEquals(time, binding.timePikerTextView.text.toString())
        view.findViewById<View>(R.id.saveTextView).performClick()
        waitFor("the circle at the server") { synchronized(server.lock) { server.circles.values.any { it.ownerId == me.id } } }
        val circle = synchronized(server.lock) { server.circles.values.single { it.ownerId == me.id } }
        // finishedAt is the picked date and time in the default time zone, in seconds.
        assertEquals(SimpleDateFormat("dd / MM / yyyy HH:mm", Locale.getDefault()).parse("$date $time")!!.time / 1000, circle.finishedAt)
    }

    @Test
    fun aTemporaryZoneCircleKeepsTheAddressAndTheRadiusPicked() {
        val me = TCircle.register(server, "Cleo Park")
        // With no address searched, the zone takes this place's address and coordinates.
        TCircle.atPlace(52.52, 13.405, "Unter den Linden 1, Berlin")
        val root = TCircle.signIn(server, me)
        val add = openCreate(root)
        val view = add.requireView()
        view.findViewById<EditText>(R.id.editTextNameCircle).setText("Festival")
        toggle(view, R.id.selectModeSingleOrTemp)
        // This switches the temporary circle from an end time to a zone, which is why finishedAt
        // stays null below.
        toggle(view, R.id.timeOrLocateSwitcher)
        // the smallest radius (50 m)
        view.findViewById<SegmentViewCustomKotlin>(R.id.mapSmallAddCircleSwitcherTree).getChildAt(0).performClick()
        idle()
        view.findViewById<View>(R.id.saveTextView).performClick()
        waitFor("the circle at the server") { synchronized(server.lock) { server.circles.values.any { it.ownerId == me.id } } }
        val circle = synchronized(server.lock) { server.circles.values.single { it.ownerId == me.id } }
        assertEquals(1, circle.temporary)
        assertEquals(null, circle.finishedAt)
        val zone = circle.coordinates!!
        assertEquals("Unter den Linden 1, Berlin", zone.address)
        assertEquals(52.52, zone.lat, 1e-6)
        assertEquals(13.405, zone.lon, 1e-6)
        assertEquals(50, zone.accuracy)
    }

    @Test
    fun anAddressPickedInTheSearchBecomesTheZone() {
        val me = TCircle.register(server, "Finn Cole")
        TCircle.atPlace(52.52, 13.405, "Unter den Linden 1, Berlin")
        // The geocoder shadow answers the search with this address.
        TCircle.Geocoding.addresses += Address(Locale.US).apply {
            thoroughfare = "Pariser Platz"; subThoroughfare = "1"; subAdminArea = "Mitte"; latitude = 52.5163; longitude = 13.3777
            setAddressLine(0, "Pariser Platz 1")
        }
        val root = TCircle.signIn(server, me)
        val add = openCreate(root)
        val view = add.requireView()
        view.findViewById<EditText>(R.id.editTextNameCircle).setText("Gate")
        toggle(view, R.id.selectModeSingleOrTemp)
        toggle(view, R.id.timeOrLocateSwitcher)
        val input = add.getAutocompleteFragment().requireView().findViewById<EditText>(R.id.places_autocomplete_search_input)
        input.setText("Pariser Platz 1")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The field shows thoroughfare, subThoroughfare and subAdminArea joined by ", ", not the
        // address line.
        waitFor("the picked address") { input.text.toString() == "Pariser Platz, 1, Mitte" }
        view.findViewById<View>(R.id.saveTextView).performClick()
        waitFor("the circle at the server") { synchronized(server.lock) { server.circles.values.any { it.ownerId == me.id } } }
        val zone = synchronized(server.lock) { server.circles.values.single { it.ownerId == me.id } }.coordinates!!
        assertEquals("Pariser Platz, 1, Mitte", zone.address)
        assertEquals(52.5163, zone.lat, 1e-6)
        assertEquals(13.3777, zone.lon, 1e-6)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aGalleryPhotoBecomesTheCirclesRoundAvatar() {
        val me = TCircle.register(server, "Dana Wolf")
        val root = TCircle.signIn(server, me)
        val add = openCreate(root)
        val view = add.requireView()
        view.findViewById<EditText>(R.id.editTextNameCircle).setText("Garden")
        // a green picture in the gallery
        val picture = Uri.parse("content://media/external/images/media/7")
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        // The content resolver serves the PNG for the picked URI.
        shadowOf(root.contentResolver).registerInputStreamSupplier(picture) { ByteArrayInputStream(png) }
        chooseAvatar(add, 2) {
            it.findViewById<View>(R.id.setPhotoTextView).performClick()
            idle()
            // the gallery answers with the picture; the cutter shows it, the user takes the circle
            val pick = shadowOf(root).nextStartedActivityForResult
            assertEquals(Intent.ACTION_PICK, pick.intent.action)
            shadowOf(root).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picture))
            idle()
            assertTrue(view.findViewById<View>(R.id.ivCookieCutter).isShown)
            view.findViewById<View>(R.id.selectedPhoto).performClick()
            idle()
            assertFalse(view.findViewById<View>(R.id.ivCookieCutter).isShown)
        }
        view.findViewById<View>(R.id.saveTextView).performClick()
        waitFor("the circle at the server") { synchronized(server.lock) { server.circles.values.any { it.ownerId == me.id } } }
        val avatar = synchronized(server.lock) { server.circles.values.single { it.ownerId == me.id } }.avatar
        // The avatar keeps the index of the chosen type; 2 is the photo.
        assertEquals(2, avatar.selectedPositionDialog)
        val photo = Base64.getDecoder().decode(avatar.photo).let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        // a square cut: the picture inside the circle, transparent outside
        assertEquals(photo.width, photo.height)
        assertEquals(Color.GREEN, photo.getPixel(photo.width / 2, photo.height / 2))
        // The top edge's middle, two pixels down, is still green, so the circle touches the
        // square's edges.
        assertEquals(Color.GREEN, photo.getPixel(photo.width / 2, 2))
        // The corners, two pixels in, lie outside the circle and are fully transparent.
        assertEquals(0, Color.alpha(photo.getPixel(2, 2)))
        assertEquals(0, Color.alpha(photo.getPixel(photo.width - 3, photo.height - 3)))
    }

    @Test
    fun aMemberSeesTheCircleReadOnlyAndLeavesItFromThere() {
        val owner = TCircle.register(server, "Gus Hart")
        val member = TCircle.register(server, "Hana Ito")
        val circle = TCircle.createCircle(server, owner, "Book club")
        // The member joins at the server before signing in, so the circle reaches them through the
        // push.
        TCircle.invite(server, owner, circle).let { (code, pass) -> TCircle.join(server, member, code, pass) }
        val root = TCircle.signIn(server, member)
        TCircle.deliverPushes(server, member)
        val page = TCircle.openCircle(root, "Book club")
        TCircle.memberRows(page, 2)
        page.requireView().findViewById<View>(R.id.circleMoreImageView).performClick()
        idle()
        TCircle.tapLabel(root, R.string.ui_circle_details)
        val info = root.supportFragmentManager.fragments.filterIsInstance<AddGroupCircleFragment>().single().requireView()
        val name = info.findViewById<EditText>(R.id.editTextNameCircle)
        waitFor("the circle's data") { name.text.toString() == "Book club" }
        // A member gets the info title, a disabled name field, no save button, and a leave action
        // in place of delete.
        assertFalse(name.isEnabled)
        assertEquals(root.getString(R.string.circle_info), info.findViewById<TextView>(R.id.createTitleCircleTextView).text.toString())
        assertFalse(info.findViewById<View>(R.id.saveTextView).isShown)
        val leave = info.findViewById<TextView>(R.id.actionTextView)
        assertEquals(root.getString(R.string.logout), leave.text.toString())
        leave.performClick()
        idle()
        (root.supportFragmentManager.findFragmentByTag(DialogLogOut::class.java.name) as DialogLogOut)
            .requireView().findViewById<View>(R.id.TV_SAVE).performClick()
        // Only the owner is left in the circle.
        waitFor("the member gone at the server") { TCircle.membersAtServer(server, circle) == setOf(owner.id) }
        waitFor("the info screen to close") { root.supportFragmentManager.fragments.none { it is AddGroupCircleFragment } }
        // back on the main screen (the circle's screen closes once, the app stays)
        assertFalse(root.isFinishing)
    }

    /**
     * The repository is looked up on each use because Koin is restarted for every test.
     */
    private val repo get() = KoinContextHandler.get().get<AppDataRepository>()

    /** The avatar dialog: picks the type at [type] (colour, icon, photo), lets [pick] choose in it, saves. */
    private fun chooseAvatar(screen: AddGroupCircleFragment, type: Int, pick: (Dialog) -> Unit) {
        (screen.requireBinding() as AddGroupCircleBinding).photoImageView.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<SegmentViewCustomKotlin>(R.id.avatarTypeSegmentView).getChildAt(type).performClick()
        idle()
        pick(dialog)
        dialog.findViewById<View>(R.id.saveAvatarTextView).performClick()
        idle()
    }

    /** A tap on a two-tab switch moves it to its other tab. */
    private fun toggle(screen: View, switcher: Int) {
        val tab = screen.findViewById<SwitcherTwo>(switcher).findViewById<TextView>(R.id.selectedTabText)
        val before = tab.text.toString()
        // the switch builds its tabs and listens to its transition once it is laid out; its motion layout takes a tap
        // once it rests in one of its two states
        val motion = screen.findViewById<SwitcherTwo>(switcher).findViewById<MotionLayout>(R.id.motionLayout)
        waitFor("the switch at rest") {
            animate(screen)
            screen.findViewById<SwitcherTwo>(switcher).findViewById<ViewGroup>(R.id.tabsContainer).childCount > 0 && motion.currentState in setOf(R.id.start, R.id.end)
        }
        // The state the switch rests in before the tap. A retap happens only while it is still
        // there.
        val rest = motion.currentState
        val toggleView = screen.findViewById<SwitcherTwo>(switcher).findViewById<View>(R.id.switchToggleView)
        toggleView.performClick()
        var tapped = System.currentTimeMillis()
        // the transition runs on real time: drawn until the other tab is selected; a tap that the motion layout dropped
        // (after 3 s it still rests where it was, nothing in flight) is tapped again, as a user would
        waitFor("the switch to move") {
            animate(screen)
            // Progress is 1 at the end state and 0 at the start state, so this holds only when no
            // transition is running.
            if (motion.currentState == rest && motion.progress == (if (rest == R.id.end) 1f else 0f) && System.currentTimeMillis() - tapped > 3000) {
                toggleView.performClick()
                tapped = System.currentTimeMillis()
            }
            tab.text.toString() != before
        }
    }

    /** The end date's picker: [day], then OK. */
    private fun setDate(screen: View, day: Calendar) {
        screen.findViewById<View>(R.id.datePikerLinearLayout).performClick()
        idle()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Calendar.MONTH is zero-based, which is what updateDate takes.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** The time picker that [opener] opens (the end time's or the timer's): [hours] and [minutes], then OK. */
    private fun pickTime(screen: View, opener: Int, hours: Int, minutes: Int) {
        screen.findViewById<View>(opener).performClick()
        idle()
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(hours, minutes)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** Runs the views' animations (MotionLayout moves on when drawn): draws [view] while the clock moves on. */
    private fun animate(view: View) {
        // Before layout the view can be 0×0, and createBitmap refuses a zero width or height.
        val canvas = Canvas(Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))
        // 20 frames of 20 ms move the main looper's clock 400 ms per call.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            view.draw(canvas)
        }
    }

    /** The circles page's add button, then "create a circle". */
    private fun openCreate(root: RootActivity): AddGroupCircleFragment {
        TCircle.circlesPage(root).requireView().findViewById<View>(R.id.addCircleImageView).performClick()
        idle()
        (root.findViewById<View>(R.id.submenuAddGroupCreateButtonImageView).parent as View).performClick()
        idle()
        return root.supportFragmentManager.fragments.filterIsInstance<AddGroupCircleFragment>().single()
    }

    companion object {
        /**
         * One server serves every test in the class. Each test registers its own users and finds
         * its circle by owner, except the first test, which uses the unique name "Family".
         */
        lateinit var server: ReplacementServer

        @BeforeClass @JvmStatic
        fun start() { server = startServer() }

        @AfterClass @JvmStatic
        fun stop() = server.stop()
    }
}
