/*
 * Receives a list of VehicleListItem values from an Rx stream and hands the whole list to
 * ExclusiveServiceController._access$000 along with the controller, without filtering or copying
 * it here.
 */
package cn.com.evsano.im.session.fragment;

import cn.com.valrenia.calrario.kit.vehiclelist.VehicleListItem;

import io.reactivex.functions.Consumer;

import java.util.List;

class VehicleListConsumer implements Consumer<List<VehicleListItem>> {
    private final ExclusiveServiceController controller;

    @Override
    public final void accept(List<VehicleListItem> list) throws Exception {
        ExclusiveServiceController._access$000(this.controller, list);
    }

    VehicleListConsumer(ExclusiveServiceController exclusiveServiceController) {
        this.controller = exclusiveServiceController;
    }
}
