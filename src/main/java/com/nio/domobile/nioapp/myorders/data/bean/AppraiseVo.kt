/*
 * Mutable appraisal data: a comment, a star value kept as text, and tags. All three start as null.
 */
package com.nio.domobile.nioapp.myorders.data.bean

class AppraiseVo {
    var comment: String? = null
    var star: String? = null
    var tags: List<AppraiseTagVo>? = null
}
