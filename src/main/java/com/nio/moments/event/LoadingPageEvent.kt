package com.nio.moments.event

/** The state of a page's load. */
enum class LoadingPageEvent { LOADING, SUCCESS, ERROR, EMPTY }
