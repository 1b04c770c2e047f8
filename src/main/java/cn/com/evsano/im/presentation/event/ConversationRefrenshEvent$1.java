/*
 * When run, calls _access$000 on the stored event, then notifies that event's observers with a DEL
 * NotifyCmd for the stored id.
 */
package cn.com.evsano.im.presentation.event;

class ConversationDeleteRunnable implements Runnable {
    final ConversationRefrenshEvent event;
    final String id;

    ConversationDeleteRunnable(ConversationRefrenshEvent event, String id) {
        this.event = event;
        this.id = id;
    }

    @Override
    public void run() {
        ConversationRefrenshEvent._access$000(event);
        event.notifyObservers(new ConversationRefrenshEvent.NotifyCmd(NotifyType.DEL, id));
    }
}
