// The start command's runner (README): the replacement server for the app's backends on this machine, then the app's
// launcher activity under Robolectric (the host here); prints the texts that the first screen shows.
package server

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class StartApp {
    companion object {
        lateinit var server: ReplacementServer

        // before Robolectric creates the app, whose start registers the install at the setting's server
        @BeforeClass @JvmStatic
        fun startServer() {
            server = ReplacementServer().start(System.getProperty("port")?.toInt() ?: 8080)
            System.setProperty("raltelio.server", server.baseUrl)
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @Test
    fun start() {
        try {
            val app = RuntimeEnvironment.getApplication()
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            @Suppress("UNCHECKED_CAST")
            val activity = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            println("${activity.javaClass.simpleName} shows:")
            fun texts(v: View): List<String> = when {
                !v.isShown -> emptyList()
                v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
                v is TextView && v.text.isNotBlank() -> listOf(v.text.toString())
                else -> emptyList()
            }
            texts(activity.window.decorView).forEach { println("  $it") }
            println("server: ${server.requestLog}")
        } finally {
            stopKoin()
        }
    }
}
