/*
 * Notified with the new log text whenever the gate log changes.
 */
package com.nio.lib.unlock.tsp.apk.gate;

interface GateLogListener {
        void notifyLogChange(String log);
    }
