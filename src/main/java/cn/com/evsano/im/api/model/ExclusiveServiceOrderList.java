package cn.com.evsano.im.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The service orders of a vehicle that an exclusive service group can ask about. */
public class ExclusiveServiceOrderList {
    @SerializedName("orders")
    public List<Order> orders;

    /** One service order: its number, what it is and how far it went. */
    public static class Order {
        @SerializedName("order_no")
        public String orderNo;

        @SerializedName("title")
        public String title;

        @SerializedName("status")
        public String status;
    }
}
