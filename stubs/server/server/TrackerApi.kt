// Stands in for the app's tracker backend (app/customer/api/CustomerService.kt and UpdateService.kt):
// users, circles, invite codes, members, places, visits, geo and the per-table update sync, on the
// in-memory state of ReplacementServer.
package server

import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonObject
import com.google.maps.android.SphericalUtil

private val TRACKER_ROUTES = setOf(
    "POST invite/code", "POST invite/code/join/code", "POST invite/code/join/pass", "POST invite/code/join/confirm",
    "POST circles", "PATCH circles/{}", "DELETE circles/{}", "DELETE circles/{}/customer/{}",
    "POST places", "PATCH places/{}", "DELETE places/{}", "PATCH customers", "POST customers/geo", "POST update"
)

internal fun ReplacementServer.tracker(method: String, p: List<String>, auth: String?, b: JsonObject): Any {
    if (method == "POST" && p == listOf("register")) return register(b)
    val route = "$method " + p.mapIndexed { i, s -> if (i > 0 && s.toLongOrNull() != null) "{}" else s }.joinToString("/")
    if (route !in TRACKER_ROUTES) throw ApiError(404, "Not found: $method /${p.joinToString("/")}")
    val me = users[verify(trackerKey, auth)] ?: throw ApiError(401, "Unknown customer.")
    val id = p.getOrNull(1)?.toLongOrNull() ?: 0L
    val ok = mapOf("success" to true)
    return when (route) {
        "PATCH customers" -> ok.also { editCustomer(me, b) }
        "POST customers/geo" -> reportGeo(me, b)
        "POST update" -> sync(me, b)
        "POST circles" -> {
            val c = Circle(nextId("circle"), me.id)
            editCircle(c, b)
            circles[c.id] = c
            addMember(me.id, c.id)
            mapOf("circle_id" to c.id)
        }
        "PATCH circles/{}" -> mapOf("circle_id" to ownedCircle(me, id).also { editCircle(it, b) }.id)
        "DELETE circles/{}" -> ok.also {
            val c = ownedCircle(me, id)
            val audience = membersOf(c.id)
            memberships.values.removeIf { it.circleId == c.id }
            dropCircle(c)
            pushUpdate("Circle", audience)
        }
        "DELETE circles/{}/customer/{}" -> ok.also { removeMember(me, circle(id), p[3].toLong()) }
        "POST invite/code" -> {
            val c = circle(b.long("circle_id") ?: throw ApiError(400, "circle_id is required."))
            if (me.id !in membersOf(c.id)) throw ApiError(403, "Only a member can invite to this circle.")
            var code: Int
            do { code = 100000 + random.nextInt(900000) } while (code in invites)
            val pass = if (b.int("with_pass") == 1) 1000 + random.nextInt(9000) else null
            invites[code] = Invite(code, pass, c.id, me.id, now() / 1000 + inviteTtlSeconds)
            mapOf("code" to code, "pass" to pass)
        }
        "POST invite/code/join/code" -> invite(b).let { joins[me.id] = it.code to (it.pass == null); inviteInfo(it) }
        "POST invite/code/join/pass" -> invite(b).let {
            if (it.pass != null && b.int("pass") != it.pass) throw ApiError(403, "The pass is wrong.")
            joins[me.id] = it.code to true
            inviteInfo(it)
        }
        "POST invite/code/join/confirm" -> ok.also {
            val inv = invite(b)
            if (inv.pass != null && b.int("pass") != inv.pass && joins[me.id] != (inv.code to true))
                throw ApiError(403, "The pass is wrong.")
            joins.remove(me.id)
            if (me.id !in membersOf(inv.circleId)) addMember(me.id, inv.circleId)
        }
        "POST places" -> {
            val place = Place(nextId("place"), me.id)
            editPlace(place, b)
            places[place.id] = place
            mapOf("circle_id" to place.id)
        }
        "PATCH places/{}" -> mapOf("circle_id" to ownedPlace(me, id).also { editPlace(it, b) }.id)
        else -> { // DELETE places/{}
            val place = ownedPlace(me, id)
            places.remove(place.id)
            visits.values.removeIf { it.placeId == place.id }
            insidePlaces.removeIf { it.second == place.id }
            pushUpdate("Place", coMembers(me.id))
            mapOf("circle_id" to place.id)
        }
    }
}

// ---- who sees what ----

internal fun ReplacementServer.circleIdsOf(userId: Long) = memberships.values.filter { it.customerId == userId }.map { it.circleId }.toSet()
internal fun ReplacementServer.membersOf(circleId: Long) = memberships.values.filter { it.circleId == circleId }.map { it.customerId }

/** [userId] and every member of the circles [userId] is in. */
internal fun ReplacementServer.coMembers(userId: Long): Set<Long> {
    val mine = circleIdsOf(userId)
    return memberships.values.filter { it.circleId in mine }.map { it.customerId }.toSet() + userId
}

internal fun ReplacementServer.visiblePlaces(userId: Long): List<Place> {
    val people = coMembers(userId)
    return places.values.filter { it.customerId in people }
}

private fun ReplacementServer.circle(id: Long) = circles[id] ?: throw ApiError(404, "No circle $id.")
private fun ReplacementServer.ownedCircle(me: User, id: Long) =
    circle(id).also { if (it.ownerId != me.id) throw ApiError(403, "Only the circle's owner can do that.") }
private fun ReplacementServer.ownedPlace(me: User, id: Long) = (places[id] ?: throw ApiError(404, "No place $id."))
    .also { if (it.customerId != me.id) throw ApiError(403, "Only the place's owner can do that.") }

/** An FCM data message to [userId] (recorded in [ReplacementServer.pushes]). */
private fun ReplacementServer.push(userId: Long, data: Map<String, String>) {
    users[userId]?.let { pushes += Push(it.id, it.fcmToken, data) }
}

/** Tells [audience] to sync [table] (PushWorker's action=update). */
private fun ReplacementServer.pushUpdate(table: String, audience: Collection<Long>) =
    audience.toSet().forEach { push(it, mapOf("action" to "update", "table" to table)) }

// ---- users ----

/** RegisterRequest {name, auth_token, anonim, fcm_token, hash, jwt?, avatar} -> RegisterRes {auth, case, isAnonymous}. */
private fun ReplacementServer.register(b: JsonObject): Any {
    val authToken = b.str("auth_token").orEmpty()
    val anonymous = b.int("anonim") == 1
    // the signed-in account first, then the previous JWT (same device; its expiry does not matter)
    val byAccount = if (anonymous || authToken.isEmpty()) null else users.values.firstOrNull { !it.anonymous && it.authToken == authToken }
    val byJwt = b.str("jwt")?.let { runCatching { verify(trackerKey, it, checkExpiry = false) }.getOrNull() }?.let { users[it] }
    val existing = byAccount ?: byJwt
    val name = b.str("name").orEmpty()
    val user = existing ?: User(nextId("user"), authToken, anonymous, "", "", name, avatar(b, name)).also { users[it.id] = it }
    if (existing != null && existing.anonymous && !anonymous && authToken.isNotEmpty()) {
        existing.authToken = authToken // an anonymous user links an account
        existing.anonymous = false
    }
    if (user.name.isEmpty()) user.name = name
    b.str("hash")?.let { user.hash = it }
    b.str("fcm_token")?.takeIf { it.isNotEmpty() }?.let { user.fcmToken = it }
    user.changedAt = now()
    return mapOf("auth" to userToken(user.id), "case" to if (existing == null) 0 else 1, "isAnonymous" to user.anonymous)
}

private fun ReplacementServer.avatar(b: JsonObject, name: String = "") =
    b.obj("avatar")?.let { gson.fromJson(it, Avatar::class.java) } ?: Avatar(name)

/** Either body shape: CustomerRequest or CustomerUpdateRequest; only the keys present change. */
private fun ReplacementServer.editCustomer(me: User, b: JsonObject) {
    b.str("name")?.let { me.name = it }
    b.int("share_battery")?.let { me.shareBattery = it }
    if (b.obj("avatar") != null) me.avatar = avatar(b)
    b.int("nearby_active")?.let { me.nearbyActive = it }
    b.int("nearby_notify")?.let { me.nearbyNotify = it }
    b.int("nearby_radius")?.let { me.nearbyRadius = it }
    me.changedAt = now()
    pushUpdate("Customer", coMembers(me.id))
}

// ---- circles and members ----

/** CirclesReg {name, active, coordinates?, finished_at?, temporary, avatar: AvatarReg}; replaces the circle's fields. */
private fun ReplacementServer.editCircle(c: Circle, b: JsonObject) {
    c.name = b.str("name")?.trim()?.takeIf { it.isNotEmpty() } ?: throw ApiError(400, "The circle name is required.")
    c.active = b.int("active") ?: 1
    c.coordinates = b.obj("coordinates")?.let { gson.fromJson(it, Coordinates::class.java) }
    c.finishedAt = b.long("finished_at")
    c.temporary = b.int("temporary") ?: 0
    // AvatarReg has no selectedPositionDialog: photo (2) if there is one, else icon (1) or colour (0)
    c.avatar = avatar(b, c.name).apply { selectedPositionDialog = if (photo.isNotEmpty()) 2 else if (styleIconId > 0) 1 else 0 }
    c.changedAt = now()
    pushUpdate("Circle", membersOf(c.id) + c.ownerId)
}

private fun ReplacementServer.addMember(userId: Long, circleId: Long) {
    val m = Membership(nextId("customercircle"), userId, circleId, 1, now())
    memberships[m.id] = m
    pushUpdate("CustomerCircle", membersOf(circleId))
}

/** A circle gone, with its invites. */
private fun ReplacementServer.dropCircle(c: Circle) {
    circles.remove(c.id)
    invites.values.removeIf { it.circleId == c.id }
}

/** A member leaves or the owner removes one; if the owner leaves, the oldest member takes over, or the circle goes. */
private fun ReplacementServer.removeMember(me: User, c: Circle, userId: Long) {
    if (me.id != userId && me.id != c.ownerId) throw ApiError(403, "Only the circle's owner can remove a member.")
    val m = memberships.values.firstOrNull { it.circleId == c.id && it.customerId == userId }
        ?: throw ApiError(404, "Customer $userId is not in circle ${c.id}.")
    val audience = membersOf(c.id)
    memberships.remove(m.id)
    if (userId == c.ownerId) {
        val heir = memberships.values.firstOrNull { it.circleId == c.id }
        if (heir == null) {
            dropCircle(c)
        } else {
            c.ownerId = heir.customerId
            c.changedAt = now()
        }
    }
    pushUpdate("CustomerCircle", audience)
}

// ---- invites ----

/** The live invite named by InviteJoinCodeRequest {code, pass?}. */
private fun ReplacementServer.invite(b: JsonObject): Invite {
    val inv = invites[b.int("code") ?: throw ApiError(400, "code is required.")]
        ?: throw ApiError(404, "The invite code is not valid.")
    if (inv.expiresAt * 1000 <= now() || inv.circleId !in circles) {
        invites.remove(inv.code)
        throw ApiError(404, "The invite code has expired.")
    }
    return inv
}

/** InviteRes {expires_at, with_pass, circle_info: CircleInfo}. */
private fun ReplacementServer.inviteInfo(inv: Invite): Any {
    val c = circles.getValue(inv.circleId)
    return mapOf(
        "expires_at" to inv.expiresAt, "with_pass" to (inv.pass != null),
        "circle_info" to mapOf(
            "avatar" to c.avatar, "name" to c.name, "ownerAvatar" to (users[c.ownerId]?.avatar ?: Avatar()),
            "customers" to membersOf(c.id).size, "temporary" to c.temporary,
            "coordinates" to c.coordinates, "finished_at" to c.finishedAt
        )
    )
}

// ---- places ----

/** PlaceRequest {name, avatar, coordinates, notify, defaultPlaceType}. */
private fun ReplacementServer.editPlace(place: Place, b: JsonObject) {
    place.name = b.str("name")?.trim()?.takeIf { it.isNotEmpty() } ?: throw ApiError(400, "The place name is required.")
    place.coordinates = b.obj("coordinates")?.let { gson.fromJson(it, Coordinates::class.java) }
        ?: throw ApiError(400, "coordinates are required.")
    place.avatar = avatar(b, place.name)
    place.notify = b.int("notify") ?: 0
    place.defaultPlaceType = b.int("defaultPlaceType") ?: 0
    place.changedAt = now()
    pushUpdate("Place", coMembers(place.customerId))
}

// ---- geo ----

/** CustomersGeoRequest {lat, lon, accuracy, battery, time} -> {customers: [the members' last positions, the user's own too]}. */
private fun ReplacementServer.reportGeo(me: User, b: JsonObject): Any {
    val g = Geo(
        me.id, b.dbl("lat") ?: throw ApiError(400, "lat is required."), b.dbl("lon") ?: throw ApiError(400, "lon is required."),
        b.int("accuracy") ?: 0, b.int("battery") ?: 0, b.long("time") ?: (now() / 1000)
    )
    geo[me.id] = g
    crossPlaces(me, g)
    val others = coMembers(me.id) - me.id
    others.forEach { o -> geo[o]?.let { og -> val d = distance(g.lat, g.lon, og.lat, og.lon); nearby(users.getValue(o), me.id, d); nearby(me, o, d) } }
    return mapOf("customers" to (others + me.id).mapNotNull { geo[it] }.map {
        mapOf("customer_id" to it.customerId, "lat" to it.lat, "lon" to it.lon, "accuracy" to it.accuracy,
            "battery" to it.battery, "updated_at" to stamp(it.time * 1000))
    })
}

/** A visit row ("in"/"out") when [me] crosses the radius of a place they can see; place_notify to its owner. */
private fun ReplacementServer.crossPlaces(me: User, g: Geo) {
    for (place in visiblePlaces(me.id)) {
        val inside = distance(g.lat, g.lon, place.coordinates.lat, place.coordinates.lon) <= place.coordinates.accuracy
        val key = me.id to place.id
        if (inside == key in insidePlaces) continue
        if (inside) insidePlaces += key else insidePlaces -= key
        val v = Visit(nextId("placecustomer"), me.id, place.id, if (inside) "in" else "out", now())
        visits[v.id] = v
        if (place.notify == 1 && place.customerId != me.id) push(place.customerId, mapOf("action" to "place_notify",
            "customer_id" to "${me.id}", "place_id" to "${place.id}", "time" to hhmm(v.time), "value" to v.action))
        pushUpdate("PlaceCustomer", coMembers(me.id))
    }
}

/** nearby_notify to [watcher] when [other] comes within the watcher's nearby radius. */
private fun ReplacementServer.nearby(watcher: User, other: Long, metres: Double) {
    val key = watcher.id to other
    val inside = watcher.nearbyActive == 1 && watcher.nearbyRadius > 0 && metres <= watcher.nearbyRadius
    if (!inside) nearbyPairs -= key
    else if (nearbyPairs.add(key) && watcher.nearbyNotify == 1) push(watcher.id, mapOf("action" to "nearby_notify", "customer_id" to "$other"))
}

/** Great-circle distance in metres. */
internal fun distance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double =
    SphericalUtil.computeDistanceBetween(LatLng(lat1, lon1), LatLng(lat2, lon2))

// ---- update: per-table sync ----

/**
 * UpdateReq {action, data: [{table, ids, updated_at}]} -> UpdateRes {action, data: [DataUpdateRes]}: per table the
 * visible rows changed since updated_at or missing from the client's ids, and `ids` = the client's ids no longer
 * visible (the client deletes those local rows). All five row lists are always present.
 */
private fun ReplacementServer.sync(me: User, b: JsonObject): Any {
    val requests = b.getAsJsonArray("data") ?: throw ApiError(400, "data is required.")
    val stampNow = stamp(now())
    val people = coMembers(me.id)
    val myCircles = circleIdsOf(me.id)
    val data = requests.map { e ->
        val q = e.asJsonObject
        val table = q.str("table") ?: throw ApiError(400, "table is required.")
        val since = parseStamp(q.str("updated_at")) / 1000
        val held = q.getAsJsonArray("ids")?.map { it.asLong }?.toSet() ?: emptySet()
        val entry = linkedMapOf<String, Any?>("updated_at" to stampNow, "table" to table, "ids" to emptyList<Long>())
        listOf("circle", "customer", "place", "customercircle", "placecustomer").forEach { entry[it] = emptyList<Any>() }
        fun <T> rows(key: String, all: List<T>, id: (T) -> Long, changed: (T) -> Long, row: (T) -> Any) {
            entry["ids"] = held - all.map(id).toSet()
            entry[key] = all.filter { changed(it) / 1000 >= since || id(it) !in held }.map(row)
        }
        when (table) {
            "Circle" -> rows("circle", myCircles.mapNotNull { circles[it] }, { it.id }, { it.changedAt }) { circleRow(it) }
            "Customer" -> rows("customer", people.mapNotNull { users[it] }, { it.id }, { it.changedAt }) { customerRow(it, me) }
            "Place" -> rows("place", visiblePlaces(me.id), { it.id }, { it.changedAt }) { placeRow(it) }
            "CustomerCircle" -> rows("customercircle", memberships.values.filter { it.circleId in myCircles }, { it.id }, { it.changedAt }) {
                mapOf("id" to it.id, "customer_id" to it.customerId, "circle_id" to it.circleId, "active" to it.active)
            }
            "PlaceCustomer" -> {
                val seen = visiblePlaces(me.id).map { it.id }.toSet()
                rows("placecustomer", visits.values.filter { it.placeId in seen && it.customerId in people }, { it.id }, { it.time }) {
                    mapOf("id" to it.id, "customer_id" to it.customerId, "place_id" to it.placeId, "action" to it.action,
                        "updated_at" to stamp(it.time))
                }
            }
            else -> throw ApiError(400, "Unknown table: $table")
        }
        entry
    }
    return mapOf("action" to (b.str("action") ?: "update"), "data" to data)
}

/** CirclesTableEntityRes. */
private fun circleRow(c: Circle) = mapOf(
    "id" to c.id, "owner_id" to c.ownerId, "name" to c.name, "active" to c.active, "coordinates" to c.coordinates,
    "temporary" to c.temporary, "finished_at" to c.finishedAt, "avatar" to c.avatar
)

/** CustomersRes; auth_token only in the user's own row. */
private fun customerRow(u: User, me: User): Map<String, Any?> {
    val name = u.avatar.name.ifEmpty { u.name }
    val letter = name.split(" ").filter { it.isNotEmpty() }.take(2).joinToString("") { it.first().uppercase() }
    return mapOf(
        "id" to u.id, "name" to u.name, "share_battery" to u.shareBattery, "auth_token" to (if (u.id == me.id) u.authToken else null),
        "avatar" to mapOf("name" to name, "letter" to letter, "photo" to u.avatar.photo,
            "selectedPositionDialog" to u.avatar.selectedPositionDialog, "styleColorId" to u.avatar.styleColorId, "styleIconId" to u.avatar.styleIconId),
        "nearby_active" to u.nearbyActive, "nearby_notify" to u.nearbyNotify, "nearby_radius" to u.nearbyRadius
    )
}

/** PlacesEntityRes (note the camelCase customerId). */
private fun placeRow(p: Place) = mapOf(
    "id" to p.id, "customerId" to p.customerId, "name" to p.name, "avatar" to p.avatar, "notify" to p.notify,
    "defaultPlaceType" to p.defaultPlaceType, "coordinates" to p.coordinates
)
