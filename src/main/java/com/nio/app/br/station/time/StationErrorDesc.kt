package com.nio.app.br.station.time

import retrofit.nio.rx2.NServiceException

/** What an error says to the user: the server's message of a refusal, else the error's own. */
internal val Throwable.desc: String?
    get() = if (this is NServiceException) msg else message
