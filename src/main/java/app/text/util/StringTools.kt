/*
 * Holds one shared instance of each number and date formatter used by the text helpers, all built
 * with the device's default locale when the object is first accessed. The date patterns parse and
 * print in the default time zone. updatedAtFormat treats its '.000000Z' suffix as fixed literal
 * text, so the trailing Z is not read as a zone.
 */
package app.text.util

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Locale

object StringTools {
    /**
     * Groups digits in threes and keeps at most two fraction digits, always with a comma decimal
     * and a space separator whatever the locale: 1234567.891 prints as "1 234 567,89".
     */
    val decimalFormat: DecimalFormat = DecimalFormat(
        "###,###,###.##",
        DecimalFormatSymbols(Locale.getDefault()).apply {
            decimalSeparator = ','
            groupingSeparator = ' '
        }
    )

    val dayMothChartCircleTrakerDateFormat = SimpleDateFormat("dd / MM / yyyy", Locale.getDefault())
    /**
     * Parsing requires the spaces around each slash exactly as written.
     */
    val dayMothChartCircleTrakerFullDateFormat = SimpleDateFormat("dd / MM / yyyy HH:mm", Locale.getDefault())
    val slashDateTimeFormat = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())
    val shortDayMonthYearFormat = SimpleDateFormat("d MMM yyyy", Locale.getDefault())
    val monthDayYearFormat = SimpleDateFormat("MMM d, yyyy", Locale.getDefault())
    val weekdayDayMonthFormat = SimpleDateFormat("EEEE, d MMM", Locale.getDefault())
    val weekdayDayMonthNameFormat = SimpleDateFormat("EEEE, dd MMMM", Locale.getDefault())
    val dayMonthNameFormat = SimpleDateFormat("d MMMM", Locale.getDefault())
    val weekdayFormat = SimpleDateFormat("E", Locale.getDefault())
    val monthShortFormat = SimpleDateFormat("MMM", Locale.getDefault())
    /**
     * LLLL gives the standalone month name, which differs from MMMM in languages that inflect
     * month names.
     */
    val standaloneMonthFormat = SimpleDateFormat("LLLL", Locale.getDefault())
    val dottedDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    val dayMonthNameZeroFormat = SimpleDateFormat("dd MMMM", Locale.getDefault())
    val dayMonthNameYearFormat = SimpleDateFormat("d MMMM yyyy", Locale.getDefault())
    val dayMonthNameAltFormat = SimpleDateFormat("d MMMM", Locale.getDefault())
    val isoDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    val isoYearMonthFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault())
    val monthYearFormat = SimpleDateFormat("MMM yyyy", Locale.getDefault())
    val dottedDateAltFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    val ordersDateFormat = SimpleDateFormat("d MMMM HH:mm", Locale.getDefault())
    val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    val updatedAtFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'.000000Z'", Locale.getDefault())
    val isoDateTimeSecondsFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
}
