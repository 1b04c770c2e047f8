/*
 * Listener told when dragging a view starts, moves, ends or is cancelled.
 */
package cn.com.evsano.chargingpile.ui;

import android.view.View;

interface DragViewCallback {
    void onDragStart(View view);

    void onDragEnd(View view);

    void onDragMove(View view);

    void onDragCancel(View view);
}
