/*
 * GROUP shares TAG_TITLE's value 0, while FRIEND is 1.
 */
package cn.com.evsano.im.search.model

object SearchTitleType{
    val TAG_TITLE = 0
    val GROUP = TAG_TITLE
    val FRIEND = 1

}
