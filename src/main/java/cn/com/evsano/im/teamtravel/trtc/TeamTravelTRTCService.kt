/*
 * Provides a lazily created shared instance; getInstance locks on the companion, so concurrent
 * first calls still create only one object.
 */
package cn.com.evsano.im.teamtravel.trtc

class TeamTravelTRTCService {

    companion object {
        private var sInstance: TeamTravelTRTCService? = null

        fun getInstance(): TeamTravelTRTCService {
            return synchronized(this) {
                if (sInstance == null) {
                    sInstance = TeamTravelTRTCService()
                }
                sInstance!!
            }
        }
    }

}
