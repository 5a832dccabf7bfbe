package com.raltelio

import android.app.Activity
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ReplacementServer
import kotlin.concurrent.thread

/** The replacement server on a free loopback port; the app's server setting points at it (call before the app starts: @BeforeClass). */
fun startServer(): ReplacementServer = ReplacementServer().start().also { System.setProperty("raltelio.server", it.baseUrl) }

/** Starts the launcher activity that the manifest names, as the device's launcher does. */
fun launchApp(): Activity {
    val app = RuntimeEnvironment.getApplication()
    val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(launch.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(type, launch).setup().get().also { idle() }
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper until [done] holds (network and database work runs on other threads), failing after 15 s. */
fun waitFor(what: String = "condition", done: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        idle()
        Thread.sleep(20)
    }
    idle()
}

/** Runs [block] on another thread and waits: Room refuses queries on the main thread. */
fun <T> offMain(block: () -> T): T {
    var result: Result<T>? = null
    thread { result = runCatching(block) }.join()
    return result!!.getOrThrow()
}
