package com.nio.vomorderuisdk.feature.order.details.pe

import android.content.Context
import com.nio.vomorderuisdk.domain.bean.charge.PEOrderListInfo
import com.nio.vomorderuisdk.feature.order.details.model.FellowModel
import com.nio.vomorderuisdk.feature.order.details.model.MyBillInfoModel
import com.nio.vomorderuisdk.feature.order.details.model.TitleModel
import com.nio.vomorderuisdk.feature.order.details.model.pe.PaymentDetailModel
import com.nio.vomorderuisdk.feature.order.details.model.pe.PeCarInfoModel
import com.nio.vomorderuisdk.feature.order.details.model.pe.PeOrderContractModel
import com.nio.vomorderuisdk.feature.order.details.model.pe.PeOrderDetailModel

/** Turns a PE (charging pile) order into the cards of its detail page. */
class PEDetailModel(private val context: Context, private val order: PEOrderListInfo.PEOrderItem) : IMPeDetail {

    fun getContext(): Context = context

    fun getPeInfo(): PeOrderDetailModel = peOrderDetailModel

    fun getInvoiceSource(): String? = order.invoiceSource

    private val peOrderDetailModel = PeOrderDetailModel().apply {
        orderNo = order.orderNo
        exploreNo = order.exploreNo
    }

    override fun getTitleModel() = TitleModel().apply {
        title = order.title
        subTitle = order.statusDesc
    }

    override fun getPaymentDetailModel() = PaymentDetailModel()

    override fun getPeOrderDetailModel() = peOrderDetailModel

    override fun getPeOrderContractModel() = PeOrderContractModel().apply {
        contractId = order.contractId
        contractName = order.contractName
    }

    override fun getFellowListModel(): List<FellowModel> = emptyList()

    override fun getMyBillInfoModel() = MyBillInfoModel()

    override fun getPeAddressModel() = PeCarInfoModel()

    override fun getPeCarInfoModel() = PeCarInfoModel()
}
