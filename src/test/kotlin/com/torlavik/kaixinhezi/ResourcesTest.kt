/*
 * Inflates every layout in R.layout under AppTheme and collects each failure as "name: cause". One
 * assertion therefore lists all broken layouts at once.
 */
package com.torlavik.kaixinhezi

import android.content.res.Resources
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    /** Each layout inflates in the app's theme, through its binding class where it has one (whose bind() finds every view). */
    @Test
    fun everyLayoutInflatesWithTheViewsItsBindingNeeds() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val failed = R.layout::class.java.fields.mapNotNull { field ->
            val id = field.getInt(null)
            val name = try {
                // A field whose id has no resource gives null here, and the check below then skips
                // it.
                context.resources.getResourceEntryName(id)
            } catch (absent: Resources.NotFoundException) {
                null
            }
            if (name != field.name) return@mapNotNull null // declared in R, used by nothing
            // Snake case becomes Pascal case, so item_order_list looks for ItemOrderListBinding in
            // the databinding package.
            val binding = "com.torlavik.kaixinhezi.databinding." +
                field.name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding"
            // Errors thrown inside invoke arrive wrapped in InvocationTargetException, so the
            // report uses the cause to list the inflate error itself.
            try {
                val parent = FrameLayout(context)
                try {
                    Class.forName(binding)
                        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                        .invoke(null, inflater, parent, false)
                } catch (none: ClassNotFoundException) {
                    // Layouts without a binding class are inflated directly, attached to the
                    // throwaway parent.
                    inflater.inflate(id, parent, true)
                }
                null
            } catch (e: Throwable) {
                "${field.name}: ${(e.cause ?: e)}"
            }
        }
        assertEquals(emptyList<String>(), failed)
    }
}
