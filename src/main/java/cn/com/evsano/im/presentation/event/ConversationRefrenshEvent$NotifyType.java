/*
 * The kinds of change a conversation refresh NotifyCmd can carry.
 */
package cn.com.evsano.im.presentation.event;

enum NotifyType {
        REFRENSH,
        DEL,
        UPDATE,
        NUMBER_CHANGE,
        NETWORK_ERROR
    }
