/*
 * Names three certificate document kinds as enum constants.
 */
package com.nio.app.certificate.data.enum_

enum class CertificateType {
    Mainland_Social_Id,
    VehicleLicense,
    Passport
}
