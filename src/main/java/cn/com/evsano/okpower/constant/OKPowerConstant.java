package cn.com.evsano.okpower.constant;

/** The one-key power-up's addresses. */
public final class OKPowerConstant {
    /** The deep link of the power-up screen (OkPowerMainActivity). */
    public static final String OK_POWER_URL = "evsano://okpower/main";

    private OKPowerConstant() {
    }

    public static String getOkPowerUrl() {
        return OK_POWER_URL;
    }
}
