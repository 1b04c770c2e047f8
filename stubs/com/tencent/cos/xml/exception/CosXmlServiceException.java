// Stand-in for the Tencent Cloud object storage SDK (COS; its service cannot be reached here):
// a refusal of the service, with its HTTP status.
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
    private final int statusCode;

    public CosXmlServiceException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
