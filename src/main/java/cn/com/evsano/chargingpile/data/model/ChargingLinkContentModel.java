package cn.com.evsano.chargingpile.data.model;

import java.io.Serializable;

/** Linked content of a charging station. */
public class ChargingLinkContentModel implements Serializable {
    /** Rated output power and the number of piles, each with its description. */
    public static class RatingPower implements Serializable {
        public String output_power_desc;
        public String output_power;
        public String charger_total_number_desc;
        public String charger_total_number;
    }
}
