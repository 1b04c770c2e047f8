package com.calrario.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.calrario.apiServices.vehicleservice.KeyValueRetrofitApi
import io.reactivex.disposables.Disposable
import retrofit.nio.NNetwork
import retrofit.nio.rx2.filterResult
import retrofit.nio.rx2.ioMain
import retrofit.nio.rx2.wrapBaseModel

/** The NFC key help: a page (HTML) that the vehicle service's settings hold. */
class VehicleNFCHelpFragment : Fragment() {
    lateinit var webView: WebView
        private set
    private var load: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(inflater.context).also { webView = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        load = NNetwork.with().create(KeyValueRetrofitApi::class.java).getKeyValue("nfcKey", "helpHtml")
            .compose(wrapBaseModel()).compose(filterResult(true))
            .map { it.value as String }
            .compose(ioMain())
            .subscribe(VehicleNFCHelpFragmentLoadConsumer(this)) {}
    }

    override fun onDestroyView() {
        load?.dispose()
        super.onDestroyView()
    }
}
