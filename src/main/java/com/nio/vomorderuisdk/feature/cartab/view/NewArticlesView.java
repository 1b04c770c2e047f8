/*
 * A deprecated info card that shows a title, a link title, an optional subtitle and an image.
 * Tapping it opens the entity's link, with city parameters appended when a city has been set. An
 * analytics event is recorded before the link opens.
 */
package com.nio.vomorderuisdk.feature.cartab.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.evsano.link.DeepLinkManager;

import com.nio.vomcore.log.Logger;
import com.nio.vomorderuisdk.domain.bean.CityBean;
import com.nio.vomorderuisdk.domain.bean.lovecar.LoveCarItemBean;
import com.nio.vomuicore.utils.GlideUtil;
import com.nio.vomuicore.utils.RecordUtil;
import com.nio.vomuicore.utils.StrUtil;
import com.nio.vomuicore.utils.UrlUtils;
import com.niohouse.orderuisdk.R;

/**
 * 新资讯卡片
 */

@Deprecated
public class NewArticlesView extends LoveCarBlockView {

    private TextView tvTittle;
    private TextView tvLink;
    private TextView tvDesc;
    private ImageView imageView;
    private CityBean cityBean;

    public NewArticlesView(Context context) {
        super(context);
    }

    public NewArticlesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView() {
        view= LayoutInflater.from(context).inflate(R.layout.view_new_articles,this);
        tvTittle=view.findViewById(R.id.tv_tittle);
        tvLink=view.findViewById(R.id.tv_link);
        tvDesc=view.findViewById(R.id.tv_desc);
        imageView=view.findViewById(R.id.img);

    }

    /**
     * Records the "carpage_service_click" event on page "car_page2" with the tapped title and the
     * final URL.
     */
    private void record(String content_title,String url) {
        RecordUtil.getInstance().setPage("car_page2")
                .put("content_title", content_title)
                .put("url", url)
                .record("carpage_service_click");
    }

    /**
     * The click listener reads this field when the tap happens, so setting the city after
     * updateData still affects later taps.
     */
    public void setCarCityInfo(CityBean cityBean) {
        this.cityBean = cityBean;
    }

    @Override
    public void updateData(LoveCarItemBean entity)
    {
        if (entity!=null)
        {
            setVisibility(View.VISIBLE);
            tvTittle.setText(entity.getTitle());
            tvLink.setText(entity.getLinkTitle());
            if (StrUtil.isNotEmpty(entity.getSubTitle())) {
                tvDesc.setText(entity.getSubTitle());
                tvDesc.setVisibility(View.VISIBLE);
            } else {
                tvDesc.setVisibility(View.GONE);
            }
            // The default icon is used as the placeholder while the entity image loads.
            GlideUtil.loadImage(context,imageView,R.mipmap.icon_default_normal,entity.getImage());
            if (!TextUtils.isEmpty(entity.getLink())) {
                setOnClickListener((v)->{
                    String link;
                    // cityId is appended first and cityName second, and only when the city has a
                    // non-empty id. Otherwise the raw link is used unchanged.
                    if (cityBean != null && StrUtil.isNotEmpty(cityBean.getCityId())) {
                        link = UrlUtils.appendParam(
                                UrlUtils.appendParam(entity.getLink(), "cityId", cityBean.getCityId())
                                , "cityName", cityBean.getCityName());
                    } else {
                        link = entity.getLink();
                    }
                    record(entity.getTitle(), link);
                    DeepLinkManager.open(context, link);
                });
            }
            else{
                // Clearing the listener stops a tap from opening the link of a previously bound
                // entity.
                setOnClickListener(null);
                Logger.d("No Link","new Article Title is >>>"+entity.getTitle());
            }


        }
        else{
            setVisibility(View.GONE);
        }

    }
}
