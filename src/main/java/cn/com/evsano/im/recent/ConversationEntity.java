package cn.com.evsano.im.recent;

import cn.com.evsano.im.presentation.model.Conversation;

/** A row of the conversation list: a section header (header set) or a conversation. */
public class ConversationEntity {
    public String header;
    public Conversation conversation;

    public static ConversationEntity section(String header) {
        ConversationEntity entity = new ConversationEntity();
        entity.header = header;
        return entity;
    }

    public static ConversationEntity of(Conversation conversation) {
        ConversationEntity entity = new ConversationEntity();
        entity.conversation = conversation;
        return entity;
    }
}
