package ng.jiji.svg;

import android.graphics.Picture;

/**
 * Draws one symbol of an SVG sprite into a Picture, through AndroidSVG.
 */
public class SVGRenderer {

    /**
     * The symbol with id symbolId scaled into width x height pixels (keeping its proportions);
     * null when the sprite has no such symbol or it can't be drawn.
     */
    public Picture renderSymbol(SVG svg, int width, int height, String symbolId) {
        if (svg == null || symbolId == null || width <= 0 || height <= 0 || !svg.hasElement(symbolId)) {
            return null;
        }
        try {
            return com.caverock.androidsvg.SVG.getFromString(svg.documentFor(symbolId, width, height))
                    .renderToPicture(width, height);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
