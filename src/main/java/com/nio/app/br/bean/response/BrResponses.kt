package com.nio.app.br.bean.response

import com.nio.app.br.bean.BrParcelable
import com.nio.app.br.bean.StationLocation
import com.nio.app.br.bean.brCreator

/** A battery service point as the map shows it. */
class BrService(val name: String?, val address: String?, val location: StationLocation?)

class BrStation(val resourceId: String, val name: String?, val address: String?, val location: StationLocation?)

/** What renewing the rental costs, before it is paid. */
class BrPreRelentRes(val amount: Double, val periodDesc: String?) : BrParcelable() {
    companion object {
        @JvmField val CREATOR = brCreator<BrPreRelentRes>()
    }
}
