/*
 * Holds six named int constants in a final class that cannot be instantiated, with ascending
 * values from 0x7f0b0000 to 0x7f0b0015 that the compiler inlines into callers.
 */
package com.nio.paymentsdk;

public final class integer {
    private integer() {
    }

    public static final int abc_config_activityDefaultDur = 0x7f0b0000;
    public static final int abc_config_activityShortDur = 0x7f0b0001;
    public static final int animation_default_duration = 0x7f0b0002;
    public static final int cancel_button_image_alpha = 0x7f0b0005;
    public static final int config_tooltipAnimTime = 0x7f0b0007;
    public static final int status_bar_notification_info_maxnum = 0x7f0b0015;
}
