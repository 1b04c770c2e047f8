package cn.com.evsano.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import cn.com.evsano.base.model.BaseModel;
import cn.com.evsano.common.base.activity.CommonBaseActivity;
import cn.com.evsano.data.api.NIONetwork;
import cn.com.evsano.data.api.rx2.Rx2Helper;
import cn.com.evsano.web.H5Activity;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import retrofit2.http.GET;
import retrofit2.http.Path;

/** The page that loads a pushed item (its host and id), then opens the page that shows it (the item's link). */
public class NioStreamLoadingActivity extends CommonBaseActivity {
    interface Api {
        @GET("app/api/stream/v1/{host}/{id}")
        Observable<BaseModel<Item>> item(@Path("host") String host, @Path("id") String id);
    }

    /** A pushed item as the server gives it. */
    static final class Item {
        String link;
    }

    private Disposable loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("加载中…");
        setContentView(text);
        loading = NIONetwork.getInstance().create(Api.class).item(getIntent().getStringExtra("host"), getIntent().getStringExtra("id"))
                .compose(Rx2Helper.handleResult()).compose(Rx2Helper.ioMain())
                .subscribe(item -> {
                    startActivity(new Intent(this, H5Activity.class).putExtra(H5Activity.EXTRA_URL, item.link));
                    finish();
                }, e -> text.setText("加载失败：" + e.getMessage()));
    }

    @Override
    protected void onDestroy() {
        loading.dispose();
        super.onDestroy();
    }
}
