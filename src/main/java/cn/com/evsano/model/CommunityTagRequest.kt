/*
 * Request body pairing a first-level tag with its second-level tag names.
 */
package cn.com.evsano.model

import com.google.gson.annotations.SerializedName

data class CommunityTagRequest(
    @SerializedName("tag_first") var labelFirst: String? = null,
    @SerializedName("tag_second") var childList: List<String>? = null
)
