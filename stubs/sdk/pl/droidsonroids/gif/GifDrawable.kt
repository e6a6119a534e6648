// Stand-in for android-gif-drawable's GifDrawable (pl.droidsonroids.gif): shows the image's first frame, or a plain colour when it cannot be read; it does not animate.
package pl.droidsonroids.gif

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class GifDrawable(resources: Resources, id: Int) : Drawable() {
    private val bitmap: Bitmap? = BitmapFactory.decodeResource(resources, id)
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG).apply { color = Color.LTGRAY }

    /**
     * Kept only, as nothing plays.
     */
    var loopCount = 0

    override fun draw(canvas: Canvas) {
        val image = bitmap
        if (image != null) {
            canvas.drawBitmap(image, null, bounds, paint)
        } else {
            canvas.drawRect(bounds, paint)
        }
    }

    override fun getIntrinsicWidth() = bitmap?.width ?: -1

    override fun getIntrinsicHeight() = bitmap?.height ?: -1

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
