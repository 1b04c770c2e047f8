package com.nio.debug.sdk.data;

import com.nio.debug.sdk.ui.model.VehicleListModel;

import java.util.Collections;

/** What the feedback SDK is given by the app: the user's vehicle list (empty until the app sets it). */
public final class DataSource {
    public static final DataSource INSTANCE = new DataSource();
    private VehicleListModel vehicleListModel = new VehicleListModel(Collections.emptyList(), null);

    private DataSource() {
    }

    public VehicleListModel getVehicleListModel() {
        return vehicleListModel;
    }

    public void setVehicleListModel(VehicleListModel vehicleListModel) {
        this.vehicleListModel = vehicleListModel;
    }
}
