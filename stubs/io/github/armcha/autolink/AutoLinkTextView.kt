// Stand-in for AutoLinkTextView (io.github.armcha.autolink), which no registry here serves: a
// TextView that finds the URLs in its text, shows each as the attached processor's label with the
// added spans and the link colour, and hands the clicked item (start, end, URL) to its listener.
// Only what the app calls is here.
package io.github.armcha.autolink

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

sealed class Mode(val pattern: Regex)

object MODE_URL : Mode(Regex("https?://\\S*[^\\s.,;:!?)]"))

data class AutoLinkItem(val start: Int, val end: Int, val url: String)

class AutoLinkTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    // TextView's constructor calls setText before these are assigned, so they are nullable.
    private var modes: MutableList<Mode>? = null
    private var spans: MutableMap<Mode, List<CharacterStyle>>? = null
    private var urlProcessor: ((String) -> String)? = null
    private var clickListener: ((AutoLinkItem) -> Unit)? = null
    private var urlModeColor: Int? = null

    fun addAutoLinkMode(vararg mode: Mode) {
        (modes ?: mutableListOf<Mode>().also { modes = it }).addAll(mode)
        movementMethod = LinkMovementMethod.getInstance()
    }

    fun attachUrlProcessor(processor: (String) -> String) {
        urlProcessor = processor
    }

    fun addSpan(mode: Mode, vararg span: CharacterStyle) {
        (spans ?: mutableMapOf<Mode, List<CharacterStyle>>().also { spans = it })[mode] = span.toList()
    }

    fun setUrlModeColor(color: Int) {
        urlModeColor = color
    }

    fun onAutoLinkClick(listener: (AutoLinkItem) -> Unit) {
        clickListener = listener
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        if (text == null || modes?.contains(MODE_URL) != true) {
            super.setText(text, type)
            return
        }
        val builder = SpannableStringBuilder()
        var last = 0
        for (found in MODE_URL.pattern.findAll(text)) {
            builder.append(text, last, found.range.first)
            val start = builder.length
            builder.append(urlProcessor?.invoke(found.value) ?: found.value)
            val item = AutoLinkItem(start, builder.length, found.value)
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    clickListener?.invoke(item)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = urlModeColor ?: ds.linkColor
                }
            }, item.start, item.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spans?.get(MODE_URL)?.forEach {
                builder.setSpan(CharacterStyle.wrap(it), item.start, item.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            last = found.range.last + 1
        }
        builder.append(text, last, text.length)
        super.setText(builder, BufferType.SPANNABLE)
    }
}
