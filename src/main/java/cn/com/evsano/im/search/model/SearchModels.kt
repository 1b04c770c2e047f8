package cn.com.evsano.im.search.model

/** The state of a search: loading, loaded, or failed with a message. */
class NetworkState private constructor(val status: Int, val msg: String?) {
    companion object {
        const val STATUS_LOADING = 0
        const val STATUS_LOADED = 1
        const val STATUS_FAILED = 2

        @JvmField
        val LOADING = NetworkState(STATUS_LOADING, null)

        @JvmField
        val LOADED = NetworkState(STATUS_LOADED, null)

        @JvmStatic
        fun error(msg: String?) = NetworkState(STATUS_FAILED, msg)
    }
}

/** One row of the search result: a section title, a conversation or a friend (id = the chat's target id). */
class SearchResultData(val type: SearchType, val title: String?, val id: String? = null, val chatType: Int = 0)

/** A section title of the search result and which list it heads (SearchTitleType). */
class SearchTitile(val type: Int, val title: String)

/** The whole result of one search, each section complete. */
class SearchDataHolder(val conversationList: List<SearchResultData>, val friendList: List<SearchResultData>)
