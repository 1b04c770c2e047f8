package com.nio.lib.share.core.bean;

/** A channel that a share goes out on. */
public class NSChannel {
}
