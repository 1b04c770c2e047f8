/*
 * Contract for the source of a PE order detail screen's content. Each getter returns one section
 * model: title, payment, order detail, contract, fellow list, bill info, address and car info. The
 * fellow list is the only multi-item section.
 */
package com.nio.vomorderuisdk.feature.order.details.pe;

import com.nio.vomorderuisdk.feature.order.details.model.FellowModel;
import com.nio.vomorderuisdk.feature.order.details.model.MyBillInfoModel;
import com.nio.vomorderuisdk.feature.order.details.model.TitleModel;
import com.nio.vomorderuisdk.feature.order.details.model.pe.PaymentDetailModel;
import com.nio.vomorderuisdk.feature.order.details.model.pe.PeCarInfoModel;
import com.nio.vomorderuisdk.feature.order.details.model.pe.PeOrderContractModel;
import com.nio.vomorderuisdk.feature.order.details.model.pe.PeOrderDetailModel;

import java.util.List;

public interface IMPeDetail {
    TitleModel getTitleModel();

    PaymentDetailModel getPaymentDetailModel();

    PeOrderDetailModel getPeOrderDetailModel();

    PeOrderContractModel getPeOrderContractModel();

    /**
     * The only getter returning a collection; each FellowModel is one entry of the list section.
     */
    List<FellowModel> getFellowListModel();

    MyBillInfoModel getMyBillInfoModel();

    /**
     * Shares the PeCarInfoModel return type with getPeCarInfoModel, so the address section is
     * built from the car-info model type.
     */
    PeCarInfoModel getPeAddressModel();

    PeCarInfoModel getPeCarInfoModel();
}
