package com.nio.pe.oss.mypowerhome.library.presenter

/** The more-settings page's rules. */
class MoreSettingPresenter {
    /** The state of the light brightness setting (whether the charger allows it is decided by IsAbleToSettingConsumer). */
    class StatusForLightBrightnessSetting
}
