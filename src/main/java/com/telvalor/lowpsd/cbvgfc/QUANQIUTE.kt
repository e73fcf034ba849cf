/*
 * Lets a deduction item travel between activities as a Parcelable, so the picker can return its
 * choices.
 */
package com.telvalor.lowpsd.cbvgfc

import android.os.Parcel
import android.os.Parcelable

/**
 * One monthly special additional deduction item, its amount in yuan and whether it is chosen.
 */
class QUANQIUTE(val name: String, val amount: Int, var isChoose: Boolean) : Parcelable {

    /**
     * Reads fields in the exact order writeToParcel writes them (name, amount, then the flag as 1
     * or 0); a null name throws.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readInt(), parcel.readInt() == 1)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(amount)
        dest.writeInt(if (isChoose) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<QUANQIUTE> {
        override fun createFromParcel(parcel: Parcel) = QUANQIUTE(parcel)

        override fun newArray(size: Int) = arrayOfNulls<QUANQIUTE>(size)
    }
}
