package cn.com.evsano.okpower.utils;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The texts of the service times: the hour, and the day as today / tomorrow / month-day. */
public final class SelectedTimeUtils {
    private SelectedTimeUtils() {
    }

    public static String formatTime(long millis) {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(millis));
    }

    public static String formatDate(Context context, long millis) {
        if (DateUtils.isToday(millis)) {
            return "今天";
        }
        if (DateUtils.isToday(millis - DateUtils.DAY_IN_MILLIS)) {
            return "明天";
        }
        return new SimpleDateFormat("MM-dd", Locale.CHINA).format(new Date(millis));
    }
}
