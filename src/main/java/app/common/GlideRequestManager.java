package app.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

import s2.GifDrawable;
import u2.Lifecycle;
import u2.RequestManagerTreeNode;

/**
 * Request manager whose builders are all GlideRequestBuilder instances, so callers get the
 * narrowed return types.
 */
public class GlideRequestManager extends RequestManager {

    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * The casts in the overrides below hold only while the base class creates its builders through
     * this method.
     */
    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> a(Class<ResourceType> resourceClass) {
        return new GlideRequestBuilder<>(a, this, resourceClass, b);
    }

    @Override
    public GlideRequestBuilder<Bitmap> b() {
        return (GlideRequestBuilder<Bitmap>) super.b();
    }

    @Override
    public GlideRequestBuilder<Drawable> c() {
        return (GlideRequestBuilder<Drawable>) super.c();
    }

    @Override
    public GlideRequestBuilder<File> d() {
        return (GlideRequestBuilder<File>) super.d();
    }

    @Override
    public GlideRequestBuilder<GifDrawable> e() {
        return (GlideRequestBuilder<GifDrawable>) super.e();
    }

    @Override
    public GlideRequestBuilder<Drawable> j(Uri uri) {
        return (GlideRequestBuilder<Drawable>) super.j(uri);
    }

    @Override
    public GlideRequestBuilder<Drawable> k(Object model) {
        return (GlideRequestBuilder<Drawable>) super.k(model);
    }

    /**
     * Options that are not already GlideRequestOptions are copied into a new instance, so the base
     * class only receives that type. When wrapped, the caller's object is not the one kept.
     */
    @Override
    protected void p(RequestOptions toSet) {
        if (toSet instanceof GlideRequestOptions) {
            super.p(toSet);
        } else {
            super.p(new GlideRequestOptions().apply(toSet));

        }

    }
}
