package cn.com.evsano.chargingmap.checkversion

/** The texts of the "new version" dialog the server sends with its version answer. */
class VersionDescModel {
    var desc: String? = null
    var title: String? = null
    var confirm_text: String? = null
}
