/*
 * Plain holder of four observable fields the details card binds to. All start null and must be
 * filled by the caller before binding, as DialogUtils.showEpgDetails does.
 */
package app.epg;

import androidx.databinding.ObservableField;

import com.obrizo.tv.models.model.Epg;
import com.obrizo.tv.models.model.Language;

/**
 * What the programme details card shows: the programme, the channel's logo, the channel name that
 * stands in for a missing logo, and the labels of the current language.
 */
public class EpgViewModel {
    public final ObservableField<Language> languageObservable = new ObservableField<>();
    public final ObservableField<String> backLabel = new ObservableField<>();
    public final ObservableField<String> channelLogo = new ObservableField<>();
    public final ObservableField<Epg> epg = new ObservableField<>();
}
