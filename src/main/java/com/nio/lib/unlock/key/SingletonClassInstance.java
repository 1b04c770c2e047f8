package com.nio.lib.unlock.key;

/**
 * Holds the NioKeyLogic instance, created by the JVM when this class is first used
 * (initialization-on-demand holder idiom).
 */

class SingletonClassInstance {

    /**
     * Class initialization runs this initializer once, so concurrent first callers all get the
     * same NioKeyLogic.
     */
    static final NioKeyLogic instance = new NioKeyLogic();

}
