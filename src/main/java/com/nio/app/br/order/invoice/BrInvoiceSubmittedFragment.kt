/*
 * Shows the invoice-submitted screen, with a toolbar that navigates back and a web view filled
 * with HTML fetched from a key-value config service. Each view creation starts the fetch, which
 * shows a progress dialog while it runs, loads the result into the web view, and shows a toast for
 * service or network failures. The subscription is kept in a composite disposable that is cleared
 * when the view is destroyed, so no result reaches a web view that no longer exists.
 */
package com.nio.app.br.order.invoice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import cn.com.evsano.common.base.widget.NioProgressDialog
import com.nio.app.br.R
import com.nio.app.br.api.BrServiceProvider
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import retrofit.nio.rx2.NRxHelper
import retrofit.nio.rx2.NServiceException
import retrofit.nio.rx2.ioMain

class BrInvoiceSubmittedFragment: Fragment() {
    /**
     * Clearing disposes the pending request before the view goes away. Using clear rather than
     * dispose keeps the container usable for the next onViewCreated.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Created lazily on the first showProgress(true) and reused after that.
     */
    private var progressDialog: NioProgressDialog? = null
    private lateinit var toolbar: Toolbar
    private lateinit var descriptionWebView: WebView
    private val disposables = CompositeDisposable()

    private fun showNetworkError(e: Throwable) {
        Toast.makeText(context, R.string.br_check_network, Toast.LENGTH_LONG).show()
    }

    /**
     * Uses the server's message when there is one; an empty message falls back to a generic error
     * text.
     */
    private fun showServiceError(e: NServiceException) {
        e.msg.let {
            if (it.isNotEmpty()) {
                Toast.makeText(context, it, Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(context, R.string.br_unknown_error, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * The isShowing checks make repeated show or hide calls harmless, and hiding before any dialog
     * exists does nothing.
     */
    private fun showProgress (show: Boolean) {
        if (show) {
            if (progressDialog == null) {
                progressDialog = NioProgressDialog(context)
            }
            if (progressDialog?.isShowing == false) {
                progressDialog?.show()
            }
        } else {
            if (progressDialog?.isShowing == true) {
                progressDialog?.dismiss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.br_fragment_invoice_submitted, container, false)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        descriptionWebView = view.findViewById(R.id.wv_description)
        toolbar = view.findViewById(R.id.tb_navigation)
        toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        // The request runs on each view creation so a recreated web view receives the content.
        fetchConfig()
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        SensorsDataAutoTrackHelper.trackFragmentResume(this)
    }

    /**
     * doOnSubscribe and doFinally wrap the request with the progress dialog, so it hides on
     * success, on either error path and on disposal. Service exceptions go to the second consumer
     * and all other throwables go to the third.
     */
    private fun fetchConfig() {
        disposables.add(
            BrServiceProvider
                .getKvConfig("battery_rent", "invoice_detail_tip")
                .compose(ioMain())
                .doOnSubscribe { showProgress(true) }
                .doFinally { showProgress(false) }
                .`as`(NRxHelper.unifyServiceException())
                .subscribe(
                    Consumer {
                        // The config value is rendered as an HTML string with no base URL.
                        descriptionWebView.loadDataWithBaseURL(null, it.toString(), "text/html", "UTF-8", null)
                    },
                    Consumer<NServiceException> { showServiceError(it) },
                    Consumer<Throwable> { showNetworkError(it) }
                )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
