/*
 * Room data-access interface over the location, geofence, place, circle and customer tables; Room
 * generates the implementation. Every method is a plain synchronous call with no suspend or Flow
 * return, so callers should run these methods off the main thread, where Room rejects calls unless
 * the database was built to allow them. Most inserts replace rows that share a primary key. Reads
 * return whole tables or filtered lists. Deletes remove one row by id, except customer_geo, which
 * is cleared all at once.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.data.entity.CirclesTableEntity
import app.data.entity.CustomerCircleEntity
import app.data.entity.CustomersEntity
import app.data.entity.CustomerGeoEntity
import app.data.entity.PlaceCustomerEntity
import app.data.entity.PlacesEntity
import app.data.entity.UpdateDateEntity
import app.data.model.ActionPlacesDB
import app.data.model.PlacesNotify

@Dao
interface LocationDao {
    // Геолокации
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPlaces(places: List<PlacesEntity>)

    @Query("SELECT * FROM locations")
    fun getPlaces(): List<PlacesEntity>

    /**
     * BETWEEN includes both ends, so with startTime 1000 and endTime 2000 rows created at exactly
     * 1000 or 2000 are returned; each row is mapped onto PlacesNotify by column name.
     */
    @Query("SELECT * FROM locations WHERE createdAt BETWEEN :startTime AND :endTime")
    fun getPlacesNotify(startTime: Long, endTime: Long): List<PlacesNotify>

    @Query("DELETE FROM locations WHERE id = :id")
    fun deletePlace(id: Long)

    // Геозоны (Places)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPlaceCustomers(placeCustomers: List<PlaceCustomerEntity>)

    @Query("DELETE FROM geofences WHERE id = :id")
    fun deleteCustomerCircle(id: Long)

    /**
     * Reads the geofences table, the same table that deleteCustomerCircle deletes from, and maps
     * its rows onto UpdateDateEntity.
     */
    @Query("SELECT * FROM geofences")
    fun getUpdateDates(): List<UpdateDateEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUpdateDates(updateDates: List<UpdateDateEntity>)

    // Circles
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCircles(circles: List<CirclesTableEntity>)

    /**
     * Matches active exactly, so passing 1 returns only rows stored with 1.
     */
    @Query("SELECT * FROM circles WHERE active = :state")
    fun getCirclesByState(state: Int): List<CirclesTableEntity>

    @Query("SELECT * FROM places")
    fun getPlaceCustomers(): List<PlaceCustomerEntity>

    @Query("DELETE FROM places WHERE id = :id")
    fun deletePlaceCustomer(id: Long)

    /**
     * Newest first: the row with the largest createdAt comes at index 0.
     */
    @Query("SELECT * FROM locations WHERE customerId = :customerId ORDER BY createdAt DESC")
    fun getPlaceVisits(customerId: Long): List<ActionPlacesDB>

    @Query("SELECT * FROM customers")
    fun getCustomers(): List<CustomersEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCustomers(customers: List<CustomersEntity>)

    @Query("DELETE FROM customers WHERE id = :id")
    fun deleteCustomerById(id: Long)

    /**
     * Only the stored value 1 counts as active; 0 or any other number is left out.
     */
    @Query("SELECT * FROM customers WHERE nearbyActive = 1")
    fun getActiveCustomers(): List<CustomersEntity>

    /**
     * The subquery collects customer ids linked to the circle in customer_circles; IN ignores
     * repeats, so a customer linked twice to circle 5 still appears once, and a circle with no
     * links gives an empty list.
     */
    @Query("SELECT * FROM customers WHERE id IN (SELECT idCustomersEntity FROM customer_circles WHERE idCirclesEntity = :circleId)")
    fun getCustomersByCircle(circleId: Long): List<CustomersEntity>

    @Query("SELECT * FROM circles")
    fun getCircles(): List<CirclesTableEntity>

    @Query("SELECT * FROM customer_circles")
    fun getCustomerCircles(): List<CustomerCircleEntity>

    /**
     * No conflict strategy is given, so Room's default ABORT applies: an id that already exists
     * makes the insert throw, while id 0 lets Room generate one.
     */
    @Insert
    fun insertCustomerCircles(customerCircles: List<CustomerCircleEntity>)

    @Query("SELECT * FROM customer_geo")
    fun getCustomerGeos(): List<CustomerGeoEntity>

    /**
     * customerId is the primary key of customer_geo, so this list holds at most one row.
     */
    @Query("SELECT * FROM customer_geo WHERE customerId = :customerId")
    fun getCustomerGeosByCustomer(customerId: Long): List<CustomerGeoEntity>

    /**
     * Removes every stored position; calling insertCustomerGeos afterwards rebuilds the table with
     * one row per customer.
     */
    @Query("DELETE FROM customer_geo")
    fun deleteAllCustomerGeos()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCustomerGeos(customerGeos: List<CustomerGeoEntity>)

    @Query("DELETE FROM circles WHERE id = :id")
    fun deleteCircle(id: Long)
}
