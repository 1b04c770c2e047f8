package cn.com.evsano.redpacket.app.common.bean

/** The red packet a ranking is about. */
class RedPacketRankInfo(var id: String? = null, var title: String? = null, var subtitle: String? = null, var amount: Int = 0)
