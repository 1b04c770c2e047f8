/*
 * Builds an article block: a heading, a link text and the article items from a LoveCarItemBean.
 * With more than three items they go into an ArticlesViewPager driven by ArticlesAdapter, and the
 * link text becomes a clickable entry. With one to three items each is inflated as its own row.
 * Clicks from both paths go through record, which logs a RecordUtil action and an "OperatorClick"
 * statistics event with positions counted from 1.
 */
package com.nio.vomorderuisdk.feature.cartab.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.evsano.link.DeepLinkManager;

import com.nio.vomorderuisdk.domain.bean.lovecar.LoveCarItemBean;
import com.nio.vomorderuisdk.utils.MyCarHomePageProvider;
import com.nio.vomorderuisdk.view.ArticlesAdapter;
import com.nio.vomorderuisdk.view.ArticlesViewPager;
import com.nio.vomuicore.statis.StatMap;
import com.nio.vomuicore.statis.StatisticsHelper;
import com.nio.vomuicore.utils.GlideUtil;
import com.nio.vomuicore.utils.NoDoubleClickUtils;
import com.nio.vomuicore.utils.RecordUtil;
import com.nio.vomuicore.utils.StrUtil;
import com.nio.vomuicore.view.RoundedImageView;
import com.niohouse.orderuisdk.R;

public class ArticlesView extends LoveCarBlockView {
    private TextView tvTittle, tvDesc;
    private LinearLayout llContent;
    private LoveCarItemBean model;
    public ArticlesView(Context context) {
        super(context);
    }

    public ArticlesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView() {

        view = LayoutInflater.from(context).inflate(R.layout.view_list_desc, this);
        tvTittle = view.findViewById(R.id.tv_tittle);
        tvDesc =  view.findViewById(R.id.tv_desc);
        llContent = view.findViewById(R.id.ll_content);
    }

    @Override
    public void updateData(final LoveCarItemBean model) {
        // Delegates with module position 0 and an empty module title.
        updateData(model ,0  ,"");
    }

    @Override
    public void updateData(final LoveCarItemBean model ,final int postion,final String title) {
        // A null model returns before anything is cleared, leaving the last content in place;
        // otherwise it is stored because the click listeners and record read this.model when they
        // run.
        if (model != null) {
            this.model =model;
        }else{
            return;
        }
        // Old children are removed first so repeated updates rebuild the list instead of stacking
        // rows.
        llContent.removeAllViews();
        tvTittle.setText(model.getTitle());
        tvDesc.setText(model.getLinkTitle());
        // With no items the heading and link text are set but the content stays empty, and tvDesc
        // keeps whatever visibility the previous call gave it.
        if (model.getItems() == null || model.getItems().size() <= 0) {
            return;
        }
        // Four or more items use the pager; exactly three still become plain rows.
        if (model.getItems().size() > 3) {
            ArticlesViewPager pager = new ArticlesViewPager(context);
            pager.setDataCount(model.getItems());
            ArticlesAdapter adapter= new ArticlesAdapter(context, model.getItems(),model,getPosition());
            pager.setAdapter(adapter);
            llContent.addView(pager);
            tvDesc.setVisibility(View.VISIBLE);
            // The link listener is only bound when a link exists, and it reads this.model at click
            // time, so it opens the link of the most recent model.
            if (!StrUtil.isEmpty(model.getLink())) {
                tvDesc.setOnClickListener(v -> {
                    if (!NoDoubleClickUtils.isFastDoubleClick()) {
                        DeepLinkManager.open(context, this.model.getLink());
                    }
                });
            }
            adapter.setOnItemClickListener(new ArticlesAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int postionInner) {
                    record(postion,title,postionInner);
                }
            });
        } else {
            // INVISIBLE, unlike GONE, keeps the link text's space in the layout.
            tvDesc.setVisibility(View.INVISIBLE);
            for (int i = 0; i < model.getItems().size(); i++) {
                // The loop index is copied to a final local so the click lambda can capture it.
                final int tag = i;
                // The row is inflated against llContent for its layout params but not attached; it
                // is added at the end of the loop.
                View view = LayoutInflater.from(context).inflate(R.layout.view_love_car_article, llContent, false);
                TextView mTittle = view.findViewById(R.id.tv_tittle);
                TextView mDesc = view.findViewById(R.id.tv_desc);
                RoundedImageView mIcon = view.findViewById(R.id.iv_icon);

                LinearLayout mContent = view.findViewById(R.id.ll_content);
                mTittle.setText(model.getItems().get(i).getTitle());
                mDesc.setText(model.getItems().get(i).getSubTitle());
                GlideUtil.loadImage(context,mIcon,R.mipmap.icon_default_normal,model.getItems().get(i).getImage());
                mContent.setOnClickListener(v -> {
                    if (!NoDoubleClickUtils.isFastDoubleClick()) {
                        record(postion,title,tag);
                        DeepLinkManager.open(context, this.model.getItems().get(tag).getLink());
                    }
                });
                llContent.addView(view);
            }
        }

    }

    /**
     * The RecordUtil action is logged before the item lookup, so it is recorded even when the item
     * at postionInner is null and the statistics event is skipped. Positions are sent 1-based:
     * postion 0 and postionInner 2 give position_rank 1 and position_in_rank 3, with
     * position_in_number set to the item count.
     */
    private void record( int postion, String title,int postionInner) {
        RecordUtil.getInstance().setPage("car_page2")
                .record("carpage_content_checkall_click");
        LoveCarItemBean model =this.model.getItems().get(postionInner);
        if (model == null){
            return;
        }
        StatMap params = new StatMap()
                .add("tab_name",context.getString(R.string.car_tab_order_car))
                .add("module_name",title)
                .add("post_id",model.getResourceId())
                .add("post_title",model.getTitle())
                .add("resource_type","user_post")
                .add("position_rank",postion+1)
                .add("position_in_rank",postionInner+1)
                .add("position_in_number",this.model.getItems().size())
                .add("order_status","")
                .add("car_type", MyCarHomePageProvider.getInstance().getCarType());
        StatisticsHelper.onEvent("OperatorClick", params);
    }

}
