/*
 * Holds the player's selection state: the channel list with currentChannel and channelIndex, and
 * the current channel's EPG entries with currentEpg, epgIndex and previousEpgIndex. Events go out
 * through LiveEvent fields that the fragment observes. loadEpgs either republishes cached entries
 * or requests them; EpgLabelFunction labels each requested entry and EpgResultCallback stores the
 * result and sets epgIndex. selectChannel must run before loadEpgs or refreshEpgs because both
 * read currentChannel, and selectEpg needs epgsLiveData to hold a list.
 */
package app.player;

import android.app.Application;
import android.util.Log;

import androidx.databinding.k_2;

import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.models.model.Epg;
import com.obrizo.tv.models.model.TvChannel;

import java.util.List;

import base.BaseViewModel;
import app.network.ApiClient;
import app.functions.IterableMapper;
import app.util.ModelFactory;
import util.LiveEvent;

import rxutil.ResponseChains;

public class PlayerViewModel extends BaseViewModel {
    public Channel currentChannel;
    public Epg currentEpg;
    public List<Channel> channels;
    public int channelIndex;
    public int epgIndex;
    public LiveEvent<List<Epg>> epgsLiveData = new LiveEvent<>();
    public LiveEvent<List<Epg>> epgsUpdateLiveData = new LiveEvent<>();
    public int previousEpgIndex = -1;
    public LiveEvent<Boolean> favoriteLiveData = new LiveEvent<>();
    public k_2<String> infoText = new k_2<>("");
    public LiveEvent<Integer> selectedEpgIndexLiveData = new LiveEvent<>();
    public LiveEvent<String> streamTokenLiveData = new LiveEvent<>();
    public k_2<String> statusText = new k_2<>("");
    public LiveEvent<TvChannel> favoriteChannelLiveData = new LiveEvent<>();
    public LiveEvent<TvChannel> unfavoriteChannelLiveData = new LiveEvent<>();
    public LiveEvent<Epg> selectedEpgLiveData = new LiveEvent<>();
    public boolean pendingSelection = false;
    public LiveEvent<List<Channel>> channelList = new LiveEvent<>();
    public LiveEvent<String> channelName = new LiveEvent<>();
    public LiveEvent<Integer> channelPositionEvent = new LiveEvent<>();
    public LiveEvent<String> messageEvent = new LiveEvent<>();

    public PlayerViewModel(Application application) {
        super(application);
    }

    /**
     * Searches channels in order by number, skipping entries with a null num, and returns -1 for
     * no match. For example, nums [5, null, 7] searched for 7 give 2.
     */
    public int findChannelIndex(int num) {
        for (int i = 0; i < channels.size(); i++) {
            if (channels.get(i).num != null && channels.get(i).num.intValue() == num) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Sets epgIndex and always publishes it on selectedEpgIndexLiveData. If the channel's
     * current_epg is set, it becomes currentEpg.
     */
    public void setEpgIndexFromList(List<Epg> epgs) {
        if (currentChannel.current_epg != null) {
            Epg testEpg = new Epg();
            testEpg.id = currentChannel.current_epg.id;
            epgs.indexOf(testEpg);
            currentEpg = currentChannel.current_epg;
        }

        // currentEpg may remain from an earlier selection even when current_epg is null. It is
        // looked up with indexOf on a new Epg that holds only its id, giving -1 if absent.
        if (currentEpg != null) {
            Epg testEpg = new Epg();
            testEpg.id = currentEpg.id;
            epgIndex = epgs.indexOf(testEpg);
            Log.d("**com.example**", "selectedEpgIndex " + epgIndex);
            selectedEpgIndexLiveData.setValue(epgIndex);
        } else {
            // Without a currentEpg, the first entry strictly between 0 and 100 percent wins.
            // Percents [100, 100, 35, 0] give 2, and a list with no such entry gives -1.
            int index = -1;
            if (epgs != null) {
                for (int i = 0; i < epgs.size(); i++) {
                    int percentage = epgs.get(i).getPercent();
                    if (percentage > 0 && percentage < 100) {
                        index = i;
                        break;
                    }
                }
            }

            epgIndex = index;
            selectedEpgIndexLiveData.setValue(index);
        }
    }

    public void loadEpgs() {
        // Work is skipped when epgsLiveData already holds this channel's very list object, so the
        // same list is not published twice.
        if (currentChannel.epgs != null && epgsLiveData.getValue() == currentChannel.epgs) {
            return;
        }
        // Only a channel with no cached entries triggers a request. Otherwise the cached list is
        // indexed first and then published.
        if (currentChannel.epgs == null || currentChannel.epgs.isEmpty()) {
            yd.b_2 disposables = this.disposables;
            ApiClient repository = this.repository;
            long id = currentChannel.id;
            xd.j_2 epgRequest = ResponseChains.attach(repository, 7, repository.apiService.getEpgs(repository.buildAuthHeader(), id))
                    .i(ue.a_2.c)
                    .e(wd.b_2.a())
                    .j();
            je.i_2 epgItems = new je.i_2<>(epgRequest, IterableMapper.INSTANCE);
            // EpgLabelFunction type 0 labels the entries. EpgResultCallback type 0 and
            // EpgLabelFunction type 1 are passed as the result and error handlers.
            EpgLabelFunction labelFunction = new EpgLabelFunction(this, 0);
            disposables.a(new je.h_2<>(epgItems, labelFunction, false)
                    .l()
                    .f(ModelFactory.INSTANCE_8)
                    .i(new EpgResultCallback(this, 0), new EpgLabelFunction(this, 1)));
        } else {
            setEpgIndexFromList(currentChannel.epgs);
            epgsLiveData.setValue(currentChannel.epgs);
        }
    }

    /**
     * Requests the channel's current EPG entry. RefreshTokenCallback type 0 publishes it on
     * selectedEpgLiveData, and errors go to EpgResultCallback type 1.
     */
    public void refreshEpgs() {
        yd.b_2 disposables = this.disposables;
        ApiClient repository = this.repository;
        long id = currentChannel.id;
        disposables.a(ResponseChains.attach(repository, 7, repository.apiService.getCurrentEpg(repository.buildAuthHeader(), id))
                .i(ue.a_2.c)
                .e(wd.b_2.a())
                .g(new RefreshTokenCallback(this, 0), new EpgResultCallback(this, 1)));
    }

    /**
     * Returns the saved stream token, or null if none is stored. RefreshTokenCallback writes this
     * key.
     */
    public String getStreamToken() {
        return repository.prefs.preferences.getString("stream_token", null);
    }

    /**
     * index must be valid for channels. rv_position gets the same 1-based value the channel
     * adapter writes, and the channel's favourite flag is published for the favourites button.
     */
    public void selectChannel(int index) {
        channelIndex = index;
        currentChannel = channels.get(index);
        currentChannel.rv_position = index + 1;
        favoriteLiveData.setValue(currentChannel.favorite);
        disposables.d();
    }

    public void selectEpg(int index) {
        // The list held by epgsLiveData must be non-null and index must be in range.
        // previousEpgIndex keeps the index from before this change.
        currentEpg = epgsLiveData.getValue().get(index);
        previousEpgIndex = epgIndex;
        epgIndex = index;
    }
}
