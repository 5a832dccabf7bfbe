/*
 * Room database base that exposes LocationDao for reading and writing location data.
 */
package com.raltelio.data.db

import androidx.room.RoomDatabase
import app.data.dao.LocationDao

abstract class ADatabase : RoomDatabase() {
    abstract fun dao(): LocationDao

}
