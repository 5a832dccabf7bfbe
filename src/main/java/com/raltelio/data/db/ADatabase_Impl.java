package com.raltelio.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.LocationDao;
import app.data.dao.LocationDaoImpl;

/**
 * Written by hand in place of the Room annotation processor's output for ADatabase (room-runtime
 * 2.3.0 loads "ADatabase_Impl" from Room.databaseBuilder(...).build()). The tables and columns are
 * the ones LocationDaoImpl's SQL reads and writes; avatar, coordinates, position and idCroups are
 * Converters JSON text.
 */
public final class ADatabase_Impl extends ADatabase {
    /**
     * This one list drives table drops, invalidation tracking and clearing, so a new table must be
     * added here as well as in createAllTables.
     */
    private static final String[] TABLES = {"PlacesEntity", "CirclesTableEntity", "CustomersEntity",
            "CustomerCircleEntity", "PlaceCustomerEntity", "UpdateDateEntity", "CustomerGeoEntity"};

    /**
     * Volatile so the unlocked read in dao() sees a fully built instance published by another
     * thread.
     */
    private volatile LocationDao _locationDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1. The identity hash passed here must equal the one written to
        // room_master_table, or Room refuses to open the existing file.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `PlacesEntity` (`id` INTEGER NOT NULL, `customerId` INTEGER NOT NULL, `name` TEXT NOT NULL, `avatar` TEXT NOT NULL, `isNotify` INTEGER NOT NULL, `defaultPlaceType` INTEGER NOT NULL, `coordinates` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_PlacesEntity_id_customerId` ON `PlacesEntity` (`id`, `customerId`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CirclesTableEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ownerId` INTEGER NOT NULL, `name` TEXT NOT NULL, `active` INTEGER NOT NULL, `coordinates` TEXT, `temporary` INTEGER NOT NULL, `finishedAt` INTEGER, `avatar` TEXT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CustomersEntity` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `authToken` TEXT NOT NULL, `shareBattery` INTEGER NOT NULL, `position` TEXT NOT NULL, `timePosition` INTEGER NOT NULL, `idCroups` TEXT NOT NULL, `avatarBitmap` TEXT, `title` TEXT NOT NULL, `snippet` TEXT NOT NULL, `anchorX` REAL NOT NULL, `anchorY` REAL NOT NULL, `azimuth` REAL NOT NULL, `isOpen` INTEGER NOT NULL, `nearbyActive` INTEGER NOT NULL, `nearbyRadius` INTEGER NOT NULL, `nearbyNotify` INTEGER NOT NULL, `avatar` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CustomerCircleEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `idCustomersEntity` INTEGER NOT NULL, `idCirclesEntity` INTEGER NOT NULL, `active` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `PlaceCustomerEntity` (`id` INTEGER NOT NULL, `placeId` INTEGER NOT NULL, `customerId` INTEGER NOT NULL, `actionPlace` TEXT NOT NULL, `timeAction` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_PlaceCustomerEntity_placeId_customerId` ON `PlaceCustomerEntity` (`placeId`, `customerId`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `UpdateDateEntity` (`table` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, PRIMARY KEY(`table`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CustomerGeoEntity` (`customerId` INTEGER NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `accuracy` INTEGER NOT NULL, `battery` INTEGER NOT NULL, `updatedAt` TEXT NOT NULL, PRIMARY KEY(`customerId`))");
                // Room reads the identity hash back from row 42 of this table when opening, so the
                // value written below must stay in step with the hash passed to RoomOpenHelper.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd990c67fe934ab47b2ee366039e89f27')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops every listed table, then lets registered callbacks react to the
                // destructive migration.
                for (String _table : TABLES) {
                    _db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
                }
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is assigned before the invalidation tracker starts, because the
                // tracker and later queries go through it.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }
        }, "d990c67fe934ab47b2ee366039e89f27", "d990c67fe934ab47b2ee366039e89f27");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only these tables are observed, so LiveData or Flow queries on any other table would not
        // refresh.
        return new InvalidationTracker(this, TABLES);
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless main-thread queries were allowed on the
        // builder.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All deletes run in one transaction, so a failure part-way leaves every table as it
            // was.
            super.beginTransaction();
            for (String _table : TABLES) {
                _db.execSQL("DELETE FROM `" + _table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after endTransaction so the deletes are committed, and it pushes the WAL into
            // the main file before compacting.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it is skipped when an outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public LocationDao dao() {
        // The fast path avoids locking once the DAO exists. The second null check under the lock
        // stops two threads from each building one.
        if (_locationDao != null) {
            return _locationDao;
        }
        synchronized (this) {
            if (_locationDao == null) {
                _locationDao = new LocationDaoImpl(this);
            }
            return _locationDao;
        }
    }
}
