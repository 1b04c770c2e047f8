package com.nio.vomordersdk.model;

import java.util.List;

/** A change of an order's configuration: the order, where it is made, the meal (package), the user and the options. */
public class ModifyOrderConfigRequestInfo {
    /** Sent as it is (as JSON). */
    public static class Builder {
        private String orderNo;
        private String orderPlatform;
        private String mealId;
        private String userAccount;
        private List<OptionInfo> optionList;

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderPlatform(String orderPlatform) {
            this.orderPlatform = orderPlatform;
        }

        public void setMealId(String mealId) {
            this.mealId = mealId;
        }

        public void setUserAccount(String userAccount) {
            this.userAccount = userAccount;
        }

        public void setOptionList(List<OptionInfo> optionList) {
            this.optionList = optionList;
        }
    }
}
