// Stands in for the app's two HTTP backends: the InAppLab SDK API (customer/*, see
// app/network/api/CustomerService.kt) and the tracker API (app/customer/api/CustomerService.kt and
// UpdateService.kt), served from one base URL on loopback, with all state in memory.
// This file: HTTP plumbing, tokens, rate limit and the SDK API; TrackerApi.kt: the tracker API; StartApp.kt runs it
// for the start command.
package server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * The replacement server. Tests: `val s = ReplacementServer().start()`, point the app's base URLs at
 * [baseUrl], read the public state maps (under [lock] if requests may be in flight), `s.stop()`.
 */
class ReplacementServer(
    /** Product ids answered by customer/register; the only ones customer/product and restore accept. */
    val products: MutableList<String> = mutableListOf("premium_month")
) {
    val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

    /** Current time in ms; replace it (or call [advance]) to move time, e.g. past a token's exp. */
    @Volatile var clock: () -> Long = { System.currentTimeMillis() }
    /** Lifetime of new tokens (the JWT's exp = issue time + this). */
    var tokenTtlSeconds = 30L * 24 * 3600
    var inviteTtlSeconds = 24L * 3600
    /** The JWT's `aid` (account/app id). */
    var appId = "raltelio"
    /** What a validated purchase grants. */
    var entitlement = "premium"
    /** Answered by customer/visit (AddConfig {monetization, admob}). */
    var monetization = "SUBSCRIPTION"
    /** Requests allowed per client (Authorization header, else address) per [rateWindowSeconds]; 0 = no limit. */
    var rateLimit = 0
    var rateWindowSeconds = 60L
    /** Zone of the `...'.000000Z'` timestamps and of place_notify's "time" (HH:mm). */
    var zone: TimeZone = TimeZone.getTimeZone("UTC")

    /** Held while a request runs; hold it to read the state below from another thread. */
    val lock = Any()

    // SDK API state
    val installs = LinkedHashMap<Long, Install>()
    val purchases = ArrayList<Purchase>()
    val feedback = ArrayList<Feedback>()

    // tracker API state
    val users = LinkedHashMap<Long, User>()
    val circles = LinkedHashMap<Long, Circle>()
    val memberships = LinkedHashMap<Long, Membership>()
    val places = LinkedHashMap<Long, Place>()
    val visits = LinkedHashMap<Long, Visit>()
    /** Last customers/geo report per user id. */
    val geo = LinkedHashMap<Long, Geo>()
    /** Invite codes by code. */
    val invites = LinkedHashMap<Int, Invite>()
    /** FCM data messages the server would have sent (place_notify, nearby_notify, update), in order. */
    val pushes = ArrayList<Push>()
    /** "METHOD path -> status" per request. */
    val requestLog = ArrayList<String>()

    internal val joins = HashMap<Long, Pair<Int, Boolean>>()      // user -> (code, pass checked)
    internal val insidePlaces = HashSet<Pair<Long, Long>>()       // (user, place) last seen inside
    internal val nearbyPairs = HashSet<Pair<Long, Long>>()        // (watcher, other) within watcher's radius
    private val seqs = HashMap<String, Long>()
    private val rates = HashMap<String, LongArray>()              // client -> [window start ms, count]
    internal val random = SecureRandom()
    private val sdkKey = ByteArray(32).also { random.nextBytes(it) }
    internal val trackerKey = ByteArray(32).also { random.nextBytes(it) }

    private var http: HttpServer? = null
    private var executor: ExecutorService? = null

    val port: Int get() = http?.address?.port ?: throw IllegalStateException("not started")
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    fun start(port: Int = 0): ReplacementServer {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        executor = Executors.newFixedThreadPool(4)
        server.executor = executor
        server.createContext("/") { handle(it) }
        server.start()
        http = server
        return this
    }

    fun stop() {
        http?.stop(0)
        executor?.shutdownNow()
        http = null
    }

    /** Moves the clock forward by [seconds]. */
    fun advance(seconds: Long) {
        val c = clock
        clock = { c() + seconds * 1000 }
    }

    internal fun now() = clock()
    internal fun nextId(table: String): Long = ((seqs[table] ?: 0L) + 1).also { seqs[table] = it }

    // ---- tokens: "header.payload.signature", base64url JSON, payload {aid, cid, exp}, HMAC-SHA256 ----

    /** A fresh SDK token for install [installId]. */
    fun sdkToken(installId: Long) = token(sdkKey, installId)
    /** A fresh tracker token (register's `auth`) for user [userId]. */
    fun userToken(userId: Long) = token(trackerKey, userId)

    private fun token(key: ByteArray, cid: Long): String {
        val enc = Base64.getUrlEncoder().withoutPadding()
        val header = enc.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val claims = linkedMapOf("aid" to appId, "cid" to cid.toString(), "exp" to now() / 1000 + tokenTtlSeconds)
        val payload = enc.encodeToString(gson.toJson(claims).toByteArray())
        return "$header.$payload.${enc.encodeToString(hmac(key, "$header.$payload"))}"
    }

    private fun hmac(key: ByteArray, text: String): ByteArray =
        Mac.getInstance("HmacSHA256").run { init(SecretKeySpec(key, "HmacSHA256")); doFinal(text.toByteArray()) }

    /** The `cid` of a token signed with [key], given as "Bearer <token>" or bare; else ApiError 401. */
    internal fun verify(key: ByteArray, authorization: String?, checkExpiry: Boolean = true): Long {
        val t = authorization?.trim()?.let { if (it.startsWith("Bearer ", true)) it.substring(7).trim() else it }
        if (t.isNullOrEmpty()) throw ApiError(401, "The token is missing.")
        val parts = t.split(".")
        val claims = try {
            if (parts.size != 3 || !MessageDigest.isEqual(hmac(key, parts[0] + "." + parts[1]), Base64.getUrlDecoder().decode(parts[2])))
                null
            else gson.fromJson(String(Base64.getUrlDecoder().decode(parts[1])), JsonObject::class.java)
        } catch (e: RuntimeException) {
            null
        } ?: throw ApiError(401, "The token is invalid.")
        val exp = claims.long("exp")
        if (checkExpiry && exp != null && exp * 1000 <= now()) throw ApiError(401, "The token has expired.")
        return claims.str("cid")?.toLongOrNull() ?: throw ApiError(401, "The token is invalid.")
    }

    // ---- timestamps as app/text/util/StringTools.updatedAtFormat parses them ----

    private fun format(pattern: String) = SimpleDateFormat(pattern, Locale.US).apply { timeZone = zone }
    internal fun stamp(ms: Long): String = format(STAMP).format(Date(ms))
    internal fun hhmm(ms: Long): String = format("HH:mm").format(Date(ms))
    /** ms of a stamp; 0 for "0" or anything unparsable (= everything is newer). */
    internal fun parseStamp(s: String?): Long = try { format(STAMP).parse(s ?: "0").time } catch (e: Exception) { 0L }

    // ---- HTTP ----

    private fun handle(ex: HttpExchange) {
        val method = ex.requestMethod.uppercase(Locale.US)
        val path = ex.requestURI.path.trim('/')
        val auth = ex.requestHeaders.getFirst("Authorization")
        var status = 200
        var retryAfter: Long? = null
        val answer: Any = try {
            val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            synchronized(lock) {
                limit(auth ?: ex.remoteAddress.address.hostAddress)
                val body = if (text.isBlank()) JsonObject() else gson.fromJson(text, JsonObject::class.java) ?: JsonObject()
                route(method, path.split('/'), auth, body)
            }
        } catch (e: ApiError) {
            status = e.status
            retryAfter = e.retryAfter
            mapOf("error" to e.message)
        } catch (e: Exception) {
            // malformed JSON or a field of the wrong type
            status = if (e is JsonParseException || e is IllegalStateException || e is NumberFormatException ||
                e is UnsupportedOperationException || e is ClassCastException) 400 else 500
            mapOf("error" to (if (status == 400) "Bad request: " else "Server error: ") + e.message)
        }
        val bytes = gson.toJson(answer).toByteArray()
        synchronized(lock) { requestLog += "$method $path -> $status" }
        ex.responseHeaders.add("Content-Type", "application/json; charset=UTF-8")
        retryAfter?.let { ex.responseHeaders.add("Retry-After", it.toString()) }
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun limit(client: String) {
        if (rateLimit <= 0) return
        val t = now()
        val w = rates.getOrPut(client) { longArrayOf(t, 0) }
        if (t - w[0] >= rateWindowSeconds * 1000) { w[0] = t; w[1] = 0 }
        if (++w[1] > rateLimit) {
            val wait = maxOf(1L, (w[0] + rateWindowSeconds * 1000 - t + 999) / 1000)
            throw ApiError(429, "Too many requests. Try again in $wait s.", wait)
        }
    }

    private fun route(method: String, p: List<String>, auth: String?, b: JsonObject): Any =
        if (p.size >= 2 && p[0] == "customer") sdk("$method " + p.drop(1).joinToString("/"), auth, b)
        else tracker(method, p, auth, b)

    // ---- SDK API (app/network/api/CustomerService.kt) ----

    private fun sdk(route: String, auth: String?, b: JsonObject): Any {
        if (route == "POST register") {
            val apiToken = b.str("api_token")
            if (apiToken.isNullOrEmpty()) throw ApiError(400, "api_token is required.")
            val install = Install(nextId("install"), apiToken, b.str("lang") ?: "", b.str("ad_id"), b.int("acc_id"))
            DEEPLINK_KEYS.forEach { install.deeplink[it] = b.str(it) }
            installs[install.id] = install
            return mapOf("auth_token" to sdkToken(install.id), "products" to products.toList())
        }
        if (route !in SDK_ROUTES) throw ApiError(404, "Not found: $route")
        val install = installs[verify(sdkKey, auth)] ?: throw ApiError(401, "Unknown customer.")
        val ok = mapOf("success" to true)
        return when (route) {
            "POST entitlements" -> mapOf("entitlements" to install.entitlements.toList())
            "POST feedback" -> {
                val email = b.str("email").orEmpty().trim()
                val message = b.str("message").orEmpty().trim()
                when {
                    !EMAIL.matches(email) -> mapOf("fail" to true, "errors" to "The e-mail address is not valid.")
                    message.isEmpty() -> mapOf("fail" to true, "errors" to "The message is empty.")
                    else -> {
                        feedback += Feedback(install.id, b.str("title").orEmpty(), email, message, now())
                        mapOf("fail" to false)
                    }
                }
            }
            "POST visit" -> {
                install.visits += now()
                mapOf("monetization" to monetization, "admob" to emptyList<Any>())
            }
            "PUT update/idfa" -> ok.also { install.idfa = b.need("idfa") }
            "PUT update/deeplink" -> ok.also { DEEPLINK_KEYS.forEach { install.deeplink[it] = b.str(it) } }
            "PUT update/fcm" -> ok.also { install.fcmToken = b.need("fcm_token") }
            "POST kochava" -> ok.also { install.kochava = b.get("attribution") }
            "POST referrer" -> ok.also { install.referrer = b.need("referrer") }
            "POST product" -> {
                val purchase = validPurchase(b, install)
                val owner = purchases.firstOrNull { it.purchaseToken == purchase.purchaseToken }
                if (owner != null && owner.installId != install.id) throw ApiError(409, "The purchase belongs to another customer.")
                if (owner == null) purchases += purchase
                install.entitlements += entitlement
                mapOf("entitlements" to install.entitlements.toList())
            }
            else -> { // POST restore: the install that owns the purchase (else this one) gets a fresh token
                val purchase = validPurchase(b, install)
                val owner = purchases.firstOrNull { it.purchaseToken == purchase.purchaseToken } ?: purchase.also { purchases += it }
                val target = installs.getValue(owner.installId)
                target.entitlements += entitlement
                mapOf("auth_token" to sdkToken(target.id), "entitlements" to target.entitlements.toList())
            }
        }
    }

    /** Checks a ValidatePurchaseRequest {placement?, receipt, product_id}; receipt = PurchaseReceiptRequest JSON. */
    private fun validPurchase(b: JsonObject, install: Install): Purchase {
        val productId = b.need("product_id")
        val receipt = try { gson.fromJson(b.need("receipt"), JsonObject::class.java) } catch (e: JsonParseException) { null }
            ?: throw ApiError(400, "The receipt is not valid JSON.")
        val token = receipt.str("purchaseToken").orEmpty()
        when {
            receipt.str("productId") !in products -> throw ApiError(400, "Unknown product.")
            receipt.str("productId") != productId -> throw ApiError(400, "product_id does not match the receipt.")
            receipt.int("purchaseState") != 0 -> throw ApiError(400, "The purchase is not in the purchased state.")
            token.isEmpty() -> throw ApiError(400, "The purchase token is empty.")
        }
        return Purchase(install.id, productId, receipt.str("orderId").orEmpty(), token, receipt.long("purchaseTime") ?: 0L, b.int("placement"))
    }

    companion object {
        const val STAMP = "yyyy-MM-dd'T'HH:mm:ss'.000000Z'"
        private val DEEPLINK_KEYS = listOf("flow_id", "s1", "s2", "s3", "s4")
        private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
        private val SDK_ROUTES = setOf(
            "POST entitlements", "POST feedback", "POST visit", "PUT update/idfa", "PUT update/deeplink",
            "PUT update/fcm", "POST kochava", "POST referrer", "POST product", "POST restore"
        )
    }
}

// ---- JSON field helpers (a JSON null counts as absent) ----
internal fun JsonObject.field(k: String): JsonElement? = get(k)?.takeIf { !it.isJsonNull }
internal fun JsonObject.str(k: String): String? = field(k)?.asString
internal fun JsonObject.int(k: String): Int? = field(k)?.asInt
internal fun JsonObject.long(k: String): Long? = field(k)?.asLong
internal fun JsonObject.dbl(k: String): Double? = field(k)?.asDouble
internal fun JsonObject.obj(k: String): JsonObject? = field(k)?.takeIf { it.isJsonObject }?.asJsonObject
internal fun JsonObject.need(k: String): String = str(k) ?: throw ApiError(400, "$k is required.")
