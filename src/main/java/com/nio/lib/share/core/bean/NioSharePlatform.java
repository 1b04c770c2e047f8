package com.nio.lib.share.core.bean;

/** A share platform and its channels. */
public class NioSharePlatform<T> {
}
