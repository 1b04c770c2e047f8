/*
 * Image view that loads pictures through Glide and clips them with rounded corners. init reads
 * four corner radii and a shared radius from XML attributes into the radii array. It sets a
 * background of a rounded colored shape under a centered placeholder. It also gets a Glide
 * RequestManager, unless the view is in edit mode or its Activity is destroyed. loadResource crops
 * and rounds using radii, while loadUrl crops and applies GlideCircleTransformation instead.
 * setRadius swaps the radii and rebuilds the background.
 */
package com.nio.pe.oss.mypowerhome.library.view.common;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.nio.pe.oss.mypowerhome.library.R;

public class GlideImageView extends androidx.appcompat.widget.AppCompatImageView {
    protected RequestManager requestManager;
    private float[] radii;
    private int placeholderRes;
    private int backgroundColor;

    public GlideImageView(Context context) {
        super(context);
        init(null);
    }

    public GlideImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     * With a null AttributeSet, as from the one-argument constructor, every attribute reads its
     * default of 0, so the 4 dp fallback below applies.
     */
    private void init(AttributeSet attrs) {
        Context context = getContext();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GlideImageView);
        float bR = typedArray.getDimension(R.styleable.GlideImageView_imgBottomRightR, 0);
        float bL = typedArray.getDimension(R.styleable.GlideImageView_imgBottomLeftR, 0);
        float tR = typedArray.getDimension(R.styleable.GlideImageView_imgTopRightR, 0);
        float tL = typedArray.getDimension(R.styleable.GlideImageView_imgTopLeftR, 0);
        float radius = typedArray.getDimension(R.styleable.GlideImageView_imgRadius, 0);
        typedArray.recycle();

        float tLV, tRV, bLV, bRV;
        tLV = tL;
        tRV = tR;
        bLV = bL;
        bRV = bR;

        // Per-corner values win if any is set. Only when all four are 0 does imgRadius fill every
        // corner, and if that is also 0 each corner gets 4 dp, for example 12 px at density 3.
        if (bL == 0 && bR == 0 && tR == 0 && tL == 0) {
            tLV = tRV = bRV = bLV = radius != 0 ? radius :
                    ((float) (4 * Resources.getSystem().getDisplayMetrics().density));
        }

        // RoundRectShape takes an x and a y radius per corner, in the order top-left, top-right,
        // bottom-right, bottom-left, so each value appears twice.
        radii = new float[]{tLV, tLV, tRV, tRV, bRV, bRV, bLV, bLV};

        placeholderRes = R.drawable.mypowerhome_place_holder_icon;
        backgroundColor = Color.parseColor("#00ffffff");
        setBackground(getBackGroundDrawable());
        setScaleType(ScaleType.CENTER_CROP);

        // Glide is not started for a destroyed Activity or in the layout editor; requestManager
        // then stays null and both load methods return without loading.
        if ((context instanceof Activity && ((Activity) context).isDestroyed()) || isInEditMode()) {
            return;
        }
        requestManager = Glide.with(context);
    }

    public void loadResource(int resourceId) {
        if (requestManager == null) {
            return;
        }
        requestManager.load(resourceId)
                .transform(new BitmapTransformation[]{new CenterCrop(getContext()),
                        new GlideRadiusTransformation(getContext(), radii)})
                .into(this);
    }

    public void loadUrl(String url){
        if (requestManager == null) {
            return;
        }
        requestManager.load(url)
                .transform(
                        new BitmapTransformation[]{
                                new CenterCrop(getContext()),
                                new GlideCircleTransformation(getContext(), 0, 0)
                        }
                )
                .into(this);
    }

    public Drawable getBackGroundDrawable() {
        try {
            ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(radii, null, null));
            shapeDrawable.getPaint().setColor(backgroundColor);

            // If the placeholder is not a BitmapDrawable the cast throws, the catch runs and null
            // is returned, which leaves the view without a background.
            Drawable placeHolderDrawable = ContextCompat.getDrawable(getContext(), placeholderRes);
            BitmapDrawable bitmapPlaceHolderDrawable = (BitmapDrawable) placeHolderDrawable;
            if (bitmapPlaceHolderDrawable != null) {
                bitmapPlaceHolderDrawable.setGravity(Gravity.CENTER);
            }
            return new LayerDrawable(new Drawable[]{shapeDrawable, bitmapPlaceHolderDrawable});
        } catch (Exception e) {
            // no background when the placeholder cannot be built
        }
        return null;
    }

    public float[] getCurrentRadii() {
        return radii;
    }

    public RequestManager getRequestMgr(){
        return requestManager;
    }

    /**
     * 外部设置的radii 会覆盖xml内的属性
     * @param radii 必须是 8 个float float[8]
     */
    public void setRadius(float[] radii) {
        // Arrays of any other length are ignored. The array is stored as given and used by the
        // next loadResource, not by an image already shown.
        if (radii == null || radii.length != 8) {
            return;
        }

        this.radii = radii;
        setBackground(getBackGroundDrawable());
    }
}
