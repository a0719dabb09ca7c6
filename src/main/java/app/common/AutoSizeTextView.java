/*
 * Text view that shows an ellipsized text and, while measuring, shrinks its font so the text fits
 * the available width, height and line count. onMeasure binary-searches a size between a small
 * floor and baseTextSize, testing each candidate with overflows on a copied paint. It caches the
 * result by width and text so that repeated measures skip the search. The setTextSize overrides
 * keep baseTextSize as the caller's chosen size, which is the ceiling of the search.
 */
package app.common;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

public final class AutoSizeTextView extends TextView {
    /**
     * Ceiling for the search, in pixels. onMeasure changes the size only through
     * super.setTextSize, which skips the overrides below, so this value keeps the caller's size.
     */
    public float baseTextSize;
    /**
     * lastWidth of -1 and lastText of "" force the first measure with a positive width to run the
     * search.
     */
    public int lastWidth;
    public float lastSize;
    public String lastText;
    /**
     * Mirrors the value given to setMaxLines so overflows can test the line count against it.
     */
    public int maxLines;

    public AutoSizeTextView(Context context) {
        super(context);
        this.lastWidth = -1;
        this.lastSize = -1.0F;
        this.lastText = "";
        this.setMaxLines(1);
        this.setEllipsize(TextUtils.TruncateAt.END);
        this.baseTextSize = this.getTextSize();
    }

    /**
     * This sets the size on the paint it is given, so callers pass a copy of the view's paint. The
     * layout uses spacing multiplier 1, extra spacing 0 and no font padding.
     */
    public static boolean overflows(float size,
                             TextPaint  textPaint,
                             String     text,
                             int        width,
                             int        height,
                             int maxLines) {
        textPaint.setTextSize(size);
        StaticLayout layout = new StaticLayout(text,
                textPaint,
                width,
                Layout.Alignment.ALIGN_NORMAL,
                1.0F,
                0.0F,
                false);
return layout.getLineCount() > maxLines || layout.getHeight() > height;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures once first so that an unchanged size needs no second pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float textSize = this.baseTextSize;
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (width > 0) {
            String text = this.getText().toString();
            // Recomputes only when the width or the text changed; otherwise the cached lastSize is
            // reused.
            if (width != this.lastWidth || !text.equals(this.lastText)) {
                this.lastWidth = width;
                this.lastText = text;
                int mode = MeasureSpec.getMode(heightMeasureSpec);
                // An UNSPECIFIED height is treated as unlimited.
                int height =
                        mode != MeasureSpec.AT_MOST && mode != MeasureSpec.EXACTLY ?
                                                                                 Integer.MAX_VALUE
                                                    : MeasureSpec.getSize(heightMeasureSpec);
                // Padding and one extra pixel are taken off each dimension before the text is
                // fitted.
                width -= this.getCompoundPaddingLeft() + this.getCompoundPaddingRight() + 1;
                height -= this.getCompoundPaddingTop() + this.getCompoundPaddingBottom() + 1;
                if (width > 0) {
                    text = this.getText().toString();
                    int maxLines = this.maxLines;
                    textSize = this.baseTextSize;
                    TextPaint basePaint = this.getPaint();
                    Typeface typeface = this.getTypeface();
                    // The floor is 8 scaled pixels, or the base size itself when that is already
                    // smaller.
                    float minSize = Math.min(AppContext.scalePx(8.0F), textSize);
                    // The view's own paint is copied so that measuring never changes the size it
                    // draws with.
                    Paint paint = new Paint();
                    paint.set(basePaint);
                    TextPaint measurePaint = new TextPaint(paint);
                    measurePaint.setTypeface(typeface);
                    // Binary search for the largest size that still fits
                    if (overflows(textSize,
                            measurePaint,
                            text,
                            width,
                            height,
                            maxLines)) {
                        // textSize always overflows and minSize is the best candidate that fits.
                        // Example: with base 40 and floor 8, a fitting 24 raises the floor, an
                        // overflowing 32 lowers the top, and so on until the gap is at most 0.5.
                        while (textSize - minSize > 0.5F) {
                            float middle = (textSize + minSize) / 2.0F;
                            if (overflows(middle,
                                    measurePaint,
                                    text,
                                    width,
                                    height,
                                    maxLines)) {
textSize = middle;
                            } else {
minSize = middle;
                            }
                        }
// The floor is the result, even when the text still overflows at the minimum size.
textSize = minSize;
                    }

                    // Sizes of 10 px and above are rounded down to whole pixels; smaller ones keep
                    // their fraction.
                    if (textSize >= 10.0F) {
                        textSize = (float) Math.floor(textSize);
                    }
                }

                this.lastSize = textSize;
            }

            // When the width is zero this is skipped and the base size is used.
            textSize = this.lastSize;
        }

        float currentSize = this.getTextSize();
        // A change under 0.1 px is ignored to avoid an extra measure pass; otherwise the view is
        // measured again with the new size.
        if (Math.abs(currentSize - textSize) > 0.1F) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        this.maxLines = maxLines;
    }

    /**
     * getTextSize returns pixels, so baseTextSize is stored in pixels whatever unit the caller
     * used.
     */
    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        this.baseTextSize = this.getTextSize();
    }

    @Override
    public final void setTextSize(int i, float f) {
        super.setTextSize(i, f);
        this.baseTextSize = this.getTextSize();
    }
}
