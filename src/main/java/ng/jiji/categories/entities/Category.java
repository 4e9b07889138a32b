/*
 * Holds one node of the category tree in final fields and passes it between Android components as
 * a Parcelable. writeToParcel writes the seven fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package ng.jiji.categories.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A category of the category tree; parentId is 0 for a top-level category. An auction category
 * (a category's auction listing) has no advert count: its totalAds is -1.
 */
public class Category implements Parcelable {

    /**
     * Has id 0, parentId 0 and totalAds 0, so isAuction is false; its slug and image are null.
     */
    public static final Category ALL_CATEGORIES = new Category(0, 0, "All categories", null, 0, 0f, null);

    public final int id;
    public final int parentId;
    public final String name;
    public final String slug;
    public final int totalAds;
    public final float targetPrice;
    public final String image;

    public Category(int id, int parentId, String name, String slug, int totalAds, float targetPrice, String image) {
        this.id = id;
        this.parentId = parentId;
        this.name = name;
        this.slug = slug;
        this.totalAds = totalAds;
        this.targetPrice = targetPrice;
        this.image = image;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding or reordering a
     * field means changing both methods, or values land in the wrong fields.
     */
    protected Category(Parcel in) {
        id = in.readInt();
        parentId = in.readInt();
        name = in.readString();
        slug = in.readString();
        totalAds = in.readInt();
        targetPrice = in.readFloat();
        image = in.readString();
    }

    /**
     * Any negative count qualifies: -1 gives true, while 0 gives false.
     */
    public boolean isAuction() {
        return totalAds < 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(parentId);
        dest.writeString(name);
        dest.writeString(slug);
        dest.writeInt(totalAds);
        dest.writeFloat(targetPrice);
        dest.writeString(image);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
