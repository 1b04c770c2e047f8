package cn.com.evsano.chargingpile.data.model

/** A promotion running at a charging station. */
class ChargingPileActivityModel
