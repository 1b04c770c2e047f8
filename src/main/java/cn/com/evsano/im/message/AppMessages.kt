package cn.com.evsano.im.message

import com.alibaba.fastjson.JSONObject

/** A place sent in a chat: its name, address and position (GCJ-02). */
@TIMMessageTag(MessageType.MSG_TYPE_POI)
class PoiMessage(var name: String? = null, var address: String? = null, var lng: Double = 0.0, var lat: Double = 0.0) : CustomMsg() {
    override fun encode(): JSONObject = JSONObject().fluentPut("name", name).fluentPut("address", address)
        .fluentPut("lng", lng).fluentPut("lat", lat)

    override fun parse(jsonObject: JSONObject) {
        name = jsonObject.getString("name")
        address = jsonObject.getString("address")
        lng = jsonObject.getDoubleValue("lng")
        lat = jsonObject.getDoubleValue("lat")
    }

    override fun getSummary(): String? = "[位置] " + name.orEmpty()
}

/** A shared page (article, post, product): its title, picture and link. */
@TIMMessageTag(MessageType.MSG_TYPE_RICH_CONTENT)
class RichContentMessage(var title: String? = null, var imgUrl: String? = null, var url: String? = null) : CustomMsg() {
    override fun encode(): JSONObject = JSONObject().fluentPut("title", title).fluentPut("img_url", imgUrl).fluentPut("url", url)

    override fun parse(jsonObject: JSONObject) {
        title = jsonObject.getString("title")
        imgUrl = jsonObject.getString("img_url")
        url = jsonObject.getString("url")
    }

    override fun getSummary(): String? = "[分享] " + title.orEmpty()
}

/** An order's status change sent to the user: its title, status text and the order's link. */
@TIMMessageTag(MessageType.MSG_TYPE_ORDER_NOTIFY)
class OrderNotifycationMessage(var title: String? = null, var status: String? = null, var link: String? = null) : CustomMsg() {
    override fun encode(): JSONObject = JSONObject().fluentPut("title", title).fluentPut("status", status).fluentPut("link", link)

    override fun parse(jsonObject: JSONObject) {
        title = jsonObject.getString("title")
        status = jsonObject.getString("status")
        link = jsonObject.getString("link")
    }

    override fun getSummary(): String? = title.orEmpty() + " " + status.orEmpty()
}
