/*
 * LiveData observer for the player fragment whose mode sets the value type. Mode 0 takes a new
 * token and reloads the current stream with it. Mode 1 shows a message string. Mode 2 plays an Epg
 * and records it as the current one. Any other mode takes an Integer channel id and plays the
 * matching channel when one is found.
 */
package app.player;

import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.obrizo.tv.models.model.Epg;
import com.obrizo.tv.screens.player.PlayerFragment;
import com.zalvavan.exoplayerwrapper.ExoPlayerWrapper;

import util.Utils;

public final class PlayerEpgObserver implements Observer {
    public final int mode;
    public final PlayerFragment fragment;

    public PlayerEpgObserver(PlayerFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (mode) {
            case 0: {
                PlayerFragment fragment = this.fragment;
                String token = (String) obj;
                ExoPlayerWrapper player = fragment.playerWrapper;

                // Replace the token query value of the current stream and reload it
                Uri oldUri = player.G;
                StringBuilder sb = new StringBuilder(oldUri.toString());
                int i = sb.indexOf("?token=") + 7;
                sb.replace(i, sb.length(), "");
                sb.append(token);
                
                String newUrl = sb.toString();
                Uri newUri = Uri.parse(newUrl);
                player.T(newUri);
                return;
            }
            case 1: {
                Fragment fragment = this.fragment;
                String msg = (String) obj;
                Utils.showMessage(fragment.getActivity(), msg);
                return;
            }
            case 2: {
                PlayerFragment fragment = this.fragment;
                Epg epg = (Epg) obj;
                fragment.playEpg(epg);
                // These fields are set after playEpg. ChannelClickListener's default mode reads
                // pendingSelection to decide whether to refresh EPGs.
                fragment.viewModel.currentEpg = epg;
                fragment.viewModel.pendingSelection = true;
                return;
            }
            default: {
                PlayerFragment fragment = this.fragment;
                Integer chId = (Integer) obj;
                // This is the same screenMode gate as in PlayerDataObserver's default mode: 2
                // becomes 1, and 0 ignores the id.
                if (fragment.channelsViewModel.screenMode.get() == 2) {
                    fragment.channelsViewModel.screenMode.set(1);
                } else if (fragment.channelsViewModel.screenMode.get() == 0) {
                    return;
                }

                int i3 = fragment.viewModel.findChannelIndex(chId);
                // A result of -1 from findChannelIndex means no channel matched, and nothing is
                // played.
                if (i3 != -1) {
                    fragment.playChannel(i3, false);
                }
                return;
            }
        }
    }
}
