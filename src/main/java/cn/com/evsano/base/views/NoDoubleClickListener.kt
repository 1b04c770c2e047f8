package cn.com.evsano.base.views

/** The click guard of [cn.com.evsano.chargingpile.NoDoubleClickListener], under the name this package's callers use. */
abstract class NoDoubleClickListener : cn.com.evsano.chargingpile.NoDoubleClickListener()
