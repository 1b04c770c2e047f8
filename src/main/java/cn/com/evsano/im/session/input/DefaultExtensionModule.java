package cn.com.evsano.im.session.input;

import cn.com.evsano.im.session.input.plugin.CommunityActivityPlugin;
import cn.com.evsano.im.session.input.plugin.IPluginModule;
import cn.com.evsano.im.session.input.plugin.TIMRedPacketPlugin;
import cn.com.evsano.im.session.input.plugin.VideoPhonePlugin;
import cn.com.evsano.im.session.input.plugin.VoucherPlugin;

import com.tencent.imsdk.v2.V2TIMConversation;

import java.util.ArrayList;
import java.util.List;

/** The app's own input plugins: red packet and voucher, and in group chats the community activity first. */
public class DefaultExtensionModule {
    public List<IPluginModule> getPluginModules(int conversationType) {
        List<IPluginModule> plugins = new ArrayList<>();
        if (conversationType == V2TIMConversation.V2TIM_GROUP) {
            plugins.add(new CommunityActivityPlugin());
        }
        if (conversationType == V2TIMConversation.V2TIM_C2C) {
            plugins.add(new VideoPhonePlugin());
        }
        plugins.add(new TIMRedPacketPlugin());
        plugins.add(new VoucherPlugin());
        return plugins;
    }
}
