package cn.com.evsano.icar.widget

/** A view that shows a [Section]. */
interface SectionProvider {
    var section: Section?
}
