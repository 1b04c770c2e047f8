/*
 * Image gallery contract: chained setters configure the activity, cropping, count limit,
 * preselected paths and camera entry, then open launches it, and preview shows images from a
 * position.
 */
package cn.com.valrenia.mall.config;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public interface IGalleryProvider {

    IGalleryProvider setActivity(Activity activity);

    IGalleryProvider setCrop(boolean flag);

    IGalleryProvider setMaxCount(int maxCount);

    IGalleryProvider setSelectedPaths(List<String> paths);

    IGalleryProvider setShowCamera(boolean flag);

    void open();


    /**
     * 预览大图
     */
    void preview(ArrayList<String> path, int position);
}
