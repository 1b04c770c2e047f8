package cn.com.valrenia.mer.data.bean.ui

/** A block of the shop's home page; componentValue 2 is the block of tight waterfall cards. */
class ComponentData(val componentValue: Int?)

/** The "more" button under a collapsed block. */
class CollapsibleBean(val text: String?)
