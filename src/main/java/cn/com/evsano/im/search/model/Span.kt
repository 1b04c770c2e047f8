/*
 * Mutable start and end offsets, both zero until assigned.
 */
package cn.com.evsano.im.search.model

class Span {
    var start = 0
    var end = 0
}
