/*
 * Builds Android ad views in code from slot data, with no XML layouts. Text ads go through an
 * AdViewBuilder, which styles a title and a bordered body box over a gradient and hands the row or
 * column to wrapWithClick. Native ads go through a BaseAdFactory subclass; three of the five pass
 * their chosen drawables and sizes to the shared buildAdRow. All but the image factory start by
 * asking the slot for a SizeScaler, which compares the slot's pixel size with a reference size in
 * dp, and they route most dp sizes through it so the layout grows or shrinks as one. Colors come
 * from the slot's ColorScheme, the default scheme or fixed values.
 */
package app.ads3;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.LinearGradient;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.graphics.drawable.shapes.RectShape;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.common.AppContext;
import app.common.AutoSizeTextView;
import app.common.ImageLoader;
import app.common.PlatformSupport;

/**
 * Factory class providing various native ad layout builders and styles.
 */
public final class NativeAdLayouts {

    // ──────────────────────────────────────────────────────────────
    //  Utility helpers
    // ──────────────────────────────────────────────────────────────

    /** Darkens each color channel to two thirds, with full alpha. */
    public static int dimColor(int color) {
        // Each channel is scaled while still in its shifted position, and the masks on the return
        // line drop the bits that spill below it. Example: a red channel of 150 becomes 100, since
        // 150·65536·2/3 is exactly 100·65536. The largest product, 0xFF0000 times 2, still fits in
        // an int. The input alpha is discarded and replaced by full alpha.
        int red   = (color & 0x00FF_0000) * 2 / 3;
        int green = (color & 0x0000_FF00) * 2 / 3;
        int blue  = (color & 0x0000_00FF) * 2 / 3;
        return 0xFF000000 | (red & 0x00FF_0000) | (green & 0x0000_FF00) | (blue & 0x0000_00FF);
    }

    /**
     * Builds an icon, two-line text and a trailing action button row. buttonWidth is both the
     * action button's width and the space kept free at the right edge of the text. trailingMargin
     * is the gap around the button. It also decides whether the button wraps its content or fills
     * the row height.
     */
    public static RelativeLayout buildAdRow(Context ctx, NativeAdSlot slot, SizeScaler sizer,
                                     ColorScheme palette, ShapeDrawable arrow, Drawable buttonBg,
                                     int buttonWidth, int arrowPad, int trailingMargin,
                                     boolean compactLayout, boolean boldText, Drawable rowBg) {
        // All four sizes are dp run through the slot's scaler. fullHeight is the 50dp row height
        // that the chevron's height is cut from below. The 42dp icon plus 4dp padding above and
        // below also makes 50dp.
        int rowPadding   = sizer.toPx(4f);
        int iconTextGap  = sizer.toPx(8f);
        int fullHeight   = sizer.toPx(50f);
        int iconDim      = sizer.toPx(42f);

        ImageView icon = new ImageView(ctx);
        ImageLoader.getInstance().load(icon, slot.iconUrl);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconDim, iconDim);
        iconParams.gravity = Gravity.CENTER_VERTICAL;
        iconParams.rightMargin = iconTextGap;

        AutoSizeTextView title = new AutoSizeTextView(ctx);
        title.setMaxLines(1);
        // Only the title can be bold; the body keeps the default typeface.
        if (boldText) title.setTypeface(title.getTypeface(), Typeface.BOLD);
        title.setText(slot.adContent.title);
        // compactLayout gives 13 and 10 scaled sp with a two-line body; otherwise it gives 16 and
        // 13 with a one-line body. Multiplying by sizer.scale makes the text follow the slot size
        // like the other dimensions.
        title.setTextSize((compactLayout ? 13f : 16f) * sizer.scale);
        title.setTextColor(palette.textColor);

        AutoSizeTextView body = new AutoSizeTextView(ctx);
        body.setMaxLines(compactLayout ? 2 : 1);
        body.setText(slot.adContent.body);
        body.setTextSize((compactLayout ? 10f : 13f) * sizer.scale);
        body.setTextColor(palette.textColor);

        LinearLayout textBlock = new LinearLayout(ctx);
        textBlock.setOrientation(LinearLayout.VERTICAL);
        textBlock.addView(title);
        textBlock.addView(body);
        LinearLayout.LayoutParams blockParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        blockParams.gravity = Gravity.CENTER_VERTICAL;

        LinearLayout contentRow = new LinearLayout(ctx);
        contentRow.setOrientation(LinearLayout.HORIZONTAL);
        contentRow.setPadding(rowPadding, rowPadding, rowPadding, rowPadding);
        contentRow.addView(icon, iconParams);
        contentRow.addView(textBlock, blockParams);

        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The content fills the whole root, but its right margin equals buttonWidth, so the title
        // and body stop where the action bar begins instead of running under it.
        contentParams.rightMargin = buttonWidth;

        // Both margins are taken off the chevron's size, so chevron plus margins stays within
        // buttonWidth wide and 50dp high. Example: buttonWidth of 50dp and margin of 4dp give a
        // 42dp by 42dp chevron.
        int edgeSpace = trailingMargin * 2;
        // The language code of the current configuration's locale is passed with 23 to
        // LocalizedStrings to get the label's text.
        String lang = ctx.getResources().getConfiguration().locale.getLanguage();
        TextView extraLabel = new TextView(ctx);
        extraLabel.setText(LocalizedStrings.get(23, lang));
        extraLabel.setTextSize(16f * sizer.scale);
        extraLabel.setTextColor(palette.accentTextColor);
        extraLabel.setMaxLines(1);
        // The label starts GONE, so at first it takes no room in the action bar and only the
        // chevron shows.
        extraLabel.setVisibility(View.GONE);
        extraLabel.setPadding(sizer.toPx(16f), 0, sizer.toPx(8f), 0);

        ImageView chevron = new ImageView(ctx);
        chevron.setImageDrawable(arrow);
        chevron.setPadding(arrowPad, arrowPad, arrowPad, arrowPad);
        chevron.setLayoutParams(new LinearLayout.LayoutParams(buttonWidth - edgeSpace, fullHeight - edgeSpace));

        LinearLayout actionBar = new LinearLayout(ctx);
        actionBar.setOrientation(LinearLayout.HORIZONTAL);
        actionBar.setGravity(Gravity.CENTER_VERTICAL);
        actionBar.addView(extraLabel);
        actionBar.addView(chevron);

        // The action bar is wrapped in a ViewHolder and handed, with the hidden label, to
        // TextClickListener on the content row. The action bar itself gets the ad's own click
        // listener, so taps on the text and taps on the button reach different handlers.
        ViewHolder pressRef = new ViewHolder(actionBar);
        contentRow.setOnClickListener(new TextClickListener(extraLabel, pressRef));
        actionBar.setOnClickListener(slot.adContent.clickListener);

        PlatformSupport.getInstance().setBackground(actionBar, buttonBg);

        // With no margin, MATCH_PARENT stretches the button over the full row height. With a
        // margin it wraps the chevron and is centered vertically.
        int actionHeight = (trailingMargin > 0)
                ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        RelativeLayout.LayoutParams actionParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, actionHeight);
        actionParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        actionParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // The same margin goes on both sides of the bar. GradientBannerFactory and
        // PathBannerFactory pass 0, so the bar hugs the right edge at full height;
        // ArrowBannerFactory passes 4dp.
        actionParams.leftMargin = trailingMargin;
        actionParams.rightMargin = trailingMargin;

        RelativeLayout root = new RelativeLayout(ctx);
        PlatformSupport.getInstance().setBackground(root, rowBg);
        // contentRow is added first and actionBar second, so the bar is drawn above the content
        // wherever they overlap.
        root.addView(contentRow, contentParams);
        root.addView(actionBar, actionParams);
        return root;
    }

    /**
     * Puts the row or column inside a RelativeLayout that it fills. A click on the inner layout
     * hands the body box, the button view, the wrapper and a ViewHolder of the wrapper to
     * ExpandClickListener. actionLabel is not added to any view here; only the listener holds it.
     * Each of the four text builders ends with this call and passes its styled body box plus a
     * second view styled the same way.
     */
    public static RelativeLayout wrapWithClick(LinearLayout layout, AutoSizeTextView textLabel, TextView actionLabel) {
        RelativeLayout wrapper = new RelativeLayout(layout.getContext());
        wrapper.addView(layout, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ViewHolder ref = new ViewHolder(wrapper);
        layout.setOnClickListener(new ExpandClickListener(actionLabel, textLabel, wrapper, ref));
        return wrapper;
    }

    /**
     * Shared styling for the body box and the button of every text builder: at most two lines,
     * centered, bold, accent color, the slot's body text and its click listener. Callers set text
     * size and padding after this call, and CenteredAdBuilder lowers nothing but raises the
     * button's line limit to 3 afterwards, so those later calls win.
     */
    public static void styleButton(TextView tv, TextAdSlot slot) {
        tv.setMaxLines(2);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(slot.palette.accentTextColor);
        tv.setText(slot.body);
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv.setOnClickListener(slot.clickListener);
    }

    /**
     * Builds one filled shape from a Path drawn in an 88 by 88 unit box, which PathShape stretches
     * to whatever bounds the drawable gets. The path uses a half circle of radius 22 centered at
     * (44,24), two bottom corner arcs of radius 5, a smaller half arc of radius 14 at the same
     * center, and a closed triangle through (32,40), (32,73) and (61,56.5).
     */
    public static ShapeDrawable createArrowDrawable(int color, SizeScaler scaler) {
        Path p = new Path();
        RectF oval = new RectF();
        p.moveTo(0, 24);
        oval.set(22, 2, 66, 46);
        p.arcTo(oval, 180, 180);
        p.moveTo(88, 24);
        oval.set(78, 78, 88, 88);
        p.arcTo(oval, 0, 90);
        oval.set(0, 78, 10, 88);
        p.arcTo(oval, 90, 90);
        p.lineTo(0, 24);
        p.close();
        oval.set(30, 10, 58, 38);
        p.arcTo(oval, 0, -180);
        p.close();
        p.moveTo(32, 40);
        p.lineTo(32, 73);
        p.lineTo(61, 56.5f);
        p.close();
        ShapeDrawable d = new ShapeDrawable(new PathShape(p, 88, 88));
        // With no scaler, the 44dp goes through AppContext.scalePx alone, with no slot scaling.
        // Every caller in this class passes a scaler.
        if (scaler == null) {
            d.setIntrinsicHeight(AppContext.scalePx(44f));
            d.setIntrinsicWidth(AppContext.scalePx(44f));
        } else {
            d.setIntrinsicHeight(scaler.toPx(44f));
            d.setIntrinsicWidth(scaler.toPx(44f));
        }
        // Only the fill color varies between callers; the geometry is the same every time.
        d.getPaint().setColor(color);
        return d;
    }

    // ──────────────────────────────────────────────────────────────
    //  Size scaler – immutable helper that maps dp to px
    // ──────────────────────────────────────────────────────────────
    public static final class SizeScaler {
        /**
         * Ratio of the slot's size to a builder's reference size, set by AdSlot.scaleFor. Builders
         * also multiply text sizes by it directly.
         */
        public final float scale;

        public SizeScaler(float factor) {
            scale = factor;
        }

        /**
         * toPx multiplies the dp value by scale and leaves the conversion to pixels to
         * AppContext.scalePx. toPxFloat instead multiplies by AppContext.density itself and keeps
         * the fraction; it is used here only for border stroke widths.
         */
        public final int toPx(float dp) { return AppContext.scalePx(dp * scale); }
        public final float toPxFloat(float dp) { return dp * scale * AppContext.density; }
    }

    // ──────────────────────────────────────────────────────────────
    //  Color scheme for all layout elements
    // ──────────────────────────────────────────────────────────────
    public static final class ColorScheme {
        /**
         * The gradient pair paints backgrounds top to bottom. Stroke, fill and shadow go to the
         * rounded border drawables, textColor to titles and body lines, and accentTextColor to
         * button text, arrows and the extra label.
         */
        public final int gradientStart;
        public final int gradientEnd;
        public final int textColor;
        public final int strokeColor;
        public final int fillColor;
        public final int shadowColor;
        public final int accentTextColor;
        /**
         * The only non-final field. The no-argument constructor does not set it, so there it keeps
         * Java's default of 0.
         */
        public int highlightColor;

        /**
         * Fixed default scheme. ArrowBannerFactory and PathBannerFactory build one of these
         * instead of using the slot's palette.
         */
        public ColorScheme() {
            gradientStart = -14474461;
            gradientEnd   = -13421773;
            textColor      = -1;
            strokeColor    = -14653729;
            fillColor      = -14653729;
            shadowColor    = -14257944;
            accentTextColor = -1;
        }

        /**
         * Arguments follow the field order, which is also the order used by each entry of the
         * palettes table.
         */
        public ColorScheme(int gradStart, int gradEnd, int text, int stroke, int fill,
                    int shadow, int accent, int highlight) {
            gradientStart = gradStart;
            gradientEnd   = gradEnd;
            textColor      = text;
            strokeColor    = stroke;
            fillColor      = fill;
            shadowColor    = shadow;
            accentTextColor = accent;
            highlightColor  = highlight;
        }
    }

    // ──────────────────────────────────────────────────────────────
    //  Base ad slot – holds dimensions and palette
    // ──────────────────────────────────────────────────────────────
    public static abstract class AdSlot {
        /**
         * Pixel size the ad may fill. scaleFor divides these by the reference size times
         * AppContext.density.
         */
        public final int maxWidth;
        public final int maxHeight;
        public final ColorScheme palette;

        public AdSlot(int w, int h, ColorScheme scheme) {
            maxWidth = w;
            maxHeight = h;
            palette = scheme;
        }

        /**
         * Takes the smaller of the width and height ratios so the layout fits both ways. Example
         * with density 2 and reference 320 by 50: a 960 by 100 px slot gives 960/640 = 1.5 and
         * 100/100 = 1, so the factor is 1. A zero width or height makes the factor 0, which is
         * replaced by 1 so sizes do not collapse to nothing.
         */
        public final SizeScaler scaleFor(int refW, int refH) {
            float scaleX = (float) maxWidth / (refW * AppContext.density);
            float scaleY = (float) maxHeight / (refH * AppContext.density);
            float factor = Math.min(scaleX, scaleY);
            if (factor == 0f) factor = 1f;
            return new SizeScaler(factor);
        }
    }

    // ──────────────────────────────────────────────────────────────
    //  Text ad slot
    // ──────────────────────────────────────────────────────────────
    public static final class TextAdSlot extends AdSlot {
        /**
         * title feeds the primary text. body becomes the text of both the box and the button
         * through styleButton, which also attaches clickListener to both.
         */
        public final String title;
        public final String body;
        public final View.OnClickListener clickListener;

        public TextAdSlot(String title, String body, ColorScheme scheme,
                   int maxW, int maxH, View.OnClickListener action) {
            super(maxW, maxH, scheme);
            this.title = title;
            this.body = body;
            this.clickListener = action;
        }
    }

    // ──────────────────────────────────────────────────────────────
    //  Ad content (title + body + image + click)
    // ──────────────────────────────────────────────────────────────
    public static final class AdContent {
        /**
         * title and body fill the two text lines of buildAdRow and the title of ProductAdFactory.
         * clickListener goes on the action bar, the product arrow or the loaded image.
         */
        public final String title;
        public final String body;
        public final View.OnClickListener clickListener;
        public final String buttonText;

        public AdContent(String title, String body, String buttonText, View.OnClickListener action) {
            this.title = title;
            this.body = body;
            this.clickListener = action;
            this.buttonText = buttonText;
        }
    }

    // ──────────────────────────────────────────────────────────────
    //  Native ad slot – holds ad content + icon URL
    // ──────────────────────────────────────────────────────────────
    public static final class NativeAdSlot extends AdSlot {
        /**
         * iconUrl is loaded as the row icon by buildAdRow, as the product image, and as the whole
         * view by ImageAdFactory.
         */
        public final AdContent adContent;
        public final String iconUrl;

        public NativeAdSlot(AdContent content, String icon, ColorScheme scheme, int w, int h) {
            super(w, h, scheme);
            this.adContent = content;
            this.iconUrl = icon;
        }
    }

    // ──────────────────────────────────────────────────────────────
    //  Preset color palettes
    // ──────────────────────────────────────────────────────────────
    public static final ColorScheme[] palettes = {
        new ColorScheme(-12303292, -15658735, -1118482, -12207149, -12736838, -1, -1, -10967038),
        new ColorScheme(-1, -1118482, -13421773, -12207149, -12736838, -1, -1, -10967038),
        new ColorScheme(-2565928, -2565928, -13421773, -10967038, -10967038, -1, -1, -10967038),
        new ColorScheme(-13224394, -13224394, -1, -16738603, -16738603, 0, -1, -37373),
        new ColorScheme(-16738603, -16738603, -1, -2796288, -2796288, -1, -1, -10967038),
        new ColorScheme(-1, -1, -16777216, -10967038, -10967038, -1, -1, -37373),
        new ColorScheme(-34304, -2135038, -1, -2031540, -2031540, -1, -1, -13824),
        new ColorScheme(-5869824, -4223184, -1, -22016, -22016, -1, -1, -12173),
        new ColorScheme(-5895168, -4244944, -1, -60672, -60672, -1, -1, -4105646),
        new ColorScheme(-16744682, -14314952, -1, -15897058, -15897058, -1, -1, -13049514),
        new ColorScheme(-15252318, -13876104, -1, -16308633, -16308633, -1, -1, -10057779),
        new ColorScheme(-12384921, -10868616, -1, -9695070, -9695070, -1, -1, -6004531),
        new ColorScheme(-1710619, -3618873, -12435134, -1, -1, -1, -12435134, -3223858),
        new ColorScheme(-1, -1, -12435134, -856091, -856091, -4609383, -12435134, -1645868),
    };

    // ──────────────────────────────────────────────────────────────
    //  Text ad layout builders
    // ──────────────────────────────────────────────────────────────
    public static final AdViewBuilder[] layoutBuilders = {
        new TypefaceAdBuilder(Typeface.DEFAULT, 0.33333334f, 1.0f, 1.0f),
        new TypefaceAdBuilder(Typeface.SERIF, 0.3f, 0.5f, 1.5f),
        new ShadowAdBuilder(),
        new OutlineAdBuilder(),
    };

    // Singleton builders
    public static final CenteredAdBuilder centeredBuilder = new CenteredAdBuilder();
    public static final int[] lineCounts = { 3 };

    // ──────────────────────────────────────────────────────────────
    //  Product ad factory
    // ──────────────────────────────────────────────────────────────
    public static final ProductAdFactory productFactory = new ProductAdFactory();

    /** Plain image ad that becomes clickable once its image is loaded */
    public static final class ImageAdFactory extends BaseAdFactory {
        public ImageAdFactory() { super(false); }

        @Override
        public View createView(Context ctx, NativeAdSlot slot) {
            // Uses the slot's iconUrl. The view gets no click listener
            // until the loader's callback runs, so a failed load leaves it not clickable.
            ImageView iv = new ImageView(ctx);
            ImageLoader loader = ImageLoader.getInstance();
            String url = slot.iconUrl;
            // The callback is registered while holding the loader's monitor. The view is returned
            // at once, before any image has arrived.
            synchronized (loader) {
                loader.loadWithCallback(iv, url,
                    bitmap -> iv.setOnClickListener(slot.adContent.clickListener));
            }
            return iv;
        }
    }

    // ──────────────────────────────────────────────────────────────
    //  Base factory for the single-factory classes
    // ──────────────────────────────────────────────────────────────
    public static abstract class BaseAdFactory {
        /**
         * Set once by each subclass constructor: true for GradientBannerFactory and
         * ProductAdFactory, false for ImageAdFactory, ArrowBannerFactory and PathBannerFactory.
         */
        public final boolean fullWidth;

        public BaseAdFactory(boolean fullWidthMode) {
            fullWidth = fullWidthMode;
        }

        /**
         * Each implementation here builds a new view tree for one native slot on every call.
         */
        public abstract View createView(Context ctx, NativeAdSlot slot);
    }

    // ──────────────────────────────────────────────────────────────
    //  Style builders
    // ──────────────────────────────────────────────────────────────

    public interface AdViewBuilder {
        /**
         * Builds a text ad's view for one slot. Each implementation ends in wrapWithClick, so the
         * returned RelativeLayout wraps the styled row or column.
         */
        RelativeLayout createLayout(Context ctx, TextAdSlot slot);
    }

    /** Text-in-box style with custom typeface */
    public static final class TypefaceAdBuilder implements AdViewBuilder {
        /**
         * weight is the body box's share of the row width, and the title gets the rest.
         * strokeWidth and cornerRadius are dp values for the box border.
         */
        public final Typeface typeface;
        public final float weight;
        public final float strokeWidth;
        public final float cornerRadius;

        public TypefaceAdBuilder(Typeface face, float wt, float stroke, float corner) {
            typeface = face;
            weight = wt;
            strokeWidth = stroke;
            cornerRadius = corner;
        }

        /**
         * Builds a horizontal row, sized against a 320 by 50 dp reference, with the title on the
         * left and the bordered body box on the right over a top-to-bottom gradient. The widths
         * are 0 with weights, so they split the space left after margins. With weight 1/3, as in
         * the first layoutBuilders entry, the title gets 2/3 and the box 1/3; the serif entry's
         * 0.3 gives 0.7 and 0.3.
         */
        @Override
        public final RelativeLayout createLayout(Context ctx, TextAdSlot slot) {
            SizeScaler sizer = slot.scaleFor(320, 50);
            int gap = sizer.toPx(4f);
            int titleMargin = sizer.toPx(8f);

            AutoSizeTextView primary = new AutoSizeTextView(ctx);
            primary.setMaxLines(2);
            primary.setText(slot.title);
            primary.setTypeface(typeface);
            primary.setTextSize(13f * sizer.scale);
            primary.setTextColor(slot.palette.textColor);
            primary.setGravity(Gravity.CENTER_VERTICAL);
            LinearLayout.LayoutParams priParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            priParams.weight = 1.0f - weight;
            priParams.leftMargin = titleMargin;
            priParams.rightMargin = titleMargin;

            AutoSizeTextView secondary = new AutoSizeTextView(ctx);
            TextView button = new TextView(ctx);
            // The button is styled exactly like the box but never added to the row. It reaches
            // ExpandClickListener only through wrapWithClick.
            styleText(secondary, slot, sizer, gap);
            styleText(button, slot, sizer, gap);
            // A MATCH_PARENT height fills the row unless the slot is taller than 70dp scaled, in
            // which case the box is capped at that height.
            LinearLayout.LayoutParams secParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            int maxHeightThreshold = sizer.toPx(70f);
            if (slot.maxHeight > maxHeightThreshold) secParams.height = sizer.toPx(70f);
            secParams.weight = weight;
            secParams.rightMargin = gap;
            secParams.gravity = Gravity.CENTER_VERTICAL;

            GradientDrawable bgGrad = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{slot.palette.gradientStart, slot.palette.gradientEnd});

            LinearLayout row = new LinearLayout(ctx);
            row.setOrientation(LinearLayout.HORIZONTAL);
            PlatformSupport.getInstance().setBackground(row, bgGrad);
            row.addView(primary, priParams);
            row.addView(secondary, secParams);
            row.setPadding(0, gap, 0, gap);
            return NativeAdLayouts.wrapWithClick(row, secondary, button);
        }

        /**
         * Gives a view a rounded border in the palette's stroke, fill and shadow colors, using
         * this builder's corner radius and stroke width. It then applies styleButton and overrides
         * its text size and padding. The corner radius goes through toPx as whole pixels and the
         * stroke through toPxFloat as a fraction.
         */
        public final void styleText(TextView tv, TextAdSlot slot, SizeScaler sizer, int pad) {
            RoundedBorderDrawable bg = DrawableFactory.roundedBorder(slot.palette.strokeColor, slot.palette.fillColor,
                slot.palette.shadowColor, sizer.toPx(cornerRadius), sizer.toPxFloat(strokeWidth));
            PlatformSupport.getInstance().setBackground(tv, bg);
            NativeAdLayouts.styleButton(tv, slot);
            tv.setTextSize(13f * sizer.scale);
            tv.setPadding(pad, pad, pad, pad);
        }
    }

    /** Text with drop-shadow effect */
    public static final class ShadowAdBuilder implements AdViewBuilder {
        /**
         * Lays out a serif title and a shadowed box in a 2:1 split. The background is the palette
         * gradient with an ArcDecorDrawable layered above it.
         */
        @Override
        public final RelativeLayout createLayout(Context ctx, TextAdSlot slot) {
            SizeScaler sizer = slot.scaleFor(320, 50);
            int gap = sizer.toPx(4f);
            int edgePadding = sizer.toPx(10f);
            // halfH is raw pixels from the slot height, while indent is scaled dp, so contentExtra
            // mixes the two. Example: a 100 px slot with an indent of 32 px gives 32·2 + 50 = 114.
            // These values go only to ArcDecorDrawable.
            int halfH = slot.maxHeight / 2;
            int indent = sizer.toPx(16f);
            int contentExtra = indent * 2 + halfH;

            AutoSizeTextView primary = new AutoSizeTextView(ctx);
            primary.setMaxLines(2);
            primary.setText(slot.title);
            primary.setTextSize(13f * sizer.scale);
            primary.setTextColor(slot.palette.textColor);
            primary.setTypeface(Typeface.SERIF);
            primary.setGravity(Gravity.CENTER_VERTICAL);
            LinearLayout.LayoutParams priParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            priParams.weight = 2.0f;
            // The same value, 10dp plus 16dp scaled, is used for the title's left margin and the
            // box's right margin, so both outer gaps of the row match.
            int sideMargin = priParams.leftMargin = edgePadding + indent;
            priParams.rightMargin = gap;

            AutoSizeTextView secondary = new AutoSizeTextView(ctx);
            TextView button = new TextView(ctx);
            styleShadowText(secondary, slot, sizer, gap);
            styleShadowText(button, slot, sizer, gap);
            // The box wraps its content and is centered vertically, unlike the title, which fills
            // the row height. styleShadowText keeps the box at least 40dp tall.
            LinearLayout.LayoutParams secParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            secParams.weight = 1.0f;
            secParams.gravity = Gravity.CENTER_VERTICAL;
            secParams.rightMargin = sideMargin;

            ArcDecorDrawable thumb = new ArcDecorDrawable(slot, indent, edgePadding, contentExtra, halfH);
            GradientDrawable bg = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{slot.palette.gradientStart, slot.palette.gradientEnd});
            LayerDrawable layered = new LayerDrawable(new Drawable[]{bg, thumb});

            LinearLayout row = new LinearLayout(ctx);
            row.setOrientation(LinearLayout.HORIZONTAL);
            PlatformSupport.getInstance().setBackground(row, layered);
            row.setPadding(0, gap, 0, gap);
            row.addView(primary, priParams);
            row.addView(secondary, secParams);
            return NativeAdLayouts.wrapWithClick(row, secondary, button);
        }

        /**
         * Stacks a blurred PaintDrawable under the rounded border and insets the pair by the blur
         * radius on every side. This leaves room inside the view's bounds for the OUTER blur,
         * which is drawn only outside the shape. The text padding adds the same radius to basePad
         * so the text stays inside the inset border. Example: with basePad 8 px and radius 8 px,
         * the padding is 16 px.
         */
        public static void styleShadowText(TextView tv, TextAdSlot slot, SizeScaler sizer, int basePad) {
            float strokePx = sizer.toPxFloat(0.5f);
            int shadowRadius = sizer.toPx(4f);
            int pad = basePad + shadowRadius;
            RoundedBorderDrawable fg = DrawableFactory.roundedBorder(slot.palette.strokeColor, slot.palette.fillColor,
                slot.palette.shadowColor, sizer.toPx(1.4f), strokePx);
            PaintDrawable shadow = new PaintDrawable();
            shadow.getPaint().setMaskFilter(new BlurMaskFilter(shadowRadius, BlurMaskFilter.Blur.OUTER));
            shadow.getPaint().setColor(Integer.MIN_VALUE);
            InsetDrawable inset = new InsetDrawable(new LayerDrawable(new Drawable[]{shadow, fg}), shadowRadius);
            PlatformSupport.getInstance().setBackground(tv, inset);
            NativeAdLayouts.styleButton(tv, slot);
            tv.setTextSize(13f * sizer.scale);
            tv.setPadding(pad, pad, pad, pad);
            tv.setMinHeight(sizer.toPx(40f));
        }
    }

    /** Vertical layout with a two-tone gradient background */
    public static final class OutlineAdBuilder implements AdViewBuilder {
        /**
         * Stacks a one-line centered title over a bordered caption box in a column, over a
         * two-color band drawn by GradientFillDrawable. The caption has zero height and weight 1,
         * so it gets all the column height left after the title and its 2dp gap.
         */
        @Override
        public final RelativeLayout createLayout(Context ctx, TextAdSlot slot) {
            SizeScaler sizer = slot.scaleFor(320, 50);
            int labelGap = sizer.toPx(2f);
            int gap = sizer.toPx(4f);
            int wideThreshold = sizer.toPx(80f);
            // The top and bottom padding of the column. Example: a 200 px
            // slot with an 80dp threshold of 160 px gives 20. Short slots go negative and are
            // raised to 4dp.
            int verticalPadding = (slot.maxHeight - wideThreshold) / 2;
            if (verticalPadding <= gap) verticalPadding = gap;

            AutoSizeTextView label = new AutoSizeTextView(ctx);
            label.setMaxLines(1);
            label.setText(slot.title);
            label.setTextSize(13f * sizer.scale);
            label.setTextColor(slot.palette.textColor);
            label.setGravity(Gravity.CENTER_HORIZONTAL);
            LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            labelParams.bottomMargin = labelGap;

            AutoSizeTextView caption = new AutoSizeTextView(ctx);
            TextView button = new TextView(ctx);
            styleOutlineText(caption, slot, sizer);
            styleOutlineText(button, slot, sizer);
            LinearLayout.LayoutParams capParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0);
            capParams.weight = 1.0f;
            capParams.gravity = Gravity.CENTER_HORIZONTAL;

            int bandEnd = slot.palette.gradientEnd;
            int bandStart = slot.palette.gradientStart;
            // Flat palettes get a slightly darker end color, keeping the alpha
            if (bandEnd == bandStart) {
                // Example: a channel of 200 becomes 190, since 200·0.95 is exactly 190. Other
                // values lose their fraction through the int cast and the masks. In the palettes
                // table, entries whose two gradient colors are equal take this branch.
                int r = (int)((bandStart & 0x00FF_0000) * 0.95);
                int g = (int)((bandStart & 0x0000_FF00) * 0.95);
                int b = (int)((bandStart & 0x0000_00FF) * 0.95);
                bandEnd = (bandStart & 0xFF000000) | (r & 0x00FF_0000) | (g & 0x0000_FF00) | (b & 0x0000_00FF);
            }
            GradientFillDrawable bg = new GradientFillDrawable(bandStart, bandEnd, slot, sizer);

            LinearLayout col = new LinearLayout(ctx);
            col.setGravity(Gravity.CENTER);
            col.setOrientation(LinearLayout.VERTICAL);
            PlatformSupport.getInstance().setBackground(col, bg);
            col.setPadding(gap, verticalPadding, gap, verticalPadding);
            col.addView(label, labelParams);
            col.addView(caption, capParams);
            return NativeAdLayouts.wrapWithClick(col, caption, button);
        }

        /**
         * Gives a 1dp corner and a 0.5dp stroke, 12 scaled sp text, 8dp by 4dp padding and a 96dp
         * minimum width. The minimum width keeps a short body at least that wide.
         */
        public static void styleOutlineText(TextView tv, TextAdSlot slot, SizeScaler sizer) {
            RoundedBorderDrawable bg = DrawableFactory.roundedBorder(slot.palette.strokeColor, slot.palette.fillColor,
                slot.palette.shadowColor, sizer.toPx(1.0f), sizer.toPxFloat(0.5f));
            PlatformSupport.getInstance().setBackground(tv, bg);
            NativeAdLayouts.styleButton(tv, slot);
            tv.setTextSize(12f * sizer.scale);
            tv.setPadding(sizer.toPx(8f), sizer.toPx(4f), sizer.toPx(8f), sizer.toPx(4f));
            tv.setMinWidth(sizer.toPx(96f));
        }
    }

    /** Vertically centered layout with a decorative overlay */
    public static final class CenteredAdBuilder implements AdViewBuilder {
        /**
         * The reference is 100 by 200 dp, so sizes scale against a tall slot. The title sits above
         * the body box in a centered column, over the palette gradient with a
         * CenteredDecorDrawable layered above it.
         */
        @Override
        public final RelativeLayout createLayout(Context ctx, TextAdSlot slot) {
            SizeScaler sizer = slot.scaleFor(100, 200);
            int sideMargin = sizer.toPx(4f);

            AutoSizeTextView primary = new AutoSizeTextView(ctx);
            primary.setText(slot.title);
            // The width test uses AppContext.scalePx(90f) without the slot's scale. Slots wider
            // than that allow four title lines; narrower ones allow five.
            int wideDp = AppContext.scalePx(90f);
            primary.setMaxLines(slot.maxWidth > wideDp ? 4 : 5);
            primary.setTypeface(Typeface.SANS_SERIF);
            primary.setTextSize(16f * sizer.scale);
            primary.setTextColor(slot.palette.textColor);
            primary.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams priParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            priParams.leftMargin = sideMargin;
            priParams.rightMargin = sideMargin;
            priParams.bottomMargin = sizer.toPx(20f);

            AutoSizeTextView secondary = new AutoSizeTextView(ctx);
            TextView button = new TextView(ctx);
            styleCenteredText(secondary, slot, sizer);
            styleCenteredText(button, slot, sizer);
            button.setMaxLines(3);
            LinearLayout.LayoutParams secParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            secParams.gravity = Gravity.CENTER;
            secParams.leftMargin = sideMargin;
            secParams.rightMargin = sideMargin;

            // The decor receives 40dp and 40dp scaled, half the slot width, minus 7dp scaled, the
            // full slot width and 33dp scaled. The width values are raw slot pixels, while the
            // rest are scaled.
            CenteredDecorDrawable thumb = new CenteredDecorDrawable(slot.palette, sizer.toPx(40f),
                sizer.toPx(40f), slot.maxWidth / 2, -sizer.toPx(7f), slot.maxWidth, sizer.toPx(33f));
            GradientDrawable bg = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{slot.palette.gradientStart, slot.palette.gradientEnd});
            LayerDrawable layered = new LayerDrawable(new Drawable[]{bg, thumb});

            LinearLayout col = new LinearLayout(ctx);
            col.setOrientation(LinearLayout.VERTICAL);
            col.setGravity(Gravity.CENTER);
            PlatformSupport.getInstance().setBackground(col, layered);
            col.addView(primary, priParams);
            col.addView(secondary, secParams);
            return NativeAdLayouts.wrapWithClick(col, secondary, button);
        }

        /**
         * Passes a 2dp corner and a stroke width of 0 to roundedBorder. It uses more vertical than
         * horizontal padding, 8dp against 4dp.
         */
        public static void styleCenteredText(TextView tv, TextAdSlot slot, SizeScaler sizer) {
            RoundedBorderDrawable bg = DrawableFactory.roundedBorder(slot.palette.strokeColor, slot.palette.fillColor,
                slot.palette.shadowColor, sizer.toPx(2.0f), 0f);
            PlatformSupport.getInstance().setBackground(tv, bg);
            NativeAdLayouts.styleButton(tv, slot);
            tv.setTextSize(13f * sizer.scale);
            int horizontalPadding = sizer.toPx(4f);
            int verticalPadding = sizer.toPx(8f);
            tv.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        }
    }

    // ──────────────────────────────────────────────────────────────
    //  Single-factory implementations
    // ──────────────────────────────────────────────────────────────

    /** Full-width gradient banner with arrow icon */
    public static final class GradientBannerFactory extends BaseAdFactory {
        public GradientBannerFactory() { super(true); }

        /**
         * Uses the slot's own palette for the row gradient, the arrow color and the button, whose
         * third color is dimColor of the fill. A 60dp button with trailing margin 0 makes the
         * action bar fill the row height at the right edge, and the chevron view is 60dp by 50dp
         * with 12dp padding. The text is neither compact nor bold.
         */
        @Override
        public final View createView(Context ctx, NativeAdSlot slot) {
            SizeScaler sizer = slot.scaleFor(320, 50);
            int buttonWidth = sizer.toPx(60f);
            int arrowPad = sizer.toPx(12f);
            ColorScheme scheme = slot.palette;

            ShapeDrawable arrow = createArrowDrawable(scheme.accentTextColor, sizer);
            RoundedBorderDrawable buttonBg = DrawableFactory.roundedBorder(scheme.strokeColor, scheme.fillColor,
                NativeAdLayouts.dimColor(scheme.fillColor), sizer.toPx(1f), 0f);

            GradientDrawable.Orientation direction = GradientDrawable.Orientation.TOP_BOTTOM;
            GradientDrawable rowBg = new GradientDrawable(direction,
                new int[]{scheme.gradientStart, scheme.gradientEnd});

            return NativeAdLayouts.buildAdRow(ctx, slot, sizer, scheme, arrow, buttonBg, buttonWidth, arrowPad, 0, false, false, rowBg);
        }
    }

    /** Compact banner with a downward arrow icon */
    public static final class ArrowBannerFactory extends BaseAdFactory {
        public ArrowBannerFactory() { super(false); }

        @Override
        public final View createView(Context ctx, NativeAdSlot slot) {
            // Ignores the slot palette. The scheme is the default ColorScheme, and the button and
            // row backgrounds repeat its values as literals. The 4dp margin makes buildAdRow wrap
            // and center the action bar and shrinks the chevron view to 42dp square. Compact bold
            // text allows a two-line body.
            SizeScaler sizer = slot.scaleFor(320, 50);
            ColorScheme scheme = new ColorScheme();
            int buttonWidth = sizer.toPx(50f);
            int arrowPad = sizer.toPx(4f);
            int margin = sizer.toPx(4f);

            // The arrow is a seven-point polygon in a 38 by 38 unit box: a stem from y 7 to 19,
            // then a head spanning x 9 to 29 with its tip at (19,30). Its intrinsic size is 48dp,
            // larger than the 34dp left in the 42dp view after 4dp padding, so the ImageView's
            // default scaling fits it in.
            Path arrowPath = new Path();
            arrowPath.moveTo(14, 7);
            arrowPath.lineTo(23, 7);
            arrowPath.lineTo(23, 19);
            arrowPath.lineTo(29, 19);
            arrowPath.lineTo(19, 30);
            arrowPath.lineTo(9, 19);
            arrowPath.lineTo(14, 19);
            arrowPath.close();
            ShapeDrawable arrowDraw = new ShapeDrawable(new PathShape(arrowPath, 38, 38));
            arrowDraw.setIntrinsicHeight(sizer.toPx(48f));
            arrowDraw.setIntrinsicWidth(sizer.toPx(48f));
            arrowDraw.getPaint().setColor(-1);

            RoundedBorderDrawable buttonBg = DrawableFactory.roundedBorder(-14653729, -14653729,
                NativeAdLayouts.dimColor(-14653729), sizer.toPx(1f), 0f);
            GradientDrawable rowBg = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{-14474461, -13421773});

            return NativeAdLayouts.buildAdRow(ctx, slot, sizer, scheme, arrowDraw, buttonBg, buttonWidth, arrowPad, margin, true, true, rowBg);
        }
    }

    /** Banner with shaded gradient backgrounds */
    public static final class PathBannerFactory extends BaseAdFactory {
        public PathBannerFactory() { super(false); }

        @Override
        public final View createView(Context ctx, NativeAdSlot slot) {
            SizeScaler sizer = slot.scaleFor(320, 50);
            ColorScheme scheme = new ColorScheme();
            int buttonWidth = sizer.toPx(50f);
            int arrowPad = sizer.toPx(12f);

            ShapeDrawable arrow = createArrowDrawable(-1, sizer);
            ShapeDrawable bgShape = new ShapeDrawable(new RectShape());
            // Both backgrounds are ShapeDrawables whose ShaderFactory builds a vertical
            // LinearGradient each time the drawable is resized, so the stops follow the real
            // height. For a 50 px row they land at 0, 1, 2, 40 and 50 px.
            bgShape.setShaderFactory(new ShapeDrawable.ShaderFactory() {
                @Override
                public Shader resize(int width, int height) {
                    return new LinearGradient(0, 0, 0, height,
                        new int[]{-10908144, -6372760, -8343745, -8343745, -10908144},
                        new float[]{0f, 0.02f, 0.04f, 0.8f, 1f}, Shader.TileMode.CLAMP);
                }
            });
            // The button background is passed through DrawableFactory.stateList. Margin 0 in the
            // call below gives a full-height button with bold, non-compact text.
            StateListDrawable buttonBg = DrawableFactory.stateList(bgShape);

            ShapeDrawable rowBgShape = new ShapeDrawable(new RectShape());
            rowBgShape.setShaderFactory(new ShapeDrawable.ShaderFactory() {
                @Override
                public Shader resize(int width, int height) {
                    return new LinearGradient(0, 0, 0, height,
                        new int[]{-14408668, -10000280, -12763586, -12763586, -14408668},
                        new float[]{0f, 0.02f, 0.04f, 0.8f, 1f}, Shader.TileMode.CLAMP);
                }
            });

            return NativeAdLayouts.buildAdRow(ctx, slot, sizer, scheme, arrow, buttonBg, buttonWidth, arrowPad, 0, false, true, rowBgShape);
        }
    }

    /** Vertical ad with image, title and action button */
    public static final class ProductAdFactory extends BaseAdFactory {
        public ProductAdFactory() { super(true); }

        /**
         * Builds a vertical card scaled against 100 by 200 dp. It holds the image, a title that
         * takes the spare height through weight 1, and a 60dp strip holding the arrow button.
         */
        @Override
        public final View createView(Context ctx, NativeAdSlot slot) {
            SizeScaler sizer = slot.scaleFor(100, 200);
            int margin = sizer.toPx(4f);
            int titleGap = sizer.toPx(8f);

            ImageView img = new ImageView(ctx);
            ImageLoader.getInstance().load(img, slot.iconUrl);

            // The image edge is the smallest of a third of the slot height, half its width, and
            // 50dp through AppContext.scalePx without the slot scale. Example: a 150 by 300 px
            // slot where scalePx(50f) gives 100 px yields min(100, min(75, 100)) = 75 px.
            int imgMax = slot.maxHeight / 3;
            int imgEdge = Math.min(imgMax, Math.min(slot.maxWidth / 2, AppContext.scalePx(50f)));
            LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(imgEdge, imgEdge);
            imgParams.bottomMargin = sizer.toPx(16f);
            imgParams.leftMargin = margin;
            imgParams.rightMargin = margin;
            imgParams.topMargin = margin;

            AutoSizeTextView title = new AutoSizeTextView(ctx);
            title.setText(slot.adContent.title);
            int wideDp = AppContext.scalePx(90f);
            title.setMaxLines(slot.maxWidth > wideDp ? 4 : 5);
            title.setTypeface(Typeface.SANS_SERIF);
            title.setTextSize(16f * sizer.scale);
            ColorScheme scheme = slot.palette;
            title.setTextColor(scheme.textColor);
            title.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            titleParams.leftMargin = margin;
            titleParams.rightMargin = margin;
            titleParams.bottomMargin = titleGap;
            titleParams.weight = 1.0f;

            int arrowPad = sizer.toPx(8f);
            ImageView arrowIcon = new ImageView(ctx);
            ShapeDrawable arrowShape = createArrowDrawable(scheme.accentTextColor, sizer);
            arrowIcon.setImageDrawable(arrowShape);
            arrowIcon.setPadding(arrowPad, arrowPad, arrowPad, arrowPad);
            RoundedBorderDrawable arrowBg = DrawableFactory.roundedBorder(scheme.strokeColor, scheme.fillColor,
                NativeAdLayouts.dimColor(scheme.fillColor), sizer.toPx(1f), 0f);
            PlatformSupport.getInstance().setBackground(arrowIcon, arrowBg);
            // The arrow keeps the ad's own click listener, while the card root gets
            // ArrowClickListener below.
            arrowIcon.setOnClickListener(slot.adContent.clickListener);
            FrameLayout.LayoutParams arrowParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            arrowParams.gravity = Gravity.BOTTOM;
            // The icon fills the 60dp strip minus its margins: 4dp on the left, right and bottom,
            // and 8dp on top.
            arrowParams.setMargins(margin, titleGap, margin, margin);

            FrameLayout arrowWrap = new FrameLayout(ctx);
            arrowWrap.addView(arrowIcon, arrowParams);
            int wrapH = sizer.toPx(60f);
            LinearLayout.LayoutParams wrapParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, wrapH);
            wrapParams.gravity = Gravity.BOTTOM;

            GradientDrawable bg = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{scheme.gradientStart, scheme.gradientEnd});
            LinearLayout root = new LinearLayout(ctx);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER);
            PlatformSupport.getInstance().setBackground(root, bg);
            root.addView(img, imgParams);
            root.addView(title, titleParams);
            root.addView(arrowWrap, wrapParams);

            // The margins are read back after addView has attached arrowParams. Those are
            // FrameLayout.LayoutParams, so the cast to MarginLayoutParams holds. The values equal
            // margin, titleGap, margin and margin, and they go to ArrowClickListener along with a
            // ViewHolder created empty.
            ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) arrowIcon.getLayoutParams();
            int origL = mp.leftMargin, origR = mp.rightMargin;
            int origT = mp.topMargin, origB = mp.bottomMargin;

            ViewHolder ref = new ViewHolder(null);
            root.setOnClickListener(
                new ArrowClickListener(arrowIcon, ref, origL, origT, origR, origB)
            );
            return root;
        }
    }
}
