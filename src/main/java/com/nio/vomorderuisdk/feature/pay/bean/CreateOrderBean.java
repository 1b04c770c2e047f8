package com.nio.vomorderuisdk.feature.pay.bean;

/** The Fury order the pay sheet creates: the buyer, the registration city and the caller's unique key. */
public class CreateOrderBean {
    private String uniqueKey;
    private OrderPersonBean orderPerson;
    private RegistrationCityBean registrationCity;

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    public void setOrderPerson(OrderPersonBean orderPerson) {
        this.orderPerson = orderPerson;
    }

    public void setRegistrationCity(RegistrationCityBean registrationCity) {
        this.registrationCity = registrationCity;
    }

    public static class RegistrationCityBean {
        private String provinceName;
        private String provinceId;
        private String cityName;
        private String cityId;

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }
    }

    public static class OrderPersonBean extends RegistrationCityBean {
        private String name;
        private String telephone;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }
    }
}
