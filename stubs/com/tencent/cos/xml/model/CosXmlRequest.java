// Stand-in for the Tencent Cloud object storage SDK (COS; its service cannot be reached here):
// a request on one object of a bucket.
package com.tencent.cos.xml.model;

public class CosXmlRequest {
    public final String bucket;
    public final String key;

    public CosXmlRequest(String bucket, String key) {
        this.bucket = bucket;
        this.key = key;
    }
}
