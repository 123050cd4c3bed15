// Stand-in for the scheme router SDK (outside SDK, not served by any registry): a route to open.
// The URL's query parameters are string extras of its intent; open() runs the interceptors and
// starts the activity that the route table names.
package router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

public class RouteBuilder {
    private final Context context;
    private final String url;
    private final Intent intent = new Intent();

    public RouteBuilder(Context context, String url) {
        this.context = context;
        this.url = url;
        putQueryParameters(intent, url);
    }

    public static RouteBuilder buildRoute(Context context, String url) {
        return new RouteBuilder(context, url);
    }

    public Context getContext() {
        return context;
    }

    public String getUrl() {
        return url;
    }

    public Intent getIntent() {
        return intent;
    }

    public RouteBuilder withParam(String key, Object value) {
        if (value instanceof Boolean) intent.putExtra(key, (Boolean) value);
        else if (value instanceof Integer) intent.putExtra(key, (Integer) value);
        else if (value instanceof Long) intent.putExtra(key, (Long) value);
        else if (value instanceof Float) intent.putExtra(key, (Float) value);
        else if (value instanceof Double) intent.putExtra(key, (Double) value);
        else if (value instanceof Bundle) intent.putExtra(key, (Bundle) value);
        else if (value instanceof Parcelable) intent.putExtra(key, (Parcelable) value);
        else if (value instanceof CharSequence) intent.putExtra(key, value.toString());
        else if (value instanceof Serializable) intent.putExtra(key, (Serializable) value);
        else intent.putExtra(key, value == null ? null : value.toString());
        return this;
    }

    public RouteBuilder addParam(String key, Object value) {
        return withParam(key, value);
    }

    /** The intent for the route's page, for a caller that starts it itself; null when no page has the route. */
    public Intent build() {
        String target = SchemeRouter.resolve(url);
        if (target == null || context == null) return null;
        intent.setClassName(context, target);
        return intent;
    }

    public boolean open() {
        return SchemeRouter.open(this, -1);
    }

    public boolean open(int requestCode) {
        return SchemeRouter.open(this, requestCode);
    }

    public boolean start() {
        return open();
    }

    public boolean start(int requestCode) {
        return open(requestCode);
    }

    public boolean startActivityForResult(int requestCode) {
        return open(requestCode);
    }

    public boolean startForResult(int requestCode) {
        return open(requestCode);
    }

    static void putQueryParameters(Intent intent, String url) {
        if (url == null) return;
        Uri uri = Uri.parse(url);
        if (uri.isOpaque()) return;
        for (String name : uri.getQueryParameterNames()) {
            intent.putExtra(name, uri.getQueryParameter(name));
        }
    }
}
