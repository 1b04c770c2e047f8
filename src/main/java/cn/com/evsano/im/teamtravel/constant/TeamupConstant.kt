package cn.com.evsano.im.teamtravel.constant

object TeamupConstant {
    /** + group id: the on-car hint of that group was confirmed. */
    const val KEY_SYNC_CAR = "teamup_sync_car_"
}

/** Who ends a member's trip: the member, or the team (kicked, dismissed). */
enum class QuitType { ACTIVE, PASSIVE }
