/*
 * Declares callbacks for taps on a destination, a cluster, another member's marker or one's own.
 */
package cn.com.evsano.im.teamtravel.map

interface TravelOnMarkClickListener {
    fun onClickDestination()
    fun onClickCluster(infoList: List<String>)
    fun onClickMember(info:TeamMemberMarkerInfo)
    fun onClickMyself(info:TeamMemberMarkerInfo)
}
