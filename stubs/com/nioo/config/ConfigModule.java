// Stand-in for the remote configuration SDK's modules (com.nioo.config, no public artifact).
package com.nioo.config;

public enum ConfigModule {
    APP
}
