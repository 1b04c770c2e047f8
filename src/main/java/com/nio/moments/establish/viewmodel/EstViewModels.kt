package com.nio.moments.establish.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.com.evsano.base.Rx2Helper
import com.nio.moments.api.MomentsApi
import com.nio.moments.entity.ManagerRule
import com.nio.moments.entity.est.EstRule
import com.nio.moments.establish.fragment.EstLimitFragment
import com.nio.moments.establish.fragment.EstResultFragment
import com.nio.moments.event.ProgressLoadingEvent
import io.reactivex.disposables.CompositeDisposable

/** The create-a-circle steps: info, limits (one page kept for the flow), result. */
class EstViewModel : ViewModel() {
    val refreshEvent = MutableLiveData<Boolean>()
    val fragmentEvent = MutableLiveData<Fragment>()
    val toastEvent = MutableLiveData<String>()
    val limitFragment = EstLimitFragment()
    private val disposables = CompositeDisposable()

    fun initData() {
        refreshEvent.value = false
    }

    fun showLimit() {
        if (!limitFragment.isAdded) fragmentEvent.value = limitFragment
    }

    /** Creates the circle from the info and the limits chosen; the result page follows. */
    fun establish(info: Map<String, Any?>) {
        val body = HashMap(info)
        body["labels"] = limitFragment.circleTypeLabels?.mapNotNull { it.id }.orEmpty()
        body["regions"] = limitFragment.limitLocations.mapNotNull { it.code }
        disposables.add(MomentsApi.get().establish(body).compose(Rx2Helper.ioMain()).compose(Rx2Helper.filterResult())
            .subscribe({ fragmentEvent.value = EstResultFragment.newInstance(it["group_id"]?.toString()) },
                { toastEvent.value = it.message }))
    }

    override fun onCleared() = disposables.dispose()
}

/** The rules shown before a circle is created, and the managers' rules. */
class EstRuleViewModel : ViewModel() {
    val rule = MutableLiveData<EstRule>()
    val managerRule = MutableLiveData<ManagerRule>()
    val loadingEvent = MutableLiveData<ProgressLoadingEvent>()
    val errorEvent = MutableLiveData<Throwable>()
    private val disposables = CompositeDisposable()

    fun loadRules() {
        loadingEvent.value = ProgressLoadingEvent.SHOW_LOADING
        disposables.add(MomentsApi.get().getRule().compose(Rx2Helper.ioMain()).compose(Rx2Helper.filterResult())
            .subscribe({
                rule.value = it
                loadingEvent.value = ProgressLoadingEvent.DISMISS_LOADING
            }, { errorEvent.value = it }))
    }

    fun loadRuleContent() {
        disposables.add(MomentsApi.get().getManagerRule().compose(Rx2Helper.ioMain()).compose(Rx2Helper.filterResult())
            .subscribe({ managerRule.value = it }, { it.printStackTrace() }))
    }

    override fun onCleared() = disposables.dispose()
}
