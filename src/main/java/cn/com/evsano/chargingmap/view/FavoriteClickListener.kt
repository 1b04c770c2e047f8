package cn.com.evsano.chargingmap.view

import android.view.View
import cn.com.evsano.account.AccountManager

/** 地图Activity收藏点击：collects (or un-collects) the resource on the card; signed-in users only. */
class FavoriteClickListener(val activity: MapActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (AccountManager.getInstance().needLogin(activity)) return
        val card = activity.cardView()?.data ?: return
        val id = card.id ?: return
        activity.viewModel.toggleCollected(id, card.type ?: "").observe(activity, FavoriteChangedObserver(this))
    }
}
