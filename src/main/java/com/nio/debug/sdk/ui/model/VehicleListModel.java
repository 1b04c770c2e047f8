package com.nio.debug.sdk.ui.model;

import java.util.List;

import cn.com.valrenia.calrario.kit.vehiclelist.VehicleListItem;

/** The user's vehicles and the current one. */
public class VehicleListModel {
    private final List<VehicleListItem> vehicles;
    private final VehicleListItem currentVehicle;

    public VehicleListModel(List<VehicleListItem> vehicles, VehicleListItem currentVehicle) {
        this.vehicles = vehicles;
        this.currentVehicle = currentVehicle;
    }

    public List<VehicleListItem> getVehicles() {
        return vehicles;
    }

    public VehicleListItem getCurrentVehicle() {
        return currentVehicle;
    }
}
