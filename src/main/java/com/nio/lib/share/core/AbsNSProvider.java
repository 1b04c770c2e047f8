package com.nio.lib.share.core;

/** Base of the share providers (a platform's share channels). */
public abstract class AbsNSProvider {
}
