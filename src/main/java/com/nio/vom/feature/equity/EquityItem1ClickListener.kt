package com.nio.vom.feature.equity

import android.view.View
import com.nio.vom.domian.bean.GetConsumerInfoListBean
import com.nio.vomuicore.utils.ActivityOpenHelper

/** The description of an equity part links to its page. */
internal class EquityItem1ClickListener(private val view: EquityItem1View,
                                        private val bean: GetConsumerInfoListBean.UseDetailsBean?) : View.OnClickListener {
    override fun onClick(v: View?) {
        bean?.descriptionLink?.let { ActivityOpenHelper.open(view.context, it) }
    }
}
