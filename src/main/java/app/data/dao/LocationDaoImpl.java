/*
 * Maps seven SQLite tables (places, circles, customers, customer-circle links, place-customer
 * rows, table-name/update-time rows and customer positions) to entity objects and back,
 * implementing LocationDao over one RoomDatabase. The constructor builds one insert adapter per
 * table and one reusable statement per delete query, all against the same database. Each insert
 * method writes its whole list inside a single transaction, and each delete method acquires its
 * shared statement, runs it inside a transaction and releases it in a finally block. Each read
 * method acquires a pooled query, looks up column indexes by name, walks the cursor building one
 * object per row, and closes the cursor and releases the query whether or not reading succeeds.
 * Objects such as Avatar, Coordinates, LatLng and List<Long> pass through one shared Converters
 * instance to and from text columns, while booleans are stored as 1 or 0 and read back as
 * nonzero-means-true.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.mapper.Converters;
import app.data.entity.CirclesTableEntity;
import app.data.entity.CustomerCircleEntity;
import app.data.entity.CustomersEntity;
import app.data.entity.CustomerGeoEntity;
import app.data.entity.PlaceCustomerEntity;
import app.data.entity.PlacesEntity;
import app.data.entity.UpdateDateEntity;
import app.maps.geo.Coordinates;
import app.data.model.ActionPlacesDB;
import app.data.model.Avatar;
import app.data.model.PlacesNotify;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements LocationDao with every statement object held in a final field built once in the
 * constructor, so an instance stays tied to the database it was created with. Field order in the
 * constructor does not matter, because nothing here touches the database until a method runs.
 */
public final class LocationDaoImpl implements LocationDao {
    /**
     * Database that every adapter, shared statement and query runs against; each public method
     * also uses it for the suspending-transaction check and for beginning, marking and ending its
     * transaction.
     */
    private final RoomDatabase db;

    /**
     * Writes PlacesEntity rows with INSERT OR REPLACE, so saving a place whose key clashes with a
     * stored row replaces that row whole instead of failing with a constraint error.
     */
    private final EntityInsertionAdapter<PlacesEntity> placesInsertionAdapter;

    /**
     * Writes CirclesTableEntity rows; finishedAt is the only nullable number it binds, and an
     * absent value is stored as NULL rather than 0.
     */
    private final EntityInsertionAdapter<CirclesTableEntity> circleInsertionAdapter;

    /**
     * Writes CustomersEntity rows, the widest table here with eighteen bound columns, four of
     * which go through the converter.
     */
    private final EntityInsertionAdapter<CustomersEntity> customerInsertionAdapter;

    /**
     * Writes link rows joining a customer id to a circle id; all four values are primitives, so it
     * never binds NULL.
     */
    private final EntityInsertionAdapter<CustomerCircleEntity> customerCircleInsertionAdapter;

    /**
     * Writes PlaceCustomerEntity rows holding a place id, a customer id and two nullable text
     * fields.
     */
    private final EntityInsertionAdapter<PlaceCustomerEntity> placeCustomerInsertionAdapter;

    /**
     * Writes UpdateDateEntity rows, two text values each, either of which may be stored as NULL.
     */
    private final EntityInsertionAdapter<UpdateDateEntity> updateDateInsertionAdapter;

    /**
     * Writes CustomerGeoEntity rows; unlike the other tables its first column is customerId, not
     * id.
     */
    private final EntityInsertionAdapter<CustomerGeoEntity> customerGeoInsertionAdapter;

    /**
     * Single converter instance shared by every bind and every read in this class. Java runs field
     * initialisers before the constructor body, so it already exists when the anonymous adapters
     * that capture this object are created.
     */
    private final Converters converters = new Converters();

    /**
     * Each SharedSQLiteStatement compiles its SQL once and hands that same statement back from
     * acquire while it is free; the release in each delete method's finally block returns it,
     * which is what lets the next call reuse it rather than compile a new one.
     */
    private final SharedSQLiteStatement deletePlaceCustomerStatement;

    private final SharedSQLiteStatement deletePlacesStatement;

    private final SharedSQLiteStatement deleteCirclesStatement;

    private final SharedSQLiteStatement deleteCustomersStatement;

    private final SharedSQLiteStatement deleteCustomerCirclesStatement;

    /**
     * Clears every customer position row; its SQL has no placeholder, so deleteAllCustomerGeos
     * binds nothing before running it.
     */
    private final SharedSQLiteStatement deleteCustomerGeosStatement;

    /**
     * Clears every customer-circle link row at once; its SQL has no WHERE clause and no
     * placeholder.
     */
    private final SharedSQLiteStatement deleteAllCustomerCirclesStatement;

    /**
     * Stores the database and builds every adapter and statement. None of them compiles SQL here;
     * Room prepares a statement only when it is first acquired, so construction does no database
     * work.
     */
    public LocationDaoImpl(RoomDatabase __db) {
        this.db = __db;
        this.placesInsertionAdapter = new EntityInsertionAdapter<PlacesEntity>(__db) {
            @Override
            public String createQuery() {
                // The column list fixes the parameter positions used in bind below: id is 1,
                // customerId 2, name 3, avatar 4, isNotify 5, defaultPlaceType 6 and coordinates
                // 7. Adding or moving a column means changing this list and bind in step, or
                // values land in the wrong columns.
                return "INSERT OR REPLACE INTO `PlacesEntity` (`id`,`customerId`,`name`,`avatar`,`isNotify`,`defaultPlaceType`,`coordinates`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PlacesEntity value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getCustomerId());
                // A null name is bound with bindNull because the framework's bindString rejects
                // null with an IllegalArgumentException.
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                // The avatar object becomes text through the converter; the null check is on the
                // converted text, so whenever the converter yields null, column 4 is stored as
                // NULL.
                final String _tmp = converters.fromAvatar(value.getAvatar());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp);
                }
                // isNotify is stored as an integer, true as 1 and false as 0; getPlaces reads it
                // back with a nonzero test, so the round trip gives the same boolean.
                final int _tmp_1 = value.isNotify() ? 1 : 0;
                stmt.bindLong(5, _tmp_1);
                stmt.bindLong(6, value.getDefaultPlaceType());
                // Coordinates are stored as converter text in column 7, or NULL when the converter
                // yields null, matching how getPlaces reads the column back through toCoordinates.
                final String _tmp_2 = converters.fromCoordinates(value.getCoordinates());
                if (_tmp_2 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_2);
                }
            }
        };
        this.circleInsertionAdapter = new EntityInsertionAdapter<CirclesTableEntity>(__db) {
            @Override
            public String createQuery() {
                // Eight placeholders: id 1, ownerId 2, name 3, active 4, coordinates 5, temporary
                // 6, finishedAt 7 and avatar 8, which are the positions bind uses below.
                return "INSERT OR REPLACE INTO `CirclesTableEntity` (`id`,`ownerId`,`name`,`active`,`coordinates`,`temporary`,`finishedAt`,`avatar`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CirclesTableEntity value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getOwnerId());
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                // active is written as the plain int the entity holds, with no mapping;
                // getCirclesByState later matches this column by exact equality with its argument.
                stmt.bindLong(4, value.getActive());
                final String _tmp = converters.fromCoordinates(value.getCoordinates());
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp);
                }
                // temporary is also written as a raw int; nothing in this class reads it as a
                // boolean.
                stmt.bindLong(6, value.getTemporary());
                // finishedAt is a boxed Long, so an absent value is stored as NULL rather than 0;
                // getCircles and getCirclesByState keep that distinction by reading NULL back as
                // null.
                if (value.getFinishedAt() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getFinishedAt());
                }
                // The circle avatar goes through the same converter as the place and customer
                // avatars, stored in column 8 or as NULL.
                final String _tmp_1 = converters.fromAvatar(value.getAvatar());
                if (_tmp_1 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_1);
                }
            }
        };
        this.customerInsertionAdapter = new EntityInsertionAdapter<CustomersEntity>(__db) {
            @Override
            public String createQuery() {
                // The eighteen placeholders set parameter positions 1 to 18 in this exact order;
                // bind below follows it, ending with avatar at 18.
                return "INSERT OR REPLACE INTO `CustomersEntity` (`id`,`name`,`authToken`,`shareBattery`,`position`,`timePosition`,`idCroups`,`avatarBitmap`,`title`,`snippet`,`anchorX`,`anchorY`,`azimuth`,`isOpen`,`nearbyActive`,`nearbyRadius`,`nearbyNotify`,`avatar`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CustomersEntity value) {
                stmt.bindLong(1, value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                // The auth token is stored as a plain string in column 3, or NULL when the entity
                // has none.
                if (value.getAuthToken() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getAuthToken());
                }
                // shareBattery is read as an int and bound as a long, so whatever number the
                // entity holds is stored unchanged.
                final int _tmp = value.getShareBattery();
                stmt.bindLong(4, _tmp);
                // The LatLng position becomes converter text in column 5, or NULL when the
                // converter yields null; the readers turn it back with toLatLng.
                final String _tmp_1 = converters.fromLatLng(value.getPosition());
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp_1);
                }
                stmt.bindLong(6, value.getTimePosition());
                // The idCroups list of ids is stored as one text value produced by the converter,
                // not as separate rows; getCustomersByCircle selects customers through the
                // CustomerCircleEntity link table instead.
                final String _tmp_2 = converters.fromLongList(value.getIdCroups());
                if (_tmp_2 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_2);
                }
                // avatarBitmap is a plain string column separate from the converted avatar stored
                // in column 18.
                if (value.getAvatarBitmap() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getAvatarBitmap());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getTitle());
                }
                if (value.getSnippet() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getSnippet());
                }
                // Both anchors and the azimuth are bound as doubles; the readers fetch the anchors
                // back with getFloat and the azimuth with getDouble, matching the types the entity
                // constructor takes.
                stmt.bindDouble(11, value.getAnchorX());
                stmt.bindDouble(12, value.getAnchorY());
                stmt.bindDouble(13, value.getAzimuth());
                // isOpen is stored as 1 or 0; the readers turn any nonzero value back into true.
                final int _tmp_3 = value.isOpen() ? 1 : 0;
                stmt.bindLong(14, _tmp_3);
                // nearbyActive is stored as the int the entity holds; getActiveCustomers selects
                // only rows where it equals exactly 1, so a stored 2 is not returned there.
                stmt.bindLong(15, value.getNearbyActive());
                stmt.bindLong(16, value.getNearbyRadius());
                stmt.bindLong(17, value.getNearbyNotify());
                // The customer avatar is converted last and lands in column 18, or NULL when the
                // converter yields null.
                final String _tmp_4 = converters.fromAvatar(value.getAvatar());
                if (_tmp_4 == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, _tmp_4);
                }
            }
        };
        this.customerCircleInsertionAdapter = new EntityInsertionAdapter<CustomerCircleEntity>(__db) {
            @Override
            public String createQuery() {
                // Four columns, all numeric; with INSERT OR REPLACE a link whose key matches a
                // stored one overwrites it rather than adding a second copy.
                return "INSERT OR REPLACE INTO `CustomerCircleEntity` (`id`,`idCustomersEntity`,`idCirclesEntity`,`active`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CustomerCircleEntity value) {
                // No null checks are needed because the id, both foreign ids and active are all
                // primitives.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getIdCustomersEntity());
                stmt.bindLong(3, value.getIdCirclesEntity());
                stmt.bindLong(4, value.getActive());
            }
        };
        this.placeCustomerInsertionAdapter = new EntityInsertionAdapter<PlaceCustomerEntity>(__db) {
            @Override
            public String createQuery() {
                // Five columns; actionPlace and timeAction are text, and getPlaceVisits reads both
                // back next to the customer's name and avatar.
                return "INSERT OR REPLACE INTO `PlaceCustomerEntity` (`id`,`placeId`,`customerId`,`actionPlace`,`timeAction`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PlaceCustomerEntity value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getPlaceId());
                stmt.bindLong(3, value.getCustomerId());
                // Both text fields are nullable and bound with bindNull when absent, since
                // bindString rejects null.
                if (value.getActionPlace() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getActionPlace());
                }
                if (value.getTimeAction() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTimeAction());
                }
            }
        };
        this.updateDateInsertionAdapter = new EntityInsertionAdapter<UpdateDateEntity>(__db) {
            @Override
            public String createQuery() {
                // The column `table` is quoted with backticks because TABLE is an SQL keyword;
                // unquoted, this statement would not parse.
                return "INSERT OR REPLACE INTO `UpdateDateEntity` (`table`,`updatedAt`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UpdateDateEntity value) {
                // Both values may be null, and each is bound with bindNull in that case.
                if (value.getTable() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getTable());
                }
                if (value.getUpdatedAt() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUpdatedAt());
                }
            }
        };
        this.customerGeoInsertionAdapter = new EntityInsertionAdapter<CustomerGeoEntity>(__db) {
            @Override
            public String createQuery() {
                // Six columns in the order customerId, lat, lon, accuracy, battery, updatedAt,
                // which sets positions 1 to 6 in bind below.
                return "INSERT OR REPLACE INTO `CustomerGeoEntity` (`customerId`,`lat`,`lon`,`accuracy`,`battery`,`updatedAt`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CustomerGeoEntity value) {
                // lat and lon are bound as doubles, accuracy and battery as integers, and only
                // updatedAt can become NULL.
                stmt.bindLong(1, value.getCustomerId());
                stmt.bindDouble(2, value.getLat());
                stmt.bindDouble(3, value.getLon());
                stmt.bindLong(4, value.getAccuracy());
                stmt.bindLong(5, value.getBattery());
                if (value.getUpdatedAt() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getUpdatedAt());
                }
            }
        };
        // Deletes one PlaceCustomerEntity row by its own id; the single placeholder is bound in
        // deletePlaceCustomer before it runs.
        this.deletePlaceCustomerStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from PlaceCustomerEntity WHERE id = ?";
                return _query;
            }
        };
        // No WHERE clause: running this removes every row in CustomerGeoEntity.
        this.deleteCustomerGeosStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from CustomerGeoEntity";
                return _query;
            }
        };
        // Deletes one customer row by id, touching no other table.
        this.deleteCustomersStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from CustomersEntity  WHERE id = ?";
                return _query;
            }
        };
        // Deletes one circle row by id; the link rows that mention the circle stay.
        this.deleteCirclesStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from CirclesTableEntity  WHERE id = ?";
                return _query;
            }
        };
        // Deletes one place row by id; the place-customer rows that mention the place stay.
        this.deletePlacesStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from PlacesEntity  WHERE id = ?";
                return _query;
            }
        };
        // Deletes one link row by the link's own id, not by a customer or circle id.
        this.deleteCustomerCirclesStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from CustomerCircleEntity  WHERE id = ?";
                return _query;
            }
        };
        // No WHERE clause: running this removes every customer-circle link.
        this.deleteAllCustomerCirclesStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from CustomerCircleEntity";
                return _query;
            }
        };
    }

    /**
     * Writes the whole list in one transaction. If any row throws, setTransactionSuccessful is
     * skipped and endTransaction rolls everything back: with three places where the second fails,
     * none of the three is kept. An empty list opens and commits a transaction that changes
     * nothing.
     */
    @Override
    public void insertPlaces(final List<PlacesEntity> list) {
        // Room's guard that throws when this blocking call is made from a suspending Room
        // transaction it cannot join; it runs before the transaction begins, so a rejected call
        // leaves nothing open.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // The adapter binds and executes its INSERT OR REPLACE once per element, reusing one
            // compiled statement for the whole list.
            this.placesInsertionAdapter.insert(list);
            // Reached only if every insert succeeded; it marks the transaction for commit, and
            // without it endTransaction would discard the rows.
            this.db.setTransactionSuccessful();
        } finally {
            // Runs on both success and failure, committing when marked successful and otherwise
            // rolling back, so no transaction is left open after an exception.
            this.db.endTransaction();
        }
    }

    /**
     * Saves circles in one all-or-nothing transaction; a circle whose key matches a stored row
     * replaces it whole, including resetting finishedAt to NULL if the new entity has none.
     */
    @Override
    public void insertCircles(final List<CirclesTableEntity> list) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.circleInsertionAdapter.insert(list);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Saves customers in one transaction. Because the insert uses REPLACE, an existing customer is
     * overwritten whole: any field left null on the new entity, such as authToken, is stored as
     * NULL instead of keeping the old value.
     */
    @Override
    public void insertCustomers(final List<CustomersEntity> list) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.customerInsertionAdapter.insert(list);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Saves customer-circle links in one transaction; a failure on any link rolls back the links
     * saved earlier in the same call.
     */
    @Override
    public void insertCustomerCircles(final List<CustomerCircleEntity> list) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.customerCircleInsertionAdapter.insert(list);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Saves place-customer rows in one transaction, so a batch of rows is stored together or not
     * at all.
     */
    @Override
    public void insertPlaceCustomers(final List<PlaceCustomerEntity> placeCustomerEntity) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.placeCustomerInsertionAdapter.insert(placeCustomerEntity);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Saves table-name/update-time rows in one transaction; a row whose key matches a stored one
     * replaces it under INSERT OR REPLACE.
     */
    @Override
    public void insertUpdateDates(final List<UpdateDateEntity> updateDates) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.updateDateInsertionAdapter.insert(updateDates);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Saves customer position rows in one transaction, each one replacing a stored row it clashes
     * with on key.
     */
    @Override
    public void insertCustomerGeos(final List<CustomerGeoEntity> list) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.customerGeoInsertionAdapter.insert(list);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Deletes one place-customer row by id. The row count returned by executeUpdateDelete is not
     * used, so an id with no matching row finishes without error.
     */
    @Override
    public void deletePlaceCustomer(final long id) {
        this.db.assertNotSuspendingTransaction();
        // Acquire hands back the shared compiled statement; it must be released in finally below
        // or later calls cannot reuse it.
        final SupportSQLiteStatement _stmt = this.deletePlaceCustomerStatement.acquire();
        int _argIndex = 1;
        // The id is bound before the transaction begins; binding does not touch the database, so
        // nothing is left open if it fails.
        _stmt.bindLong(_argIndex, id);
        this.db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            // Release runs after endTransaction in the same finally block, so the statement goes
            // back to its owner even when the delete throws.
            this.deletePlaceCustomerStatement.release(_stmt);
        }
    }

    /**
     * Deletes one place by id. Only PlacesEntity is touched; this method sends no delete to
     * PlaceCustomerEntity for that place.
     */
    @Override
    public void deletePlace(final long id) {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deletePlacesStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        this.db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.deletePlacesStatement.release(_stmt);
        }
    }

    /**
     * Deletes one link row by its own id; deleting all links of a customer or a circle needs their
     * link ids from getCustomerCircles first.
     */
    @Override
    public void deleteCustomerCircle(final long id) {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteCustomerCirclesStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        this.db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.deleteCustomerCirclesStatement.release(_stmt);
        }
    }

    /**
     * Deletes one customer by id. This method issues no delete against the customer's links,
     * place-customer rows or positions, so those stay in their tables.
     */
    @Override
    public void deleteCustomerById(final long id) {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteCustomersStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        this.db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.deleteCustomersStatement.release(_stmt);
        }
    }

    /**
     * Deletes one circle by id; customers linked to it through CustomerCircleEntity keep their
     * link rows.
     */
    @Override
    public void deleteCircle(final long id) {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteCirclesStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        this.db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.deleteCirclesStatement.release(_stmt);
        }
    }

    /**
     * Removes every position row. Unlike the other deletes there is no placeholder, so the
     * statement runs straight after it is acquired.
     */
    @Override
    public void deleteAllCustomerGeos() {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteCustomerGeosStatement.acquire();
        this.db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.deleteCustomerGeosStatement.release(_stmt);
        }
    }

    /**
     * Reads every place row into a new list; with no rows the list is empty, never null.
     */
    @Override
    public List<PlacesEntity> getPlaces() {
        final String _sql = "select * from PlacesEntity";
        // The second argument is the number of placeholders in the SQL, 0 here; the pooled query
        // object is released in the finally block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        // false tells DBUtil not to copy the cursor into memory first, and null passes no
        // cancellation signal, so the cursor reads rows straight from the database.
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // Column indexes are looked up once, by name, before the loop. A missing column throws
            // IllegalArgumentException, so renaming a column without updating these names fails at
            // read time instead of returning shifted data.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            final int _cursorIndexOfIsNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "isNotify");
            final int _cursorIndexOfDefaultPlaceType = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultPlaceType");
            final int _cursorIndexOfCoordinates = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinates");
            // The list is sized from the cursor's row count, so adding rows never has to grow it.
            final List<PlacesEntity> _result = new ArrayList<PlacesEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final PlacesEntity _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpCustomerId;
                _tmpCustomerId = _cursor.getLong(_cursorIndexOfCustomerId);
                final String _tmpName;
                // Nullable text columns are checked with isNull first so that a NULL reaches the
                // entity as null.
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final Avatar _tmpAvatar;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfAvatar)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfAvatar);
                }
                // toAvatar receives null when the column is NULL; whatever the converter returns
                // for that case becomes the entity's avatar.
                _tmpAvatar = converters.toAvatar(_tmp);
                final boolean _tmpIsNotify;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsNotify);
                // Any nonzero stored value counts as true: 1 gives true, 0 gives false, and a
                // stored 2 would also give true.
                _tmpIsNotify = _tmp_1 != 0;
                final int _tmpDefaultPlaceType;
                _tmpDefaultPlaceType = _cursor.getInt(_cursorIndexOfDefaultPlaceType);
                final Coordinates _tmpCoordinates;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfCoordinates)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfCoordinates);
                }
                _tmpCoordinates = converters.toCoordinates(_tmp_2);
                // Arguments go to the PlacesEntity constructor by position in the same order as
                // the columns; swapping two of the same type would compile but mix up the fields.
                _item = new PlacesEntity(_tmpId,_tmpCustomerId,_tmpName,_tmpAvatar,_tmpIsNotify,_tmpDefaultPlaceType,_tmpCoordinates);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even when a column lookup or a converter
            // throws, so neither is left open.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reads every circle row; the per-row mapping matches getCirclesByState, which adds a filter
     * on active.
     */
    @Override
    public List<CirclesTableEntity> getCircles() {
        final String _sql = "select * from CirclesTableEntity";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfCoordinates = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinates");
            final int _cursorIndexOfTemporary = CursorUtil.getColumnIndexOrThrow(_cursor, "temporary");
            final int _cursorIndexOfFinishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "finishedAt");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            // The result has one entry per row, in the order the cursor returns them; the SQL has
            // no ORDER BY.
            final List<CirclesTableEntity> _result = new ArrayList<CirclesTableEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CirclesTableEntity _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpOwnerId;
                _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final int _tmpActive;
                // active is kept as a raw int, exactly as insertCircles stored it, with no boolean
                // mapping.
                _tmpActive = _cursor.getInt(_cursorIndexOfActive);
                final Coordinates _tmpCoordinates;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfCoordinates)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfCoordinates);
                }
                _tmpCoordinates = converters.toCoordinates(_tmp);
                final int _tmpTemporary;
                _tmpTemporary = _cursor.getInt(_cursorIndexOfTemporary);
                // finishedAt is read as a boxed Long so that a NULL column stays null; reading it
                // with getLong alone would turn NULL into 0.
                final Long _tmpFinishedAt;
                if (_cursor.isNull(_cursorIndexOfFinishedAt)) {
                    _tmpFinishedAt = null;
                } else {
                    _tmpFinishedAt = _cursor.getLong(_cursorIndexOfFinishedAt);
                }
                final Avatar _tmpAvatar;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfAvatar)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfAvatar);
                }
                // The avatar text is turned back into an Avatar by the same converter that wrote
                // it in insertCircles.
                _tmpAvatar = converters.toAvatar(_tmp_1);
                _item = new CirclesTableEntity(_tmpId,_tmpOwnerId,_tmpName,_tmpActive,_tmpCoordinates,_tmpTemporary,_tmpFinishedAt,_tmpAvatar);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reads every customer row, eighteen columns each, into CustomersEntity objects;
     * getActiveCustomers and getCustomersByCircle map rows the same way and differ only in their
     * SQL.
     */
    @Override
    public List<CustomersEntity> getCustomers() {
        final String _sql = "select * from CustomersEntity";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfAuthToken = CursorUtil.getColumnIndexOrThrow(_cursor, "authToken");
            final int _cursorIndexOfShareBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "shareBattery");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfTimePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "timePosition");
            final int _cursorIndexOfIdCroups = CursorUtil.getColumnIndexOrThrow(_cursor, "idCroups");
            final int _cursorIndexOfAvatarBitmap = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarBitmap");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSnippet = CursorUtil.getColumnIndexOrThrow(_cursor, "snippet");
            final int _cursorIndexOfAnchorX = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorX");
            final int _cursorIndexOfAnchorY = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorY");
            final int _cursorIndexOfAzimuth = CursorUtil.getColumnIndexOrThrow(_cursor, "azimuth");
            final int _cursorIndexOfIsOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpen");
            final int _cursorIndexOfNearbyActive = CursorUtil.getColumnIndexOrThrow(_cursor, "nearbyActive");
            final int _cursorIndexOfNearbyRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "nearbyRadius");
            final int _cursorIndexOfNearbyNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "nearbyNotify");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            // One entity per row, in cursor order; an empty table yields an empty list.
            final List<CustomersEntity> _result = new ArrayList<CustomersEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CustomersEntity _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpAuthToken;
                if (_cursor.isNull(_cursorIndexOfAuthToken)) {
                    _tmpAuthToken = null;
                } else {
                    _tmpAuthToken = _cursor.getString(_cursorIndexOfAuthToken);
                }
                final int _tmpShareBattery;
                _tmpShareBattery = _cursor.getInt(_cursorIndexOfShareBattery);
                final LatLng _tmpPosition;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfPosition)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfPosition);
                }
                // The stored position text is converted back into a LatLng; a NULL column hands
                // null to toLatLng.
                _tmpPosition = converters.toLatLng(_tmp);
                final long _tmpTimePosition;
                _tmpTimePosition = _cursor.getLong(_cursorIndexOfTimePosition);
                final List<Long> _tmpIdCroups;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfIdCroups)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfIdCroups);
                }
                // The idCroups text is turned back into a List<Long> by the converter that
                // flattened it in insertCustomers.
                _tmpIdCroups = converters.toLongList(_tmp_1);
                final String _tmpAvatarBitmap;
                if (_cursor.isNull(_cursorIndexOfAvatarBitmap)) {
                    _tmpAvatarBitmap = null;
                } else {
                    _tmpAvatarBitmap = _cursor.getString(_cursorIndexOfAvatarBitmap);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpSnippet;
                if (_cursor.isNull(_cursorIndexOfSnippet)) {
                    _tmpSnippet = null;
                } else {
                    _tmpSnippet = _cursor.getString(_cursorIndexOfSnippet);
                }
                final float _tmpAnchorX;
                // The anchors are read with getFloat although they were bound as doubles; the
                // azimuth below is read with getDouble, matching the constructor's float and
                // double parameters.
                _tmpAnchorX = _cursor.getFloat(_cursorIndexOfAnchorX);
                final float _tmpAnchorY;
                _tmpAnchorY = _cursor.getFloat(_cursorIndexOfAnchorY);
                final double _tmpAzimuth;
                _tmpAzimuth = _cursor.getDouble(_cursorIndexOfAzimuth);
                final boolean _tmpIsOpen;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsOpen);
                // isOpen becomes true for any nonzero stored value, false only for 0.
                _tmpIsOpen = _tmp_2 != 0;
                final int _tmpNearbyActive;
                _tmpNearbyActive = _cursor.getInt(_cursorIndexOfNearbyActive);
                final int _tmpNearbyRadius;
                _tmpNearbyRadius = _cursor.getInt(_cursorIndexOfNearbyRadius);
                final int _tmpNearbyNotify;
                _tmpNearbyNotify = _cursor.getInt(_cursorIndexOfNearbyNotify);
                final Avatar _tmpAvatar;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfAvatar)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfAvatar);
                }
                _tmpAvatar = converters.toAvatar(_tmp_3);
                // Eighteen positional arguments in column order; the constructor parameters must
                // stay in this order for fields to land correctly.
                _item = new CustomersEntity(_tmpId,_tmpName,_tmpAuthToken,_tmpShareBattery,_tmpPosition,_tmpTimePosition,_tmpIdCroups,_tmpAvatarBitmap,_tmpTitle,_tmpSnippet,_tmpAnchorX,_tmpAnchorY,_tmpAzimuth,_tmpIsOpen,_tmpNearbyActive,_tmpNearbyRadius,_tmpNearbyNotify,_tmpAvatar);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reads every customer-circle link; all four columns are numeric, so no null checks or
     * conversions are needed.
     */
    @Override
    public List<CustomerCircleEntity> getCustomerCircles() {
        final String _sql = "select * from CustomerCircleEntity";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIdCustomersEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "idCustomersEntity");
            final int _cursorIndexOfIdCirclesEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "idCirclesEntity");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final List<CustomerCircleEntity> _result = new ArrayList<CustomerCircleEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CustomerCircleEntity _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpIdCustomersEntity;
                _tmpIdCustomersEntity = _cursor.getLong(_cursorIndexOfIdCustomersEntity);
                final long _tmpIdCirclesEntity;
                _tmpIdCirclesEntity = _cursor.getLong(_cursorIndexOfIdCirclesEntity);
                final int _tmpActive;
                _tmpActive = _cursor.getInt(_cursorIndexOfActive);
                // Each link keeps both foreign ids as raw longs; resolving them to customers and
                // circles is left to other queries such as getCustomersByCircle.
                _item = new CustomerCircleEntity(_tmpId,_tmpIdCustomersEntity,_tmpIdCirclesEntity,_tmpActive);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns circles whose active column equals state exactly: state 1 returns rows stored with
     * active 1 and nothing else, and a state with no matching rows gives an empty list.
     */
    @Override
    public List<CirclesTableEntity> getCirclesByState(final int state) {
        final String _sql = "select * from CirclesTableEntity WHERE active = ?";
        // One placeholder is declared here, and it is filled before the query runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // state is widened to long for binding; comparing it with the integer column still matches
        // on plain equality.
        _statement.bindLong(_argIndex, state);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfCoordinates = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinates");
            final int _cursorIndexOfTemporary = CursorUtil.getColumnIndexOrThrow(_cursor, "temporary");
            final int _cursorIndexOfFinishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "finishedAt");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            // The mapping below is the same as in getCircles, so a change to the circle columns
            // has to be made in both methods.
            final List<CirclesTableEntity> _result = new ArrayList<CirclesTableEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CirclesTableEntity _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpOwnerId;
                _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final int _tmpActive;
                _tmpActive = _cursor.getInt(_cursorIndexOfActive);
                final Coordinates _tmpCoordinates;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfCoordinates)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfCoordinates);
                }
                _tmpCoordinates = converters.toCoordinates(_tmp);
                final int _tmpTemporary;
                _tmpTemporary = _cursor.getInt(_cursorIndexOfTemporary);
                final Long _tmpFinishedAt;
                if (_cursor.isNull(_cursorIndexOfFinishedAt)) {
                    _tmpFinishedAt = null;
                } else {
                    _tmpFinishedAt = _cursor.getLong(_cursorIndexOfFinishedAt);
                }
                final Avatar _tmpAvatar;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfAvatar)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfAvatar);
                }
                _tmpAvatar = converters.toAvatar(_tmp_1);
                _item = new CirclesTableEntity(_tmpId,_tmpOwnerId,_tmpName,_tmpActive,_tmpCoordinates,_tmpTemporary,_tmpFinishedAt,_tmpAvatar);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns only customers whose nearbyActive is exactly 1; any other value, including 0 or 2,
     * is left out. The filter is fixed in the SQL, so this method takes no arguments.
     */
    @Override
    public List<CustomersEntity> getActiveCustomers() {
        // The equality is tested in SQL, so filtered-out rows never reach the cursor and the list
        // is sized from matching rows only.
        final String _sql = "select * from CustomersEntity WHERE nearbyActive = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfAuthToken = CursorUtil.getColumnIndexOrThrow(_cursor, "authToken");
            final int _cursorIndexOfShareBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "shareBattery");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfTimePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "timePosition");
            final int _cursorIndexOfIdCroups = CursorUtil.getColumnIndexOrThrow(_cursor, "idCroups");
            final int _cursorIndexOfAvatarBitmap = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarBitmap");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSnippet = CursorUtil.getColumnIndexOrThrow(_cursor, "snippet");
            final int _cursorIndexOfAnchorX = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorX");
            final int _cursorIndexOfAnchorY = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorY");
            final int _cursorIndexOfAzimuth = CursorUtil.getColumnIndexOrThrow(_cursor, "azimuth");
            final int _cursorIndexOfIsOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpen");
            final int _cursorIndexOfNearbyActive = CursorUtil.getColumnIndexOrThrow(_cursor, "nearbyActive");
            final int _cursorIndexOfNearbyRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "nearbyRadius");
            final int _cursorIndexOfNearbyNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "nearbyNotify");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            final List<CustomersEntity> _result = new ArrayList<CustomersEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CustomersEntity _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpAuthToken;
                if (_cursor.isNull(_cursorIndexOfAuthToken)) {
                    _tmpAuthToken = null;
                } else {
                    _tmpAuthToken = _cursor.getString(_cursorIndexOfAuthToken);
                }
                final int _tmpShareBattery;
                _tmpShareBattery = _cursor.getInt(_cursorIndexOfShareBattery);
                final LatLng _tmpPosition;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfPosition)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfPosition);
                }
                // Position text is turned back into a LatLng in the same way as in getCustomers.
                _tmpPosition = converters.toLatLng(_tmp);
                final long _tmpTimePosition;
                _tmpTimePosition = _cursor.getLong(_cursorIndexOfTimePosition);
                final List<Long> _tmpIdCroups;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfIdCroups)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfIdCroups);
                }
                _tmpIdCroups = converters.toLongList(_tmp_1);
                final String _tmpAvatarBitmap;
                if (_cursor.isNull(_cursorIndexOfAvatarBitmap)) {
                    _tmpAvatarBitmap = null;
                } else {
                    _tmpAvatarBitmap = _cursor.getString(_cursorIndexOfAvatarBitmap);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpSnippet;
                if (_cursor.isNull(_cursorIndexOfSnippet)) {
                    _tmpSnippet = null;
                } else {
                    _tmpSnippet = _cursor.getString(_cursorIndexOfSnippet);
                }
                final float _tmpAnchorX;
                _tmpAnchorX = _cursor.getFloat(_cursorIndexOfAnchorX);
                final float _tmpAnchorY;
                _tmpAnchorY = _cursor.getFloat(_cursorIndexOfAnchorY);
                final double _tmpAzimuth;
                _tmpAzimuth = _cursor.getDouble(_cursorIndexOfAzimuth);
                final boolean _tmpIsOpen;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsOpen);
                _tmpIsOpen = _tmp_2 != 0;
                final int _tmpNearbyActive;
                _tmpNearbyActive = _cursor.getInt(_cursorIndexOfNearbyActive);
                final int _tmpNearbyRadius;
                _tmpNearbyRadius = _cursor.getInt(_cursorIndexOfNearbyRadius);
                final int _tmpNearbyNotify;
                _tmpNearbyNotify = _cursor.getInt(_cursorIndexOfNearbyNotify);
                final Avatar _tmpAvatar;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfAvatar)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfAvatar);
                }
                _tmpAvatar = converters.toAvatar(_tmp_3);
                // Built the same way as in getCustomers, so the column order and constructor order
                // are shared by all three customer readers.
                _item = new CustomersEntity(_tmpId,_tmpName,_tmpAuthToken,_tmpShareBattery,_tmpPosition,_tmpTimePosition,_tmpIdCroups,_tmpAvatarBitmap,_tmpTitle,_tmpSnippet,_tmpAnchorX,_tmpAnchorY,_tmpAzimuth,_tmpIsOpen,_tmpNearbyActive,_tmpNearbyRadius,_tmpNearbyNotify,_tmpAvatar);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the customers linked to circle id through CustomerCircleEntity. The IN subquery
     * tests membership, so a customer linked to circle 5 twice still appears once, and a link
     * pointing at a missing customer adds nothing.
     */
    @Override
    public List<CustomersEntity> getCustomersByCircle(final long id) {
        // The subquery selects customer ids from link rows with idCirclesEntity equal to the bound
        // id; the outer query then keeps customer rows whose id is among them.
        final String _sql = "select * from CustomersEntity WHERE id IN (select idCustomersEntity from CustomerCircleEntity WHERE idCirclesEntity = ?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The circle id fills the subquery's single placeholder.
        _statement.bindLong(_argIndex, id);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfAuthToken = CursorUtil.getColumnIndexOrThrow(_cursor, "authToken");
            final int _cursorIndexOfShareBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "shareBattery");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfTimePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "timePosition");
            final int _cursorIndexOfIdCroups = CursorUtil.getColumnIndexOrThrow(_cursor, "idCroups");
            final int _cursorIndexOfAvatarBitmap = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarBitmap");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSnippet = CursorUtil.getColumnIndexOrThrow(_cursor, "snippet");
            final int _cursorIndexOfAnchorX = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorX");
            final int _cursorIndexOfAnchorY = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorY");
            final int _cursorIndexOfAzimuth = CursorUtil.getColumnIndexOrThrow(_cursor, "azimuth");
            final int _cursorIndexOfIsOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpen");
            final int _cursorIndexOfNearbyActive = CursorUtil.getColumnIndexOrThrow(_cursor, "nearbyActive");
            final int _cursorIndexOfNearbyRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "nearbyRadius");
            final int _cursorIndexOfNearbyNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "nearbyNotify");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            // Sized from the number of distinct matching customers, not from the number of link
            // rows.
            final List<CustomersEntity> _result = new ArrayList<CustomersEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CustomersEntity _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpAuthToken;
                if (_cursor.isNull(_cursorIndexOfAuthToken)) {
                    _tmpAuthToken = null;
                } else {
                    _tmpAuthToken = _cursor.getString(_cursorIndexOfAuthToken);
                }
                final int _tmpShareBattery;
                _tmpShareBattery = _cursor.getInt(_cursorIndexOfShareBattery);
                final LatLng _tmpPosition;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfPosition)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfPosition);
                }
                _tmpPosition = converters.toLatLng(_tmp);
                final long _tmpTimePosition;
                _tmpTimePosition = _cursor.getLong(_cursorIndexOfTimePosition);
                final List<Long> _tmpIdCroups;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfIdCroups)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfIdCroups);
                }
                _tmpIdCroups = converters.toLongList(_tmp_1);
                final String _tmpAvatarBitmap;
                if (_cursor.isNull(_cursorIndexOfAvatarBitmap)) {
                    _tmpAvatarBitmap = null;
                } else {
                    _tmpAvatarBitmap = _cursor.getString(_cursorIndexOfAvatarBitmap);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpSnippet;
                if (_cursor.isNull(_cursorIndexOfSnippet)) {
                    _tmpSnippet = null;
                } else {
                    _tmpSnippet = _cursor.getString(_cursorIndexOfSnippet);
                }
                final float _tmpAnchorX;
                _tmpAnchorX = _cursor.getFloat(_cursorIndexOfAnchorX);
                final float _tmpAnchorY;
                _tmpAnchorY = _cursor.getFloat(_cursorIndexOfAnchorY);
                final double _tmpAzimuth;
                _tmpAzimuth = _cursor.getDouble(_cursorIndexOfAzimuth);
                final boolean _tmpIsOpen;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsOpen);
                _tmpIsOpen = _tmp_2 != 0;
                final int _tmpNearbyActive;
                _tmpNearbyActive = _cursor.getInt(_cursorIndexOfNearbyActive);
                final int _tmpNearbyRadius;
                _tmpNearbyRadius = _cursor.getInt(_cursorIndexOfNearbyRadius);
                final int _tmpNearbyNotify;
                _tmpNearbyNotify = _cursor.getInt(_cursorIndexOfNearbyNotify);
                final Avatar _tmpAvatar;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfAvatar)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfAvatar);
                }
                _tmpAvatar = converters.toAvatar(_tmp_3);
                // Same eighteen-argument construction as the other customer readers; all three
                // must change together if the customer columns change.
                _item = new CustomersEntity(_tmpId,_tmpName,_tmpAuthToken,_tmpShareBattery,_tmpPosition,_tmpTimePosition,_tmpIdCroups,_tmpAvatarBitmap,_tmpTitle,_tmpSnippet,_tmpAnchorX,_tmpAnchorY,_tmpAzimuth,_tmpIsOpen,_tmpNearbyActive,_tmpNearbyRadius,_tmpNearbyNotify,_tmpAvatar);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reads every place-customer row; actionPlace and timeAction come back as text and are passed
     * on unparsed.
     */
    @Override
    public List<PlaceCustomerEntity> getPlaceCustomers() {
        final String _sql = "select * from PlaceCustomerEntity";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "placeId");
            final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
            final int _cursorIndexOfActionPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "actionPlace");
            final int _cursorIndexOfTimeAction = CursorUtil.getColumnIndexOrThrow(_cursor, "timeAction");
            final List<PlaceCustomerEntity> _result = new ArrayList<PlaceCustomerEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final PlaceCustomerEntity _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpPlaceId;
                _tmpPlaceId = _cursor.getLong(_cursorIndexOfPlaceId);
                final long _tmpCustomerId;
                _tmpCustomerId = _cursor.getLong(_cursorIndexOfCustomerId);
                final String _tmpActionPlace;
                // Both text columns may be NULL and are passed to the entity as null in that case.
                if (_cursor.isNull(_cursorIndexOfActionPlace)) {
                    _tmpActionPlace = null;
                } else {
                    _tmpActionPlace = _cursor.getString(_cursorIndexOfActionPlace);
                }
                final String _tmpTimeAction;
                if (_cursor.isNull(_cursorIndexOfTimeAction)) {
                    _tmpTimeAction = null;
                } else {
                    _tmpTimeAction = _cursor.getString(_cursorIndexOfTimeAction);
                }
                // Five positional arguments in column order: id, placeId, customerId, actionPlace,
                // timeAction.
                _item = new PlaceCustomerEntity(_tmpId,_tmpPlaceId,_tmpCustomerId,_tmpActionPlace,_tmpTimeAction);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reads every table-name/update-time row as two strings, in cursor order.
     */
    @Override
    public List<UpdateDateEntity> getUpdateDates() {
        final String _sql = "select * from UpdateDateEntity";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // The cursor column is named table; the lookup here is by name, so the backtick
            // quoting used in SQL is not needed.
            final int _cursorIndexOfTable = CursorUtil.getColumnIndexOrThrow(_cursor, "table");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final List<UpdateDateEntity> _result = new ArrayList<UpdateDateEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final UpdateDateEntity _item;
                final String _tmpTable;
                if (_cursor.isNull(_cursorIndexOfTable)) {
                    _tmpTable = null;
                } else {
                    _tmpTable = _cursor.getString(_cursorIndexOfTable);
                }
                final String _tmpUpdatedAt;
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                    _tmpUpdatedAt = null;
                } else {
                    _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                }
                // Either value may be null when the stored column is NULL.
                _item = new UpdateDateEntity(_tmpTable,_tmpUpdatedAt);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reads every customer position row; lat and lon come back as doubles and accuracy and battery
     * as ints.
     */
    @Override
    public List<CustomerGeoEntity> getCustomerGeos() {
        final String _sql = "select * from CustomerGeoEntity";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
            final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
            final int _cursorIndexOfBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "battery");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final List<CustomerGeoEntity> _result = new ArrayList<CustomerGeoEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CustomerGeoEntity _item;
                final long _tmpCustomerId;
                _tmpCustomerId = _cursor.getLong(_cursorIndexOfCustomerId);
                final double _tmpLat;
                _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                final double _tmpLon;
                _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
                final int _tmpAccuracy;
                _tmpAccuracy = _cursor.getInt(_cursorIndexOfAccuracy);
                final int _tmpBattery;
                _tmpBattery = _cursor.getInt(_cursorIndexOfBattery);
                final String _tmpUpdatedAt;
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                    _tmpUpdatedAt = null;
                } else {
                    _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                }
                // Six positional arguments in column order, starting with customerId because this
                // table has no separate id column.
                _item = new CustomerGeoEntity(_tmpCustomerId,_tmpLat,_tmpLon,_tmpAccuracy,_tmpBattery,_tmpUpdatedAt);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the position rows whose customerId equals the argument; a customer with no stored
     * position gives an empty list.
     */
    @Override
    public List<CustomerGeoEntity> getCustomerGeosByCustomer(final long customerId) {
        final String _sql = "select * from CustomerGeoEntity where customerId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The customer id fills the single placeholder before the query runs.
        _statement.bindLong(_argIndex, customerId);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
            final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
            final int _cursorIndexOfBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "battery");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            // The mapping below repeats getCustomerGeos, so the two methods must change together.
            final List<CustomerGeoEntity> _result = new ArrayList<CustomerGeoEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CustomerGeoEntity _item;
                final long _tmpCustomerId;
                _tmpCustomerId = _cursor.getLong(_cursorIndexOfCustomerId);
                final double _tmpLat;
                _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                final double _tmpLon;
                _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
                final int _tmpAccuracy;
                _tmpAccuracy = _cursor.getInt(_cursorIndexOfAccuracy);
                final int _tmpBattery;
                _tmpBattery = _cursor.getInt(_cursorIndexOfBattery);
                final String _tmpUpdatedAt;
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                    _tmpUpdatedAt = null;
                } else {
                    _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                }
                _item = new CustomerGeoEntity(_tmpCustomerId,_tmpLat,_tmpLon,_tmpAccuracy,_tmpBattery,_tmpUpdatedAt);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Lists, for the place id given, each matching place-customer row together with that
     * customer's name and avatar. Because the WHERE clause tests b.placeId, a customer with no row
     * for this place does not appear; a customer with two rows for the place appears twice.
     */
    @Override
    public List<ActionPlacesDB> getPlaceVisits(final long id) {
        // Joins CustomersEntity a to PlaceCustomerEntity b on customer id, then keeps rows whose
        // placeId equals the argument. Example: customer 3 with two rows for place 7 yields two
        // results for id 7, each with that customer's name and avatar.
        final String _sql = "select a.name, a.avatar, b.actionPlace, b.timeAction\n        from CustomersEntity a LEFT JOIN PlaceCustomerEntity b ON a.id = b.customerId \n        WHERE b.placeId = ?\n        ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // name and avatar come from CustomersEntity, actionPlace and timeAction from
            // PlaceCustomerEntity; the lookup uses these result names, so the select list must
            // keep them.
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            final int _cursorIndexOfActionPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "actionPlace");
            final int _cursorIndexOfTimeAction = CursorUtil.getColumnIndexOrThrow(_cursor, "timeAction");
            final List<ActionPlacesDB> _result = new ArrayList<ActionPlacesDB>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ActionPlacesDB _item;
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final Avatar _tmpAvatar;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfAvatar)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfAvatar);
                }
                // The customer's avatar text is converted back to an Avatar here, so
                // ActionPlacesDB receives an object, not the stored text.
                _tmpAvatar = converters.toAvatar(_tmp);
                final String _tmpActionPlace;
                if (_cursor.isNull(_cursorIndexOfActionPlace)) {
                    _tmpActionPlace = null;
                } else {
                    _tmpActionPlace = _cursor.getString(_cursorIndexOfActionPlace);
                }
                final String _tmpTimeAction;
                if (_cursor.isNull(_cursorIndexOfTimeAction)) {
                    _tmpTimeAction = null;
                } else {
                    _tmpTimeAction = _cursor.getString(_cursorIndexOfTimeAction);
                }
                // Four positional arguments: name, avatar, actionPlace, timeAction, the order of
                // the select list.
                _item = new ActionPlacesDB(_tmpName,_tmpAvatar,_tmpActionPlace,_tmpTimeAction);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Pairs the name of place place with the name of customer customer. Both ids filter a
     * two-table cross product, so one place row and one customer row give one result, and if
     * either id has no row the list is empty.
     */
    @Override
    public List<PlacesNotify> getPlacesNotify(final long place, final long customer) {
        // Both tables have a name column, so the customer's is renamed username; without the
        // aliases the two would share a name and the lookups below could not tell them apart.
        final String _sql = "select a.name as name, b.name as username from PlacesEntity a, CustomersEntity b WHERE a.id = ? and b.id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, place);
        _argIndex = 2;
        // Parameters are positional: the place id fills the first placeholder and the customer id
        // the second, matching a.id and b.id in that order.
        _statement.bindLong(_argIndex, customer);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final List<PlacesNotify> _result = new ArrayList<PlacesNotify>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final PlacesNotify _item;
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpUsername;
                if (_cursor.isNull(_cursorIndexOfUsername)) {
                    _tmpUsername = null;
                } else {
                    _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                }
                // PlacesNotify gets the place name first and the customer name second, either of
                // which may be null when the stored column is NULL.
                _item = new PlacesNotify(_tmpName,_tmpUsername);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns Collections.emptyList(), a shared immutable empty list; it is static, so it needs no
     * instance and does not depend on the database.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
