// Stands in for the app's two HTTP backends (SDK API and tracker API): the in-memory state the
// replacement server keeps. Tests read these objects through ReplacementServer's public maps.
package server

import com.google.gson.JsonElement

// ---- SDK API (customer/*) ----

/** One SDK install, created by each customer/register call; its id is the token's `cid`. */
class Install(val id: Long, val apiToken: String, val lang: String, val adId: String?, val accId: Int?) {
    /** flow_id and s1..s4: from customer/register, replaced by customer/update/deeplink. */
    val deeplink = LinkedHashMap<String, String?>()
    var idfa: String? = null
    var fcmToken: String? = null
    var referrer: String? = null
    var kochava: JsonElement? = null
    /** Server times (ms) of customer/visit calls. */
    val visits = ArrayList<Long>()
    /** Nothing until a purchase is validated (customer/product or customer/restore). */
    val entitlements = LinkedHashSet<String>()
}

/** A validated Play purchase, bound to the install that first sent its token. */
class Purchase(
    val installId: Long, val productId: String, val orderId: String, val purchaseToken: String,
    val purchaseTime: Long, val placement: Int?
)

class Feedback(val installId: Long, val title: String, val email: String, val message: String, val time: Long)

// ---- tracker API ----

/** JSON shape Avatar {name, photo, selectedPositionDialog, styleColorId, styleIconId}. */
class Avatar(
    var name: String = "", var photo: String = "", var selectedPositionDialog: Int = 0,
    var styleColorId: Int = 0, var styleIconId: Int = 0
)

/** JSON shape Coordinates {address, lat, lon, accuracy}; accuracy is the radius in metres. */
class Coordinates(var address: String = "", var lat: Double = 0.0, var lon: Double = 0.0, var accuracy: Int = 0)

/** A tracker user ("customer"); its id is the JWT's `cid`. */
class User(val id: Long, var authToken: String, var anonymous: Boolean, var hash: String, var fcmToken: String, var name: String, var avatar: Avatar) {
    var shareBattery = 1
    var nearbyActive = 0
    var nearbyNotify = 0
    var nearbyRadius = 0
    var changedAt = 0L
}

class Circle(val id: Long, var ownerId: Long) {
    var name = ""
    var active = 1
    var coordinates: Coordinates? = null
    var temporary = 0
    var finishedAt: Long? = null
    var avatar = Avatar()
    var changedAt = 0L
}

/** A CustomerCircle row: a user is a member of a circle. */
class Membership(val id: Long, val customerId: Long, val circleId: Long, var active: Int = 1, var changedAt: Long = 0L)

class Place(val id: Long, val customerId: Long) {
    var name = ""
    var avatar = Avatar()
    var coordinates = Coordinates()
    var notify = 0
    var defaultPlaceType = 0
    var changedAt = 0L
}

/** A PlaceCustomer row: [customerId] arrived at ("in") or left ("out") [placeId] at [time] (ms). */
class Visit(val id: Long, val customerId: Long, val placeId: Long, val action: String, val time: Long)

/** The last customers/geo report of a user; [time] is the client's epoch seconds. */
class Geo(val customerId: Long, val lat: Double, val lon: Double, val accuracy: Int, val battery: Int, val time: Long)

/** An invite code for a circle; [expiresAt] is epoch seconds; [pass] is null when none is asked. */
class Invite(val code: Int, val pass: Int?, val circleId: Long, val createdBy: Long, val expiresAt: Long)

/** An FCM data message the server would send to [customerId] (PushWorker's payloads). */
class Push(val customerId: Long, val fcmToken: String, val data: Map<String, String>)

/** An error answer: [status] with {"error": message}; [retryAfter] (s) adds a Retry-After header. */
class ApiError(val status: Int, message: String, val retryAfter: Long? = null) : Exception(message)
