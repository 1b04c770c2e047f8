package cn.com.evsano.im.session.input.plugin;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import cn.com.evsano.im.R;
import cn.com.evsano.im.session.input.InputExtension;
import cn.com.evsano.im.utils.PermissionCheckUtil;

/** The extension panel's video call entry of a single chat: it asks for the camera and the microphone. */
public class VideoPhonePlugin extends IPluginModule {
    static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.chat_extension_community_activity_selector);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.chat_extension_video_phone);
    }

    @Override
    public void onClick(Fragment fragment, InputExtension inputExtension) {
        PermissionCheckUtil.requestPermissions(fragment.requireActivity(), PERMISSIONS, 1, new VideoPhonePluginPermissionCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
