/*
 * Holds Android array resource IDs as static final int constants, to pass to Resources array
 * lookups; the _en and _km variants each have their own ID.
 */
package com.nio.moments;

public final class R$array {
    public static final int WheelArrayDefault = 2130903043;
    public static final int WheelArrayWeek = 2130903044;
    public static final int base_week = 2130903046;
    public static final int channel_dislike_reason = 2130903048;
    public static final int channel_dislike_reason_en = 2130903049;
    public static final int distance_unit = 2130903059;
    public static final int distance_unit_km = 2130903060;
    public static final int duration_unit = 2130903061;
    public static final int person_unit = 2130903072;

    private R$array() {
    }
}
