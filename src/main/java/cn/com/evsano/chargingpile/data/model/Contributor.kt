package cn.com.evsano.chargingpile.data.model

/** A user who contributed to a resource's information. */
class Contributor
