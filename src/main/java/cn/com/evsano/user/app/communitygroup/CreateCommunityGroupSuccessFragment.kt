package cn.com.evsano.user.app.communitygroup

import android.app.Activity
import android.os.Bundle
import android.view.View
import cn.com.evsano.im.R
import cn.com.evsano.user.app.ui.fragment.UserBaseFragment
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.disposables.Disposable

/** The community is created: "done" closes the steps with RESULT_OK. */
class CreateCommunityGroupSuccessFragment : UserBaseFragment() {
    private var clicks: Disposable? = null

    override fun getLayoutId() = R.layout.fragment_create_community_group_success

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        clicks = RxView.clicks(view.findViewById(R.id.create_community_done)).subscribe(`CreateCommunityGroupSuccessFragment$$Lambda$1`(this))
    }

    fun handleEvent(event: Any?) {
        activity?.run {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onDestroyView() {
        clicks?.dispose()
        super.onDestroyView()
    }
}
