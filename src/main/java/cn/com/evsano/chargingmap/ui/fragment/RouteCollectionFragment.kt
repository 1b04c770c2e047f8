package cn.com.evsano.chargingmap.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.ContextMenu
import android.view.MenuItem
import android.view.View
import cn.com.evsano.base.Rx2Helper
import cn.com.evsano.chargingmap.adapter.RouteCollectionAdapter
import cn.com.evsano.chargingmap.data.RouteCollectionItemData
import cn.com.evsano.chargingmap.ui.MapUiApi
import cn.com.evsano.common.base.utils.ToastUtil
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.map.R
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/** The routes the user has collected: a tap opens route planning, a long press offers to delete. */
class RouteCollectionFragment : AsyncRequestBaseListFragment<RouteCollectionItemData>() {

    private var adapter: RouteCollectionAdapter? = null
    private var selectedItem: RouteCollectionItemData? = null
    private var deleteDisposable: Disposable? = null

    private val api get() = NIONetwork.getInstance().create(MapUiApi::class.java)

    override fun dataAdapter(): RouteCollectionAdapter? {
        if (adapter == null) {
            adapter = context?.let { RouteCollectionAdapter(it, RouteCollectionClickListener(this)) }
        }
        return adapter
    }

    override fun request(page: Int, size: Int): Observable<List<RouteCollectionItemData>> =
        api.getRouteCollections(page, size).compose(Rx2Helper.filterResult())

    fun setSelectedItem(item: RouteCollectionItemData?) {
        selectedItem = item
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView?.let { registerForContextMenu(it) }
    }

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        menu.add(0, R.id.route_collection_delete, 0, R.string.chargingmap_route_collection_delete)
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.route_collection_delete) return super.onContextItemSelected(item)
        deleteSelected()
        return true
    }

    /** Deletes the selected route on the server, then from the list. */
    fun deleteSelected() {
        val item = selectedItem ?: return
        deleteDisposable?.dispose()
        deleteDisposable = api.deleteRouteCollection(item.id)
            .compose(Rx2Helper.filterModel())
            .compose(Rx2Helper.ioMain())
            .subscribe({ dataAdapter()?.let { it.setData(it.data - item) } },
                { context?.let { ctx -> ToastUtil.showToast(ctx, R.string.chargingmap_route_collection_delete_failed) } })
    }

    /** Back from route planning (request 912): the collection may have changed there. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 912) refresh()
    }

    override fun onDestroyView() {
        deleteDisposable?.dispose()
        super.onDestroyView()
    }
}
