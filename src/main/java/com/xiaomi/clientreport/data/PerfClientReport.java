/*
 * Adds a status code, a performance count and a latency to the parent's JSON object; a failed put
 * is logged and gives null.
 */
package com.xiaomi.clientreport.data;

import com.xiaomi.channel.commonutils.logger.b;

import org.json.JSONException;
import org.json.JSONObject;

public class PerfClientReport extends a_2
{
  public int code;
  /**
   * Both performance fields hold -1 until the caller assigns them.
   */
  public long perfCounts = -1L;
  public long perfLatencies = -1L;

  public static PerfClientReport create()
  {
    return new PerfClientReport();
  }

  @Override
  public JSONObject a()
  {
    try
    {
      JSONObject localJSONObject = super.a();
      // A null parent object means nothing is added.
      if (localJSONObject == null)
        return null;
      localJSONObject.put("code", this.code);
      localJSONObject.put("perfCounts", this.perfCounts);
      localJSONObject.put("perfLatencies", this.perfLatencies);
      return localJSONObject;
    }
    catch (JSONException localJSONException)
    {
      b.a(localJSONException);
    }
    return null;
  }

  @Override
  public String b()
  {
    return super.b();
  }
}
