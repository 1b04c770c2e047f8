package com.nio.invoicelibrary.bean

/** An invoice as the user fills it in: type (1 personal, 2 company), title, tax code (company) and email. */
class ResultBean(val type: Int?, val title: String?, val taxCode: String?, val email: String?)
