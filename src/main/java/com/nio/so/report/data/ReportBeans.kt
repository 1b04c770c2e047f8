package com.nio.so.report.data

/** An accident report order as the detail shows it. */
class ReportOrderDetailInfo {
    var reportNo: String? = null
    var statusName: String? = null
    var accidentTime: String? = null
}

/** What the report form asks: for the user's package, the accident questions, each with two answers. */
class InitInfo {
    var packageUser: PackageUserBean? = null

    class PackageUserBean {
        var accidentInfo: List<AccidentInfoBean>? = null

        class AccidentInfoBean {
            var code: String? = null
            var title: String? = null
            var options: List<String>? = null
            private var selectedPosition: Int = -1

            fun setSelectedPosition(position: Int) {
                selectedPosition = position
            }

            fun getSelectedPosition() = selectedPosition
        }
    }
}
