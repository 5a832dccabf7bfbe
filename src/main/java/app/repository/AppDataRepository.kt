/*
 * Keeps a local database copy of places, circles, customers, the links between them, customer geo
 * points and one update timestamp per table. It reads and writes these only through db.dao().
 * Every read property runs a new DAO query on each access, and nothing is cached in the class.
 * applyUpdate takes an UpdateRes and, for each table entry, saves the incoming rows, removes local
 * rows whose ids appear in that entry's deleteIds, and collects the entry's updatedAt, writing all
 * collected dates only at the end. getPlacesWithDefaults adds placeholder home, work and shop
 * places when they are missing, then orders the list for display.
 */
package app.repository

import android.content.Context
import app.data.entity.CirclesTableEntity as CircleTableEntity
import app.data.entity.CustomerCircleEntity as CustomerCircle
import app.data.entity.CustomersEntity as CustomerEntity
import app.data.entity.CustomerGeoEntity as CustomerGeo
import app.data.entity.PlaceCustomerEntity
import app.data.entity.PlacesEntity
import app.data.entity.UpdateDateEntity
import app.data.model.ActionPlacesDB
import app.data.model.Avatar
import app.data.model.PlacesNotify
import app.mapper.toCustomerCircleEntity
import app.mapper.toCustomersEntity
import app.mapper.toCirclesTableEntity
import app.mapper.toPlaceCustomerEntity
import app.mapper.toPlacesEntity
import app.maps.geo.UpdateRes
import com.raltelio.R
import com.raltelio.data.db.ADatabase
import com.raltelio.preferences.Preferences

/**
 * context is used only to load string resources for the default places, and preferences only
 * supplies userId for them.
 */
class AppDataRepository(
    private val db: ADatabase,
    private val context: Context,
    private val preferences: Preferences
) {

    /**
     * Each read is a new DAO query, so two reads can differ if an update runs in between.
     */
    val updateDates: List<UpdateDateEntity>
        get() = db.dao().getUpdateDates()

    fun saveUpdateDates(updateDateEntities: List<UpdateDateEntity>) {
        db.dao().insertUpdateDates(updateDateEntities)
    }

    /**
     * Entries whose table name matches none of the five branches are skipped and get no update
     * date. Dates are written once after the whole loop, so an exception while handling any entry
     * stops the timestamps from being written.
     */
    fun applyUpdate(updateRes: UpdateRes) {
        val newDates = ArrayList<UpdateDateEntity>()
        updateRes.data.forEach {
            when (it.table) {
                "Place" -> {
                    // The date is queued before the rows are saved, but it is persisted only at
                    // the end of applyUpdate.
                    newDates.add(UpdateDateEntity("Place", it.updatedAt))

                    val array = it.place.map { data -> data.toPlacesEntity() }
                    // A table entry with no rows still goes through the deletion check below.
                    if (array.isNotEmpty()) savePlaces(array)

                    // Local rows whose ids are listed in deleteIds are removed
                    val localPlaces = places
                    // places is queried again after the save above, so an id that is both sent as
                    // a row and listed in deleteIds ends up deleted. Only ids that exist locally
                    // are tested: local ids [1, 2, 3] with deleteIds [2, 9] give a single
                    // deletePlace(2) call.
                    if (localPlaces.isNotEmpty()) {
                        val localIds = localPlaces.map { data -> data.id }
                        localIds.forEach { itd ->
                            if (it.deleteIds.contains(itd)) deletePlace(itd)
                        }
                    }

                }

                "CustomerCircle" -> {
                    newDates.add(
                        UpdateDateEntity(
                            "CustomerCircle", it.updatedAt
                        )
                    )

                    val array = it.customerCircle.map { data -> data.toCustomerCircleEntity() }
                    // The same sequence applies here: save the non-empty batch, then re-read all
                    // local rows and delete those whose ids are in deleteIds.
                    if (array.isNotEmpty()) saveCustomerCircles(array)

                    val localCustomerCircles = customerCircles
                    if (localCustomerCircles.isNotEmpty()) {
                        val localIds = localCustomerCircles.map { data -> data.id }
                        localIds.forEach { itd ->
                            if (it.deleteIds.contains(itd)) deleteCustomerCircle(itd)
                        }
                    }
                }

                "Customer" -> {
                    newDates.add(UpdateDateEntity("Customer", it.updatedAt))

                    val array = it.customer.map { data -> data.toCustomersEntity() }
                    if (array.isNotEmpty()) saveCustomers(array)


                    // Only nearby-active customers are checked against deleteIds, not the full
                    // customers list.
                    val localCustomers = nearbyActiveCustomers
                    // A customer row that getActiveCustomers does not return is kept even when its
                    // id is in deleteIds.
                    if (localCustomers.isNotEmpty()) {
                        val localIds = localCustomers.map { data -> data.id }
                        localIds.forEach { itd ->
                            if (it.deleteIds.contains(itd)) deleteCustomer(itd)
                        }
                    }
                }

                "PlaceCustomer" -> {
                    newDates.add(UpdateDateEntity("PlaceCustomer", it.updatedAt))

                    val array = it.placeCustomer.map { data -> data.toPlaceCustomerEntity() }
                    // savePlaceCustomers repeats this emptiness check, so either guard alone is
                    // enough to skip the DAO call.
                    if (array.isNotEmpty()) savePlaceCustomers(array)

                    val localPlaceCustomers = placeCustomers
                    if (localPlaceCustomers.isNotEmpty()) {
                        val localIds = localPlaceCustomers.map { data -> data.id }
                        localIds.forEach { itd ->
                            if (it.deleteIds.contains(itd)) deletePlaceCustomer(itd)
                        }
                    }
                }

                "Circle" -> {
                    newDates.add(
                        UpdateDateEntity(
                            "Circle", it.updatedAt
                        )
                    )
                    // Circle rows are mapped with toCirclesTableEntity before being saved as
                    // CircleTableEntity.
                    val array = it.circle.map { data -> data.toCirclesTableEntity() }
                    if (array.isNotEmpty()) saveCircles(array)

                    val localCircles = circles
                    if (localCircles.isNotEmpty()) {
                        val localIds = localCircles.map { data -> data.id }
                        localIds.forEach { itd ->
                            if (it.deleteIds.contains(itd)) deleteCircle(itd)
                        }
                    }
                }
            }
        }
        // All collected dates are inserted in one batch, one entry per handled table entry.
        db.dao().insertUpdateDates(newDates)
    }

    fun deleteCircle(circleId: Long) {
        db.dao().deleteCircle(circleId)
    }

    fun deleteCustomerCircle(customerCircleId: Long) {
        db.dao().deleteCustomerCircle(customerCircleId)
    }

    fun deleteCustomer(customerId: Long) {
        db.dao().deleteCustomerById(customerId)
    }

    fun deletePlaceCustomer(placeCustomerId: Long) {
        db.dao().deletePlaceCustomer(placeCustomerId)
    }

    fun deletePlace(placeId: Long) {
        db.dao().deletePlace(placeId)
    }

    // PLACE GET
    val places: List<PlacesEntity>
        get() = db.dao().getPlaces()

    val customers: List<CustomerEntity>
        get() = db.dao().getCustomers()


    /**
     * The list elements are nullable because the DAO call returns them that way.
     */
    fun getCustomersOfCircle(circleId: Long): List<CustomerEntity?> {
        return db.dao().getCustomersByCircle(circleId)
    }

    val circles: List<CircleTableEntity>
        get() = db.dao().getCircles()

    /**
     * type is passed unchanged to the DAO's getCirclesByState query.
     */
    fun getCirclesOfType(type: Int): List<CircleTableEntity?> {
        return db.dao().getCirclesByState(type)
    }

    val customerCircles: List<CustomerCircle>
        get() = db.dao().getCustomerCircles()

    val customerGeos: List<CustomerGeo?>
        get() = db.dao().getCustomerGeos()

    fun getCustomerGeosOf(customerId: Long): List<CustomerGeo?> {
        return db.dao().getCustomerGeosByCustomer(customerId)
    }

    val placeCustomers: List<PlaceCustomerEntity>
        get() = db.dao().getPlaceCustomers()


    /**
     * applyUpdate uses this subset, not customers, when it applies customer deletions.
     */
    val nearbyActiveCustomers: List<CustomerEntity>
        get() = db.dao().getActiveCustomers()

    fun savePlaces(placesEntities: List<PlacesEntity>) {
        db.dao().insertPlaces(placesEntities)
    }

    fun savePlaceCustomers(placeCustomerEntities: List<PlaceCustomerEntity>) {
        // An empty list skips the DAO call entirely.
        if (placeCustomerEntities.isNotEmpty()) {
            db.dao().insertPlaceCustomers(placeCustomerEntities)
        }
    }

    fun saveCustomerCircles(customerCircleEntities: List<CustomerCircle>) {
        db.dao().insertCustomerCircles(customerCircleEntities)
    }

    fun saveCustomers(customersEntities: List<CustomerEntity>) {
        db.dao().insertCustomers(customersEntities)
    }

    fun saveCustomerGeos(customerGeoEntities: List<CustomerGeo>) {
        if (customerGeoEntities.isNotEmpty()) {
            // The delete and the insert run together in one transaction, so the table is replaced
            // wholesale by the given list. An empty list skips this block and leaves the existing
            // geos untouched instead of clearing them.
            db.runInTransaction(Runnable {
                db.dao().deleteAllCustomerGeos()
                db.dao().insertCustomerGeos(customerGeoEntities)
            })
        }
    }

    fun getVisitHistory(placeId: Long): List<ActionPlacesDB?>? {
        return db.dao().getPlaceVisits(placeId)
    }

    fun getPlacesNotify(customerId: Long, placeId: Long): List<PlacesNotify> {
        // The DAO takes placeId first, so the two ids are passed in the reverse order of this
        // method's parameters.
        return db.dao().getPlacesNotify(placeId, customerId)
    }

    fun saveCircles(circlesTableEntities: List<CircleTableEntity>) {
        db.dao().insertCircles(circlesTableEntities)
    }

    /**
     * Works on a mutable copy of places. Each defaultPlaceType from 1 to 3 that no stored place
     * has gets a placeholder, which is returned but never saved.
     */
    fun getPlacesWithDefaults(): List<PlacesEntity> {

        val list = places.toMutableList()

        // Built-in places: type 1 home, 2 work, 3 shop
        if (list.indexOfFirst { it.defaultPlaceType == 1 } == -1) {
            // The placeholder id is the negated type (-1 for type 1), and its owner is
            // preferences.userId.
            list += PlacesEntity(
                -1L,
                preferences.userId,
                context.getString(R.string.house),
                Avatar(context.getString(R.string.house), styleIconId = 1),
                true,
                1,
                null
            )
        }

        if (list.indexOfFirst { it.defaultPlaceType == 2 } == -1) {
            list += PlacesEntity(
                -2L,
                preferences.userId,
                context.getString(R.string.work),
                Avatar(context.getString(R.string.work), styleIconId = 2),
                true,
                2,
                null
            )
        }

        if (list.indexOfFirst { it.defaultPlaceType == 3 } == -1) {
            list += PlacesEntity(
                -3L,
                preferences.userId,
                context.getString(R.string.shop),
                Avatar(context.getString(R.string.shop), styleIconId = 3),
                true,
                3,
                null
            )
        }

        // Places with coordinates come first, then those without, each group sorted by name.
        // Example: "B" and "A" with coordinates plus a placeholder "House" without them give [A,
        // B, House].
        val first = list.filter { it.coordinates != null }.sortedWith(PlaceOrderComparator())

        val second = list.filter { it.coordinates == null }.sortedWith(NullBucketOrderComparator())

        return first + second

    }

    companion object

    /**
     * compareValues ranks a null name below any non-null name, so places without a name sort first
     * within their group.
     */
    class PlaceOrderComparator : Comparator<PlacesEntity?> {
        override fun compare(o1: PlacesEntity?, o2: PlacesEntity?): Int {
            return compareValues(o1?.name, o2?.name)
        }
    }

    /**
     * Uses the same name ordering as PlaceOrderComparator and is applied to the places that have
     * no coordinates.
     */
    class NullBucketOrderComparator : Comparator<PlacesEntity?> {
        override fun compare(o1: PlacesEntity?, o2: PlacesEntity?): Int {
            return compareValues(o1?.name, o2?.name)
        }
    }
}
