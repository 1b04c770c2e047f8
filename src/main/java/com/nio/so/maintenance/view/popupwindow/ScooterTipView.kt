package com.nio.so.maintenance.view.popupwindow

import com.nio.so.commonlib.view.popupwindow.BasePopupWindow

/** The courtesy-scooter tip over the booking screen. */
class ScooterTipView : BasePopupWindow()
