package ng.jiji.app.windows.image;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import ng.jiji.app.R;
import ng.jiji.app.utils.ImageViewExtKt;
import ng.jiji.bl_entities.ad.image.AdImageInfo;
import ng.jiji.bl_entities.ad.image.CTAData;
import ng.jiji.imageloader.utils.ImageLoadConfig;

/**
 * Pages of full-screen images. Each page's RotatableImageView carries its AdImageInfo as tag. A
 * video's page shows a play button; a page with call-to-action data shows its buttons over the
 * dimmed image.
 */
public class FullScreenImageAdapter extends PagerAdapter {

    public interface OnClickListener {
        void onImageClick(int position);

        /**
         * @param url the video's YouTube id
         */
        void onVideoClick(String url);

        void onCTABtnClick(View view, CTAData ctaData);
    }

    private final Context context;
    private final List<AdImageInfo> images;
    private final OnClickListener listener;

    public FullScreenImageAdapter(Context context, List<AdImageInfo> images, OnClickListener listener) {
        this.context = context;
        this.images = images;
        this.listener = listener;
    }

    public List<AdImageInfo> getImages() {
        return images;
    }

    public AdImageInfo getImageAt(int position) {
        return images.get(position);
    }

    /**
     * Shown while an image loads and when it fails.
     */
    protected int getStubDrawable() {
        return R.drawable.default_no;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // pages are rebuilt when the list changes (an image removed)
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final AdImageInfo image = images.get(position);
        final float dp = context.getResources().getDisplayMetrics().density;
        final FrameLayout page = new FrameLayout(context);

        final RotatableImageView imageView = new RotatableImageView(context);
        imageView.setTag(image);
        imageView.setOnClickListener(v -> listener.onImageClick(position));
        page.addView(imageView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageViewExtKt.loadImage(imageView, image.getImageUrl(), ImageLoadConfig.matrix(getStubDrawable()));

        if (image.videoId != null) {
            ImageView play = new ImageView(context);
            play.setImageResource(R.drawable.ic_audio_play);
            play.setOnClickListener(v -> listener.onVideoClick(image.videoId));
            page.addView(play, new FrameLayout.LayoutParams((int) (64 * dp), (int) (64 * dp), Gravity.CENTER));
        }

        final CTAData cta = image.getCtaData();
        if (cta != null) {
            View dim = new View(context);
            dim.setBackgroundColor(0x99000000);
            page.addView(dim, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.VERTICAL);
            buttons.setGravity(Gravity.CENTER);
            buttons.addView(ctaButton(R.id.cta_first_button, cta.getFirstBtnTextId(), 0, cta, dp));
            if (cta.isSecondBtnVisible()) {
                buttons.addView(ctaButton(R.id.cta_second_button, cta.getSecondBtnTextId(), cta.getSecondBtnIconId(), cta, dp));
            }
            page.addView(buttons, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }

        container.addView(page);
        return page;
    }

    private Button ctaButton(int id, int textRes, int iconRes, CTAData cta, float dp) {
        Button button = new Button(context);
        button.setId(id);
        button.setText(textRes);
        button.setAllCaps(false);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(ContextCompat.getColor(context, R.color.green50));
        button.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        button.setOnClickListener(v -> listener.onCTABtnClick(v, cta));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (240 * dp), ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = (int) (12 * dp);
        button.setLayoutParams(params);
        return button;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
