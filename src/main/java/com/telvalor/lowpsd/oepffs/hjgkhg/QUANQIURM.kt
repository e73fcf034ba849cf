package com.telvalor.lowpsd.oepffs.hjgkhg

import java.io.Serializable

/**
 * One diary entry; time is [year, month 1 to 12, day].
 */
class QUANQIURM(
    var id: Int,
    var time: IntArray?,
    var title: String? = null,
    var content: String? = null,
    var weatherBean: QUANQIURP? = null,
    var feelBean: QUANQIURN? = null,
    var imageBean: QUANQIURO? = null
) : Serializable
