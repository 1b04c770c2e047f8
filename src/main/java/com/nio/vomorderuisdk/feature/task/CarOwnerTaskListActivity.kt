package com.nio.vomorderuisdk.feature.task

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.evsano.link.DeepLinkManager
import com.nio.vomordersdk.model.OrderDetailsInfo
import com.nio.vomuicore.base.BActivityMvp
import com.nio.vomuicore.domain.bean.CarOwnerTaskBean
import com.niohouse.orderuisdk.R

/** The tasks of a new car owner for an order (extra "orderNo"); a tap on a task opens where it is done. */
class CarOwnerTaskListActivity : BActivityMvp(), CarOwnerTaskListContract.View {
    private val presenter = CarOwnerTaskListPresenter<CarOwnerTaskListContract.View>()
    private lateinit var tvCar: TextView
    private lateinit var llTasks: LinearLayout

    override fun getLayoutId() = R.layout.act_car_owner_task_list

    override fun initPresenter() {
        presenter.onAttach(this)
    }

    override fun initView() {
        tvCar = findViewById(R.id.tv_car)
        llTasks = findViewById(R.id.ll_tasks)
    }

    override fun initData() {
        val orderNo = intent.getStringExtra("orderNo") ?: ""
        presenter.queryOrderDetails(orderNo)
        presenter.getCarOwnerTaskList(orderNo)
    }

    override fun updataOrderDetails(info: OrderDetailsInfo) {
        tvCar.text = info.carName
    }

    override fun showTaskList(bean: CarOwnerTaskBean) {
        llTasks.removeAllViews()
        bean.tasks?.forEach { task ->
            val row = LayoutInflater.from(this).inflate(R.layout.item_contract, llTasks, false)
            row.findViewById<TextView>(R.id.tv_contract_name).text = task.title
            row.findViewById<TextView>(R.id.tv_sign_status).text = task.desc
            row.tag = task.link
            row.setOnClickListener(`CarOwnerTaskListActivity$$Lambda$0`(this))
            llTasks.addView(row)
        }
    }

    fun handleClick(view: View) {
        DeepLinkManager.open(this, view.tag as String?)
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    companion object {
        /** Opens the task list of an order. */
        @JvmStatic
        fun instance(context: Context, orderNo: String?) {
            context.startActivity(Intent(context, CarOwnerTaskListActivity::class.java).putExtra("orderNo", orderNo))
        }
    }
}
