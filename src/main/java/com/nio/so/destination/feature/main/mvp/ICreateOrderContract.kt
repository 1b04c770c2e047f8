package com.nio.so.destination.feature.main.mvp

import android.text.InputFilter
import com.nio.so.commonlib.base.MvpPresenter
import com.nio.so.commonlib.base.MvpView
import com.nio.so.commonlib.data.BaseResponse
import com.nio.so.destination.data.AddressLocation
import com.nio.so.destination.data.CityDetailInfo
import com.nio.so.destination.data.CreateOrderResponse
import com.trello.rxlifecycle2.LifecycleTransformer

/**
 * 创建订单 MVP 契约。
 */
interface ICreateOrderContract {
    /** 创建订单 Presenter 接口。 */
    interface Presenter<V : MvpView?> : MvpPresenter<V> {
        /** 详细地址输入过滤器。 */
        val detailInputFilter: InputFilter?

        /** 输入过滤器。 */
        val inputFilter: InputFilter?

        /**
         * 判断地址是否属于所选城市。
         *
         * @param selectedCityId 已选城市 id。
         * @param address 候选地址。
         * @return true 表示地址属于该城市。
         */
        fun isAddressInCity(
            selectedCityId: Long,
            address: AddressLocation?,
        ): Boolean

        /**
         * 查询城市详情。
         *
         * @param params 城市详情请求参数。
         * @param transformer 请求生命周期绑定器。
         */
        fun loadCityDetail(
            params: Map<String, Any?>,
            transformer: LifecycleTransformer<BaseResponse<CityDetailInfo?>?>,
        )

        /**
         * 校验起止时间的合法性。
         *
         * @param startDate 起始时间。
         * @param endDate 结束时间。
         * @return true 表示时间合法。
         */
        fun isValidDateRange(
            startDate: Long,
            endDate: Long,
        ): Boolean

        /**
         * 根据城市 id 获取城市名称。
         *
         * @param cityId 城市 id。
         * @return 城市名称。
         */
        fun getCityName(cityId: Long): String?

        /**
         * 计算价格。
         *
         * @param startDate 起始时间。
         * @param endDate 结束时间。
         * @param mileageMeters 里程。
         * @return 价格。
         */
        fun calculatePrice(
            startDate: Long?,
            endDate: Long?,
            mileageMeters: Double,
        ): Double

        /**
         * 提交创建订单请求。
         *
         * @param params 创建订单请求参数。
         * @param transformer 请求生命周期绑定器。
         */
        fun createOrder(
            params: Map<String, Any?>,
            transformer: LifecycleTransformer<BaseResponse<CreateOrderResponse?>?>,
        )
    }
}
