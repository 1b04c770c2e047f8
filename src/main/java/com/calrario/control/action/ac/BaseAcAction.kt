package com.calrario.control.action.ac

/** An air-conditioning command: automatic and eco mode are its settings. */
abstract class BaseAcAction(var isAutoMode: Boolean = true, var isEcoMode: Boolean = false) : Action()
