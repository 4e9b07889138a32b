package ng.jiji.regions.entities;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * A region of the country's region tree; parentId is 0 for a top-level region, and id 0 stands
 * for the whole country.
 */
public class Region implements Parcelable {

    public final int id;
    public final int parentId;
    public final String name;
    public final String slug;

    public Region(int id, int parentId, String name, String slug) {
        this.id = id;
        this.parentId = parentId;
        this.name = name;
        this.slug = slug;
    }

    protected Region(Parcel in) {
        id = in.readInt();
        parentId = in.readInt();
        name = in.readString();
        slug = in.readString();
    }

    public JSONObject getAsJSON() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("parent_id", parentId);
            json.putOpt("name", name);
            json.putOpt("slug", slug);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(parentId);
        dest.writeString(name);
        dest.writeString(slug);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Region> CREATOR = new Creator<Region>() {
        @Override
        public Region createFromParcel(Parcel in) {
            return new Region(in);
        }

        @Override
        public Region[] newArray(int size) {
            return new Region[size];
        }
    };
}
