/*
 * A plain data holder for one conversation entry: id, type, creation time as an int, and
 * cancelable and deletable flags. Each field has a getter and setter with no validation.
 */
package cn.com.evsano.im.presentation.model;

public class ConversationsBean {

    private String conversation_id;
    private String conversation_type;
    /**
     * Held as an int, so values above Integer.MAX_VALUE cannot be stored.
     */
    private int create_time;
    /**
     * Both flags are false until their setters are called.
     */
    private boolean cancelable;
    private boolean deletable;

    public String getConversation_id() {
        return conversation_id;
    }

    public String getConversation_type() {
        return conversation_type;
    }

    public int getCreate_time() {
        return create_time;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public boolean isDeletable() {
        return deletable;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setConversation_id(String conversation_id) {
        this.conversation_id = conversation_id;
    }

    public void setConversation_type(String conversation_type) {
        this.conversation_type = conversation_type;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }
}
