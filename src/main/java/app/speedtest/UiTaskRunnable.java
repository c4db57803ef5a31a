/*
 * Runs one of several small tasks chosen by tag, casting target and payload to the types that tag
 * expects. Tags 0 to 2 act on the speed test screen. They swap the visibility of two view groups,
 * hide test areas missing from a test-order string, and reveal the share button. Tags 3 to 9 and
 * the default pass the payload to state fields or methods of the target. A tag paired with objects
 * of the wrong types fails with ClassCastException at the cast.
 */
package app.speedtest;

import a5.l_2;

import a7.s_2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import b7.o_2;
import b7.p_2;

import com.obrizo.tv.speedtest.ui.SpeedtestActivity;
import com.planet_digital.tv.R;

import d6.w_2;

import g5.t_2;

import ga.r_2;

import java.util.Arrays;
import java.util.List;

import y4.e1_2;
import y4.u0_2;
import y4.v;
import y4.y_2;

public final class UiTaskRunnable implements Runnable {
  /**
   * Chooses the branch in run; target and payload must have the types that branch casts to.
   */
  public final int tag;
  public final Object target;
  public final Object payload;

  public UiTaskRunnable(Object target, Object payload, int tag) {
    this.tag = tag;
    this.target = target;
    this.payload = payload;
  }

  @Override
  public final void run() {
    int tag = this.tag;

    switch (tag) {
      case 0: {
        final ViewGroup a = (ViewGroup) this.target;
        final ViewGroup b = (ViewGroup) this.payload;
        // Either group may be null and is then skipped, so this task can also show or hide just
        // one group.
        if (a != null) {
          a.setVisibility(View.INVISIBLE);
        }

        if (b != null) {
          b.setVisibility(View.VISIBLE);
        }
        break;
      }
      case 1: {
        final SpeedtestActivity.SetupThread thread = (SpeedtestActivity.SetupThread) this.target;
        // The string holds test letters matched with contains, so with "PDU" only ipInfo is
        // hidden, and letter position or repeats make no difference. A null payload throws
        // NullPointerException at the first contains call.
        String method = (String) this.payload;

        // Hide the areas of the tests that are not part of the configured order
        if (!method.contains("D")) {
          SpeedtestActivity.hideView(thread.activity, R.id.dlArea);
        }

        if (!method.contains("U")) {
          SpeedtestActivity.hideView(thread.activity, R.id.ulArea);
        }

        if (!method.contains("P")) {
          SpeedtestActivity.hideView(thread.activity, R.id.pingArea);
        }

        if (!method.contains("I")) {
          SpeedtestActivity.hideView(thread.activity, R.id.ipInfo);
        }
        break;
      }
      case 2: {
        final SpeedTestCallback callback = (SpeedTestCallback) this.target;
        final String shareUrl = (String) this.payload;

        Button b = (Button) callback.activity.findViewById(R.id.shareButton);
        b.setVisibility(View.VISIBLE);
        // Tag 1 routes the click to ActionClickListener's share branch with this URL.
        b.setOnClickListener(new ActionClickListener(callback, shareUrl, 1));

        break;
      }
      case 3: {
        final v player = (v) this.target;
        final y_2.d playbackInfoUpdate = (y_2.d) this.payload;

        // These starting values are passed to z0 unchanged unless the J branch below replaces
        // them.
        long positionUs = -9223372036854775807L;
        boolean waitingForInitialDiscontinuity = false;

        // The update's c is subtracted from H, and everything after this waits until H is back to
        // zero.
        player.H -= playbackInfoUpdate.c;
        if (playbackInfoUpdate.d) {
          player.I = playbackInfoUpdate.e;
          player.J = true;
        }

        if (playbackInfoUpdate.f) {
          player.K = playbackInfoUpdate.g;
        }

        if (player.H == 0) {
          e1_2 timeline = playbackInfoUpdate.b.a;
          if (!player.k0.a.r() && timeline.r()) {
            player.l0 = -1;
            player.m0 = 0L;
          }

          if (!timeline.r()) {
            List timelines = Arrays.asList(((u0_2) timeline).x);
            // q7.a_2.F receives whether the child timelines and player.o have the same count. The
            // loop then assigns the timelines by index, so both lists must share one order.
            q7.a_2.F(timelines.size() == player.o.size());

            for (int i = 0; i < timelines.size(); ++i) {
              player.o.get(i).b = (e1_2) timelines.get(i);
            }
          }

          // The flag is set unless both the identifier and the position match the current k0
          // state. Only then is a new position computed: it is taken directly for an empty
          // timeline or when b.b.a() holds, and otherwise through o0.
          if (player.J) {
            if (playbackInfoUpdate.b.b.equals(player.k0.b)
                && playbackInfoUpdate.b.d == player.k0.s) {
              waitingForInitialDiscontinuity = false;
            } else {
              waitingForInitialDiscontinuity = true;
            }

            if (waitingForInitialDiscontinuity) {
              if (timeline.r() || playbackInfoUpdate.b.b.a()) {
                positionUs = playbackInfoUpdate.b.d;
              } else {
                positionUs =
                        player.o0(timeline, playbackInfoUpdate.b.b, playbackInfoUpdate.b.d);
              }
            }

          } else {
            positionUs = -9223372036854775807L;
            waitingForInitialDiscontinuity = false;
          }

          // J is cleared before z0, so the next update starts without it.
          player.J = false;
          player.z0(
                  playbackInfoUpdate.b,
                  1,
                  player.K,
                  false,
                  waitingForInitialDiscontinuity,
                  player.I,
                  positionUs,
                  -1);
        }
        break;
      }
      case 4: {
        final l_2.a_2 dispatcher = (l_2.a_2) this.target;
        final Exception exception = (Exception) this.payload;

        l_2 listener = dispatcher.b;
        listener.l(exception);
        break;
      }
      case 5: {
        final c5.h_2.a_2 update = (c5.h_2.a_2) this.target;

        ((c5.h_2) this.payload).Q(update.a, update.b);
        break;
      }
      case 6: {
        final d6.v source = (d6.v) this.target;
        final t_2 timeline = (t_2) this.payload;

        // N becomes the new timeline only when G is null; otherwise a fresh t_2.b_2 is used.
        source.N = source.G == null ? timeline : new t_2.b_2(-9223372036854775807L, 0L);
        source.O = timeline.j();
        // P holds only when U is -1 and j() returns -9223372036854775807L. Q is then 7, and
        // otherwise 1.
        source.P =
                source.U == -1L && timeline.j() == -9223372036854775807L;
        source.Q = source.P ? 7 : 1;
        ((w_2) source.v_2).z(source.O, timeline.f(), source.P);
        // z() runs only while K is false.
        if (!source.K) {
          source.z();
        }
        break;
      }
      case 7: {
        final s_2 observer = (s_2) this.target;
        final s_2.b_2 consumer = (s_2.b_2) this.payload;

        int volume;
        // d is read under observer.c's lock, but the consumer is called after the lock is
        // released, so consumer code never runs while holding it.
        synchronized (observer.c) {
          volume = observer.d;
        }
        consumer.a(volume);
        break;
      }
      case 8: {
        final o_2.a_2 dispatcher = (o_2.a_2) this.target;
        final p_2 size = (p_2) this.payload;

        o_2 listener = dispatcher.b;
        listener.g(size);
        break;
      }
      case 9: {
        final o_2.a_2 dispatcher = (o_2.a_2) this.target;
        final String mimeType = (String) this.payload;

        o_2 listener = dispatcher.b;
        listener.d(mimeType);
        break;
      }
      default: {
        final ga.s_2 provider = (ga.s_2) this.target;
        final vb.b_2 value = (vb.b_2) this.payload;
        // provide() works only once: b must still hold r_2.a. The callback is taken and cleared
        // under the provider's lock and then invoked outside it.
        if (provider.b != r_2.a) {
          throw new IllegalStateException("provide() can be called only once.");
        }
        vb.a_2.a_3 callback;
        synchronized (provider) {
          callback = provider.a;
          provider.a = null;
          provider.b = value;
        }

        callback.i(value);
        break;
      }
    }
  }
}
