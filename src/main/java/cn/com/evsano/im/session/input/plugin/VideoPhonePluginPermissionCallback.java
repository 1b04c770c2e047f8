/*
 * Implements the permission-check result callback and is constructed with a video phone plugin;
 * onGranted receives the request code, permission list and grant results.
 */
package cn.com.evsano.im.session.input.plugin;

import cn.com.evsano.im.utils.PermissionCheckUtil;

import java.util.List;

class VideoPhonePluginPermissionCallback implements PermissionCheckUtil.OnRequestPermissionsResult {

    VideoPhonePluginPermissionCallback(VideoPhonePlugin videoPhonePlugin) {

    }

    @Override
    public void onGranted(int requestCode, List<String> list, int[] ints) {

    }
}
