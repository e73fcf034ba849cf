package com.telvalor.lowpsd.oepffs.hjgkhg

import java.io.Serializable

/** A feeling, its icon and name. */
class QUANQIURN(val iconId: Int, val name: String) : Serializable
