/*
 * Describes a sticker group: its name, the ids of its stickers, and an optional SVG url. When no
 * url is given, the group image is an asset named after the group. Parser reads and writes the
 * JSON form with keys group, url and ids.
 */
package ng.jiji.app.pages.chat.entities;

import java.util.ArrayList;
import java.util.List;

import ng.jiji.utils.interfaces.IJSONConverter;
import ng.jiji.utils.json.JSON;

import org.json.JSONArray;
import org.json.JSONObject;

public class StickerGroup {

	private final String name;
	private final String svgUrl;
	private final List<String> stickerIds;

	public StickerGroup(String name, String svgUrl, List<String> stickerIds) {
		this.name = name;
		this.svgUrl = svgUrl;
		this.stickerIds = stickerIds;
	}

	public String getName() {
		return name;
	}

	public String getSvgUrl() {
		return svgUrl;
	}

	/**
	 * No url means an asset, e.g. group smile uses smile.svg.
	 */
	public boolean isAsset() {
		return svgUrl == null;
	}

	public String getAssetName() {
		return name + ".svg";
	}

	public List<String> getStickerIds() {
		return stickerIds;
	}

	public static class Parser implements IJSONConverter<StickerGroup> {

		@Override
		public StickerGroup parse(JSONObject data) {
			final String name = JSON.optString(data, "group");
			final String svgUrl = JSON.optString(data, "url");
			final List<String> stickerIds = new ArrayList<>();
			final JSONArray stickers = data.optJSONArray("ids");
			// Each entry is read with optString, so non-string ids are converted to text.
			for (int i = 0; i < stickers.length(); i++) {
				stickerIds.add(stickers.optString(i));
			}
			return new StickerGroup(name, svgUrl, stickerIds);
		}

		@Override
		public JSONObject toJSON(StickerGroup source) {
			final JSONObject result = new JSONObject();
			try {
				result.putOpt("group", source.getName());
				// putOpt drops a null url, so a reparsed group is still an asset.
				result.putOpt("url", source.getSvgUrl());
				final JSONArray ids = new JSONArray();
				for (final String id : source.getStickerIds()) {
					ids.put(id);
				}
				result.put("ids", ids);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}
	}
}
