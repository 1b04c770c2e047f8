package cn.com.evsano.im.session.input.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import cn.com.evsano.im.session.input.InputExtension;

/** One entry of the chat input's extension panel: its icon, its title and what a tap does. */
public abstract class IPluginModule {
    public abstract Drawable obtainDrawable(Context context);

    public abstract String obtainTitle(Context context);

    public abstract void onClick(Fragment fragment, InputExtension inputExtension);

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
}
