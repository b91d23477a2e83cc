package com.base.framework.billing.utils

/**
 * Readable forms of the store's billing periods (ISO 8601: P3D, P1W, P1M, P1Y...).
 */
object BillingFormatUtils {
    private val units = mapOf('D' to "day", 'W' to "week", 'M' to "month", 'Y' to "year")

    /**
     * "P1M" gives "1 month", "P3D" "3 days"; a bare count of days such as "7" gives "7 days".
     * Anything else is returned as it is.
     */
    fun getTimePackage(period: String): String {
        period.toIntOrNull()?.let { return plural(it, "day") }
        val match = Regex("P(\\d+)([DWMY])").matchEntire(period) ?: return period
        return plural(match.groupValues[1].toInt(), units.getValue(match.groupValues[2][0]))
    }

    /**
     * The package's name: "P1W" gives "Weekly", "P1M" "Monthly", "P1Y" "Yearly"; other lengths
     * are named by getTimePackage.
     */
    fun getNamePackage(period: String): String = when (period) {
        "P1W" -> "Weekly"
        "P1M" -> "Monthly"
        "P1Y" -> "Yearly"
        else -> getTimePackage(period)
    }

    private fun plural(count: Int, unit: String) = if (count == 1) "1 $unit" else "$count ${unit}s"
}
