/*
 * Kinds of search rows, with UNKNOWN at ordinal zero.
 */
package cn.com.evsano.im.search.model

enum class SearchType {
    UNKNOWN,TITLE, SEPARATOR, USER, CONVERSATION, GROUP
}
