/*
 * Contract the detail view implements so its presenter can drive it. The view exposes a Context
 * and receives the top summary model and the beans for the full detail, payment, purchase and
 * fellow sections. It also shows and hides the refresh indicator and takes replacement text for
 * the subtitle and the bottom tab.
 */
package com.nio.vomorderuisdk.feature.order.details.cardetail;

import android.content.Context;

import com.nio.infrastructure.IBaseMvpView;
import com.nio.vomorderuisdk.feature.order.details.model.cardetail.BillingInfoBean;
import com.nio.vomorderuisdk.feature.order.details.model.cardetail.CarCommonInfoBean;
import com.nio.vomorderuisdk.feature.order.details.model.cardetail.CarDetailBean;
import com.nio.vomorderuisdk.feature.order.details.model.cardetail.FellowAllBean;
import com.nio.vomorderuisdk.feature.order.details.model.cardetail.PriceInfoBean;
import com.nio.vomorderuisdk.feature.order.details.view.cardetail.bean.CarDetailTopModel;

public interface IVSecondCar extends IBaseMvpView {

    Context getContext();

    void setPaymentDetailData(CarCommonInfoBean billingInfo, BillingInfoBean billInfo);

    void setPurchaseDetailData(PriceInfoBean priceInfo);

    void showTopView(CarDetailTopModel carDetailTopModel);

    void showData(CarDetailBean carDetailBean);

    void showRefresh();

    void hideRefresh();

    void showFellow(FellowAllBean fellowInfo);

    void updateSubTitleText(String title);

    void updateBottomTabText(String tabText);

}
