/*
 * Receives click events from a list adapter as a map of named values.
 */
package cn.com.evsano.im.session.list;

import java.util.Map;

public interface ExclusiveServiceListAdapterCallback {
    void clickEvent(Map<String,Object> map);
}
