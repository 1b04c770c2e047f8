/*
 * Turns a request result listener into a yes/no answer for a boolean listener. Success reports
 * true. A service error with status 404 reports false instead of a failure. Any other failure,
 * client or service, is passed on unchanged.
 */
package com.tencent.cos.xml;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlBooleanListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

class CosXmlBooleanResultListener implements CosXmlResultListener {
    private final CosXmlService service;
    private final CosXmlBooleanListener booleanListener;

    CosXmlBooleanResultListener(CosXmlService service, CosXmlBooleanListener listener) {
        this.service = service;
        this.booleanListener = listener;
    }

    @Override
    public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
        // The null check comes first, so a failure with no service exception falls through to
        // onFail with the client exception.
        if(serviceException != null && serviceException.getStatusCode() == 404) {
            booleanListener.onSuccess(false);
        } else {
            booleanListener.onFail(exception, serviceException);
        }
    }

    @Override
    public void onSuccess(CosXmlRequest request, CosXmlResult result) {
        booleanListener.onSuccess(true);
    }
}
