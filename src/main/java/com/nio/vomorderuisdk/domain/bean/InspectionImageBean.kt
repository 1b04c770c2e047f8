package com.nio.vomorderuisdk.domain.bean

/** The images taken at a car's inspection. */
class InspectionImageBean {
    var images: List<String>? = null
}
