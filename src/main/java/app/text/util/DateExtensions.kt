/*
 * Turns updatedAt-style timestamp strings into display text or epoch millis through the shared
 * StringTools formatters. Parse failures are swallowed: text results fall back to an empty string,
 * millisecond results to 0L, and parseDayMonthYearTime to null. Several helpers add the default
 * zone's offset at the parsed instant.
 */
package app.text.util

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

fun String.formatOrdersDate(): String {
    var result = ""
    try {
        val date = StringTools.updatedAtFormat.parse(this)
        // No offset is added here, so an input clock time of 14:07 prints as 14:07.
        result = date?.let { StringTools.ordersDateFormat.format(it) }.orEmpty()
    } catch (_: Exception) {
    }
    return result
}

fun String.toLocalTime(): String {
    var result = ""
    try {
        val date = StringTools.updatedAtFormat.parse(this)
        date?.let {
            // The stored time was read as default-zone wall time, so adding the zone offset in force
            // at that date shifts it to local time.
            val offset = TimeZone.getDefault().getOffset(it.time)
            // In a UTC+3 zone an input of 10:15 prints as 13:15.
            result = StringTools.timeFormat.format(Date(it.time + offset))
        }
    } catch (_: Exception) {
    }

    return result
}

fun String.parseUpdatedAtMillis(): Long {
    var result = 0L
    try {
        // A parse failure also yields 0L, which cannot be told apart from the epoch instant.
        result = StringTools.updatedAtFormat.parse(this)?.time ?: 0L
    } catch (_: Exception) {
    }
    return result
}

fun String.parseMillisWithOffset(): Long {
    var result = 0L
    try {
        val base = StringTools.updatedAtFormat.parse(this)?.time ?: 0L
        val offset = TimeZone.getDefault().getOffset(base)
        // Checking base first keeps a failed parse at 0L rather than returning the bare offset.
        if (base != 0L) {
            result = base + offset
        }
    } catch (_: Exception) {
    }
    return result
}

fun todayAndYesterdayDates(): Pair<String, String> {
    val calendar = Calendar.getInstance()
    val today = StringTools.dayMonthNameAltFormat.format(calendar.time)
    // Calendar.add rolls back across month and year boundaries.
    calendar.add(Calendar.DATE, -1)
    val yesterday = StringTools.dayMonthNameAltFormat.format(calendar.time)
    return Pair(today, yesterday)
}

fun String.parseDayMonthYearTime(): Date? {
    return try {
        StringTools.dayMothChartCircleTrakerFullDateFormat.parse(this)
    } catch (_: Exception) {
        null
    }
}

fun String.toDayMonthString(): String {
    var result = ""
    try {
        val date = StringTools.updatedAtFormat.parse(this)
        date?.let {
            val offset = TimeZone.getDefault().getOffset(it.time)
            // The shift can change the day: 23:30 in a UTC+2 zone prints as the following day.
            result = StringTools.dayMonthNameAltFormat.format(Date(it.time + offset))
        }
    } catch (_: Exception) {
    }

    return result
}

fun Date.toChartDayMonth(): String {
    return StringTools.dayMothChartCircleTrakerDateFormat.format(this)
}

fun Date.toChartDayMonthYear(): String {
    return StringTools.dayMothChartCircleTrakerFullDateFormat.format(this)
}

fun String.parseToLocalMillis(): Long {
    var result = 0L
    try {
        val date = StringTools.updatedAtFormat.parse(this)
        date?.let {
            val offset = TimeZone.getDefault().getOffset(it.time)
            // Unlike parseMillisWithOffset, the offset is added without a zero check.
            result = it.time + offset
        }
    } catch (_: Exception) {
    }

    return result
}
