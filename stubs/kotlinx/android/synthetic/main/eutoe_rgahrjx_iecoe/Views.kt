// Stand-in for the Kotlin Android Extensions' synthetic views of layout eutoe_rgahrjx_iecoe (the
// compiler plugin does not load under Maven): each is the activity's view of that id.
package kotlinx.android.synthetic.main.eutoe_rgahrjx_iecoe

import android.app.Activity
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.yx.translate.quanqiu.R

/**
 * Each read calls findViewById again, whereas the plugin caches the views it finds per activity.
 */
val Activity.kxysaaz_juhoqly: TextView get() = findViewById(R.id.kxysaaz_juhoqly)
val Activity.ugfabgh_uhsoujt: ImageView get() = findViewById(R.id.ugfabgh_uhsoujt)
val Activity.zkaej_uuoah: RadioGroup get() = findViewById(R.id.zkaej_uuoah)
val Activity.kgcrc: ViewPager get() = findViewById(R.id.kgcrc)
val Activity.qakkco: RadioButton get() = findViewById(R.id.qakkco)
val Activity.gdlqwjm_nsej: RadioButton get() = findViewById(R.id.gdlqwjm_nsej)
val Activity.ynckrg_cjkoxm: RadioButton get() = findViewById(R.id.ynckrg_cjkoxm)
