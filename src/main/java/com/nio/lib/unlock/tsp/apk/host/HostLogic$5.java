/*
 * Handles the result of waking the gate app for one sync request. If the app is alive, the
 * request's cards are added. If it is not alive, or if adding throws, a fresh result from
 * createResult is synced back for the request with an error code. Every path logs or syncs, so the
 * request always gets some outcome.
 */
package com.nio.lib.unlock.tsp.apk.host;

import com.nio.lib.unlock.tsp.apk.call.AwakeAppCallback;
import com.nio.lib.unlock.tsp.apk.data.SyncRequest;

class HostLogic$5 implements AwakeAppCallback {
    final SyncRequest request;
    final HostLogic host;

    HostLogic$5(HostLogic host, SyncRequest request) {
        this.host = host;
        this.request = request;
    }

    @Override // com.nio.lib.unlock.tsp.apk.call.AwakeAppCallback
    public void awaken(boolean alive) {
        if (alive) {
            this.host.log("awakeGateApp[SyncRequest[AwakeAppCallback success");
            try {
                this.host.addCardsWithAlive(this.request);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                // Code -14 is sent when addCardsWithAlive throws, after the stack trace is
                // printed.
                this.host.batchResultSync(this.request, this.host.createResult(), -14);
                return;
            }
        }
        this.host.log("awakeGateApp[SyncRequest[AwakeAppCallback CODE_GATE_NOT_ALIVE");
        // Code -4 goes with the CODE_GATE_NOT_ALIVE log line and is used whenever the app reports
        // itself not alive.
        this.host.batchResultSync(this.request, this.host.createResult(), -4);
    }
}
