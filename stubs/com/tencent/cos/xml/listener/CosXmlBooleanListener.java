// Stand-in for the Tencent Cloud object storage SDK (COS; its service cannot be reached here):
// a yes/no outcome.
package com.tencent.cos.xml.listener;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;

public interface CosXmlBooleanListener {
    void onSuccess(boolean result);

    void onFail(CosXmlClientException clientException, CosXmlServiceException serviceException);
}
