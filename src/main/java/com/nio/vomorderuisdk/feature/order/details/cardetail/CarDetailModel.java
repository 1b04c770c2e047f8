/*
 * Turns a car detail bean into the view models the order detail screens bind: a top summary,
 * key-value info sections and an optional loan footer, with click handlers that navigate
 * elsewhere. The handlers read the context field only when they are clicked, so setContext must be
 * called before any tap, and the configuration route needs that context to be an Activity. Each
 * builder is independent and returns a fresh model. The two info-section builders return null for
 * null input, while getCarTopModel always returns a model, which is empty when the bean is null.
 */
package com.nio.vomorderuisdk.feature.order.details.cardetail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.nio.vomcore.VomCore;
import com.nio.vomorderuisdk.feature.order.details.CityServiceQueryActivity;
import com.nio.vomorderuisdk.feature.order.details.LoanInfoActivity;
import com.nio.vomorderuisdk.feature.order.details.model.cardetail.ActualLoanInfoBean;
import com.nio.vomorderuisdk.feature.order.details.model.cardetail.BaseInfoBean;
import com.nio.vomorderuisdk.feature.order.details.model.cardetail.CarCommonInfoBean;
import com.nio.vomorderuisdk.feature.order.details.model.cardetail.CarCommonItemBean;
import com.nio.vomorderuisdk.feature.order.details.model.cardetail.CarDetailBean;
import com.nio.vomorderuisdk.feature.order.details.model.cardetail.DeliverInfoBean;
import com.nio.vomorderuisdk.feature.order.details.model.cardetail.PriceInfoBean;
import com.nio.vomorderuisdk.feature.order.details.model.cardetail.VehicleInfoBean;
import com.nio.vomorderuisdk.feature.order.details.view.cardetail.bean.CarDetailInfoBottomModel;
import com.nio.vomorderuisdk.feature.order.details.view.cardetail.bean.CarDetailInfoItemBean;
import com.nio.vomorderuisdk.feature.order.details.view.cardetail.bean.CarDetailInfoModel;
import com.nio.vomorderuisdk.feature.order.details.view.cardetail.bean.CarDetailTopModel;
import com.nio.vomorderuisdk.utils.NavigationUtils;
import com.nio.vomuicore.ConfDetailStatus;
import com.nio.vomuicore.feature.bean.ConfDetailParams;
import com.nio.vomuicore.router.UIRouter;
import com.nio.vomuicore.utils.StrUtil;
import com.nio.vomuicore.utils.context.App;
import com.niohouse.orderuisdk.R;

import java.util.ArrayList;
import java.util.List;

public class CarDetailModel implements ICarDetailManager.IMSecondCar {
    /**
     * Read at click time by the map navigation, city query and configuration route handlers; it
     * stays null until setContext is called.
     */
    private Context context;

    /**
     * Fills the model in three passes, and later passes overwrite earlier ones. Vehicle info sets
     * the configuration, VIN and price rows. Delivery info, when present, hides the configuration
     * and replaces the first two rows. Base info picks the image. For example, with vehicle info,
     * delivery info and an inspection present, the rows read inspection date, inspection address
     * and vehicle price, and the first row is no longer clickable.
     */
    public CarDetailTopModel getCarTopModel(CarDetailBean carDetailBean) {
        CarDetailTopModel carDetailTopModel = new CarDetailTopModel();
        if (carDetailBean != null) {
            final BaseInfoBean baseInfo = carDetailBean.getBaseInfo();
            DeliverInfoBean deliverInfo = carDetailBean.getDeliverInfo();
            final VehicleInfoBean vehicleInfo = carDetailBean.getVehicleInfo();
            if (vehicleInfo != null) {
                carDetailTopModel.setShowConf(true);
                carDetailTopModel.setFirstTitle(App.getContext().getString(R.string.app_order_detial_conf));
                carDetailTopModel.setSecondTitle(App.getContext().getString(R.string.app_order_detail_vin));
                carDetailTopModel.setThirdTitle(App.getContext().getString(R.string.app_order_detail_total_price));
                carDetailTopModel.setFirstContent(vehicleInfo.getDisplayConf());
                carDetailTopModel.setSecondContent(vehicleInfo.getVin());
                carDetailTopModel.setThirdContent(vehicleInfo.getVehiclePrice());
                carDetailTopModel.setConf(vehicleInfo.getDisplayConf());
                carDetailTopModel.setVin(vehicleInfo.getVin());
                // The configuration label and the first row open the configuration route with the
                // same captured beans.
                carDetailTopModel.setConfClick(v -> goToGeneral(vehicleInfo,baseInfo));
                carDetailTopModel.setFirstClick(v -> goToGeneral(vehicleInfo,baseInfo));
                carDetailTopModel.setCarNamePic(vehicleInfo.getCarNamePic());
            }
            // Delivery info turns the configuration display off even when vehicle info turned it
            // on. The third row keeps the vehicle price because no branch below rewrites it.
            if (deliverInfo != null) {
                carDetailTopModel.setShowConf(false);
                if (deliverInfo.getInspectionInfo() != null) {
                    carDetailTopModel.setShowAddress(true);
                    carDetailTopModel.setAddress(deliverInfo.getDeliverCenterName());
                    carDetailTopModel.setLocationAddress(deliverInfo.getNavigationAddress());
                    // The handler reads the location address from the model when clicked, so a
                    // later setLocationAddress changes where navigation goes.
                    carDetailTopModel.setGotoLocation(v -> NavigationUtils.openMapNavigation(context, carDetailTopModel.getLocationAddress()));
                    carDetailTopModel.setFirstTitle(App.getContext().getString(R.string.app_order_check_car_time));
                    carDetailTopModel.setFirstContent(deliverInfo.getInspectionInfo().getDate());
                    carDetailTopModel.setFirstClick(null);
                    carDetailTopModel.setSecondTitle(App.getContext().getString(R.string.app_order_check_car_address));
                    carDetailTopModel.setSecondContent(deliverInfo.getInspectionInfo().getAddress());
                } else {
                    if (deliverInfo.getExtractType() == 1) {
                        carDetailTopModel.setShowAddress(true);
                        carDetailTopModel.setAddress(deliverInfo.getDeliverCenterName());
                        carDetailTopModel.setLocationAddress(deliverInfo.getNavigationAddress());
                        carDetailTopModel.setGotoLocation(v -> NavigationUtils.openMapNavigation(context, carDetailTopModel.getLocationAddress()));
                        if (deliverInfo.getExtractInfo() != null) {
                            carDetailTopModel.setFirstTitle(App.getContext().getString(R.string.app_order_delivery_car_time));
                            carDetailTopModel.setFirstContent(deliverInfo.getExtractInfo().getDate());
                            carDetailTopModel.setFirstClick(null);
                            carDetailTopModel.setSecondTitle(App.getContext().getString(R.string.app_order_delivery_car_address));
                            carDetailTopModel.setSecondContent(deliverInfo.getExtractInfo().getAddress());
                        }
                    } else if (deliverInfo.getExtractType() == 2) {
                        carDetailTopModel.setShowAddress(false);
                        if (deliverInfo.getExtractInfo() != null) {
                            carDetailTopModel.setFirstTitle(App.getContext().getString(R.string.app_order_delivery_car_person));
                            carDetailTopModel.setFirstContent(deliverInfo.getExtractInfo().getDate());
                            carDetailTopModel.setFirstClick(null);
                            carDetailTopModel.setSecondTitle(App.getContext().getString(R.string.app_order_delivery_car_address2));
                            carDetailTopModel.setSecondContent(deliverInfo.getExtractInfo().getAddress());
                        }
                    }
                }
            }
            if (baseInfo != null) {
                // A non-empty status image wins; otherwise the order image is used even if it is
                // empty.
                String imageUrl = StrUtil.isNotEmpty(baseInfo.getStatusImage()) ? baseInfo.getStatusImage() : baseInfo.getOrderImage();
                carDetailTopModel.setImage(imageUrl);
            }
        }
        return carDetailTopModel;
    }

    /**
     * Returns null for a null bean. Otherwise it copies the header fields and each detail item in
     * order, and marks every row as non-clickable.
     */
    public CarDetailInfoModel getCarCommonInfoModel(CarCommonInfoBean billingInfoBean) {
        CarDetailInfoModel carDetailInfoModel = null;
        if (billingInfoBean != null) {
            carDetailInfoModel = new CarDetailInfoModel();
            List<CarDetailInfoItemBean> mDataList = new ArrayList<>();
            carDetailInfoModel.setTitle(billingInfoBean.getTitle());
            carDetailInfoModel.setSubTitle(billingInfoBean.getSubTitle());
            carDetailInfoModel.setSubTitleColor(billingInfoBean.getSubTitleColor());
            carDetailInfoModel.setLink(billingInfoBean.getLink());
            carDetailInfoModel.setTips(billingInfoBean.getTips());
            for (CarCommonItemBean commonItemBean : billingInfoBean.getDetailsInfo()) {
                CarDetailInfoItemBean carDetailInfoItemBean = new CarDetailInfoItemBean();
                carDetailInfoItemBean.setKey(commonItemBean.getKey());
                carDetailInfoItemBean.setValue(commonItemBean.getValue());
                carDetailInfoItemBean.setShowColor(commonItemBean.isShowColor());
                carDetailInfoItemBean.setCloneable(commonItemBean.isCloneable());
                carDetailInfoItemBean.setClickable(false);
                mDataList.add(carDetailInfoItemBean);
            }
            carDetailInfoModel.setDetailsInfo(mDataList);
        }
        return carDetailInfoModel;
    }


    /**
     * Works like getCarCommonInfoModel, except that a registration city, when present, comes first
     * as the only clickable row, ahead of the copied detail items.
     */
    public CarDetailInfoModel getPurchaseDetailModel(PriceInfoBean priceInfoBean) {
        CarDetailInfoModel carDetailInfoModel = null;
        if (priceInfoBean != null) {
            carDetailInfoModel = new CarDetailInfoModel();
            List<CarDetailInfoItemBean> mDataList = new ArrayList<>();
            carDetailInfoModel.setTitle(priceInfoBean.getTitle());
            carDetailInfoModel.setSubTitle(priceInfoBean.getSubTitle());
            carDetailInfoModel.setSubTitleColor(priceInfoBean.getSubTitleColor());
            carDetailInfoModel.setLink(priceInfoBean.getLink());
            carDetailInfoModel.setTips(priceInfoBean.getTips());
            if (priceInfoBean.getRegistrationCity() != null) {
                CarDetailInfoItemBean carDetailInfoItemBean = new CarDetailInfoItemBean();
                carDetailInfoItemBean.setKey("上牌城市");
                // Shows a fixed fallback label when the city name is empty, but the click handler
                // still passes the raw name and id.
                carDetailInfoItemBean.setValue(StrUtil.isNotEmpty(priceInfoBean.getRegistrationCity().getCityName()) ? priceInfoBean.getRegistrationCity().getCityName() : "某城市");
                carDetailInfoItemBean.setShowColor(false);
                carDetailInfoItemBean.setCloneable(false);
                carDetailInfoItemBean.setClickable(true);
                // The handler fetches the registration city again when clicked and passes empty
                // strings as the first two query arguments.
                carDetailInfoItemBean.setItemClickListener(v ->
                        CityServiceQueryActivity.instance(context, "", "", priceInfoBean.getRegistrationCity().getCityName(), priceInfoBean.getRegistrationCity().getCityId()));
                mDataList.add(carDetailInfoItemBean);
            }
            for (CarCommonItemBean commonItemBean : priceInfoBean.getDetailsInfo()) {
                CarDetailInfoItemBean carDetailInfoItemBean = new CarDetailInfoItemBean();
                carDetailInfoItemBean.setKey(commonItemBean.getKey());
                carDetailInfoItemBean.setValue(commonItemBean.getValue());
                carDetailInfoItemBean.setShowColor(commonItemBean.isShowColor());
                carDetailInfoItemBean.setCloneable(commonItemBean.isCloneable());
                carDetailInfoItemBean.setClickable(false);
                mDataList.add(carDetailInfoItemBean);
            }
            carDetailInfoModel.setDetailsInfo(mDataList);
        }
        return carDetailInfoModel;
    }

    /**
     * Builds the loan-person footer only when both the actual loan info and its person are
     * present, and returns null otherwise; carDetailBean itself must be non-null. The value joins
     * name and telephone, so name A and telephone 123 give A | 123.
     */
    public CarDetailInfoBottomModel getActualLoanBottom(CarDetailBean carDetailBean) {
        ActualLoanInfoBean actualLoanInfo = carDetailBean.getActualLoanInfo();
        if (actualLoanInfo != null && actualLoanInfo.getLoanPersonInfo() != null) {
            ActualLoanInfoBean.LoanPersonInfoBean loanPersonInfo = actualLoanInfo.getLoanPersonInfo();
            CarDetailInfoBottomModel carDetailInfoBottomModel = new CarDetailInfoBottomModel();
            carDetailInfoBottomModel.setKey("贷款人");
            carDetailInfoBottomModel.setValue(loanPersonInfo.getName() + " | " + loanPersonInfo.getTelephone());
            // Uses the clicked view's context rather than the context field, so this handler works
            // without setContext. It reads the order number from base info only when clicked, and
            // also passes whether the person details are editable.
            carDetailInfoBottomModel.setOnClickListener(view -> LoanInfoActivity.instance(view.getContext(),
                    carDetailBean.getBaseInfo().getOrderNo(), loanPersonInfo.getName(),
                    loanPersonInfo.getTelephone(), loanPersonInfo.getCityId(), loanPersonInfo.isEditable()));
            return carDetailInfoBottomModel;
        }
        return null;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Records the click event first, then opens the general route with the parameters bundled
     * under KEY_1 and request code 34817.
     */
    private void goToGeneral(VehicleInfoBean vinInfo, BaseInfoBean baseInfo) {
        // 埋点
        VomCore.getInstance().trackEvent(context, "OrderDetails_Conf_View_Click");

        Bundle args = new Bundle();
        ConfDetailParams confDetailParams = new ConfDetailParams();
        // The status is fixed to SECOND_CAR; a missing base info gives an empty order number
        // instead of failing.
        confDetailParams.setStatus(ConfDetailStatus.SECOND_CAR.name());
        confDetailParams.setVehiclePrice(vinInfo.getVehiclePrice());
        confDetailParams.setCarType(vinInfo.getCarType());
        confDetailParams.setOrderNo(baseInfo == null ? "" : baseInfo.getOrderNo());
        // The configure map is set only for a non-empty selection map and is otherwise left unset.
        if (StrUtil.isNotEmpty(vinInfo.getSelectionMap())) {
            confDetailParams.setConfigureMapStr(vinInfo.getSelectionMap(), vinInfo.getCarType());
        }
        args.putParcelable("KEY_1", confDetailParams);

        // The cast requires the stored context to be an Activity.
        UIRouter.getInstance().openUri((Activity) context, "nio://GeneralRoute",
                34817, args);
    }



}
