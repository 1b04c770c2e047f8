/*
 * Checks TLS sessions against a host fixed at construction by handing the check to the platform's
 * default hostname verifier.
 */
package cn.com.chinatelecom.account.api.net;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class OwnerHostnameVerifier implements HostnameVerifier {
    final String host;

    OwnerHostnameVerifier(String host) {
        this.host = host;
    }

    @Override // javax.net.ssl.HostnameVerifier
    public boolean verify(String httpDnsHostname, SSLSession session) {
        // The hostname argument is ignored, so only the stored host is matched against the
        // session's certificate.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(this.host, session);
    }
}
