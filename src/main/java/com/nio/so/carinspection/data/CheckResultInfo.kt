package com.nio.so.carinspection.data

/**
 * The inspection check: checkCode "000" may book, "100" has an open order, others can't book (tips say why;
 * "200" with a package to buy, "300" with an order, "600" with a link).
 */
class CheckResultInfo {
    var checkCode: String? = null
    var checkTips: String? = null
    var scheme: String? = null
    var packageInfo: PackageInfo? = null
    var orderInfo: OrderInfo = OrderInfo()

    class PackageInfo {
        var packageUrl: String? = null
    }

    class OrderInfo {
        var orderNo: String? = null
    }
}
