package com.solbetor.myfield.res

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RemoteViews
import androidx.appcompat.app.AppCompatActivity
import com.solbetor.myfield.R
import com.solbetor.myfield.testing.TestSupport
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LayoutsTest {

    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    /** Every layout inflates through its binding class: bind finds each bound id with its view class. */
    @Test
    fun everyLayoutBindsAndWidgetLayoutsApplyAsRemoteViews() {
        TestSupport.signIn() // QuestionView and other real views inject from the app's component
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val inflater = LayoutInflater.from(activity)
        val failures = mutableListOf<String>()
        for (field in R.layout::class.java.fields) {
            val name = field.name
            val binding = Class.forName("com.solbetor.myfield.databinding." +
                name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding")
            try {
                val root = runCatching {
                    binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                        .invoke(null, inflater, FrameLayout(activity), false)
                }.getOrElse { // a <merge> layout: its binding inflates into the parent it is given
                    if (it !is NoSuchMethodException) throw it
                    binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                        .invoke(null, inflater, FrameLayout(activity))
                }.let { binding.getMethod("getRoot").invoke(it) as View }
                if (name.startsWith("widget_")) { // as a launcher shows them: its own framework theme, none of the app's
                    val host = ContextThemeWrapper(activity.applicationContext, android.R.style.Theme_DeviceDefault_Light)
                    RemoteViews(activity.packageName, field.getInt(null)).apply(host, FrameLayout(host))
                }
                root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
            } catch (t: Throwable) {
                failures += "$name: ${generateSequence(t) { it.cause }.last()}"
            }
        }
        assertEquals(emptyList<String>(), failures)
    }

    /** Every id of the checked-in R.java names the same resource at run time (aapt kept the ids through public.xml). */
    @Test
    fun everyRJavaIdResolvesToItsName() {
        TestSupport.reset()
        val resources = TestSupport.app.resources
        val wrong = R::class.java.classes.filter { it != R.styleable::class.java }.flatMap { type ->
            type.fields.mapNotNull { field ->
                val id = field.getInt(null)
                val actual = runCatching { "${resources.getResourceTypeName(id)}/${resources.getResourceEntryName(id)}" }.getOrNull()
                // style names are written with dots, R.java turns them into underscores
                if (actual?.replace('.', '_') == "${type.simpleName}/${field.name}") null else "${type.simpleName}/${field.name} (0x${id.toString(16)}) -> $actual"
            }
        }
        assertEquals(emptyList<String>(), wrong)
    }
}
