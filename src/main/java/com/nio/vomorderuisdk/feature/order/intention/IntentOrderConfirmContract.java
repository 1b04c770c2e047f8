/*
 * Declares the MVP contract for the intention order confirm screen: an empty Presenter marker and
 * the View operations that IntentOrderConfirmPresenter drives with order details, the header
 * model, protocol links, delivery cities and centers, the pay amount, tips and messages.
 */
package com.nio.vomorderuisdk.feature.order.intention;

import android.content.Context;

import com.nio.infrastructure.IBaseMvpView;
import com.nio.vomordersdk.model.OrderDetailsInfo;
import com.nio.vomorderuisdk.domain.bean.CityBean;
import com.nio.vomorderuisdk.domain.bean.DeliveryCenterBean;
import com.nio.vomorderuisdk.feature.order.intention.view.model.EsCarHeaderModel;
import com.nio.vomuicore.domain.bean.PayAmount;
import com.nio.vomuicore.domain.bean.ProtocolBean1;
import com.nio.vomuicore.view.textview.SpannableTextView;

import java.util.List;

public interface IntentOrderConfirmContract {

    public interface Presenter {
    }

    public interface View extends IBaseMvpView {
        Context getContext();

        void showOrderDetailInfo(OrderDetailsInfo orderDetailsInfo);

        void updateHeaderView(EsCarHeaderModel headerModel);

        void showProtocol(boolean show);

        /**
         * The presenter calls setSpanView on the returned view without checking it, so a null
         * return would throw there.
         */
        SpannableTextView getSpannableTextView();

        /**
         * Receives the ProtocolBean1 at the position of the tapped title span.
         */
        void clickProtocol(ProtocolBean1 protocol);

        void showDeliverCityList(List<CityBean> cities);

        void showDeliveryCenters(List<DeliveryCenterBean> centers);

        void showPayAmount(PayAmount payAmount);

        void showTipsDialog(String tips);

        /** The owner is saved and the contract signed: the order may be paid. */
        void goPay();

        void showMessage(String message);
    }
}
