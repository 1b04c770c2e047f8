package com.nio.vomconfuisdk.feature.car.adapter

/** Rules of the version cards. */
object Utils {
    /** True while no card has been picked: every card then shows as a candidate. */
    @JvmStatic
    fun isAllSelected(items: List<VersionAdapter.VehicleInfoItem>) = items.none { it.isSelected }

    /** A one-line description as lines: each comma-separated part on its own line. */
    @JvmStatic
    fun formatDesc(desc: String) = desc.split(',', '，', ';', '；').map { it.trim() }.filter { it.isNotEmpty() }.joinToString("\n")
}
