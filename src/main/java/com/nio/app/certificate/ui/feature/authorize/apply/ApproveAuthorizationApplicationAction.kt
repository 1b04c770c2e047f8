/*
 * An RxJava Action that, when run, tells the authorization application presenter to hide its
 * loading indicator.
 */
package com.nio.app.certificate.ui.feature.authorize.apply

import io.reactivex.functions.Action

internal class ApproveAuthorizationApplicationAction(private val presenter: AuthorizationApplicationPresenter) : Action {
    override fun run() {
        presenter.hideLoading()
    }
}
