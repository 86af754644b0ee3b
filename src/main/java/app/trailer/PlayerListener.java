/*
 * Forwards two kinds of callback from the w0_2.d_2 interface to the TrailerPlayer it holds, and
 * leaves every other callback with an empty body. K logs the error's localized message and then
 * calls d() on the player's onError. S maps its int argument to either onError or onReady and
 * calls d() on the one it picks. Both paths use only the viewModel reference set once in the
 * constructor.
 */
package app.trailer;

import java.util.List;

import jf.j_2;

import l5.u_2;

import logging.AppLogger;

import q3.k0_2;
import q3.l0_2;
import q3.t0_2;
import q3.v0_2;
import q3.w0_2;

import s4.m0_2;

import uf.i_2;

public final class PlayerListener implements w0_2.d_2 {
    /**
     * Receives the forwarded calls through its onError and onReady; it is set once by the
     * constructor and never replaced.
     */
    public final TrailerPlayer viewModel;

    public PlayerListener(TrailerPlayer trailerPresenter) {
        this.viewModel = trailerPresenter;
    }

    /**
     * This and the following overrides up to K have empty bodies, so those callbacks are accepted
     * and ignored.
     */
    @Override
    public final void D(boolean value) {
    }

    @Override
    public final void F() {
    }

    @Override
    public final void H(List list) {
    }

    @Override
    public final void I() {
    }

    @Override
    public final void J(v0_2 playbackParameters) {
    }

    @Override
    public final void M(float f) {
    }

    @Override
    public final void N(l0_2 mediaMetadata) {
    }

    @Override
    public final void Q(w0_2.a_2 commands) {
    }

    @Override
    public final void T(boolean value, int i) {
    }

    @Override
    public final void U(k0_2 mediaItem, int i) {
    }

    @Override
    public final void Z(boolean value) {
    }

    @Override
    public final void a(boolean value) {
    }

    @Override
    public final void a0() {
    }

    @Override
    public final void b() {
    }

    @Override
    public final void b0(w0_2.c_2 events) {
    }

    @Override
    public final void c() {
    }

    @Override
    public final void c0(int i, int i2) {
    }

    @Override
    public final void d() {
    }

    @Override
    public final void h(u_2 metadata) {
    }

    @Override
    public final void h0(m0_2 tracks, h5.i_2 trackGroups) {
    }

    @Override
    public final void i() {
    }

    @Override
    public final void i0(w0_2.e_2 oldPosition, w0_2.e_2 newPosition, int i) {
    }

    @Override
    public final void k(int i) {
    }

    @Override
    public final void l(boolean value, int i) {
    }

    @Override
    public final void m0(boolean value) {
    }

    @Override
    public final void o(int i) {
    }

    @Override
    public final void r() {
    }

    @Override
    public final void t(List list) {
    }

    @Override
    public final void y(int i) {
    }

    @Override
    public final void z(j4.a_2 audioAttributes) {
    }

    @Override
    public final void K(t0_2 error) {
        i_2.f(error, "error");
        // String concatenation turns a null localized message into the text "null" rather than
        // failing.
        String message = "onPlayerError: " + error.getLocalizedMessage();
        AppLogger.log(message);
        // Runs after logging, so the message is written even if this call throws.
        viewModel.onError.d();
    }

    @Override
    public final void S(int i) {
        tf.a_2<j_2> callback;
        // The values 1 and 4 both route to onError and 3 routes to onReady. For example, S(2)
        // takes the early return and calls nothing.
        if (i == 1) {
            callback = viewModel.onError;
        } else if (i == 3) {
            callback = viewModel.onReady;
        } else if (i != 4) {
            return;
        } else {
            callback = viewModel.onError;
        }
        // Reached only after one of the three matching branches set callback, so it is never left
        // unassigned here.
        callback.d();
    }
}
