package com.nio.moments.establish.fragment

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import cn.com.evsano.account.area.ui.activity.Region2Activity
import com.nio.moments.entity.est.EstLabel
import com.nio.moments.entity.est.EstablishLocationBean
import com.nio.moments.establish.EstTypeSelectActivity
import com.nio.moments.establish.viewmodel.EstViewModel
import io.reactivex.functions.Consumer

/** The limits page shares the flow's view model. */
internal class LimitViewModelFactory(private val fragment: EstLimitFragment) : () -> EstViewModel {
    override fun invoke(): EstViewModel = ViewModelProvider(fragment.requireActivity()).get(EstViewModel::class.java)
}

/** Picks the circle types (request 10002, answered as "group_label"). */
internal class CircleTypeClickHandler(private val fragment: EstLimitFragment) : Consumer<Any> {
    override fun accept(t: Any) {
        val intent = Intent(fragment.requireContext(), EstTypeSelectActivity::class.java)
            .putExtra("group_label", fragment.circleTypeLabels ?: ArrayList<EstLabel>())
        fragment.requireActivity().startActivityForResult(intent, 10002)
    }
}

internal object CircleTypeErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) = t.printStackTrace()
}

/** Picks a place the circle is limited to (request 1027, answered as "region"). */
internal class LocationClickHandler(private val fragment: EstLimitFragment) : Consumer<Any> {
    override fun accept(t: Any) {
        fragment.requireActivity().startActivityForResult(Intent(fragment.requireContext(), Region2Activity::class.java), 1027)
    }
}

internal object LocationErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) = t.printStackTrace()
}

internal class LocationLimitDeleteListener(private val fragment: EstLimitFragment, private val location: EstablishLocationBean) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.limitLocations.remove(location)
        fragment.updateLocationLimit()
    }
}
