package cn.com.evsano.user.app.common.bean

import cn.com.evsano.user.app.group.modle.LocationBean
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The rules a community's managers keep (the key-value config "key_value_config_community_rule"). */
class CommunityGroupManagerRule(val title: String? = null, val content: String? = null)

/** The rules of creating a community, as HTML to show. */
class CreateCommunityGroupRuleBean(val display: String? = null) : Serializable

/** What the second step of creating a community fills in: name, region (country "CN" or a location) and avatar. */
class CreateCommunityGroupRequest {
    @SerializedName("name") var groupName: String? = null
    @SerializedName("country_region_code") var countryRegionCode: String? = null
    var location: LocationBean? = null
    @SerializedName("avatar") var locationUrl: String? = null
}

/** The areas a group may be placed in. */
class AreasBean(val areas: List<String>? = null)
