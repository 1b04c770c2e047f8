package com.nio.domobile.nioapp.myorders.feature.main.base

import com.nio.domobile.nioapp.myorders.data.bean.TabsBean

interface IMyOrdersContract {
    interface View {
        fun onTabsLoaded(tabs: TabsBean)
        fun onTabsLoadFailed()
        fun onFilterLoaded(filter: Any)
    }
}
