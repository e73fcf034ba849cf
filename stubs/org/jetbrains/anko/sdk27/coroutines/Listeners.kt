// Stand-in for Anko's RadioGroup.onCheckedChange (Anko is not served here); the handler runs at
// once on the main thread instead of in a coroutine.
package org.jetbrains.anko.sdk27.coroutines

import android.widget.RadioGroup

fun RadioGroup.onCheckedChange(handler: (group: RadioGroup?, checkedId: Int) -> Unit) {
    setOnCheckedChangeListener { group, checkedId -> handler(group, checkedId) }
}
