package com.nio.app.br.introduce

import androidx.lifecycle.ViewModel
import com.nio.app.br.comm.event.BrLiveEvent
import com.nio.app.br.comm.event.LoadingPageEvent

/** The rental introduction page's state: its loading page. */
class BrIntroduceModel : ViewModel() {
    private val loadingPage = BrLiveEvent<LoadingPageEvent>()

    fun loadingPageEvent() = loadingPage
}
