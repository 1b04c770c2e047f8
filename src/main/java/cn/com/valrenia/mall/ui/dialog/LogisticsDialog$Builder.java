package cn.com.valrenia.mall.ui.dialog;

import android.content.Context;

import java.util.List;

/** What a LogisticsDialog offers: its rows, the row first shown, and who hears the choice. */
public class LogisticsDialog$Builder {
    private List<String> datas;
    private int current;
    private LogisticsDialog.OnClickSure onClickSure;

    public LogisticsDialog$Builder setDatas(List<String> datas) {
        this.datas = datas;
        return this;
    }

    public LogisticsDialog$Builder setCurrent(int current) {
        this.current = current;
        return this;
    }

    public LogisticsDialog$Builder setOnClickSure(LogisticsDialog.OnClickSure onClickSure) {
        this.onClickSure = onClickSure;
        return this;
    }

    public LogisticsDialog build(Context context) {
        return new LogisticsDialog(context, this);
    }

    static List<String> getDatas(LogisticsDialog$Builder builder) {
        return builder.datas;
    }

    static int getCurrent(LogisticsDialog$Builder builder) {
        return builder.current;
    }

    static LogisticsDialog.OnClickSure getOnClickSure(LogisticsDialog$Builder builder) {
        return builder.onClickSure;
    }
}
