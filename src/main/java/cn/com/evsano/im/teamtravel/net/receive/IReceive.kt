package cn.com.evsano.im.teamtravel.net.receive

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import org.json.JSONObject

/** Takes the team socket's messages of one type. */
interface IReceive {
    fun type(): String
    fun receive(data: JSONObject)
}

/** Sets the data of each message of its type on [data], one by one on the main thread. */
abstract class BaseReceive(private val type: String) : IReceive {
    val data = MutableLiveData<JSONObject>()
    private val main = Handler(Looper.getMainLooper())

    override fun type() = type

    override fun receive(data: JSONObject) {
        main.post { this.data.value = data }
    }
}

/** The members' locations. */
class LocationReceive : BaseReceive("member_info")

/** The team's settings. */
class SettingReceive : BaseReceive("trip-settings")

/** Members joining, leaving, going on- and offline. */
class MemberStatusReceive : BaseReceive("trip-member_status")

/** Who holds the microphone. */
class MicStatusReceive : BaseReceive(MIC_STATUS_TYPE)
