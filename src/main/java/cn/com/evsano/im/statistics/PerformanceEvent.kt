package cn.com.evsano.im.statistics

/** The IM module's measured durations. */
enum class PerformanceEvent {
    APP_IM_SDK_INIT_DURATION,
    APP_IM_FETCH_TOKEN_DURATION,
    APP_IM_TENCENT_LOGIN_DURATION
}
