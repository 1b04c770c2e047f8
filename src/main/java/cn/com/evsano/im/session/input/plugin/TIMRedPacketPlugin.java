package cn.com.evsano.im.session.input.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import cn.com.evsano.im.R;
import cn.com.evsano.im.session.input.InputExtension;

/** The extension panel's entry for sending a red packet (a screen of its own module, not in this build). */
public class TIMRedPacketPlugin extends IPluginModule {
    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.chat_extension_community_activity_selector);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.chat_extension_red_packet);
    }

    @Override
    public void onClick(Fragment fragment, InputExtension inputExtension) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
