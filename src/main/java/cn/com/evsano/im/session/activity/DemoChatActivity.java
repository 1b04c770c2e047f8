/*
 * Opens a chat screen through an Intent that carries targetId, type and an optional title. It also
 * changes ChatActivity after its own setup: red-packet and voucher plugins are removed from the
 * input extension, the title bar's more action is turned off, and nicknames are shown in
 * one-to-one chats.
 */
package cn.com.evsano.im.session.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.com.evsano.im.session.input.plugin.IPluginModule;
import cn.com.evsano.im.session.input.plugin.TIMRedPacketPlugin;
import cn.com.evsano.im.session.input.plugin.VoucherPlugin;

import java.util.List;

public class DemoChatActivity extends ChatActivity {

    public static void navToChat(Context context, String targetId, String conversationTitle, int type) {

        Intent intent = new Intent(context, DemoChatActivity.class);

        intent.putExtra("targetId", targetId);
        intent.putExtra("type", type);
        // A null or empty title adds no "title" extra at all.
        if ( !TextUtils.isEmpty(conversationTitle)) {
            intent.putExtra("title", conversationTitle);
        }

        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
        // Activity, such as the application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    @Override
    public void onPluginChange() {
        // The parent's plugin setup runs first, so the filtering below works on the list it
        // leaves.
        super.onPluginChange();
        List<IPluginModule> pluginModules = getInputExtension().getPluginModules();
        for (int i = 0 ; i < pluginModules.size() ; i++ ) {
            if (pluginModules.get(i) instanceof TIMRedPacketPlugin) {
                getInputExtension().removePlugin(pluginModules.get(i));
                // The loop reads size() again on each pass and steps i back after a removal. For
                // example, a removal at index 2 leaves i at 2 for the next pass, so the plugin
                // that moves into that slot is checked too.
                i -- ;
            } else if (pluginModules.get(i) instanceof VoucherPlugin) {
                getInputExtension().removePlugin(pluginModules.get(i));
                i -- ;
            }
        }
    }

    @Override
    public void onViewInit() {
        super.onViewInit();

        getTitleBar().setMoreEnable(false);

        getMessageUiConfig().showNickNameInSingleChat = true;
    }

}
