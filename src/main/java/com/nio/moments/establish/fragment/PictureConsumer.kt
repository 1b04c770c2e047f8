/*
 * Turns every emitted item, whatever its value, into a request to open the fragment's picture
 * page.
 */
package com.nio.moments.establish.fragment

import io.reactivex.functions.Consumer

class PictureConsumer(val fragment:EstInfoFragment):Consumer<Any>{
    override fun accept(t: Any) {
        fragment.openPage("picture")
    }
}
