package com.calrario.setup.fota

import com.google.gson.annotations.SerializedName

/** The remote update page's texts: the warning's title and its page (HTML). */
class FOTADocumentConfig(@SerializedName("warnTitle") val warnTitle: String? = null, @SerializedName("warnHtml") val warnHtml: String? = null)
