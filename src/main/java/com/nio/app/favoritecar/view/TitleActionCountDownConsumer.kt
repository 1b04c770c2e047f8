/*
 * An RxJava consumer that ignores each emitted Long and asks its TitleActionView to refresh the
 * countdown with the same fixed text.
 */
package com.nio.app.favoritecar.view

import io.reactivex.functions.Consumer

internal class TitleActionCountDownConsumer(private val owner: TitleActionView, private val text: String) :
    Consumer<Long> {
    override fun accept(t: Long?) {
        owner.updateCountDown(text)
    }
}
