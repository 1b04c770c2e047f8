/*
 * Translates a numeric order status plus stage flags into a ServiceStatus and turns that status
 * into a localized label from the app context. It also checks whether a car model code is one of
 * two supported values.
 */
package com.nio.vomorderuisdk.utils;

import com.nio.vomorderuisdk.feature.order.ServiceStatus;
import com.nio.vomuicore.utils.context.App;
import com.niohouse.orderuisdk.R;

public class OrderServiceUtil {
    /**
     * For status 1, the billing-stage flag or needPay yields WAIT_PAY before the contract-sign
     * flag is checked. For example, needPay=true with orderInContractSignStage=true gives
     * WAIT_PAY, and all flags false gives CREATE. Any status outside -2 to 4 or equal to 0 returns
     * null.
     */
    public static ServiceStatus toServiceStatus(int orderStatus, boolean needPay, boolean orderInContractSignStage, boolean orderInBillingStage) {
        switch (orderStatus) {
            case -2:
            case -1:
                return ServiceStatus.CREATE;
            case 1:
                if (orderInBillingStage) {
                    return ServiceStatus.WAIT_PAY;
                }
                if (needPay) {
                    return ServiceStatus.WAIT_PAY;
                }
                if (orderInContractSignStage) {
                    return ServiceStatus.WAIT_SIGN;
                }
                return ServiceStatus.CREATE;
            case 2:
                return ServiceStatus.CANCEL;
            case 3:
                return ServiceStatus.PAID;
            case 4:
                return ServiceStatus.REFUND_SUCCESS;
            default:
                return null;
        }
    }

    /**
     * A null or unmapped status gives an empty string rather than a label.
     */
    public static String getServiceStatusText(ServiceStatus status) {
        String statusText = "";
        if (status != null) {
            switch (status) {
                case CREATE:
                    return App.getContext().getString(R.string.app_order_created_order);
                case WAIT_SIGN:
                    return App.getContext().getString(R.string.app_order_service_wait_sign);
                case WAIT_PAY:
                    return App.getContext().getString(R.string.app_order_service_wait_pay);
                case PAID:
                    return App.getContext().getString(R.string.app_order_service_paid);
                case CANCEL:
                    return App.getContext().getString(R.string.app_order_service_cancel);
                case REFUND_SUCCESS:
                    return App.getContext().getString(R.string.app_order_service_refund);
                default:
                    return statusText;
            }
        }
        return statusText;
    }

    public static boolean isSupportedCarModel(String carModel) {
        // The match is case-sensitive and null-safe, since equals is called on the literals.
        return "Y01".equals(carModel) || "M01".equals(carModel);
    }
}
