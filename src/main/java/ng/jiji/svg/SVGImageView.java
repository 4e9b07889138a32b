package ng.jiji.svg;

import android.content.Context;
import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * An ImageView that shows one symbol of an SVG sprite, drawn on the calling thread or, with
 * async rendering, on a background thread.
 */
public class SVGImageView extends ImageView {

    private static final ExecutorService RENDERER = Executors.newSingleThreadExecutor();

    private boolean asyncRendering = false;
    /** Counts requests, so that a late render of an older symbol is not shown. */
    private int request = 0;

    public SVGImageView(Context context) {
        super(context);
        init();
    }

    public SVGImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SVGImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // PictureDrawable is not drawn by hardware layers
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setAsyncRendering(boolean asyncRendering) {
        this.asyncRendering = asyncRendering;
    }

    /** Shows the symbol symbolId of svg at size x size pixels; nothing when it can't be drawn. */
    public void setSVGSymbol(final SVG svg, final String symbolId, final int size) {
        final int current = ++request;
        if (!asyncRendering) {
            show(new SVGRenderer().renderSymbol(svg, size, size, symbolId));
            return;
        }
        RENDERER.execute(() -> {
            final Picture picture = new SVGRenderer().renderSymbol(svg, size, size, symbolId);
            post(() -> {
                if (current == request) show(picture);
            });
        });
    }

    @Override
    public void setImageDrawable(android.graphics.drawable.Drawable drawable) {
        // a drawable set from outside replaces any render still running
        request++;
        super.setImageDrawable(drawable);
    }

    private void show(Picture picture) {
        super.setImageDrawable(picture == null ? null : new PictureDrawable(picture));
    }
}
