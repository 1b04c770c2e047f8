package com.nio.vomorderuisdk.domain.bean.certificate

/** An uploaded identity document. */
class CerUploadInfoBean
