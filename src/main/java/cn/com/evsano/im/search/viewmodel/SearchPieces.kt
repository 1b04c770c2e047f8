package cn.com.evsano.im.search.viewmodel

import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.base.model.BaseModel
import cn.com.evsano.im.presentation.model.Conversation
import cn.com.evsano.im.search.model.NetworkState
import cn.com.evsano.im.search.model.SearchResultData
import cn.com.evsano.im.search.model.SearchType
import cn.com.evsano.user.app.common.bean.RecentContactsBean
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import java.util.concurrent.Callable
import retrofit2.http.GET

/** The conversations whose name contains the query. */
internal class ConversationSearchCallable(private val conversations: List<Conversation>, private val query: String) :
    Callable<List<SearchResultData>> {
    override fun call(): List<SearchResultData> = conversations
        .filter { it.name?.contains(query, ignoreCase = true) == true }
        .map {
            val type = if (it.type == com.tencent.imsdk.v2.V2TIMConversation.V2TIM_GROUP) SearchType.GROUP else SearchType.CONVERSATION
            SearchResultData(type, it.name, it.targetId, it.type)
        }
}

/** The IM friends whose name contains the query; the friend list is fetched once and kept in the view model. */
internal class FriendSearchCallable(private val viewModel: SearchResultViewModel, private val query: String) :
    Callable<List<SearchResultData>> {
    interface FriendApi {
        @GET("/app/api/social/v2/relation/im/friends")
        fun friends(): Single<BaseModel<RecentContactsBean.IMFriendListBean>>
    }

    override fun call(): List<SearchResultData> {
        val bean = viewModel.imFriendBean
            ?: NIONetwork.getInstance().create(FriendApi::class.java).friends().blockingGet().data
                ?.also { viewModel.imFriendBean = it }
        return bean?.friends.orEmpty()
            .filter { it.nick?.contains(query, ignoreCase = true) == true }
            .map { SearchResultData(SearchType.USER, it.nick, it.imId, com.tencent.imsdk.v2.V2TIMConversation.V2TIM_C2C) }
    }
}

/** One list of both results: a title row, then the rows, per non-empty section (conversations first). */
internal class SearchResultCombiner(private val searchSource: String?, private val query: String) :
    BiFunction<List<SearchResultData>, List<SearchResultData>, List<SearchResultData>> {
    override fun apply(conversations: List<SearchResultData>, friends: List<SearchResultData>): List<SearchResultData> {
        val all = ArrayList<SearchResultData>()
        if (conversations.isNotEmpty()) {
            all += SearchResultData(SearchType.TITLE, TITLE_CONVERSATIONS)
            all += conversations
        }
        if (friends.isNotEmpty()) {
            all += SearchResultData(SearchType.TITLE, TITLE_FRIENDS)
            all += friends
        }
        return all
    }

    companion object {
        const val TITLE_CONVERSATIONS = "聊天"
        const val TITLE_FRIENDS = "好友"
    }
}

internal class SearchResultSuccessConsumer(private val viewModel: SearchResultViewModel) : Consumer<List<SearchResultData>> {
    override fun accept(list: List<SearchResultData>) {
        viewModel.networkStat.value = NetworkState.LOADED
        viewModel.empty.value = list.isEmpty()
        viewModel.result.value = list
    }
}

internal class SearchResultErrorConsumer(private val viewModel: SearchResultViewModel) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        viewModel.networkStat.value = NetworkState.error(error.message)
        viewModel.result.value = ArrayList()
    }
}
