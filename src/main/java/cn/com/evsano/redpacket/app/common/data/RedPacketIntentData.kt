package cn.com.evsano.redpacket.app.common.data

import android.content.Intent
import java.io.Serializable

/** What the open-result screen shows of an opened red packet; sent as the extra "red_packet_intent". */
class RedPacketIntentData(
    val integral: Int = 0,
    val headIconUrl: String? = null,
    val nickName: String? = null,
    val resultTitle: String? = null,
    val medalIconUrl: String? = null,
    val checkIntegralLabel: String? = null,
    val creditLink: String? = null
) : Serializable {
    companion object {
        /** The intent's data, or an empty one when it carries none. */
        @JvmStatic
        fun fromIntent(intent: Intent?): RedPacketIntentData =
            intent?.getSerializableExtra("red_packet_intent") as? RedPacketIntentData ?: RedPacketIntentData()
    }
}
