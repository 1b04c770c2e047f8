/*
 * Abstract base for car-tab blocks: subclasses inflate their layout in initView and bind data
 * through updateData, and a position index defaults to -1.
 */
package com.nio.vomorderuisdk.feature.cartab.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.nio.vomorderuisdk.domain.bean.lovecar.LoveCarItemBean;

/**
 * 运营位父类
 */

public abstract class LoveCarBlockView extends FrameLayout {
    protected Context context;
    protected View view;
    // 位置
    private int position = -1;

    public LoveCarBlockView(Context context) {
        this(context, null);
    }

    public LoveCarBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // initView runs inside the superclass constructor, before subclass field initializers run.
        // Any value initView assigns to a subclass field that has an initializer is therefore
        // overwritten afterwards.
        initView();
    }

    protected abstract void initView();

    public abstract void updateData(LoveCarItemBean entity);

    public void updateData(LoveCarItemBean data, int showType, String cityId) {
        // Does nothing by default; subclasses override when needed.
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
