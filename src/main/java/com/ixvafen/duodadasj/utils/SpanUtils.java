/*
 * Assembles styled text in one builder: append records where the new piece starts, and each style
 * call spans from that point to the current end, so a style covers only the latest piece. create
 * returns the builder itself rather than a copy, so further appends change text already handed
 * out.
 */
package com.ixvafen.duodadasj.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Builds styled text piece by piece: each setter styles the piece appended just before it.
 */
public class SpanUtils {

    private final TextView textView;
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    /**
     * Start offset of the latest appended piece; after appending "ab" and then "cde" it is 2, so
     * the next style covers offsets 2 to 5.
     */
    private int start;

    private SpanUtils(TextView textView) {
        this.textView = textView;
    }

    public static SpanUtils with(TextView textView) {
        return new SpanUtils(textView);
    }

    public SpanUtils append(CharSequence text) {
        start = builder.length();
        builder.append(text);
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        return span(new ForegroundColorSpan(color));
    }

    public SpanUtils setFontSize(int size, boolean isDp) {
        return span(new AbsoluteSizeSpan(size, isDp));
    }

    /** Also makes the text view pass taps on to its links. */
    public SpanUtils setClickSpan(ClickableSpan clickSpan) {
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return span(clickSpan);
    }

    public SpannableStringBuilder create() {
        return builder;
    }

    private SpanUtils span(Object span) {
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
}
