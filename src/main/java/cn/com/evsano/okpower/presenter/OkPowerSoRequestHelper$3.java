/*
 * Handles a service-option response for OkPowerSoRequestHelper's view. It sets request type 1 and
 * passes upload picture credits. A finished option sets state 6; otherwise items with status 0 or
 * 2 are selected and listed, or a no-service or unavailable state is shown. Service errors hide
 * loading and map error codes to a no-permission message, a same-order dialog, or state 2.
 */
package cn.com.evsano.okpower.presenter;

import cn.com.evsano.base.model.BaseModel;
import cn.com.evsano.data.api.rx2.ExceptionObserver;
import cn.com.evsano.okpower.data.model.OkServiceItem;
import cn.com.evsano.okpower.data.model.OkServiceOption;

import java.util.List;

class OkPowerSoRequestHelper$3 extends ExceptionObserver<OkServiceOption> {
    final /*synthetic*/ OkPowerSoRequestHelper helper;

    OkPowerSoRequestHelper$3(OkPowerSoRequestHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onNext(OkServiceOption optionBean) {
        super.onNext(optionBean);
        // Without a view the response is dropped entirely, including the final updateOption call.
        if (OkPowerSoRequestHelper.getView(helper) == null) {
            return;
        }
        optionBean.setRequestType(1);
        OkPowerSoRequestHelper.getView(helper).setUploadPicCredits(optionBean.getUploadPicCredits());
        if (optionBean.isFinished()) {
            OkPowerSoRequestHelper.getView(helper).setState(6);
            // Finished options return early, skipping item listing and updateOption.
            return;
        }
        List<OkServiceItem> optionItems = optionBean.getServiceItems();
        if (!optionItems.isEmpty()) {
            boolean hasUnpaidItem = false;
            // First pass: every item with status 0 or 2 is marked selected and noted; other
            // statuses are left untouched.
            for (OkServiceItem item : optionItems) {
                int status = item.getStatus();
                if (status != 0 && status != 2) {
                } else {
                    hasUnpaidItem = true;
                    item.markSelected();
                }
            }
            if (hasUnpaidItem) {
                // Second pass adds only the same status 0 or 2 items, in list order; statuses [1,
                // 0, 2] add the second and third items.
                for (OkServiceItem item2 : optionItems) {
                    int status = item2.getStatus();
                    if (status != 0 && status != 2) {
                        continue;
                    }
                    OkPowerSoRequestHelper.getView(helper).addServiceItem(item2);
                }
            } else {
                // Items exist but none has status 0 or 2, so the no-service view is shown.
                try {
                    OkPowerSoRequestHelper.getView(helper).showNoService();
                } catch (Exception ignored) {

                }
            }

        } else if (optionBean.isNoService()) {
            OkPowerSoRequestHelper.getView(helper).showNoService();
        } else {
            OkPowerSoRequestHelper.getView(helper).showUnavailable(optionBean.getUnavailableType(), optionBean.getUnavailableMessage());
        }
        // Reached by every non-finished branch, always with request type 1.
        OkPowerSoRequestHelper.updateOption(optionBean, OkPowerSoRequestHelper.getView(helper), 1);
    }

    @Override
    public void onOtherError(Throwable throwable) {
        super.onOtherError(throwable);
    }

    @Override
    public void onServiceError(int code, String errorCode, String errorMsg, BaseModel<?> model) {
        if (OkPowerSoRequestHelper.getView(helper) == null) {
            return;
        }

        // Loading is hidden first unless already hidden; the no-permission and fallback branches
        // call hideLoading(1) again.
        if (!OkPowerSoRequestHelper.getView(helper).isLoadingHidden()) {
            OkPowerSoRequestHelper.getView(helper).hideLoading(1);
        }
        if ("no_permission".equals(errorCode)) {
            OkPowerSoRequestHelper.getView(helper).showNoPermission(errorMsg);
            OkPowerSoRequestHelper.getView(helper).hideLoading(1);
        } else if ("have_same_order".equals(errorCode) || OkPowerSoRequestHelper.isSameOrderError(errorCode)) {
            OkPowerSoRequestHelper.getView(helper).showErrorDialog(8, errorMsg, errorCode);
        } else {
            OkPowerSoRequestHelper.getView(helper).setState(2);
            OkPowerSoRequestHelper.getView(helper).hideLoading(1);
        }
    }
}
