/*
 * Handles item clicks from the configuration adapter for its owner view, reading the owner's data
 * through BaseCarTabConfView's static accessors. If the source, state or base config model is
 * missing, it does nothing. Otherwise it applies the model to the owner, then runs the show-all
 * click or the model's own click.
 */
package com.nio.vomorderuisdk.feature.cartab.view.top.base;

import android.view.View;

class BaseCarTabConfClickListener implements BaseCarTabConfAdapter.OnConfClickListener {
    final  BaseCarTabConfView owner;

    BaseCarTabConfClickListener(BaseCarTabConfView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(int index, boolean isDisplayShowAllButton, View view) {
        if (BaseCarTabConfView.getConfSource(owner) == null) return;

        if (BaseCarTabConfView.getConfState(owner) == null
                || BaseCarTabConfView.getConfState(owner).getOrderCarBaseConfModel() == null) return;

        // The model is applied to the owner before either handler runs, so the handler sees the
        // view already updated.
        BaseCarTabConfView.applyConfModel(owner,BaseCarTabConfView.getConfState(owner).getOrderCarBaseConfModel());
        if (isDisplayShowAllButton) { //查看更多配置
            if (BaseCarTabConfView.getConfState(owner).getGotoConfAndShowOptionClick() != null) {
                BaseCarTabConfView.getConfState(owner).getGotoConfAndShowOptionClick().onClick(view);
            }
        } else {
            if (BaseCarTabConfView.getConfState(owner).getOrderCarBaseConfModel().getGotoConfClick()!= null) {
                BaseCarTabConfView.getConfState(owner).getOrderCarBaseConfModel().getGotoConfClick().onClick(view);
            }
        }
    }
}
