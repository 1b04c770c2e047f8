// Stand-in for the Tencent Cloud object storage SDK (COS; its service cannot be reached here):
// the buckets are kept in memory on this device: objects put here exist, others answer 404.
package com.tencent.cos.xml;

import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlBooleanListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.util.HashMap;
import java.util.Map;

public class CosXmlService {
    private final Map<String, byte[]> objects = new HashMap<>();

    public synchronized void putObject(String bucket, String key, byte[] data) {
        objects.put(bucket + "/" + key, data);
    }

    /** Answers true when the object exists, false when the service says 404. */
    public void doesObjectExistAsync(String bucket, String key, CosXmlBooleanListener listener) {
        headObjectAsync(new CosXmlRequest(bucket, key), new CosXmlBooleanResultListener(this, listener));
    }

    public void headObjectAsync(CosXmlRequest request, CosXmlResultListener listener) {
        boolean found;
        synchronized (this) {
            found = objects.containsKey(request.bucket + "/" + request.key);
        }
        if (found) {
            listener.onSuccess(request, new CosXmlResult(200));
        } else {
            listener.onFail(request, null, new CosXmlServiceException(404, "NoSuchKey"));
        }
    }
}
