package com.telvalor.lowpsd.oepffs.hjgkhg

import java.io.Serializable

/** A background image. */
class QUANQIURO(val iconId: Int) : Serializable
