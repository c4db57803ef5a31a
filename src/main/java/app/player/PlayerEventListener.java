package app.player;

import android.util.Log;

import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.screens.player.PlayerFragment;

import java.util.List;

import app.network.ApiClient;
import app.network.ResponseHandler;
import util.Utils;
import y4.e0_2;
import y4.e1_2;
import y4.f0_2;
import y4.f1_2;
import y4.p0_2;
import y4.r0_2;
import y4.s0_2;

/**
 * Only U, f0 and o0 do anything. Every other player callback is left empty.
 */
public class PlayerEventListener implements s0_2.d {
    public final PlayerFragment fragment;

    public PlayerEventListener(PlayerFragment playerFragment) {
        this.fragment = playerFragment;
    }

    @Override // y4.s0_2.d
    public void A(f0_2 value) {
    }

    @Override // y4.s0_2.d
    public void B(y4.m value) {
    }

    @Override // y4.s0_2.d
    public void C(r0_2 value) {
    }

    @Override // y4.s0_2.d
    public void D(boolean flag) {
    }

    @Override // y4.s0_2.d
    public void E(int i) {
    }

    @Override // y4.s0_2.d
    public void F(f1_2 value) {
    }

    @Override // y4.s0_2.d
    public void L(e0_2 timeline, int reason) {
    }

    @Override // y4.s0_2.d
    public void M(boolean flag) {
    }

    @Override // y4.s0_2.d
    public void N() {
    }

    @Override // y4.s0_2.d
    public void O() {
    }

    @Override // y4.s0_2.d
    public void P(s0_2 source, s0_2.c_2 value) {
    }

    @Override // y4.s0_2.d
    public void R(s0_2.b_2 value) {
    }

    @Override // y4.s0_2.d
    public void S(float f) {
    }

    @Override // y4.s0_2.d
    public void U(int state) {
        // State 4 steps to the next EPG entry when catchUpActive is set and a next entry exists.
        // Otherwise W is called on the player, but only if G is set.
        if (state == 4) {
            int pos = this.fragment.controllerBinding.epgGrid.getSelectedPosition();
            // pos must be below getItemCount() - 1 to step. With 5 items, pos 3 moves to 4 and pos 4 does
            // not move.
            if (this.fragment.catchUpActive && pos < this.fragment.epgsAdapter.getItemCount() - 1) {
                this.fragment.binding.playerView.j();
                pos += 1;
                this.fragment.controllerBinding.epgGrid.setSelectedPosition(pos);
                // selectEpg must run before updateChannelInfo and playEpg because it sets the currentEpg
                // they read. It reads the list held by epgsLiveData, so pos must be valid for that
                // list.
                this.fragment.viewModel.selectEpg(pos);
                this.fragment.updateChannelInfo(this.fragment.viewModel.currentChannel);
                this.fragment.playEpg(this.fragment.viewModel.currentEpg);
                this.fragment.viewModel.pendingSelection = false;
                this.fragment.binding.playerView.j();
                this.fragment.controllerBinding.layoutPlayerButtons.requestFocus();
            } else {
                if (this.fragment.playerWrapper.G != null) {
                    this.fragment.playerWrapper.W();
                }
            }
        } else if (state == 3) {
            // seekPending is cleared before Z(0L), so a later state 3 does not repeat the call.
            if (this.fragment.seekPending) {
                this.fragment.seekPending = false;
                y4.d player = (y4.d) this.fragment.playerWrapper.x;
                player.Z(0L);
            }
        }
    }

    @Override // y4.s0_2.d
    public void V(boolean flag, int i) {
    }

    @Override // y4.s0_2.d
    public void Y(d6.f0_2 value, x6.i_2 selection) {
    }

    @Override // y4.s0_2.d
    public void Z(s0_2.e_2 first, s0_2.e_2 second, int i) {
    }

    @Override // y4.s0_2.d
    public void b(boolean flag) {
    }

    @Override // y4.s0_2.d
    public void c0(boolean flag) {
    }

    @Override // y4.s0_2.d
    public void d0(int i, int i2) {
    }

    @Override // y4.s0_2.d
    public void f0(p0_2 error) {
        // The error is logged before the cause is checked, so errors without a cause are still
        // recorded. currentChannel must be set.
        Channel channel = this.fragment.viewModel.currentChannel;
        Utils.logPlayerError(channel.name, channel.id, error);
        if (error.getCause() == null) {
            return;
        }
        String message = error.getCause().getMessage();
        // Only a cause message containing "403" starts a token refresh. Any other error is only
        // logged.
        if (message != null && message.contains("403")) {
            // Requests a new stream token
            PlayerViewModel viewModel = this.fragment.viewModel;
            Log.d("**com.example**", "error testing");
            yd.b_2 disposables = viewModel.disposables;
            ApiClient repository = viewModel.repository;
            // The saved stream token is sent with the access token. If none was ever saved it is
            // null.
            xd.n_2 tokenRequest = repository.apiService.refreshStreamToken(repository.buildAuthHeader(), repository.prefs.preferences.getString("stream_token", null));
            ResponseHandler mapper = new ResponseHandler(repository, 11);
            xd.n_2 request = new ke.c_2<>(tokenRequest, mapper).i(ue.a_2.c).e(wd.b_2.a());
            // On success RefreshTokenCallback type 2 stores the new token and passes it on. On
            // failure EpgResultCallback type 3 re-sends the stored token and handles the error.
            RefreshTokenCallback onSuccess = new RefreshTokenCallback(viewModel, 2);
            EpgResultCallback onError = new EpgResultCallback(viewModel, 3);
            ee.e_2 observer = new ee.e_2<>(onSuccess, onError);
            request.b(observer);
            disposables.a(observer);
        }
    }

    @Override
    public void g(b7.p_2 value) {
    }

    @Override // y4.s0_2.d
    public void h(List list) {
    }

    @Override // y4.s0_2.d
    public void k(int i) {
    }

    @Override // y4.s0_2.d
    public void l0(e1_2 value, int i) {
    }

    @Override // y4.s0_2.d
    public void n0(int i, boolean flag) {
    }

    @Override // y4.s0_2.d
    public void o(t5.a_2 value) {
    }

    @Override // y4.s0_2.d
    public void o0(boolean flag) {
        // Only a true flag acts: analytics gets the player's x, and pendingRestore is cleared.
        if (flag) {
            this.fragment.mediaSessionConnector.d(this.fragment.playerWrapper.x);
            this.fragment.channelsViewModel.pendingRestore = false;
        }
    }

    @Override // y4.s0_2.d
    public void p0(p0_2 error) {
    }

    @Override // y4.s0_2.d
    public void y(int i) {
    }

    @Override // y4.s0_2.d
    public void z(boolean flag, int i) {
    }
}
