/*
 * Serves as the RxJava error consumer for a SearchResultViewModel. It clears the loading flag,
 * then posts an error NetworkState to the view model. postValue is used for both, so the handler
 * may run off the main thread.
 */
package com.nio.search.viewmodel

import cn.com.evsano.data.api.exceptions.ServiceException
import com.nio.search.data.net.NetworkState
import io.reactivex.functions.Consumer

internal class SearchResultViewModelGetText2<T> constructor(
    private val viewModel: SearchResultViewModel ) :
    Consumer<Throwable> {
    override fun accept(throwable: Throwable?) {
        val viewModel = this.viewModel

        val loadingData = viewModel.loading



        loadingData.postValue(false)

        /** error information  */

        val data = this.viewModel.networkState
        val error = throwable
        // Only a ServiceException contributes a message; any other throwable, or null, yields an
        // empty message.
        val errorMessage = if (error is ServiceException) (error as ServiceException).errorMessage else ""

        data.postValue(NetworkState.error(errorMessage))
    }


}
