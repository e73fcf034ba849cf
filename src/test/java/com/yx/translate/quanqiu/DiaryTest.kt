/*
 * Runs the diary page, opened from the home screen, through adding, editing, deleting and refusing
 * entries. Entries live in the static QUANQIUSG.diaryList and are written to a "diary" file in
 * filesDir. The editor QUANQIUOZ opens from the page's add button or from a list item. For an
 * existing entry, its save button first asks, through a choice dialog, whether to edit or delete.
 */
package com.yx.translate.quanqiu

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.telvalor.lowpsd.oepffs.QUANQIUOZ
import com.telvalor.lowpsd.oepffs.dgfhvn.QUANQIUSG
import com.telvalor.lowpsd.pppwds.QUANQIUPB
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.ObjectInputStream
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class DiaryTest {

    /**
     * The list is static and outlives each test, so it is emptied first to keep counts and ids
     * starting fresh.
     */
    @Before
    fun emptyStore() = QUANQIUSG.diaryList.clear()

    /**
     * Runs the tap that opens the editor and launches the intent the page started.
     */
    private fun QUANQIUPB.open(tapOn: () -> Unit): QUANQIUOZ {
        tapOn()
        return launch(shadowOf(this).nextStartedActivity)
    }

    /**
     * Copies the list adapter's items, each a String that ends with the entry's title after its
     * last space.
     */
    private fun QUANQIUPB.entries() = findViewById<ListView>(R.id.lwpejx).adapter.let { a -> List(a.count) { a.getItem(it) as String } }

    private fun QUANQIUOZ.write(title: String, content: String) {
        findViewById<EditText>(R.id.dkgu).setText(title)
        findViewById<EditText>(R.id.njfbsn).setText(content)
    }

    /** Taps a choice of the dialog shown last. */
    private fun choose(position: Int) =
        ShadowDialog.getLatestDialog().findViewById<LinearLayout>(R.id.mqrxaw).getChildAt(position).performClick()

    /**
     * Dispatches a back key-down to the editor, as a hardware back press would.
     */
    private fun back(editor: QUANQIUOZ) = editor.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))

    @Test
    fun addEditAndDeleteAnEntry() {
        val diary = fromHome<QUANQIUPB>(R.id.rnxk)
        var editor = diary.open { diary.findViewById<View>(R.id.tcqmvz).performClick() }
        val today = Calendar.getInstance()
        // A new entry shows today's date as month and day; Calendar.MONTH counts from 0, hence the
        // +1, so March reads as 3.
        assertEquals("${today.get(Calendar.MONTH) + 1}月${today.get(Calendar.DAY_OF_MONTH)}日", editor.findViewById<TextView>(R.id.fakq).text)
        editor.write("周末", "去公园")
        editor.findViewById<View>(R.id.hmkkcoz).performClick()
        // Each of the three buttons opens a choice dialog; the picks made here set the labels
        // checked below and again after reopening.
        choose(1)
        editor.findViewById<View>(R.id.gmhtuj).performClick()
        choose(0)
        editor.findViewById<View>(R.id.czjwuh_eguihw).performClick()
        choose(2)
        assertEquals("多云", editor.findViewById<TextView>(R.id.ecyoplt_iuaoyhm).text)
        // That view becomes visible once the choices are made.
        assertEquals(View.VISIBLE, editor.findViewById<View>(R.id.msffbaz_uydqvkt).visibility)
        tap(editor.findViewById(R.id.wvvk))
        assertTrue(editor.isFinishing)
        // Saving finishes the editor, and the page's list shows the one new entry with its title
        // last.
        assertEquals(1, diary.entries().size)
        assertTrue(diary.entries()[0], diary.entries()[0].endsWith("周末"))
        val stored = File(RuntimeEnvironment.getApplication().filesDir, "diary")
        // The store on disk is a serialized List holding the one entry, read back with
        // ObjectInputStream.
        assertEquals(1, ObjectInputStream(stored.inputStream()).use { it.readObject() as List<*> }.size)

        val list = diary.findViewById<ListView>(R.id.lwpejx)
        // An existing entry opens read-only: the title field is disabled and the saved choices are
        // shown.
        editor = diary.open { list.performItemClick(null, 0, 0) }
        assertFalse(editor.findViewById<EditText>(R.id.dkgu).isEnabled)
        assertEquals("多云", editor.findViewById<TextView>(R.id.ecyoplt_iuaoyhm).text)
        assertEquals("幸福", editor.findViewById<TextView>(R.id.kpytwi_bhnguxn).text)
        tap(editor.findViewById(R.id.wvvk))
        // For an existing entry the save button asks first; choice 0 switches to editing.
        choose(0)
        assertTrue(editor.findViewById<EditText>(R.id.dkgu).isEnabled)
        editor.write("周日", "去公园")
        tap(editor.findViewById(R.id.wvvk))
        // The edited entry replaces the old one instead of being added beside it.
        assertEquals(listOf("周日"), diary.entries().map { it.substringAfterLast(" ") })

        editor = diary.open { list.performItemClick(null, 0, 0) }
        tap(editor.findViewById(R.id.wvvk))
        // Choice 1 deletes the entry and closes the editor.
        choose(1)
        assertTrue(editor.isFinishing)
        assertEquals(0, diary.entries().size)
    }

    @Test
    fun savingAnOlderEntryKeepsNewIdsApart() {
        val diary = fromHome<QUANQIUPB>(R.id.rnxk)
        val add = { title: String ->
            val editor = diary.open { diary.findViewById<View>(R.id.tcqmvz).performClick() }
            editor.write(title, "内容")
            tap(editor.findViewById(R.id.wvvk))
        }
        add("一")
        add("二")
        // Item 0 is the entry "一"; resaving it unchanged must change neither its id nor the id the
        // next entry gets.
        val editor = diary.open { diary.findViewById<ListView>(R.id.lwpejx).performItemClick(null, 0, 0) }
        tap(editor.findViewById(R.id.wvvk))
        choose(0)
        tap(editor.findViewById(R.id.wvvk))
        add("三")
        assertEquals(listOf("一", "二", "三"), diary.entries().map { it.substringAfterLast(" ") })
        // Ids run 1, 2, 3 in order of adding, whatever was resaved in between.
        assertEquals(listOf(1, 2, 3), QUANQIUSG.diaryList.map { it.id })
    }

    @Test
    fun editorRecreatedWithoutItsEntryOpens() {
        // With no entry handed over in the static diaryBean, the editor still opens and shows an
        // empty date.
        QUANQIUOZ.diaryBean = null
        val editor = Robolectric.buildActivity(QUANQIUOZ::class.java).setup().get()
        assertEquals("", editor.findViewById<TextView>(R.id.fakq).text.toString())
    }

    @Test
    fun emptyFieldsAreRefusedAndLeavingAsks() {
        val diary = fromHome<QUANQIUPB>(R.id.rnxk)
        val editor = diary.open { diary.findViewById<View>(R.id.tcqmvz).performClick() }
        // Title is checked before content: an empty title is refused before the content is looked
        // at.
        tap(editor.findViewById(R.id.wvvk))
        assertEquals("请编辑日记标题", lastToast())
        editor.write("周末", "")
        tap(editor.findViewById(R.id.wvvk))
        assertEquals("请编辑日记内容", lastToast())

        editor.write("周末", "去公园")
        back(editor)
        // jiuhrsl closes the question and keeps the editor open; ryrugst below leaves without
        // saving.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.jiuhrsl).performClick()
        assertFalse(editor.isFinishing)
        back(editor)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ryrugst).performClick()
        assertTrue(editor.isFinishing)
        assertEquals(0, diary.entries().size)

        // With the content empty, back leaves at once with no question, so the latest dialog is
        // still the earlier one.
        val other = diary.open { diary.findViewById<View>(R.id.tcqmvz).performClick() }
        other.write("周末", "")
        val dialog = ShadowDialog.getLatestDialog()
        back(other)
        assertTrue(other.isFinishing)
        assertEquals(dialog, ShadowDialog.getLatestDialog())
    }
}
