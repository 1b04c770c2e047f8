/*
 * Mutable holder for the data shown at the top of a car detail page: display strings, two
 * visibility flags, a list of fellow models and several click listeners. It contains no logic.
 * Each getter returns whatever its setter last stored, object fields start as null and both flags
 * start as false, so a reader must handle unset values.
 */
package com.nio.vomorderuisdk.feature.order.details.view.cardetail.bean;

import android.view.View;

import com.nio.vomorderuisdk.feature.order.details.model.FellowModel;

import java.util.List;

public class CarDetailTopModel {
    /**
     * Kept apart from locationAddress; neither is derived from the other.
     */
    private String address;
    private String carNamePic;
    private String conf;
    /**
     * Stored as given; null when no listener has been set.
     */
    private View.OnClickListener confClick;
    private String fellowDesc;
    /**
     * The setter stores the caller's list itself, not a copy, so later changes to that list show
     * through getFellowModels.
     */
    private List<FellowModel> fellowModels;
    private View.OnClickListener firstClick;
    private String firstContent;
    private String firstTitle;
    /**
     * Listener kept alongside the address fields; stored as given and null when unset.
     */
    private View.OnClickListener gotoLocation;
    private String image;
    /**
     * Defaults to false until setShowAddress is called.
     */
    private boolean isShowAddress;
    /**
     * Defaults to false until setShowConf is called.
     */
    private boolean isShowConf;
    private String locationAddress;
    private String secondContent;
    private String secondTitle;
    private String thirdContent;
    private String thirdTitle;
    private String vin;

    public String getAddress() {
        return this.address;
    }

    public String getCarNamePic() {
        return this.carNamePic;
    }

    public String getConf() {
        return this.conf;
    }

    public View.OnClickListener getConfClick() {
        return this.confClick;
    }

    public String getFellowDesc() {
        return this.fellowDesc;
    }

    public List<FellowModel> getFellowModels() {
        return this.fellowModels;
    }

    public View.OnClickListener getFirstClick() {
        return this.firstClick;
    }

    public String getFirstContent() {
        return this.firstContent;
    }

    public String getFirstTitle() {
        return this.firstTitle;
    }

    public View.OnClickListener getGotoLocation() {
        return this.gotoLocation;
    }

    public String getImage() {
        return this.image;
    }

    public String getLocationAddress() {
        return this.locationAddress;
    }

    public String getSecondContent() {
        return this.secondContent;
    }

    public String getSecondTitle() {
        return this.secondTitle;
    }

    public String getThirdContent() {
        return this.thirdContent;
    }

    public String getThirdTitle() {
        return this.thirdTitle;
    }

    public String getVin() {
        return this.vin;
    }

    /**
     * The getter and setter drop the "is" prefix differently, as isShowAddress and setShowAddress.
     */
    public boolean isShowAddress() {
        return this.isShowAddress;
    }

    public boolean isShowConf() {
        return this.isShowConf;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCarNamePic(String carNamePic) {
        this.carNamePic = carNamePic;
    }

    public void setConf(String conf) {
        this.conf = conf;
    }

    public void setConfClick(View.OnClickListener confClick) {
        this.confClick = confClick;
    }

    public void setFellowDesc(String fellowDesc) {
        this.fellowDesc = fellowDesc;
    }

    /**
     * Assigns the reference unchanged; null is accepted and returned as null.
     */
    public void setFellowModels(List<FellowModel> fellowModels) {
        this.fellowModels = fellowModels;
    }

    public void setFirstClick(View.OnClickListener firstClick) {
        this.firstClick = firstClick;
    }

    public void setFirstContent(String firstContent) {
        this.firstContent = firstContent;
    }

    public void setFirstTitle(String firstTitle) {
        this.firstTitle = firstTitle;
    }

    public void setGotoLocation(View.OnClickListener gotoLocation) {
        this.gotoLocation = gotoLocation;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
    }

    public void setSecondContent(String secondContent) {
        this.secondContent = secondContent;
    }

    public void setSecondTitle(String secondTitle) {
        this.secondTitle = secondTitle;
    }

    /**
     * Overwrites the flag on every call; nothing else changes with it.
     */
    public void setShowAddress(boolean isShowAddress) {
        this.isShowAddress = isShowAddress;
    }

    public void setShowConf(boolean isShowConf) {
        this.isShowConf = isShowConf;
    }

    public void setThirdContent(String thirdContent) {
        this.thirdContent = thirdContent;
    }

    public void setThirdTitle(String thirdTitle) {
        this.thirdTitle = thirdTitle;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
