/*
 * Wraps a BaseError as a checked exception whose message is the error's message, or null when no
 * error is given. Building the exception also shows a toast.
 */
package com.nio.vomuicore.exception;

import com.nio.vomcore.base.BaseError;
import com.nio.vomuicore.R;
import com.nio.vomuicore.utils.AppToast;
import com.nio.vomuicore.utils.Group;
import com.nio.vomuicore.utils.context.App;

public class ServiceException extends Exception
{

    public ServiceException(BaseError baseError)
    {
        super(baseError != null ? baseError.getErrorMessage() : null);
        if(baseError != null)
        {
            // Codes are checked in this order. A mutual-exclusion code shows the server message,
            // and so do VOM-SC-0001 and any code the pattern finds a match in. The code -100000
            // shows the network-error string, 0007 shows nothing, and any other code shows the
            // generic no-data string.
            if("mutual_exclusion_error".equals(baseError.getErrorCode()))
            {
                AppToast.show(baseError.getErrorMessage());
                return;
            }
            if("-100000".equals(baseError.getErrorCode()))
            {
                AppToast.show(App.getContext().getString(R.string.app_network_error));
                return;
            }
            if("VOM-SC-0001".equals(baseError.getErrorCode()) || Group.ERROR_CODE_PATTERN.matcher(baseError.getErrorCode()).find())
            {
                AppToast.show(baseError.getErrorMessage());
                return;
            }
            if(!"0007".equals(baseError.getErrorCode()))
            {
                AppToast.show(App.getContext().getString(R.string.app_vom_no_data3));
                return;
            }
        }
    }
}
