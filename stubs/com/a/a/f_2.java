// Stand-in for the image loader com.a.a.f_2 (not served): b(context).a(model)[.a(placeholder)]
// .a(view), handed on to Glide.
package com.a.a;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public final class f_2 {
    private final Context context;
    private RequestBuilder<Drawable> request;

    private f_2(Context context) {
        this.context = context;
    }

    public static f_2 b(Context context) {
        return new f_2(context);
    }

    /** Loads a file path or a URL. */
    public f_2 a(String pathOrUrl) {
        request = Glide.with(context).load(pathOrUrl);
        return this;
    }

    /** Loads a drawable resource. */
    public f_2 a(Integer resId) {
        request = Glide.with(context).load(resId);
        return this;
    }

    /** Shows this drawable while the image loads. */
    public f_2 a(int placeholderResId) {
        request = request.placeholder(placeholderResId);
        return this;
    }

    public void a(ImageView view) {
        request.into(view);
    }
}
