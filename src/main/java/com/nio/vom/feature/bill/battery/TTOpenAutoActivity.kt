package com.nio.vom.feature.bill.battery

import android.widget.TextView
import com.nio.vom.R
import com.nio.vom.dao.v2.DataRepositoryImp
import com.nio.vomuicore.base.BActivityMvp
import com.nio.vomuicore.view.dialog.base.BaseDialogFragment

/**
 * Automatic bank transfer of an order's bills (extra orderNo): the account it pays from, submit or save it, and
 * close it (after a confirm).
 */
class TTOpenAutoActivity : BActivityMvp() {
    var orderNo: String? = null
        private set
    private var autoClosed = false
    private val tvRight by lazy(TTOpenAutoActivityRightViewLookup(this))
    private val closeAlertDialog by lazy(TTOpenAutoActivityCloseDialogBuilder(this))

    override fun getLayoutId() = R.layout.otd_bill_act_tt_open_auto

    override fun initView() {
        tvRight.setOnClickListener(TTOpenAutoActivityInitPageClickListener(this))
        findViewById<TextView>(R.id.tv_commit).setOnClickListener {
            showLoading()
            addDisposable(DataRepositoryImp.getInstance().changeAutoTT(orderNo, true)
                .subscribeWith(TTOpenAutoActivityChangeAutoTTObserver(this, true)))
        }
    }

    override fun initPresenter() {}

    override fun initData() {
        orderNo = intent.getStringExtra("orderNo")
        if (supportFragmentManager.findFragmentById(R.id.fl_account) == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fl_account, AccountInfoFragment.newInstance(orderNo)).commitNow()
        }
    }

    companion object {
        @JvmStatic
        fun getAccountInfoFragment(activity: TTOpenAutoActivity) =
            activity.supportFragmentManager.findFragmentById(R.id.fl_account) as? AccountInfoFragment

        @JvmStatic
        fun getTvRight(activity: TTOpenAutoActivity): TextView = activity.tvRight

        @JvmStatic
        fun setAutoClosed(activity: TTOpenAutoActivity, closed: Boolean) {
            activity.autoClosed = closed
        }

        /** Shows the page as it now is: closed, or on with the commit button saying save. */
        @JvmStatic
        fun refreshPage(activity: TTOpenAutoActivity) {
            activity.findViewById<TextView>(R.id.tv_commit).setText(
                if (activity.autoClosed) R.string.vom_tt_btn_submit else R.string.vom_tt_btn_save)
        }

        @JvmStatic
        fun getCloseAlertDialog(activity: TTOpenAutoActivity): BaseDialogFragment = activity.closeAlertDialog
    }
}
