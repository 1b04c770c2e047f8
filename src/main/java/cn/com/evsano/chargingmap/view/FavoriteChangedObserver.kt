/*
 * Refreshes the activity's favorite view on every change and ignores the emitted value, including
 * null.
 */
package cn.com.evsano.chargingmap.view

import androidx.lifecycle.Observer

/**
 * 地图Activity收藏修改监听
 */
class FavoriteChangedObserver(private val owner: FavoriteClickListener) : Observer<Boolean> {

    override fun onChanged(delete: Boolean?) {
        owner.activity.binding.favoriteView.refresh()
    }

}
