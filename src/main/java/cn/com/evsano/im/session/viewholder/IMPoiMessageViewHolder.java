/*
 * Renders a location message as its name and address, on a background chosen by whether the
 * current user sent it. A tap opens a store-map deep link built from the message's name and
 * coordinates. A long press opens the holder's popup, with a height that depends on the selected
 * vehicle.
 */
package cn.com.evsano.im.session.viewholder;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.valrenia.calrario.kit.vehiclelist.VehicleListItem;
import cn.com.valrenia.calrario.kit.vehiclelist.VehicleListServices;
import cn.com.evsano.im.R;
import cn.com.evsano.im.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import cn.com.evsano.im.message.PoiMessage;
import cn.com.evsano.link.DeepLinkManager;

import com.alibaba.android.arouter.launcher.ARouter;

public class IMPoiMessageViewHolder extends BaseMessageHolder {

    View mLayout;
    TextView name;
    TextView address;

    public IMPoiMessageViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void bindContentView() {
        PoiMessage poiMessage = mMessage.getContent();
        name.setText(poiMessage.getName());
        address.setText(poiMessage.getAddress());
        if (mMessage.isSelf()) {
            mLayout.setBackgroundResource(R.drawable.bg_rich_content_chat_item_self);
        } else {
            mLayout.setBackgroundResource(R.drawable.bg_rich_content_chat_item_sender);
        }
    }

    @Override
    protected int getContentResId() {
        return R.layout.message_poi_layout;
    }

    @Override
    protected void inflateContentView(FrameLayout contentContainer) {
        mLayout = contentContainer.findViewById(R.id.providerMain);
        name = contentContainer.findViewById(R.id.tv_title_name);
        address = contentContainer.findViewById(R.id.tv_title_address);
    }

    @Override
    protected void onItemClick() {
        PoiMessage poiMessage = mMessage.getContent();
        // Only the name is URI-encoded; longitude and latitude are concatenated as Java prints
        // them, so a name "A B" yields title=A%20B.
        String url = "nio://service/store_map?title=" + Uri.encode(poiMessage.getName()) + "&lng=" + poiMessage.getLng() + "&lat=" + poiMessage.getLat();
        DeepLinkManager.open(context, url);
    }


    protected boolean onItemLongClick(View view) {
        VehicleListItem vehicleListItem = ((VehicleListServices) ARouter.getInstance().navigation(VehicleListServices.class)).getVehicleListManagerClient().getSelectedVehicle();
        // Height is 670 when a selected vehicle exists whose profile has a non-empty vehicle id,
        // and 654 in every other case, including when no vehicle is selected.
        int height = vehicleListItem != null && vehicleListItem.getVehicleProfile() != null && !TextUtils.isEmpty(vehicleListItem.getVehicleProfile().getVehicleId()) ? 670 : 654;
        this.initPopWindow(view, height);
        // Returning true consumes the long press.
        return true;
    }

}
