package com.telvalor.lowpsd.hkjnbb

import java.io.Serializable

/**
 * A mortgage to work out: the repayment method, each loan's amount (10,000 yuan) and yearly rate
 * (percent), null for a loan not taken, and the years.
 */
class QUANQIUSN(
    val way: String,
    val businessMoney: String?,
    val businessRate: String?,
    val fundMoney: String?,
    val fundRate: String?,
    val year: String
) : Serializable
