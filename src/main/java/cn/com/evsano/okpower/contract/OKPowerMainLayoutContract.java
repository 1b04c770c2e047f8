package cn.com.evsano.okpower.contract;

import android.content.Context;

import cn.com.evsano.okpower.data.api.CallChargingRequest;
import cn.com.evsano.okpower.data.api.ServiceEstimateRequest;
import cn.com.evsano.okpower.data.model.OkCurrentOrder;
import cn.com.evsano.okpower.data.model.OkPowerSelectedPacketBean;
import cn.com.evsano.okpower.data.model.OkServiceItem;
import cn.com.evsano.okpower.data.model.OkServiceOption;
import cn.com.evsano.okpower.data.model.ServicePackBean;
import cn.com.evsano.okpower.data.model.ServicePromptData;
import cn.com.evsano.okpower.data.model.SingleService;
import cn.com.evsano.okpower.ui.ParkingAddressInfo;
import cn.com.evsano.poi.data.model.LatLng;

import io.reactivex.functions.Consumer;

import java.util.List;

/** The one-key power-up screen: what its presenter asks of the view, and what the view asks of the presenter. */
public interface OKPowerMainLayoutContract {

    interface View {
        Context getContext();

        String getVehicleId();

        LatLng getVehicleLatLng();

        boolean getGPSPermission();

        void onGpsPermissionDenied();

        ParkingAddressInfo getParkingAddressInfo();

        void setParkingPoi(ParkingAddressInfo info);

        void showParkingAddress(ParkingAddressInfo info);

        String getIgnore();

        boolean isPromptAllowed();

        void setLocationState(int state);

        void showVehicleMarker(LatLng latLng, int iconRes, boolean animate, int type);

        /** 1 ordered, 2 request failed, 3 cannot call, 5 service error, 6 order finished. */
        void setState(int state);

        /** 0 loading, 2 failed with a message. */
        void showStatus(int status, String message);

        void hideLoading();

        void hideLoading(int type);

        boolean isLoadingHidden();

        void showErrorMessage(String message);

        void showServiceError(int type, String message, String resultCode);

        void showErrorDialog(int type, String message, String resultCode);

        void showNoPermission(String message);

        void showNoService();

        void showUnavailable(int type, String message);

        void addServiceItem(OkServiceItem item);

        void setUploadPicCredits(int credits);

        void showServiceOption(OkServiceOption option);

        void showAvailableServices(List<OkPowerSelectedPacketBean> packets, OkServiceItem item, int index);

        void showSelectedPacket(OkPowerSelectedPacketBean packet, boolean show);

        void showOrder(OkCurrentOrder order);

        Consumer<Boolean> getCallStateConsumer();

        void showPromptMessage(ServicePromptData data);

        void setMsgChangeTimeCredits(String message);

        void setMsgChangeOfflinePrompt(String message);

        void setMsgArtificialCallCharging(String message);

        void refreshPrompt();
    }

    interface Presenter {
        void subscribeServiceOptions(ParkingAddressInfo address, String type, String vehicleId);

        void subscribeAvailableService(String requestCode, ParkingAddressInfo info, OkServiceItem okServiceItem, int index);

        void requestServiceOptions(String requestCode, boolean isAuto);

        void requestServiceItems(String requestCode, boolean isAuto, ServicePackBean servicePackBean, SingleService singleService, OkServiceItem okServiceItem);

        void requestBillingService(String requestCode, boolean isAuto, ServicePackBean servicePackBean, SingleService singleService, OkServiceItem okServiceItem, int index);

        void estimateService(ServiceEstimateRequest serviceRequest, ParkingAddressInfo address, boolean isAuto);

        void callOneKeyPower(CallChargingRequest callChargingRequest);

        void updateOrderState(String serviceCode, String orderStatus);

        void queryOrderStatus(String orderId, boolean isAuto);

        void tryPopServicePrompt2(String requestCode);

        void release();
    }
}
