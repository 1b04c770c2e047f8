package com.nio.so.commonlib;

/**
 * The service-order modules' shared state: the car (VIN, vehicle id), the user's place and city, and the
 * account flags the screens read. Java, as Kotlin callers use it in both property and call form.
 */
public class SoKit {
    private static final SoKit INSTANCE = new SoKit();
    private String vin;
    private String vehicleId;
    private double latitude;
    private double longitude;
    private String cityName;
    private String bannerUrl;
    private boolean ownerMode = true;
    private boolean serviceBagUser;

    public static SoKit getInstance() {
        return INSTANCE;
    }

    public String getVin() { return vin; }
    public void setVin(String vin) { this.vin = vin; }
    /** The VIN under the name some callers use. */
    public String getVinCode() { return vin; }
    public void setVinCode(String vinCode) { this.vin = vinCode; }
    public String getVehicleId() { return vehicleId; }
    public void setVehicleId(String vehicleId) { this.vehicleId = vehicleId; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public String getCityName() { return cityName; }
    public void setCityName(String cityName) { this.cityName = cityName; }
    public String getBannerUrl() { return bannerUrl; }
    public void setBannerUrl(String bannerUrl) { this.bannerUrl = bannerUrl; }
    public boolean isOwnerMode() { return ownerMode; }
    public void setOwnerMode(boolean ownerMode) { this.ownerMode = ownerMode; }
    public boolean isServiceBagUser() { return serviceBagUser; }
    public void setServiceBagUser(boolean serviceBagUser) { this.serviceBagUser = serviceBagUser; }

    /** Forgets the car and the place when the booking screen closes. */
    public void release() {
        vin = null;
        vehicleId = null;
        latitude = 0;
        longitude = 0;
        cityName = null;
    }
}
