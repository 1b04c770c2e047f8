/*
 * Shows a popup that lists addresses under a title and reports a tap on an address or on close
 * through IChooseAddressCallBack. Instances are built through getInstance, whose init block sets
 * the activity, inflates the layout, attaches the touch and close listeners, then binds the title
 * and list, in that order. Item clicks go to PickAddressItemClickListener, which receives the same
 * address list and this popup. The outer touch listener and the close listener also receive this
 * popup, while the container touch listener does not.
 */
package com.nio.so.destination.view

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nio.so.commonlib.view.popupwindow.BasePopupWindow
import com.nio.so.destination.R
import com.nio.so.destination.data.AddressLocation
import com.nio.so.destination.feature.main.adapter.AddressListAdapter

/**
 * 地址选择弹窗。
 *
 * @param activity 在该Activity中弹窗。
 * @param title 弹窗标题。
 * @param addresses 地址列表。
 * @param callback 地址选择回调。
 */
class PickAddressView private constructor(
    activity: Activity?,
    private val title: String?,
    private val addresses: MutableList<AddressLocation?>?,
    internal val callback: PickAddressView.IChooseAddressCallBack?,
) : BasePopupWindow() {
    /** 地址列表适配器。 */
    private var adapter: AddressListAdapter? = null

    /**
     * activity must be set before initContentView, since inflation and the layout manager use it,
     * and initListeners must follow initContentView because it reads contentView.
     */
    init {
        this.activity = activity
        initContentView()
        initListeners()
        bindData()
    }

    /**
     * 地址选择后的交互回调。
     */
    interface IChooseAddressCallBack {
        /**
         * 点击地址后回调。
         *
         * @param addressLocation 当前选择的地址对象。
         */
        fun onClickAddress(addressLocation: AddressLocation?)

        /** 点击取消按钮后回调。 */
        fun onClickCancel()
    }

    /**
     * 初始化弹窗内容视图和动画。
     */
    override fun initContentView() {
        super.initContentView()
        contentView = View.inflate(activity, R.layout.nd_view_choose_address, null)
        setContentView(contentView)
        setAnimationStyle(R.style.so_style_popupWindow_anim)
    }

    /** 绑定弹窗标题和地址列表数据。 */
    private fun bindData() {
        // A null title leaves the layout's own title text in place.
        if (title != null) {
            val tvCityName: TextView = contentView.findViewById(R.id.tvViewChooseAddressTitle)
            tvCityName.text = title
        }
        // With a null list, no adapter or item listener is set, and adapter stays null.
        if (addresses != null) {
            val rvAddressList: RecyclerView = contentView.findViewById(R.id.rvViewChooseAddressList)
            rvAddressList.setLayoutManager(LinearLayoutManager(this.activity))
            adapter = AddressListAdapter()
            rvAddressList.setAdapter(adapter)
            rvAddressList.setFocusableInTouchMode(false)
            rvAddressList.requestFocus()
            adapter?.setData(addresses)
            // The listener gets the same list object the adapter shows, so a click position maps
            // straight to its entry.
            adapter?.setOnItemClickListener(PickAddressItemClickListener(addresses, this))
        }
    }

    /**
     * 绑定触摸和关闭按钮交互。
     */
    fun initListeners() {
        contentView.setOnTouchListener(PickAddressTouchListener(this))
        val llContainer: LinearLayout = contentView.findViewById(R.id.llViewChooseAddressContainer)
        // The container listener is passed as one shared instance rather than built for each
        // popup.
        llContainer.setOnTouchListener(PickAddressContainerTouchListener)
        val ivClose: ImageView = contentView.findViewById(R.id.ivViewChooseAddressClose)
        ivClose.setOnClickListener(PickAddressCloseClickListener(this))
    }

    /**
     * 设置弹窗隐藏监听。
     *
     * @param onDismissListener 弹窗隐藏监听器。
     */
    override fun setOnDismissListener(onDismissListener: PopupWindow.OnDismissListener?) {
        // This only delegates to the base class.
        super.setOnDismissListener(onDismissListener)
    }

    companion object {
        /**
         * 创建地址选择弹窗。
         *
         * @param activity 承载底部地址弹窗的 Activity。
         * @param title 弹窗标题，null 时不替换默认标题。
         * @param addresses 地址列表，可为空。
         * @param callBack 地址点击或取消回调。
         * @return 地址选择弹窗。
         */
        fun getInstance(
            activity: Activity?,
            title: String?,
            addresses: MutableList<AddressLocation?>?,
            callBack: PickAddressView.IChooseAddressCallBack?,
        ): PickAddressView {
            // Each call builds a new popup, and none is cached.
            return PickAddressView(activity, title, addresses, callBack)
        }
    }
}
