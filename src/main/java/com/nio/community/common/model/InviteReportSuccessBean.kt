package com.nio.community.common.model

import com.google.gson.annotations.SerializedName

/** The server's answer to an invitation to a drive evaluation: how many were invited. */
class InviteReportSuccessBean(@SerializedName("invited") val invited: Int = 0)
