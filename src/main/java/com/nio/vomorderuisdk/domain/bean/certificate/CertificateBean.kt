package com.nio.vomorderuisdk.domain.bean.certificate

/** The user's identity documents. */
class CertificateBean
