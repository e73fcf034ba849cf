// Stand-in for androidx.appcompat's AppCompatImageView (not served here): a plain ImageView.
package androidx.appcompat.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

/**
 * Final here, with one constructor and no tinting, unlike AppCompat's open class.
 */
class AppCompatImageView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs)
