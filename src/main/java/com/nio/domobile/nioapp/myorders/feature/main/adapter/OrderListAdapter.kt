/*
 * Binds service orders into the rows of a RecyclerView; the binding itself is the public companion
 * function setItemViw, which onBindViewHolder calls. Each bind fills the text fields, picks a
 * location string by order type and lays out zero, one or two action buttons. For certain payment
 * buttons it starts an OrderCountDownTimer and keeps it on the holder, so a later bind of that
 * holder cancels it. The companion also keeps a selected index and a refresh callback that all
 * instances share.
 */
package com.nio.domobile.nioapp.myorders.feature.main.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.nio.domobile.base.utils.DateUtil
import com.nio.domobile.base.utils.KotlinUtil
import com.nio.domobile.base.utils.ViewUtils
import com.nio.domobile.nioapp.myorders.R
import com.nio.domobile.nioapp.myorders.data.bean.OrderActionButtonResponse
import com.nio.domobile.nioapp.myorders.data.bean.ServiceOrderVoResponse
import com.nio.domobile.nioapp.myorders.data.config.OrderTypeEnum
import com.nio.domobile.nioapp.myorders.feature.main.base.BaseOrderAdapter
import kotlin.jvm.internal.Ref

class OrderListAdapter(private val orders: MutableList<ServiceOrderVoResponse>, private val context: Context?) :
    BaseOrderAdapter<ServiceItemViewHolder>() {

    override fun getItemCount() = orders.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ServiceItemViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.myorder_item_order_service, parent, false))

    override fun onBindViewHolder(holder: ServiceItemViewHolder, position: Int) {
        // Nothing is bound when context is null, so a recycled row keeps whatever it showed
        // before.
        if (context != null) setItemViw(context, holder, orders[position])
    }

    companion object {
        /**
         * Companion state is shared by every adapter instance, and the last value set wins.
         */
        private var selectedIndex: Int = 0
        /**
         * This is the refresh callback returned by getRefresh; registerRefresh and setRefresh both
         * replace it.
         */
        private var refresh: Refresh? = null

        fun setSelectedIndex(selectedIndex: Int) {
            this.selectedIndex = selectedIndex
        }

        fun getRefresh(): Refresh? {
            return refresh
        }

        fun setRefresh(refresh: Refresh?) {
            this.refresh = refresh
        }

        /**
         * 倒计时
         */
        private fun startCountDown(
            expireTime: Long,
            buttonResponse: OrderActionButtonResponse,
            textView: TextView,
            holder: ServiceItemViewHolder
        ) {
            // Only buttons whose code contains one of these two strings get a countdown, and only
            // while expireTime lies in the future. For example, an expireTime 90000 ms ahead
            // starts a 90-second timer that ticks every 1000 ms.
            if (buttonResponse.getCode().contains("peBatteryRentalCreatePay") || buttonResponse.getCode()
                    .contains("peFlexibleUpgradePay")
            ) {
                if (expireTime > System.currentTimeMillis()) {
                    val time = expireTime - System.currentTimeMillis()
                    countDown(time, buttonResponse, textView, holder)
                }
            }
        }

        /**
         * 取消倒计时
         */
        private fun cancelCountDown(holder: ServiceItemViewHolder) {
            val countDownTimer = holder.countDownTimer
            countDownTimer?.cancel()
        }

        /**
         * 开始运行倒计时
         */
        private fun countDown(
            time: Long,
            buttonResponse: OrderActionButtonResponse,
            textView: TextView,
            holder: ServiceItemViewHolder
        ) {
            // The timer is stored on the holder so that the next bind of this recycled view can
            // cancel it before it writes into another order's button.
            holder.countDownTimer = OrderCountDownTimer(textView, buttonResponse, time, time, 1000).start()
        }

        /**
         * Binds one order into a holder: name, date, points badge, pay description, location,
         * buttons with an optional countdown, status and row click. Name and date are written only
         * when non-null, so otherwise the holder keeps its earlier text.
         */
        fun setItemViw(
            context: Context,
            holder: ServiceItemViewHolder,
            item: ServiceOrderVoResponse
        ) {

            var expireTime: Long? = item.expireTime

            if (item.getOrderName() != null)
                holder.orderNameView.text = item.getOrderName()

            /**
             * 日期展示区域
             */
            if (item.getCreateTime() != null) {
                holder.createTimeView.text = DateUtil.formatDate(item.getCreateTime().toString())
            }
            val priceIntegral = item.priceIntegral
            // The points view shows only for a positive priceIntegral; null or zero hides it.
            if (priceIntegral != null && priceIntegral > 0) {
                holder.pointsView.visibility = View.VISIBLE
            } else {
                holder.pointsView.visibility = View.GONE
            }
            if (TextUtils.isEmpty(item.getPayDesc())) {
                holder.payDescView.text = item.getPayDesc()
                holder.payDescView.visibility = View.GONE
            } else {
                holder.payDescView.text = item.getPayDesc()
                holder.payDescView.visibility = View.VISIBLE
            }
            /**
             * 地点展示区域
             */

            var address: String = ""
            // Location depends on order type. VOM_PE_MAINTAIN joins address and parking space with
            // two spaces, or falls back to whichever is present. PE_SHAMAN and PE_SHAMAN_CHANGE
            // use resourceAddress, and BATTERY_FLEXIBLE_UPGRADE uses the pick-up name.
            // SO_DDRIVING, SO_DESTINATION_TRAVEL and PE_BATTERY_RENTAL join two ends with " - "
            // only when both are present. Any other type uses address.
            if (item.getOrderType() == OrderTypeEnum.VOM_PE_MAINTAIN.getValue()) {
                if (item.getAddress() != null && item.getParkingSpaceNo() != null) {
                    // For example, address "A" and space "12" give "A  12".
                    address = item.getAddress() + "  " + item.parkingSpaceNo
                } else if (item.getAddress() != null) {
                    address = item.getAddress().toString()
                } else if (item.getParkingSpaceNo() != null) {
                    address = item.getParkingSpaceNo().toString()
                } else {
                    address = ""
                }

            } else if (item.getOrderType() == OrderTypeEnum.PE_SHAMAN.getValue()) {
                if (item.getResourceAddress() != null) {
                    address = item.getResourceAddress().toString()
                } else {
                    address = ""
                }

            } else if (item.getOrderType() == OrderTypeEnum.PE_SHAMAN_CHANGE.getValue()) {
                if (item.getResourceAddress() != null) {
                    address = item.getResourceAddress().toString()
                } else {
                    address = ""
                }

            } else if (item.getOrderType() == OrderTypeEnum.BATTERY_FLEXIBLE_UPGRADE.getValue()) {
                if (item.getPickUpName() != null) {
                    address = item.getPickUpName().toString()
                } else {
                    address = ""
                }

            } else if (item.getOrderType() == OrderTypeEnum.SO_DDRIVING.getValue()) {
                if (item.getServiceStart() != null && item.getServiceEnd() != null) {
                    address = item.getServiceStart().toString() + " - " + item.getServiceEnd()
                } else {
                    address = ""
                }

            } else if (item.getOrderType() == OrderTypeEnum.PE_BATTERY_RENTAL.getValue()) {
                //电池的
                if (item.getPickUpName() != null && item.getReturnName() != null) {
                    address = item.getPickUpName().toString() + " - " + item.getReturnName()
                } else {
                    address = ""
                }

            } else if (item.getOrderType() == OrderTypeEnum.SO_DESTINATION_TRAVEL.getValue()) {
                if (item.getServiceStart() != null && item.getServiceEnd() != null) {
                    address = item.getServiceStart().toString() + " - " + item.getServiceEnd()
                } else {
                    address = ""
                }

            } else {

                if (item.getAddress() != null) {
                    address = item.getAddress().toString()
                } else {
                    address = ""
                }

            }


            // An empty result hides the location view.
            if (address == "") {

                holder.locationView.setText(address)
                holder.locationView.setVisibility(View.GONE)
            } else {
                holder.locationView.setText(address)
                holder.locationView.setVisibility(View.VISIBLE)
            }

            /** 按钮区域 */
            if (holder.countDownTimer != null) {
                cancelCountDown(holder)
            }
            var button: List<OrderActionButtonResponse>? = item.buttons
            if (button != null && !button.isEmpty()) {
                //按钮展示区域
                var view: View = holder.buttonAreaView
                var layoutParams = view.layoutParams
                // The button area is 65 dp tall when there are buttons and shrinks to 20 dp when
                // there are none.
                layoutParams.height = ViewUtils.dp2px(context,  65F);
                view.setLayoutParams(layoutParams)
                // With two or more buttons, only the first two are used. They go to
                // KotlinUtil.safeLet together with a ButtonSortCallback built from two empty Ref
                // holders, the expire time, the holder and the context.
                if (button!!.size > 1) {

                    var button1Response = Ref.ObjectRef<OrderActionButtonResponse>()
                    var button2Response = Ref.ObjectRef<OrderActionButtonResponse>()
                    var response1 = button.get(0)
                    var response2 = button.get(1)

                    KotlinUtil.safeLet(response1, response2,ButtonSortCallback(button1Response, button2Response, expireTime,holder,context))


                } else {
                    // With exactly one button, the second view is hidden. The first shows the
                    // button name, runs a countdown when expireTime is set and gets an
                    // ItemButtonClickListener over the whole list.
                    holder.secondButton.visibility = View.GONE
                    holder.firstButton.visibility = View.VISIBLE
                    if (button!!.get(0) != null) {
                        if (expireTime != null) {
                            startCountDown(expireTime!!, button.get(0), holder.firstButton, holder)
                        }
                        holder.firstButton.text = button.get(0).name
                        holder.firstButton.setOnClickListener(
                            ItemButtonClickListener(
                                context, button,
                                holder)
                        )

                    }

                }

            } else {
                // A null or empty button list hides both buttons.
                holder.firstButton.visibility = View.GONE
                holder.secondButton.visibility = View.GONE

                var view: View = holder.buttonAreaView
                var layoutParams = view.layoutParams
                layoutParams.height = ViewUtils.dp2px(context,  20F);
                view.setLayoutParams(layoutParams)
            }

            var tv_orderStatus = holder.orderStatusView
            // A null status name clears the status text.
            tv_orderStatus.text = item.getOrderStatusName() ?: ""

            // ItemClickListener handles row clicks with this item and holder.
            holder.itemView.setOnClickListener(ItemClickListener(context, item, holder))


        }

        /**
         * Same as setRefresh, so a later registration replaces an earlier one.
         */
        fun registerRefresh(refresh: Refresh) {
            setRefresh(refresh)
        }
    }


}
