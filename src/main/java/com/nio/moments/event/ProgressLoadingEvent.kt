package com.nio.moments.event

enum class ProgressLoadingEvent { SHOW_LOADING, DISMISS_LOADING }
