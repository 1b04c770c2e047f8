/*
 * Defines the collection-resources click event, whose fixed name is paired with a single parameter
 * holding the resource id passed at construction.
 */
package cn.com.evsano.chargingpile.statistics

import android.content.Context

import java.util.HashMap

class CollectionResourcesClickTrackAction(
    private val resourcesId: String?,
    private val context: Context?,
    trackContext: Context?
) : TrackAction(trackContext) {
    override fun getEventName(): String {
        return "collectionresourcesclick"
    }

    override fun getEventParams(): HashMap<String, String?> {
        var eventParams = HashMap<String, String?>()
        // A null resourcesId is still put, so the key is always present, possibly with a null
        // value.
        eventParams["resourcesid"] = resourcesId
        return  eventParams

    }
}
