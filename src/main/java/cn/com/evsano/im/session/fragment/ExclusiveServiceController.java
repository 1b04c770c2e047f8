package cn.com.evsano.im.session.fragment;

import android.view.View;

import cn.com.evsano.base.model.BaseModel;
import cn.com.evsano.common.base.dialog.CommonAlertDialog;
import cn.com.evsano.data.api.NIONetwork;
import cn.com.evsano.data.api.rx2.Rx2Helper;
import cn.com.evsano.im.R;
import cn.com.evsano.im.api.model.ExclusiveServiceOrderList;
import cn.com.evsano.im.api.model.ExclusiveServiceOrderList.Order;
import cn.com.evsano.im.session.activity.ChatActivity;
import cn.com.evsano.im.session.list.ExclusiveServiceOrderListAdapter;

import cn.com.valrenia.calrario.kit.vehiclelist.VehicleListItem;
import cn.com.valrenia.calrario.kit.vehiclelist.VehicleListServices;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nio.statistics.NioStats;
import com.tencent.imsdk.v2.V2TIMManager;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit.nio.rx2.NRxHelper;
import retrofit.nio.rx2.NServiceException;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The exclusive service panel of an exclusive service group: the user's first vehicle's service orders; "send" asks
 * the group about an order (after a confirm).
 */
class ExclusiveServiceController {
    interface OrderApi {
        @GET("app/api/social/v2/im/exclusive/orders")
        Observable<BaseModel<ExclusiveServiceOrderList>> orders(@Query("vehicle_id") String vehicleId);
    }

    private final MessageFragment mFragment;
    private final ViewHolderUi mUi;
    private final ExclusiveServiceOrderListAdapter mAdapter = new ExclusiveServiceOrderListAdapter(new OrderListCallback(this));
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private List<VehicleListItem> mVehicles = new ArrayList<>();
    private int mSelectedPosition = -1;

    ExclusiveServiceController(MessageFragment fragment, View panel) {
        mFragment = fragment;
        mUi = new ViewHolderUi(panel);
        mUi.list.setAdapter(mAdapter);
    }

    void start() {
        VehicleListServices services = ARouter.getInstance().navigation(VehicleListServices.class);
        mDisposables.add(services.getSynVehicleListManagerClient().getVehicleList().compose(Rx2Helper.ioMain())
                .subscribe(new VehicleListConsumer(this), Rx2Helper.logError()));
    }

    void stop() {
        mDisposables.clear();
    }

    /** The vehicles arrived: the first one's orders are asked for. */
    static void _access$000(ExclusiveServiceController controller, List<VehicleListItem> list) {
        controller.mVehicles = list;
        VehicleListItem first = list.isEmpty() ? null : list.get(0);
        if (first == null) {
            controller.mUi.showEmpty(true);
            new CommonAlertDialog.Builder(controller.mFragment.requireContext()).setMessage(R.string.exclusive_orders_no_vehicle)
                    .setPositiveListener(MessageFragmentClickListener.INSTANCE).create().show();
            return;
        }
        controller.mDisposables.add(NIONetwork.getInstance().create(OrderApi.class).orders(first.getId())
                .map(model -> {
                    if (!model.isSuccess()) {
                        throw new NServiceException(model.getCode(), model.getMsg() == null ? "" : model.getMsg());
                    }
                    return model.getData();
                }).compose(Rx2Helper.ioMain())
                .as(NRxHelper.unifyServiceException())
                .subscribe(orders -> {
                    controller.mAdapter.setData(orders.orders);
                    controller.mUi.showEmpty(orders.orders == null || orders.orders.isEmpty());
                }, new ErrorToastConsumer(controller.mUi, controller.mFragment.getString(R.string.exclusive_orders_error)), Rx2Helper.logError()));
    }

    static int _access$102(ExclusiveServiceController controller, int position) {
        controller.mSelectedPosition = position;
        return position;
    }

    /** A tap on an order, for the statistics. */
    static void _access$200(ExclusiveServiceController controller, Map<String, Object> map) {
        NioStats.onEvent(controller.mFragment.requireContext(), "im_exclusive_order_send_click", map);
    }

    int getSelectedPosition() {
        return mSelectedPosition;
    }

    /** Confirms, then asks the group about the order. */
    void showQuery(Order order) {
        new CommonAlertDialog.Builder(mFragment.requireContext())
                .setMessageText(mFragment.getString(R.string.exclusive_orders_query, order.title))
                .setPositiveListener((dialog, which) -> {
                    ((ChatActivity) mFragment.requireActivity()).send(V2TIMManager.getMessageManager().createTextMessage(
                            mFragment.getString(R.string.exclusive_orders_query_text, order.title, order.orderNo, order.status)));
                    dialog.dismiss();
                })
                .setNegativeButton(new DismissDialogListener(mFragment)).create().show();
    }
}
