package cn.com.evsano.chargingmap.service.model;

import cn.com.evsano.common.base.storage.BaseData;
import cn.com.evsano.map.R;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** One resource of the recommend list: what it is, how far, its price, tags, tips, activities and counts. */
public class RecommendResource implements BaseData {
    @SerializedName("id") private String id;
    @SerializedName("type") private ResourceType type;
    @SerializedName("name") private String name;
    @SerializedName("distance") private Integer distance;
    @SerializedName("tags") private List<ResourceTag> tags;
    @SerializedName("tips") private List<PowerCharger.Tip> tips;
    @SerializedName("current_fee") private Double currentFee;
    @SerializedName("original_fee") private Double originalFee;
    @SerializedName("is_private") private boolean privateResource;
    @SerializedName("is_nio_resource") private boolean nioResource;
    @SerializedName("has_discount") private boolean discountActivity;
    @SerializedName("has_coupon_gift") private boolean couponGiftActivity;
    @SerializedName("has_red_pack") private boolean redPackActivity;
    @SerializedName("is_recommend") private boolean recommend;
    @SerializedName("recommend_reason") private String recommendReasonTag;
    @SerializedName("charger_total_number") private int chargerTotalNumber;
    @SerializedName("free_number") private Integer freeNumber;
    @SerializedName("swap_total_battery") private Integer swapTotalBattery;
    @SerializedName("swap_free_battery") private Integer swapFreeBattery;
    @SerializedName("swap_wait_count") private Integer swapWaitCount;
    @SerializedName("recommendation_level") private RecommendationLevel recommendationLevel;

    /** Shown by the holder of the recommend item layout. */
    @Override
    public int getViewType() { return R.layout.chargingmap_recommend_resource_item; }

    public String getId() { return id; }
    public ResourceType getType() { return type; }
    public String getName() { return name; }
    public Integer getDistance() { return distance; }
    public List<ResourceTag> getTags() { return tags; }
    public List<PowerCharger.Tip> getTips() { return tips; }
    public Double getCurrentFee() { return currentFee; }
    public Double getOriginalFee() { return originalFee; }
    public boolean isPrivate() { return privateResource; }
    public boolean isNIOResource() { return nioResource; }
    public boolean hasDiscountActivity() { return discountActivity; }
    public boolean hasCouponGiftActivity() { return couponGiftActivity; }
    public boolean hasRedPackActivity() { return redPackActivity; }
    public boolean getIsrecommend() { return recommend; }
    public String getRecommendReasonTag() { return recommendReasonTag; }
    public boolean isChargeStation() { return type == ResourceType.CHARGE_STATION; }
    public int getChargerTotalNumber() { return chargerTotalNumber; }
    public Integer getFreeNumber() { return freeNumber; }
    public Integer getSwapTotalBattery() { return swapTotalBattery; }
    public Integer getSwapFreeBattery() { return swapFreeBattery; }
    public Integer getSwapWaitCount() { return swapWaitCount; }

    /** A resource the server gave no level is of the lowest level. */
    public RecommendationLevel getRecommendationLevel() {
        return recommendationLevel != null ? recommendationLevel : RecommendationLevel.NORMAL;
    }

    public enum RecommendationLevel {
        @SerializedName("high") HIGH("high"),
        @SerializedName("normal") NORMAL("normal");

        private final String level;

        RecommendationLevel(String level) { this.level = level; }

        public String getLevel() { return level; }
    }
}
