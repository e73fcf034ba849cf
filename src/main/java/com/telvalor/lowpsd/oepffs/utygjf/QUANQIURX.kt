/*
 * QUANQIUPB implements this and rebuilds its list whatever the type.
 */
package com.telvalor.lowpsd.oepffs.utygjf

/** Told by the diary editor what it did: "add" or "delete". */
interface QUANQIURX {
    fun edit(type: String)
}
