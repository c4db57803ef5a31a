/*
 * Holds the views of an M3U list row as a subclass passes them in: the outer and text containers,
 * the name and URL texts, and the remove label, icon and container. The base neither reads m3uList
 * nor binds any view; it only stores what it is given.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.models.model.M3uList;

/**
 * Base binding of rv_m3u_item: an M3U list's name and URL with its remove action.
 */
public abstract class M3uItemBindingBase extends ViewDataBinding {
    public final LinearLayoutCompat container;

    public final TextView removeLabelView;

    public final LinearLayoutCompat removeContainer;

    public final ImageView removeImg;

    public final LinearLayoutCompat textContainer;

    public final TextView nameView;

    public final TextView urlView;

    /**
     * Not assigned by this constructor, so it stays null until something sets it.
     */
    public M3uList m3uList;

    /**
     * Each argument is stored as given, without a null check.
     */
    public M3uItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat container,
            TextView removeLabelView, LinearLayoutCompat removeContainer, ImageView removeImg,
            LinearLayoutCompat textContainer, TextView nameView, TextView urlView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.removeLabelView = removeLabelView;
        this.removeContainer = removeContainer;
        this.removeImg = removeImg;
        this.textContainer = textContainer;
        this.nameView = nameView;
        this.urlView = urlView;
    }
}
