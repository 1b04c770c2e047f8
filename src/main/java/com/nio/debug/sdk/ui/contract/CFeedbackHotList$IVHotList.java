/*
 * View contract for an FAQ hot-list screen. Its presenter pushes FAQ pages, single FAQ details,
 * recommended tabs and topic lists into it, and switches the loading, list, empty and
 * pull-to-refresh indicators.
 */
package com.nio.debug.sdk.ui.contract;

import com.nio.debug.sdk.data.bean.FaqBean;
import com.nio.debug.sdk.data.entity.FaqDetailResponse;
import com.nio.debug.sdk.data.entity.RecommendTabResponse;
import com.nio.debug.sdk.data.entity.TopicListResponse;
import com.nio.infrastructure.IBaseMvpView;

import java.util.List;

public interface CFeedbackHotList$IVHotList extends IBaseMvpView {

    void showPageIndex(int pageIndex);///更换页码

    /**
     * The position is passed back with the detail so the view knows which list row the detail
     * belongs to.
     */
    void showFaqDetail(FaqDetailResponse faqDetailResponse, int position);// 获取faq详情

    void showRecommendTab(RecommendTabResponse recommendTabResponse);//获取推荐tab

    void showTopicList(TopicListResponse topicListResponse);//获取话题列表

    void showFaqList(List<FaqBean> faqResponses, boolean hasMore);// 获取faq列表

    void setLoadingVisible(boolean isVisible);

    void setListVisible(boolean isVisible);

    void setEmptyVisible(boolean isVisible);

    void setRefreshing(boolean refreshing);
}
