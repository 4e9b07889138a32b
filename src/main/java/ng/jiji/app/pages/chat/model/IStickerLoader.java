/*
 * Loads chat stickers asynchronously: each call answers through an IBaseRequestCallback rather
 * than a return value. The answer is the id list, one sticker's SVG, or a PictureDrawable for the
 * asked width and height.
 */
package ng.jiji.app.pages.chat.model;

import android.graphics.drawable.PictureDrawable;

import java.util.List;

import ng.jiji.svg.SVG;
import ng.jiji.utils.interfaces.IBaseRequestCallback;

/**
 * Gives the chat's sticker ids and draws stickers by id.
 */
public interface IStickerLoader {

    void shutdown();

    void loadAllStickerIds(IBaseRequestCallback<List<String>> callback);

    void getStickerSVG(String stickerId, IBaseRequestCallback<SVG> callback);

    void getStickerPicture(String stickerId, int width, int height, IBaseRequestCallback<PictureDrawable> callback);
}
