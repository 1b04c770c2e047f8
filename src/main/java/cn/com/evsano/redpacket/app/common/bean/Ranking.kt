package cn.com.evsano.redpacket.app.common.bean

import com.nio.datamodel.channel.ProfileBean

/** One place of a red packet's ranking: who and how many credits. */
class Ranking(var rank: Int = 0, var credit: Int = 0, var profile: ProfileBean? = null)
