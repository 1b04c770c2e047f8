package com.nio.app.favoritecar.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.link.DeepLinkManager
import com.nio.app.favoritecar.R
import com.nio.app.favoritecar.adapter.NioGuideAdapter
import com.nio.app.favoritecar.adapter.OnImageClickedListener
import com.nio.app.favoritecar.data.bean.PageInfoBean
import com.nio.app.favoritecar.data.domain.repository.Repository4FavoriteCar
import com.nio.app.favoritecar.view.CarBannerView
import com.nio.app.favoritecar.view.CarSwitchClickListener
import com.nio.app.favoritecar.view.ServiceBlockView
import com.nio.app.favoritecar.view.TipsView
import com.nio.app.favoritecar.view.TitleAllView
import com.nio.vomordersdk.model.OrderConfigurationInfo
import com.nio.vomorderuisdk.utils.OrderUtil
import com.nio.vomuicore.messenger.Messenger
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.CompositeDisposable

/**
 * The favourite-car ("my car") tab: the title bar of the current car with its configuration, the full-screen
 * banner, the service cards, the guides and the tips. It loads again when an order changes (UPDATE_ORDER,
 * REFRESH_LOVE_CAR) and moves to the next car on SWITCH_LOVE_CAR.
 */
class FavoriteCarFragment : Fragment() {
    lateinit var orderEmitter: ObservableEmitter<PageInfoBean>
    var currentOrderNo: String? = null
    private var page: PageInfoBean? = null
    private var position = 0
    private val disposables = CompositeDisposable()
    private lateinit var titleAllView: TitleAllView
    private lateinit var bannerView: CarBannerView
    private lateinit var serviceBlocks: LinearLayout
    private lateinit var guides: RecyclerView
    private lateinit var tipsView: TipsView
    private lateinit var loading: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.favorite_car_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        titleAllView = view.findViewById(R.id.titleAllView)
        bannerView = view.findViewById(R.id.carBannerView)
        serviceBlocks = view.findViewById(R.id.llServiceBlocks)
        guides = view.findViewById(R.id.rvGuides)
        guides.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        tipsView = TipsView(requireContext())
        view.findViewById<ViewGroup>(R.id.flTips).addView(tipsView)
        loading = view.findViewById(R.id.pbLoading)
        val messenger = Messenger.getInstance()
        messenger.register(this, "UPDATE_ORDER", String::class.java) { OrderUpdatedConsumer.accept(it) }
        messenger.register(this, MyCarMessageManager.REFRESH_LOVE_CAR) { loadPage() }
        messenger.register(this, CarSwitchClickListener.SWITCH_LOVE_CAR) { switchCar() }
        loadPage()
    }

    override fun onDestroyView() {
        Messenger.getInstance().unregister(this)
        disposables.clear()
        super.onDestroyView()
    }

    private fun loadPage() {
        showLoading()
        disposables.add(Observable.create<PageInfoBean> { orderEmitter = it }.subscribe { showPage(it) })
        disposables.add(Repository4FavoriteCar.get().getPageInfo()
            .subscribe({ orderEmitter.onNext(it) }, { error ->
                hideLoading()
                tipsView.setTips(error.message ?: "")
            }, OrderInfoCompleteAction(this)))
    }

    private fun showPage(page: PageInfoBean) {
        this.page = page
        if (position >= (page.orderBlocks?.size ?: 0)) position = 0
        showCar()
        bannerView.setData(page.fullScreenBlock)
        serviceBlocks.removeAllViews()
        page.serviceBlocks?.forEach { block -> serviceBlocks.addView(ServiceBlockView(requireContext()).apply { setData(block) }) }
        guides.adapter = NioGuideAdapter(requireContext(), page.guides, object : OnImageClickedListener {
            override fun onImageClicked(link: String) {
                DeepLinkManager.open(context, link)
            }
        })
        page.tips?.let { tipsView.setTips(it) }
    }

    private fun showCar() {
        val page = page ?: return
        currentOrderNo = page.orderBlocks?.getOrNull(position)?.orderNo
        titleAllView.setData(page, position, false, this)
    }

    private fun switchCar() {
        val count = page?.orderBlocks?.size ?: return
        position = (position + 1) % count
        showCar()
    }

    /** The order's detail page (showDetail), else its configuration in the title bar. */
    fun openOrderDetail(orderNo: String, showDetail: Boolean) {
        if (showDetail) {
            OrderUtil.navigateToOrder(requireContext(), orderNo)
            return
        }
        showLoading()
        disposables.add(Repository4FavoriteCar.get().getOrderConfigs(orderNo).subscribe(ConfigInfoConsumer(this)) { error ->
            hideLoading()
            tipsView.setTips(error.message ?: "")
        })
    }

    fun showConfigInfo(info: OrderConfigurationInfo, showDetail: Boolean) {
        titleAllView.confView.setConfig(info)
        if (showDetail) info.orderNo?.let { openOrderDetail(it, true) }
    }

    /** Deletes the wish list's configuration of an order. */
    fun deleteConf(orderNo: String) {
        showLoading()
        disposables.add(Repository4FavoriteCar.get().deleteConf(orderNo).doFinally(DeleteConfAction(this))
            .subscribe(DeleteSuccessConsumer(this)) { error -> tipsView.setTips(error.message ?: "") })
    }

    /** The current order is gone: the orders are loaded again. */
    fun clearCurrentOrder() {
        currentOrderNo = null
        MyCarMessageManager.refreshOrders()
    }

    private fun showLoading() {
        loading.visibility = View.VISIBLE
    }

    fun hideLoading() {
        loading.visibility = View.GONE
    }
}
