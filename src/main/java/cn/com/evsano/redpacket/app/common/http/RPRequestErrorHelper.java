/*
 * Picks a user-facing message for a failed request. A ServiceException gives its service message,
 * and any other throwable gives the generic network error string. If the chosen message is null or
 * empty, the caller's default string resource is used.
 */
package cn.com.evsano.redpacket.app.common.http;

import android.text.TextUtils;

import cn.com.evsano.base.utils.ResUtils;
import cn.com.evsano.data.api.exceptions.ServiceException;
import cn.com.evsano.redpacket.R;

public class RPRequestErrorHelper {

    public static String getErrorMessage(Throwable throwable, int defaultTipResId) {
        String errorMessage;
        if (throwable instanceof ServiceException) {
            errorMessage = ((ServiceException) throwable).getServiceMessage();
        } else {
            errorMessage = ResUtils.getString(R.string.net_work_is_error);
        }
        if (TextUtils.isEmpty(errorMessage)) {
            errorMessage = ResUtils.getString(defaultTipResId);
        }
        return errorMessage;
    }

}
