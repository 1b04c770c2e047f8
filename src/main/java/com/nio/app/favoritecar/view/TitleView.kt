/*
 * Shows the car page's title bar: the car name, the order status, a dot with tap-to-switch when
 * there are several cars, and a right icon that opens either car details or a configuration popup.
 * setData drives all of it and can be called repeatedly. Each branch sets or clears its own
 * listener, so a later call replaces what an earlier one wired up.
 */
package com.nio.app.favoritecar.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.nio.app.favoritecar.R
import com.nio.app.favoritecar.data.bean.OrderBlockBean
import com.nio.vomorderuisdk.view.popupwindow.CarTabConfPopup
import com.nio.vomorderuisdk.view.popupwindow.CarTabConfPopupWindow
import com.nio.vomuicore.view.popupwindow.BasePopupWindow
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class TitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val titleText: TextView
    private val carDot: ImageView
    private val carListIcon: ImageView
    private val orderStatusText: TextView
    private val titleLayout: RelativeLayout

    init {
        val view = View.inflate(context, R.layout.favorite_car_title_view, this)
        titleLayout = view.findViewById(R.id.rlTitle)
        titleText = view.findViewById(R.id.tvTitle)
        carDot = view.findViewById(R.id.ivCarDot)
        carListIcon = view.findViewById(R.id.ivCarList)
        orderStatusText = view.findViewById(R.id.tvOrderStatus)
    }

    /**
     * Swaps the icon to the "more" glyph and, on tap, opens the car tab configuration popup for
     * this car type, anchored below and to the right of the icon.
     */
    private fun initConfView(orderBlockBean: OrderBlockBean) {
        carListIcon.setImageResource(R.mipmap.icon_car_tab_more_24)
        carListIcon.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(v: View?) {
                val mCarTabConfPopupWindow = CarTabConfPopupWindow(v,
                        R.layout.puw_car_tab_conf,
                        context,
                        0,
                        orderBlockBean.carType,
                        "",
                        object : CarTabConfPopupWindow.IDeleteConfListener {
                            // Both popup callbacks have empty bodies, so this view does not
                            // respond to choices made in the popup.
                            override fun onClick(
                                popWindow: BasePopupWindow,
                                view: View,
                                adapter: CarTabConfPopup.FilterAdapter,
                                position: Int
                            ) {
                            }

                            override fun onttt(popWindow: BasePopupWindow, view: View, position: Int) {
                            }

                        })
                mCarTabConfPopupWindow.show(BasePopupWindow.Location.BELOW_RIGHT)
                // After the popup opens, the click is reported to the Sensors Data analytics
                // tracker.
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
    }

    fun setData(orderBlockBean: OrderBlockBean, carCount: Int, showDetailIcon: Boolean, detailFlag: Boolean) {
        titleText.text = orderBlockBean.carName

        // For example, a carCount of 2 shows the dot and lets a title tap switch cars, while 1 or
        // 0 hides the dot.
        if (carCount > 1) {
            carDot.visibility = View.VISIBLE
            titleLayout.setOnClickListener(CarSwitchClickListener(this))
        } else {
            // INVISIBLE keeps the dot's space so the title does not shift. Clearing the listener
            // stops a switch handler from an earlier call from lingering.
            carDot.visibility = View.INVISIBLE
            titleLayout.setOnClickListener(null)
        }

        // Detail mode passes detailFlag and the bean to the detail listener; otherwise the
        // configuration popup is wired instead.
        if (showDetailIcon) {
            carListIcon.setImageResource(R.mipmap.icon_favorite_car_details)
            carListIcon.setOnClickListener(CarDetailClickListener(this, detailFlag, orderBlockBean))
        } else {
            initConfView(orderBlockBean)
        }

        orderStatusText.text = orderBlockBean.statusName
    }
}
