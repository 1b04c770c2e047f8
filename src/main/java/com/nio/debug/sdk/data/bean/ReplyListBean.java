package com.nio.debug.sdk.data.bean;

import java.util.List;

/** A comment with the replies to it. */
public class ReplyListBean extends StageOneCommentBean {
    private List<StageTwoCommentBean> childs;

    public List<StageTwoCommentBean> getChilds() {
        return childs;
    }
}
