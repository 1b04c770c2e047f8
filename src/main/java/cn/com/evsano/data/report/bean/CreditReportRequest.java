package cn.com.evsano.data.report.bean;

import java.util.HashMap;
import java.util.Map;

/** A credit (points) report: what was done (type) and about what (params). */
public class CreditReportRequest {
    public final String type;
    public final Map<String, String> params;

    private CreditReportRequest(String type, Map<String, String> params) {
        this.type = type;
        this.params = params;
    }

    public static class CreditReportRequestBuilder {
        private final String type;
        private final Map<String, String> params = new HashMap<>();

        private CreditReportRequestBuilder(String type) {
            this.type = type;
        }

        public static CreditReportRequestBuilder getInstance(String type) {
            return new CreditReportRequestBuilder(type);
        }

        public CreditReportRequestBuilder addParams(String key, String value) {
            params.put(key, value);
            return this;
        }

        public CreditReportRequest build() {
            return new CreditReportRequest(type, params);
        }
    }
}
