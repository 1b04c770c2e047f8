package com.xiaomi.clientreport.data;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for a piece of the MiPush client SDK (vendor jar, not served): the base of a client report, the fields every report carries. */
public class a_2 {
    public int production;
    public int reportType;
    public String clientInterfaceId;

    public JSONObject a() {
        try {
            JSONObject json = new JSONObject();
            json.put("production", production);
            json.put("reportType", reportType);
            json.put("clientInterfaceId", clientInterfaceId);
            return json;
        } catch (JSONException e) {
            return null;
        }
    }

    /** The report as text; empty when it has none. */
    public String b() {
        JSONObject json = a();
        return json == null ? "" : json.toString();
    }
}
