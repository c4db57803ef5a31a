/*
 * Player event listener for the guide player activity that acts only in f0, which receives a p0_2
 * error. It builds a label from the guide or the movie, preferring the guide when both are set. It
 * then passes the label, an id and the error to Utils.logPlayerError.
 */
package app.player;

import com.obrizo.tv.models.model.Movie;
import com.obrizo.tv.models.model.PlayerGuide;
import com.obrizo.tv.screens.player.GuidePlayerActivity;

import java.util.List;

import util.Utils;
import y4.e0_2;
import y4.e1_2;
import y4.f0_2;
import y4.f1_2;
import y4.p0_2;
import y4.r0_2;
import y4.s0_2;

public class GuidePlaybackListener implements s0_2.d {
	public final GuidePlayerActivity activity;

	public GuidePlaybackListener(GuidePlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void f0(p0_2 error) {
		// The label stays empty when neither guide nor movie is set.
		String label = "";
		if (activity.guide != null) {
			StringBuilder sb = new StringBuilder();
			sb.append("Guide: ");
			sb.append(activity.guide.name);
			label = sb.toString();
		} else if (activity.movie != null) {
			StringBuilder sb = new StringBuilder();
			sb.append("Movie: ");
			sb.append(activity.movie.name);
			label = sb.toString();
		}

		// The movie's id is logged only when no guide is set. With a guide, or with neither, the
		// id is 0, so a guide error is told apart by its name alone.
		long id = 0;
		if (activity.guide == null && activity.movie != null) {
			id = activity.movie.id;
		}

		Utils.logPlayerError(label, id, error);
	}

	// Remaining callbacks are not used
	@Override public void M(boolean value) {}
	@Override public void N() {}
	@Override public void b(boolean value) {}
	@Override public void g(b7.p_2 videoSize) {}
	@Override public void h(List list) {}
	@Override public void l0(e1_2 state, int value) {}
	@Override public void o(t5.a_2 metadata) {}
	@Override public void A(f0_2 metadata) {}
	@Override public void E(int value) {}
	@Override public void C(r0_2 parameters) {}
	@Override public void Y(d6.f0_2 trackGroups, x6.i_2 trackSelections) {}
	@Override public void S(float volume) {}
	@Override public void U(int value) {}
	@Override public void y(int value) {}
	@Override public void O() {}
	@Override public void o0(boolean value) {}
	@Override public void R(s0_2.b_2 commands) {}
	@Override public void n0(int value, boolean flag) {}
	@Override public void Z(s0_2.e_2 oldPosition, s0_2.e_2 newPosition, int reason) {}
	@Override public void L(e0_2 mediaItem, int reason) {}
	@Override public void z(boolean flag, int value) {}
	@Override public void k(int value) {}
	@Override public void c0(boolean value) {}
	@Override public void V(boolean flag, int value) {}
	@Override public void d0(int width, int height) {}
	@Override public void F(f1_2 state) {}
	@Override public void D(boolean value) {}
	@Override public void P(s0_2 player, s0_2.c_2 events) {}
	/**
	 * p0 takes the same error type as f0 but has an empty body, so only f0 leads to a log call.
	 */
	@Override public void p0(p0_2 error) {}
	@Override public void B(y4.m info) {}
}
