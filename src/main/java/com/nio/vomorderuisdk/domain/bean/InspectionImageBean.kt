package com.nio.vomorderuisdk.domain.bean

/** The images of a car's inspection. */
class InspectionImageBean
