package com.nio.core.global

/** Told that the signed-in account's token has expired (InjectGlobal.tokenExpirelistener). */
interface ITokenExpirelinstener
