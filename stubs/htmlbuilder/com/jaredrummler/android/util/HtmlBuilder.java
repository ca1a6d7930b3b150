// Stand-in for the HtmlBuilder library (com.jaredrummler.android.util): builds an HTML string and its Spanned form.
package com.jaredrummler.android.util;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class HtmlBuilder {
    private final StringBuilder html = new StringBuilder();
    private Font open;

    public Font font() {
        close();
        open = new Font();
        return open;
    }

    public HtmlBuilder br() {
        close();
        html.append("<br>");
        return this;
    }

    /** Closes the font tag still open, if any. */
    public HtmlBuilder close() {
        if (open != null) {
            Font font = open;
            open = null;
            html.append("<font");
            for (Map.Entry<String, String> e : font.attrs.entrySet()) {
                html.append(' ').append(e.getKey()).append("=\"").append(TextUtils.htmlEncode(e.getValue())).append('"');
            }
            html.append('>').append(font.body).append("</font>");
        }
        return this;
    }

    public Spanned build() {
        return Html.fromHtml(toString(), Html.FROM_HTML_MODE_LEGACY);
    }

    @Override
    public String toString() {
        close();
        return html.toString();
    }

    public class Font {
        final Map<String, String> attrs = new LinkedHashMap<>();
        final StringBuilder body = new StringBuilder();

        public Font size(int size) {
            return size(String.valueOf(size));
        }

        public Font size(String size) {
            attrs.put("size", size);
            return this;
        }

        public Font color(int color) {
            return color(String.format("#%06X", 0xFFFFFF & color));
        }

        public Font color(String color) {
            attrs.put("color", color);
            return this;
        }

        public Font face(String face) {
            attrs.put("face", face);
            return this;
        }

        public Font text(String text) {
            body.append(text);
            return this;
        }

        public HtmlBuilder close() {
            return HtmlBuilder.this.close();
        }
    }
}
