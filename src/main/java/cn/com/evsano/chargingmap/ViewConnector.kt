package cn.com.evsano.chargingmap

/** What a resource detail view is attached to (its screen); the views keep it for that screen. */
interface ViewConnector
