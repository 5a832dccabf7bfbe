package app.text.util

import android.util.Base64
import android.util.Log
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Debug log line of the SDK and the app. */
fun logDebug(message: String) {
    Log.d("logDebug", message)
}

/** Gson JSON text of this object. */
fun Any.toJson(): String = Gson().toJson(this)

/**
 * Same output as toJson; each call builds a new Gson.
 */
fun Any.toJson2(): String = Gson().toJson(this)

fun Any.toGsonString(): String = Gson().toJson(this)

/** Decodes URL-safe or plain Base64 text (such as a JWT segment) to UTF-8 text; null when it is not Base64. */
fun String.decodeBase64(): String? = try {
    String(Base64.decode(this, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP), Charsets.UTF_8)
} catch (e: IllegalArgumentException) {
    // Invalid Base64 throws and gives null; bytes that are not valid UTF-8 still give text, with
    // replacement characters.
    null
}

/**
 * The JVM name avoids a clash with the extension, which also compiles to decodeBase64(String).
 */
@JvmName("decodeBase64Of")
fun decodeBase64(text: String): String? = text.decodeBase64()

/** Runs [block] on the default (background) dispatcher. */
suspend fun <T> withDefaultContext(block: suspend CoroutineScope.() -> T): T =
    withContext(Dispatchers.Default, block)

/** Runs [block] on the main thread. */
suspend fun <T> withMainContext(block: suspend CoroutineScope.() -> T): T =
    withContext(Dispatchers.Main, block)
