package cn.com.evsano.share.data

/** One entry of a share sheet: its icon (which also tells the entries apart) and its label. */
class ShareItemBean(val imageResource: Int?, val title: String?)
