// Stand-in for android-gif-drawable's GifImageView (pl.droidsonroids.gif): a plain ImageView.
package pl.droidsonroids.gif

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class GifImageView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs)
