/*
 * Keeps all diary entries in one list, loaded from a serialized file on first use and rewritten
 * whole after every change. Entries match by identity, so one edited through the object already in
 * the list is saved in place, while an equal copy would be added again.
 */
package com.telvalor.lowpsd.oepffs.dgfhvn

import com.telvalor.lowpsd.oepffs.hjgkhg.QUANQIURM
import com.yx.translate.quanqiu.QUANQIUAP
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * The diary's store, kept in a file of the app's. Entries are told apart by the object itself, not
 * by id.
 */
object QUANQIUSG {
    private val file get() = File(QUANQIUAP.instance.filesDir, "diary")

    /**
     * Read at most once per process; later changes live in memory and reach the file through save.
     */
    val diaryList: MutableList<QUANQIURM> by lazy {
        @Suppress("UNCHECKED_CAST")
        if (file.exists()) ObjectInputStream(file.inputStream()).use { it.readObject() as MutableList<QUANQIURM> }
        else ArrayList()
    }

    /** Adds a new entry, or saves an edited one in its place. */
    fun insertDiary(diary: QUANQIURM) {
        if (diaryList.none { it === diary }) diaryList.add(diary)
        save()
    }

    fun deleteDiaryList(diary: QUANQIURM) {
        diaryList.removeAll { it === diary }
        save()
    }

    private fun save() = ObjectOutputStream(file.outputStream()).use { it.writeObject(ArrayList(diaryList)) }
}
