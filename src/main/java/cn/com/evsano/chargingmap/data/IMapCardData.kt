package cn.com.evsano.chargingmap.data

/** Data a map card can show. */
interface IMapCardData
