package com.nio.moments.establish.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.com.evsano.account.area.model.bean.StructAreaBean
import cn.com.evsano.account.area.ui.activity.Region2Activity
import cn.com.evsano.account.base.utils.GsonCore
import cn.com.evsano.common.base.utils.ToastUtil
import com.jakewharton.rxbinding2.view.RxView
import com.nio.moments.R
import com.nio.moments.entity.est.EstablishLocationBean
import com.nio.moments.establish.viewmodel.EstViewModel
import java.util.concurrent.TimeUnit

/** The first step: the circle's name, introduction, picture and reach (the whole country or a place). */
class EstInfoFragment : Fragment() {
    lateinit var addressView: TextView
    lateinit var countryView: View
    private lateinit var nameView: EditText
    private lateinit var descView: EditText
    private var picture: Uri? = null
    private var address: EstablishLocationBean? = null
    private val viewModel by lazy { ViewModelProvider(requireActivity()).get(EstViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.moments_establish_info_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        nameView = view.findViewById(R.id.et_circle_name)
        descView = view.findViewById(R.id.et_circle_desc)
        addressView = view.findViewById(R.id.tv_circle_address)
        countryView = view.findViewById(R.id.rb_country)
        countryView.tag = "CN"
        view.findViewById<RadioGroup>(R.id.rg_circle_scope).setOnCheckedChangeListener(CountryCheckedListener(this))
        addressView.setOnClickListener { openPage("address") }
        view.findViewById<View>(R.id.tv_circle_limit).setOnClickListener { openPage("limit") }
        RxView.clicks(view.findViewById(R.id.iv_circle_picture)).throttleFirst(1, TimeUnit.SECONDS).subscribe(PictureConsumer(this), ErrorLogger)
        viewModel.toastEvent.observe(viewLifecycleOwner, Observer { ToastUtil.show(requireContext(), it) })
    }

    /** Opens the picture picker, the place picker (which chooses a city reach) or the limits page. */
    fun openPage(page: String) {
        when (page) {
            "picture" -> requireActivity().startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICTURE)
            "address" -> requireActivity().startActivityForResult(Intent(requireContext(), Region2Activity::class.java), REQUEST_ADDRESS)
            "limit" -> viewModel.showLimit()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            REQUEST_PICTURE -> picture = data.data
            REQUEST_ADDRESS -> GsonCore.fromJson(data.getStringExtra("region"), StructAreaBean::class.java)?.let {
                address = EstablishLocationBean().fromStructArea(it)
                view?.findViewById<RadioGroup>(R.id.rg_circle_scope)?.check(R.id.rb_city) // unchecking rb_country resets the place
                addressView.text = address?.name
                countryView.tag = null
            }
        }
    }

    /** The "next" action: a named circle with a reach is created. */
    fun refresh() {
        val name = nameView.text.toString().trim()
        when {
            name.isEmpty() -> ToastUtil.show(requireContext(), getString(R.string.moments_establish_name_empty))
            view?.findViewById<RadioGroup>(R.id.rg_circle_scope)?.checkedRadioButtonId == R.id.rb_city && (address == null || countryView.tag != null) -> ToastUtil.show(requireContext(), getString(R.string.moments_establish_circle_select_address))
            else -> viewModel.establish(mapOf("name" to name, "detail" to descView.text.toString(), "avatar" to picture?.toString(),
                "country" to countryView.tag, "region" to address?.code?.takeIf { countryView.tag == null }))
        }
    }

    companion object {
        const val REQUEST_PICTURE = 1025
        const val REQUEST_ADDRESS = 1026
    }
}
