package com.nio.lib.share.core;

/** The share library's own listener of share results; {@code Inner} holds its one instance. */
public class NSInnerShareListenerProxy {
}
