package com.telvalor.lowpsd.oepffs.hjgkhg

import java.io.Serializable

/** A weather, its icon and name. */
class QUANQIURP(val iconId: Int, val name: String) : Serializable
