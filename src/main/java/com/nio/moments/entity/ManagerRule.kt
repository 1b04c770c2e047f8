package com.nio.moments.entity

/** The circle managers' rules: a report with a title and HTML content. */
class ManagerRule(val report: Report?) {
    class Report(val title: Text?, val content: Text?)

    class Text(val text: String?)
}
