package com.telvalor.lowpsd.cbvgfc

import java.io.Serializable

/**
 * The salary tax calculation's parameters: the rates are percent, each personal before its unit rate.
 */
class QUANQIUTI(
    val city: String,
    val salary: String,
    val deduction: Int,
    val personalPension: String,
    val unitPension: String,
    val personalTreatment: String,
    val unitTreatment: String,
    val personalUnemployment: String,
    val unitUnemployment: String,
    val personalInjury: String,
    val unitInjury: String,
    val personalFertility: String,
    val unitFertility: String,
    val personalProvidentFund: String,
    val unitProvidentFund: String
) : Serializable
