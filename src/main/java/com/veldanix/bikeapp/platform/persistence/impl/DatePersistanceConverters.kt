/*
 * Room converters between java.sql.Date and epoch milliseconds; null passes through unchanged in
 * both directions.
 */
package com.veldanix.bikeapp.platform.persistence.impl

import androidx.room.TypeConverter
import java.sql.Date

object DatePersistanceConverters {

    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        return value?.let {
            return Date(it)
        }
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }
}
