package cn.com.valrenia.mer.data.bean.common

/** The prices of a goods: the main one, and a second one with its label (struck through when deleteLine). */
class PricesBean(val fristPrice: String?, val secondPrice: String?, val secondPriceText: String?, val deleteLine: Boolean?)

/** The page tab and the marketing block that a goods is shown in. */
class TabBean(val title: String?, val pageCode: String?)
class ServerData(val type: String?, val title: String?)

/** A goods card of the shop's home page. */
class GoodsData(
    val spuCode: String?,
    val title: String?,
    val img: String?,
    val tag: String? = null,
    val hotSaleTag: String? = null,
    val prices: PricesBean? = null,
    val stateText: String? = null,
    val isWaterFall: Boolean? = null,
    val isLastItemByComponent: Boolean? = null,
    val tabBean: TabBean? = null,
    val serverData: ServerData? = null,
    val position: Int? = null,
    val itemIndex: Int? = null,
    val totalNum: Int? = null
)
