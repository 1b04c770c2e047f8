package com.nio.so.destination.feature.main.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.nio.so.commonlib.SoKit
import com.nio.so.commonlib.utils.ToastUtils
import com.nio.so.destination.R
import com.nio.so.destination.data.AddressLocation
import com.nio.so.destination.data.CityData
import com.nio.so.destination.data.CityDetailInfo
import com.nio.so.destination.data.CreateOrderResponse
import com.nio.so.destination.feature.main.DestinationHomeActivity
import com.nio.so.destination.feature.main.ProtocolHtmlActivity
import com.nio.so.destination.feature.main.mvp.CreateOrderPresenter
import com.nio.so.destination.feature.main.mvp.ICreateOrderView
import com.nio.so.destination.view.PickAddressView
import com.nio.so.destination.view.PickCityView
import com.trello.rxlifecycle2.android.RxLifecycleAndroid

/**
 * The order form of one city: its price rule, the trip's kilometres and a detail for the driver. With the city's
 * service known, the order button first asks for the pick-up place among the city's places; the order carries
 * the place, the kilometres and the price worked out for them.
 */
class CreateOrderFragment : Fragment(), ICreateOrderView {
    private val presenter = CreateOrderPresenter<ICreateOrderView>()
    private var cityDetail: CityDetailInfo? = null
    private lateinit var city: CityData
    val rootActivity get() = activity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.destination_frag_create_order, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        city = (requireActivity() as DestinationHomeActivity).selectedCity!!
        presenter.attachView(this)
        view.findViewById<TextView>(R.id.tvCreateOrderCity).text = city.cityName
        view.findViewById<TextView>(R.id.tvCreateOrderCity).setOnClickListener {
            val home = requireActivity() as DestinationHomeActivity
            PickCityView(home, home.cities) { home.selectCity(it) }.showDialog()
        }
        view.findViewById<EditText>(R.id.etCreateOrderMileage).filters = arrayOf(presenter.inputFilter)
        view.findViewById<EditText>(R.id.etCreateOrderDetail).filters = arrayOf(presenter.detailInputFilter)
        view.findViewById<View>(R.id.tvCreateOrderProtocol).setOnClickListener {
            startActivity(Intent(requireContext(), ProtocolHtmlActivity::class.java).putExtra("html", cityDetail?.protocolHtml))
        }
        view.findViewById<View>(R.id.btnCreateOrder).setOnClickListener(CreateOrderClickListener(this))
        presenter.loadCityDetail(mapOf("cityId" to city.cityId), RxLifecycleAndroid.bindView(view))
    }

    override fun onCityDetail(detail: CityDetailInfo) {
        cityDetail = detail
        val price = requireView().findViewById<TextView>(R.id.tvCreateOrderPrice)
        price.text = getString(R.string.destination_price_rule, detail.hourPrice, detail.kilometrePrice)
        price.post(CreateOrderScrollRunnable(this, price.top))
    }

    private fun mileageMeters() = (requireView().findViewById<EditText>(R.id.etCreateOrderMileage).text.toString().toDoubleOrNull() ?: 0.0) * 1000

    private fun submit(address: AddressLocation?) {
        if (address != null && !presenter.isAddressInCity(city.cityId, address)) {
            ToastUtils.show(requireContext(), R.string.destination_address_not_in_city)
            return
        }
        val params = mapOf("cityId" to city.cityId, "vin" to SoKit.getInstance().vinCode, "address" to address?.name,
            "detail" to requireView().findViewById<EditText>(R.id.etCreateOrderDetail).text.toString(),
            "mileage" to mileageMeters(), "price" to presenter.calculatePrice(null, null, mileageMeters()))
        presenter.createOrder(params, RxLifecycleAndroid.bindView(requireView()))
    }

    override fun onOrderCreated(response: CreateOrderResponse?) {
        requireView().findViewById<TextView>(R.id.tvCreateOrderResult).text = getString(R.string.destination_order_created, response?.orderNo ?: "")
    }

    override fun showMessage(message: String?) = ToastUtils.show(requireContext(), message ?: getString(R.string.so_cmn_exception_load_fail))

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    companion object {
        fun getCityDetail(fragment: CreateOrderFragment) = fragment.cityDetail

        /** Type 1: the pick-up place, among the city's places. */
        fun openPicker(fragment: CreateOrderFragment, type: Int) {
            if (type != 1) return
            PickAddressView.getInstance(fragment.activity, fragment.city.cityName, fragment.cityDetail?.addresses,
                object : PickAddressView.IChooseAddressCallBack {
                    override fun onClickAddress(addressLocation: AddressLocation?) = fragment.submit(addressLocation)
                    override fun onClickCancel() {}
                }).showDialog()
        }

        fun createOrder(fragment: CreateOrderFragment) = fragment.submit(null)
    }
}
