/*
 * Starts a POI search from an activity held by a soft reference, tagged with a request code.
 */
package cn.com.valrenia.mall.config;

import android.app.Activity;

import java.lang.ref.SoftReference;

public interface IPoiSearchProvider {

    void startPoiSearch(SoftReference<Activity> activityWeakReference, int requestCode);

}
