package com.nio.so.maintenance.feature.main.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.nio.so.commonlib.SoKit
import com.nio.so.commonlib.utils.SPUtils
import com.nio.so.commonlib.utils.ToastUtils
import com.nio.so.commonlib.utils.context.App
import com.nio.so.maintenance.R
import com.nio.so.maintenance.data.MultimediaLocalFileInfo
import com.nio.so.maintenance.data.OrderCommitEntity
import com.nio.so.maintenance.data.PickData
import com.nio.so.maintenance.feature.main.MaintenanceMvpView

/** Asks for the city when none is known yet: shows the city the place gave; confirming it opens the form for that city. */
class CityPrepareFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val city = SoKit.getInstance().cityName
        val root = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        root.addView(TextView(requireContext()).apply { id = R.id.tv_city_prepare; text = city ?: getString(R.string.maintenance_city_unknown) })
        root.addView(Button(requireContext()).apply {
            id = R.id.btn_city_confirm; setText(R.string.maintenance_city_confirm); isEnabled = city != null
            setOnClickListener { startActivity(Intent(requireActivity().intent).putExtra("pickCityName", city)) }
        })
        return root
    }

    companion object {
        @JvmStatic
        fun newInstance() = CityPrepareFragment()
    }
}

/** The car's problems to pick; each has its issue code. */
class RepairQuestionFragment : Fragment() {
    private val boxes = mutableListOf<CheckBox>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        boxes.clear()
        val root = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        resources.getStringArray(R.array.maintenance_issue_names).zip(resources.getStringArray(R.array.maintenance_issue_codes)).forEach { (name, code) ->
            root.addView(CheckBox(requireContext()).apply {
                text = name; tag = code
                setOnCheckedChangeListener { _, _ -> (activity as? MaintenanceMvpView)?.checkSubmitEnable() }
            }.also { boxes.add(it) })
        }
        return root
    }

    fun getIssueList(): Array<String> = boxes.map { it.tag as String }.toTypedArray()
    fun getSelectQuestionTags(): Array<String> = boxes.filter { it.isChecked }.map { it.tag as String }.toTypedArray()
    fun getChosenIssueList(): Array<String>? = getSelectQuestionTags().takeIf { it.isNotEmpty() }

    companion object {
        @JvmStatic
        fun newInstance(fromOrder: Boolean) = RepairQuestionFragment()
    }
}

/** The contact and the place where the car is picked up. */
class CollectionInfoFragment : Fragment() {
    private lateinit var name: EditText
    private lateinit var phone: EditText
    private lateinit var address: EditText
    private lateinit var description: EditText
    private var pickData: PickData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        root.addView(TextView(requireContext()).apply { text = arguments?.getString("title") })
        name = EditText(requireContext()).apply { id = R.id.et_contact_name; setHint(R.string.maintenance_contact_name_hint) }
        phone = EditText(requireContext()).apply { id = R.id.et_contact_phone; setHint(R.string.maintenance_contact_phone_hint) }
        address = EditText(requireContext()).apply { id = R.id.et_pick_address_detail; setHint(R.string.maintenance_address_hint) }
        description = EditText(requireContext()).apply { id = R.id.et_problem_description; setHint(R.string.maintenance_problem_description_hint) }
        description.doAfterTextChanged { saveDescription(it.toString().trim()) }
        listOf(name, phone, address, description).forEach { root.addView(it) }
        return root
    }

    fun setPickData(pickData: PickData) {
        this.pickData = pickData
        update()
    }

    fun refresh() {
        address.setText(pickData?.address)
    }

    fun update() {
        if (view != null) refresh()
    }

    /** Keeps the description where the screen looks for it before an order of "其他问题" is sent. */
    private fun saveDescription(text: String) {
        val preferences = SPUtils.getInstance(App.getContext())
        if (text.isEmpty()) preferences.remove("multimedia_local_file_info")
        else preferences.put("multimedia_local_file_info", Gson().toJson(MultimediaLocalFileInfo().apply { comments = text }))
        (activity as? MaintenanceMvpView)?.checkSubmitEnable()
    }

    fun isComplete(): Boolean = name.text.isNotBlank() && phone.text.isNotBlank() && address.text.isNotBlank()

    /** The order's contact and place, or null (with a word to the user) while one is missing. */
    fun getCommitEntity(): OrderCommitEntity? {
        if (!isComplete()) {
            ToastUtils.show(getString(R.string.maintenance_collection_incomplete))
            return null
        }
        return OrderCommitEntity().apply {
            contactName = name.text.toString().trim()
            contactPhone = phone.text.toString().trim()
            address = this@CollectionInfoFragment.address.text.toString().trim()
            cityName = pickData?.cityName ?: SoKit.getInstance().cityName
            lat = pickData?.lat
            lng = pickData?.lng
            comments = description.text.toString().trim().ifEmpty { null }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(title: String, openAlbum: Boolean) = CollectionInfoFragment().apply {
            arguments = Bundle().apply { putString("title", title); putBoolean("openAlbum", openAlbum) }
        }
    }
}
