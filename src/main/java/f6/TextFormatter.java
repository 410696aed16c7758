/*
 * Lets stored phrase markup render as styling instead of literal tags.
 */
package f6;

import android.text.Html;

/**
 * Turns the simple HTML markup stored with a phrase, such as &lt;b&gt;, into styled text.
 */
public class TextFormatter {
    public CharSequence format(String text) {
        // Legacy mode returns a Spanned whose tags have become style spans, so text such as
        // "<b>…</b>" shows bold with no tag characters.
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
    }
}
