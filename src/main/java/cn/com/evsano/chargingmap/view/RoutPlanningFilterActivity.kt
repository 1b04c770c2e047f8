/*
 * This screen lets the user set route-planning filters and hands the chosen values back to the
 * caller. The filters cover where the starting charge and the consumption figure come from,
 * full-charge options and charging-resource types. start() launches it for a result with a battery
 * model, an option map and a mode map. onCreate binds the layout to the view model, then runs
 * readIntentData to seed modes and filter options, initView to wire listeners and observeModelData
 * to react to LiveData. Confirm collects maps from the view model, saves or temp-stores them in
 * SharedPreferences and finishes with RESULT_OK. One popupWindow field holds the custom-input
 * popup and is shared with the keyboard-close listener.
 */
package cn.com.evsano.chargingmap.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cn.com.evsano.base.utils.ToastUtils
import cn.com.evsano.chargingmap.data.MapResourceFilterItemData
import cn.com.evsano.chargingmap.service.model.VehicleBatteryDataModel
import cn.com.evsano.chargingmap.viewmodel.RoutPlanningFilterActivityViewModel
import cn.com.evsano.chargingmap.viewmodel.RoutPlanningFilterActivityViewModel.FilterMode.CURRENT_VEHICLE
import cn.com.evsano.chargingmap.viewmodel.RoutPlanningFilterActivityViewModel.FilterMode.CUSTOM
import cn.com.evsano.chargingpile.statistics.TrackActionTools
import cn.com.evsano.chargingpile.system.SoftKeyBroadManager
import cn.com.evsano.chargingpile.ui.GroupTagFlowView
import cn.com.evsano.chargingpile.ui.TagFlowView
import cn.com.evsano.chargingpile.utils.SharedPreferencesUtil
import cn.com.evsano.common.base.activity.TransBaseActivity
import cn.com.evsano.map.R
import cn.com.evsano.map.databinding.RoutePlanningFilterActivityBinding

/**
 * Holds no filter state itself; every selection lives in the view model, and the tag views only
 * mirror it through isSelected and their group's selectedChildView list.
 */
open class RoutPlanningFilterActivity : TransBaseActivity() {
    private lateinit var binding: RoutePlanningFilterActivityBinding
    private lateinit var viewModel: RoutPlanningFilterActivityViewModel
    private var popupWindow: PopupWindow? = null

    companion object {
        /**
         * Passed to startActivityForResult in start(), so the calling activity matches its result
         * against this value; the private setter leaves it read-only outside the companion.
         */
        var requestCode = 111
            private set
        /**
         * Used only as the key of the charging filter map in the result intent built by the
         * confirm button.
         */
        val filterKey = "filter"
        val filterModeKey = "filter_mode"
        var filterOptionKey = "filter_option"
            private set
        var vehicleBatteryKey = "vehicleBattery"
            private set

        /**
         * The battery model and mode map may be null; readIntentData then falls back to no battery
         * and an empty mode map.
         */
        fun start(
            context: Activity, model: VehicleBatteryDataModel?,
            routPlanningFilterOption: HashMap<String, String>,
            filterMode: HashMap<String, String>?
        ) {
            val intent = Intent(context, RoutPlanningFilterActivity::class.java)
            intent.putExtra(vehicleBatteryKey, model)
            intent.putExtra(filterOptionKey, routPlanningFilterOption)
            intent.putExtra(filterModeKey, filterMode)
            context.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Dims the whole activity window behind the input popup (0.7 when shown, 1 on dismiss); any
     * exception from the window attributes is printed and swallowed.
     */
    private fun setWindowAlpha(alpha: Float) {
        try {

            val window = window
            val params = window.attributes
            params.alpha = alpha
            window.attributes = params
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     *  处理出发电量的筛选
     * */
    private fun initStartSocView() {
        // Cleared first because this runs both from readIntentData and from the reset button, and
        // re-adding would duplicate the two tags.
        binding.startSocTagView.removeAllViews()
        val firstItem = createFilterTag()
        // The tag stores the item's index, which the click listener reads back to pick the mode.
        firstItem.tag = 0
        firstItem.text = "爱车当前电量"
        val secondItem = createFilterTag()
        secondItem.tag = 1
        secondItem.text = "自定义"
        // Anything other than CURRENT_VEHICLE, including a null mode, selects the custom tag.
        if (viewModel.startSocFilterMode.value == CURRENT_VEHICLE) {
            firstItem.isSelected = true
        } else {
            secondItem.isSelected = true
        }
        binding.startSocTagView.addView(firstItem)
        binding.startSocTagView.addView(secondItem)
        // The group's selectedChildView list is seeded with the same item, so it agrees with the
        // isSelected flags; the list is nullable, so the add is skipped when it is absent.
        if (viewModel.startSocFilterMode.value == CURRENT_VEHICLE) {
            binding.startSocTagView.selectedChildView?.add(firstItem)
        } else {
            binding.startSocTagView.selectedChildView?.add(secondItem)
        }
        binding.startSocTagView.setTagClicklistener(object : GroupTagFlowView.OnTagClickListener {
            override fun onTagClick(view: View?) {
                // Example: tapping the custom tag (tag 1) makes it the only entry in
                // selectedChildView and sets startSocFilterMode to CUSTOM; tag 0 gives
                // CURRENT_VEHICLE.
                var index = view!!.tag as Int
                view.isSelected = !view.isSelected
                binding.startSocTagView.selectedChildView?.clear()
                binding.startSocTagView.selectedChildView?.add(view!!)
                viewModel.startSocFilterMode.setValue(if (index == 0) CURRENT_VEHICLE else CUSTOM)
            }
        })
    }


    /**
     * 处理耗电模式
     * */
    private fun initPowerConsumption() {
        // Same structure as initStartSocView, driving powerConsumeFilterMode with the
        // recent-consumption and custom tags.
        binding.powerConsumptionTagView.removeAllViews()
        val firstItem = createFilterTag()
        firstItem.tag = 0
        firstItem.text = "爱车最近电耗"
        val secondItem = createFilterTag()
        secondItem.tag = 1
        secondItem.text = "自定义"
        if (viewModel.powerConsumeFilterMode.value == CURRENT_VEHICLE) {
            firstItem.isSelected = true
        } else {
            secondItem.isSelected = true
        }

        binding.powerConsumptionTagView.addView(firstItem)
        binding.powerConsumptionTagView.addView(secondItem)
        if (viewModel.powerConsumeFilterMode.value == CURRENT_VEHICLE) {
            binding.powerConsumptionTagView.selectedChildView?.add(firstItem)
        } else {
            binding.powerConsumptionTagView.selectedChildView?.add(secondItem)
        }
        binding.powerConsumptionTagView.setTagClicklistener(object : GroupTagFlowView.OnTagClickListener {
            override fun onTagClick(view: View?) {
                var index = view!!.tag as Int
                view.isSelected = !view.isSelected
                binding.powerConsumptionTagView.selectedChildView?.clear()
                binding.powerConsumptionTagView.selectedChildView?.add(view!!)
                viewModel.powerConsumeFilterMode.setValue(if (index == 0) CURRENT_VEHICLE else CUSTOM)
            }
        })
    }

    /**
     * Modes are read and the two tag groups are built only when a battery model was passed;
     * otherwise the modes keep the view model's own values and these groups are not populated
     * here.
     */
    fun readIntentData() {
        val vehicleBattery = intent.getSerializableExtra(vehicleBatteryKey) as? VehicleBatteryDataModel
        val filterMap =
            intent.getSerializableExtra(filterOptionKey) as? HashMap<String, String> ?: HashMap<String, String>()
        val filterMode =
            intent.getSerializableExtra(filterModeKey) as? HashMap<String, String> ?: HashMap<String, String>()

        vehicleBattery?.apply {
            // Only the exact string "custom" selects CUSTOM; a missing key or any other value
            // gives CURRENT_VEHICLE, so an empty mode map means all three modes use the vehicle's
            // data.
            var startSocMode = filterMode["startSocFilterMode"]
            if (startSocMode == "custom") {
                viewModel.startSocFilterMode.setValue(CUSTOM)
            } else {
                viewModel.startSocFilterMode.setValue(CURRENT_VEHICLE)
            }
            var powerConsumeMode = filterMode["powerConsumeFilterMode"]
            if (powerConsumeMode == "custom") {
                viewModel.powerConsumeFilterMode.setValue(CUSTOM)
            } else {
                viewModel.powerConsumeFilterMode.setValue(CURRENT_VEHICLE)
            }
            // Built after both modes are set, so the initial selection reflects the modes passed
            // in.
            initStartSocView()
            initPowerConsumption()
            var fullPowerMode = filterMode["fullPowerMode"]
            if (fullPowerMode == "custom") {
                viewModel.fullPowerFilterMode.setValue(CUSTOM)
            } else {
                viewModel.fullPowerFilterMode.setValue(CURRENT_VEHICLE)
            }
        }
        viewModel.vehicleBattery.setValue(vehicleBattery)
        // An intent filter map wins over the saved one; the boolean tells initFilterOption whether
        // a saved map exists. Example: empty intent map plus a saved map goes to
        // restoreFilterOption; neither present loads the defaults.
        val preMap = SharedPreferencesUtil.getChooseChargingMap(this)
        if (filterMap.size > 0 && preMap != null) {
            viewModel.initFilterOption(filterMap, true)
        } else if (filterMap.size > 0 && preMap == null) {
            viewModel.initFilterOption(filterMap, false)
        } else if (preMap != null) {
            viewModel.restoreFilterOption(preMap)
        } else {
            viewModel.loadDefaultFilter()
        }
    }


    /**
     * A tagId of "-1" marks a new custom entry; any other id is treated as an existing value,
     * which pre-fills the text with the cursor at its end and seeds inputText.
     */
    fun showKeyboardTopPopupWindow(x: Int, y: Int, selectTag: MapResourceFilterItemData) {

        val inputView = layoutInflater.inflate(R.layout.input_text_view, null)
        val inputText = inputView.findViewById<EditText>(R.id.input_edit_text)
        val closeIcon = inputView.findViewById<View>(R.id.close_icon)
        val confirm = inputView.findViewById<View>(R.id.confirm)

        if (selectTag.tagId != "-1") {
            inputText.setText(selectTag.tagId)
            inputText.setSelection(selectTag.tagId.length)
            viewModel.inputText.setValue(selectTag.tagId)
        }
        inputText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {  }
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Each keystroke pushes the full current text into the view model, so inputText always
            // holds what the field shows.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.inputText.setValue(s.toString())
            }


        })
        // Closing records an existing tag (isRecord true) but not a new "-1" placeholder, then
        // passes the item to updateResourceTag before dismissing.
        closeIcon.setOnClickListener {
            if (selectTag.tagId != "-1") {
                selectTag.isRecord = true
                viewModel.updateResourceTag(selectTag)
            } else {
                selectTag.isRecord = false
                viewModel.updateResourceTag(selectTag)
            }
            popupWindow?.dismiss()
        }
        // Confirm only flips the keyboard and shows a toast; it does not dismiss the popup.
        confirm.setOnClickListener {
            toggleKeyboard()
            ToastUtils.show("您已添加标签")
        }
        // The popup must be focusable for its EditText to receive input; with INPUT_METHOD_NEEDED
        // and ADJUST_RESIZE it can sit above the soft keyboard.
        popupWindow = PopupWindow(inputView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow?.isTouchable = true
        popupWindow?.isFocusable = true
        popupWindow?.isOutsideTouchable = true
        popupWindow?.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
        popupWindow?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        popupWindow?.showAtLocation(binding.constraintFilterLayout, Gravity.BOTTOM, x, y)
        // Restores full window opacity whenever the popup closes, however it was dismissed. The
        // popupWindow field is not reset here, so it keeps the dismissed instance.
        popupWindow?.setOnDismissListener {
            setWindowAlpha(1f)
        }
        setWindowAlpha(0.7f)
        inputText.requestFocus()

    }

    fun initView() {
        binding.titleBar.setBackIcon(R.drawable.nio_close)
        binding.titleBar.setOptText("重置")
        binding.titleBar.setOptTextVisibility(true)
        binding.titleBar.setLineVisibility(false)

        binding.titleBar.setBackListener {
            finish()
        }

        // 重置按钮
        binding.titleBar.setOptTextListener {
            // Reset passes an empty map with true, puts all three modes back to CURRENT_VEHICLE
            // and rebuilds the two mode groups so their selection matches.
            val filterMap = HashMap<String, String>()
            viewModel.initFilterOption(filterMap, true)
            viewModel.startSocFilterMode.setValue(CURRENT_VEHICLE)
            viewModel.powerConsumeFilterMode.setValue(CURRENT_VEHICLE)
            viewModel.fullPowerFilterMode.setValue(CURRENT_VEHICLE)
            initStartSocView()
            initPowerConsumption()
        }

        binding.optionSwitchView.setOnClickListener {
            // Relies on optionSwitchState already holding a value; a null value would throw here.
            viewModel.switchOption(!viewModel.optionSwitchState.value!!)
        }

        binding.inputSwitchView.setOnClickListener {
            viewModel.switchInput(!viewModel.inputSwitchState.value!!)
        }

        binding.confirmButton.setOnClickListener { _ ->
            var filterMap = viewModel.getChargingFilterMap()
            TrackActionTools.trackRouteFilter(this@RoutPlanningFilterActivity, filterMap)
            var filterOptionMap = viewModel.getFilterOptionMap()
            var filterModeMap = viewModel.getFilterModeMap()
            // When rememberFilter is true the three maps are persisted; otherwise only the temp
            // setters run, which take the context alone.
            if (viewModel.rememberFilter.value == true) {
                SharedPreferencesUtil.putEnergyFilterMode(this@RoutPlanningFilterActivity, filterModeMap)
                SharedPreferencesUtil.putChooseChargingMap(this@RoutPlanningFilterActivity, filterMap)
                SharedPreferencesUtil.setRoutPlanningFilterOption(this@RoutPlanningFilterActivity, filterOptionMap)
            } else {
                SharedPreferencesUtil.setRoutPlanningFilterOptionTemp(this@RoutPlanningFilterActivity)
                SharedPreferencesUtil.setEnergyFilterModeTemp(this@RoutPlanningFilterActivity)
                SharedPreferencesUtil.setChooseChargingMapTemp(this@RoutPlanningFilterActivity)
            }

            // The result carries the three maps under filterKey, filterOptionKey and
            // filterModeKey, which the caller reads back.
            val intent = Intent()
            intent.putExtra(filterKey, filterMap)
            intent.putExtra(filterOptionKey, filterOptionMap)
            intent.putExtra(filterModeKey, filterModeMap)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        binding.fullPowerTagView.setTagClicklistener(object : GroupTagFlowView.OnTagClickListener {
            override fun onTagClick(view: View?) {
                // Unlike the mode groups, these tags carry MapResourceFilterItemData. After the
                // view model applies the selection, rememberFilter is set to true. If no "-1"
                // unlimited item is selected and exactly one item remains, the charging filter map
                // is cleared, isLastSelected is called on that item and rememberFilter becomes
                // false. The view's own selected flag is flipped last.
                viewModel.selectFullPowerTag(view?.tag as MapResourceFilterItemData)
                viewModel.rememberFilter.setValue(true)
                if (!containsUnlimitedTag()) {
                    var selectList = viewModel.routeFullPower.value
                    selectList?.apply {
                        if (this.size == 1) {
                            viewModel.getChargingFilterMap().clear()
                            viewModel.isLastSelected(this.get(0))
                            viewModel.rememberFilter.setValue(false)
                        }
                    }
                }
                view!!.isSelected = !view!!.isSelected

            }
        })

        binding.resourceTypeTagView.setTagClicklistener(object : TagFlowView.OnTagClickListener {
            override fun onTagClick(view: View?) {
                view?.apply {
                    // Only toggles the visual state; the resulting state is recorded in onClick
                    // below.
                    this.isSelected = !this.isSelected
                }
            }

            override fun onClick(view: View?) {
                if (view == null) {
                    return
                }
                var tag = view?.tag as MapResourceFilterItemData
                // When the tap would deselect the last remaining resource type, the flag is
                // flipped back and a toast is shown, so at least one type always stays selected.
                if (!view.isSelected) {
                    if (viewModel.isLastSelected(tag)) {
                        view.isSelected = !view.isSelected
                        ToastUtils.show("请至少选择一类加电资源")
                        return
                    }
                }
                // isRecord mirrors the view's selected state before the view model is updated.
                tag.isRecord = view.isSelected
                viewModel.updateResourceTag(tag)
            }
        })
        binding.fullPowerModeTagView.setTagClicklistener(object : GroupTagFlowView.OnTagClickListener {
            override fun onTagClick(view: View?) {
                if (view == null) {
                    return
                }
                // Same index scheme as the other mode groups: tag 0 maps to CURRENT_VEHICLE and
                // anything else to CUSTOM.
                var index = view!!.tag as Int
                view.isSelected = !view.isSelected
                binding.fullPowerModeTagView.selectedChildView?.clear()
                binding.fullPowerModeTagView.selectedChildView?.add(view)
                viewModel.fullPowerFilterMode.setValue(if (index == 0) CURRENT_VEHICLE else CUSTOM)
            }
        })

        var softKeyBoardListener = SoftKeyBroadManager(binding.constraintFilterLayout)
        softKeyBoardListener.addSoftKeyboardStateListener(object : SoftKeyBroadManager.SoftKeyboardStateListener {
            override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {

            }

            override fun onSoftKeyboardClosed() {
                // When the keyboard closes with the input switch off, the switch turns back on
                // only if popupWindow is still null, i.e. before any input popup has been created.
                if (viewModel.inputSwitchState.value == false)
                    if (popupWindow == null) {
                        viewModel.switchInput(true)
                    }
            }

        })
    }


    /**
     * Returns true if any selected full-charge item has tagId "-1"; routeFullPower must be
     * non-null or this throws.
     */
    fun containsUnlimitedTag(): Boolean {
        var tagList = viewModel.routeFullPower.value!!
        for (tag in tagList) {
            if (tag.tagId == "-1") return true
        }

        return false
    }

    // 切换键盘的显示状态
    fun toggleKeyboard() {
        var imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // toggleSoftInput shows the keyboard when it is hidden and hides it when shown, so callers
        // depend on its current state.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
    }


    fun observeModelData() {
        // Only a true value toggles the keyboard; false is ignored.
        viewModel.showKeyboard.observe(this, Observer {
            if (it) {
                toggleKeyboard()
            }
        })
        // Skipped while a popup is already showing; otherwise a new popup is opened at the bottom
        // with offset 0,0 for a fresh "-1" placeholder item.
        viewModel.showCustomInput.observe(this, Observer {
            popupWindow?.let {
                if (it.isShowing) return@Observer
            }
            val data = MapResourceFilterItemData("自定义", "-1", false)
            showKeyboardTopPopupWindow(0, 0, data)
        })
        viewModel.routeFullPower.observe(this, Observer {
            // fullPowerSelected is true exactly when the list is non-empty; a null list leaves it
            // unchanged.
            it?.let { viewModel.fullPowerSelected.setValue(if (it.isNotEmpty()) true else false) }
        })
    }

    /**
     * The color and background selectors follow isSelected, which is why the click handlers only
     * flip that flag to restyle a tag.
     */
    fun createFilterTag(): TextView {
        val textView = TextView(this)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        textView.setTextColor(resources.getColorStateList(R.color.plan_header_item_color_selector))
        textView.setBackgroundResource(R.drawable.feedback_tag_bg_selector)
        textView.minWidth = resources.getDimensionPixelSize(R.dimen.map_resource_filter_tag_min_width)
        val horizontalPadding = resources.getDimensionPixelSize(R.dimen.map_resource_filter_tag_left_padding)
        val verticalPadding = resources.getDimensionPixelSize(R.dimen.map_resource_filter_tag_top_padding)
        textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        textView.gravity = Gravity.CENTER
        return textView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding and view model must exist before readIntentData, which writes view model state
        // and builds tag views inside the binding.
        binding = DataBindingUtil.setContentView(this, R.layout.route_planning_filter_activity)
        viewModel = ViewModelProviders.of(this).get(RoutPlanningFilterActivityViewModel::class.java)
        binding.setViewModel(viewModel)
        // Setting the lifecycle owner lets the layout's LiveData bindings update as the view model
        // changes.
        binding.lifecycleOwner = this
        readIntentData()
        initView()
        observeModelData()
    }
}
