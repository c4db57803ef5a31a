/*
 * A local TV input channel whose id builds its TvContract channel URI.
 */
package com.obrizo.tv.models.model;

import android.media.tv.TvContract;
import android.net.Uri;

public class LocalTv {
    public long id;
    public String name;

    public Uri getUri() {
        return TvContract.buildChannelUri(id);
    }
}
