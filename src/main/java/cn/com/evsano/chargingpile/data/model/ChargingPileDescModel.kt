package cn.com.evsano.chargingpile.data.model

/** A charging station's description. */
class ChargingPileDescModel
