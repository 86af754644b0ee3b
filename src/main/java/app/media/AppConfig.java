/*
 * Static helpers for OpenGL ES shader programs, lifecycle coroutine scopes, reusable cancellable
 * continuations, color animations, AVC and HEVC codec strings, and Context and View lookups.
 * createProgram creates a program, then compiles and attaches a vertex shader and a fragment
 * shader through compileAndAttachShader, links it, and empties the GL error queue with
 * checkGlError. Compile and link failures are only logged, never thrown, so a handle always comes
 * back. getCoroutineScope and getOrCreateCancellableContinuation read shared atomic fields in
 * compare-and-set loops, so threads that race for the same field end up with one agreed instance.
 */
package app.media;

import android.animation.ValueAnimator;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.opengl.GLES20;
import android.opengl.GLU;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.WithHint;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.l_2;
import androidx.lifecycle.m_2;
import androidx.lifecycle.v_2;

import ui.animation.AnimatorCleanupListener;
import ui.animation.ColorUpdateListener;

import coroutine.Continuation;
import coroutine.CoroutineContext;

import coroutines.ActiveState;
import coroutines.CancellableContinuation;
import coroutines.CancellableContinuationImpl;
import coroutines.CompletableJob;
import coroutines.CompletedContinuation;
import coroutines.CoroutineBuilders;
import coroutines.Dispatchers;
import coroutines.DisposableHandle;
import coroutines.DisposeOnCancel;
import coroutines.JobSupport;
import coroutines.MainCoroutineDispatcher;

import evaluators.ColorEvaluator;

import app.function.Function1;

import internals.DispatchedContinuation;
import internals.MainDispatcherLoader;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import parsing.ParsableBits;

import playback.PlaybackUtil;

import v3.ClaimMarkers;

public class AppConfig {

    public static long lastFrameTimeNs = 0;
    public static long lastSyncTimeNs = 0;

    /**
     * Four-byte Annex B start code that marks the beginning of each NAL unit in an H.264/HEVC byte
     * stream.
     */
    public static final byte[] NAL_START_CODE = new byte[]{0, 0, 0, 1};

    /**
     * Indexed by the 2-bit value read first in buildHevcCodecString, so 0 adds no prefix and 1 to
     * 3 add A, B or C, giving for example "hvc1.A1...".
     */
    public static final String[] PROFILE_SPACE_PREFIXES =
            new String[]{"", "A", "B", "C"};


    /**
     * A failed compile is only logged with its source, and the shader is still attached, so
     * callers see the failure through the program's link status. Deleting it straight after
     * attaching only flags it; GL keeps it while the program still references it.
     */
    public static void compileAndAttachShader(int type, String source, int program) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] != 1) {
            Log.e("GlUtil", GLES20.glGetShaderInfoLog(shader) + ", source: " + source);
        }
        GLES20.glAttachShader(program, shader);
        GLES20.glDeleteShader(shader);
        checkGlError();
    }

    /**
     * glGetError returns one pending flag per call, so the loop keeps reading and logging until
     * GL_NO_ERROR, leaving the queue empty for the next check.
     */
    public static void checkGlError() {
        while (true) {
            int glGetError = GLES20.glGetError();
            if (glGetError != GLES20.GL_NO_ERROR) {
                StringBuilder builder = android.support.v4.media.a_2.a("glError ");
                builder.append(GLU.gluErrorString(glGetError));
                Log.e("GlUtil", builder.toString());
            } else {
                return;
            }
        }
    }

    /**
     * The handle is returned even when linking fails; the failure is only in the "Unable to link"
     * log line.
     */
    public static int createProgram(String vertexSource, String fragmentSource) {
        int glCreateProgram = GLES20.glCreateProgram();
        checkGlError();
        compileAndAttachShader(GLES20.GL_VERTEX_SHADER, vertexSource, glCreateProgram);
        compileAndAttachShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource, glCreateProgram);
        GLES20.glLinkProgram(glCreateProgram);
        int[] status = new int[1];
        GLES20.glGetProgramiv(glCreateProgram, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] != 1) {
            StringBuilder builder = android.support.v4.media.a_2.a("Unable to link shader program: \n");
            builder.append(GLES20.glGetProgramInfoLog(glCreateProgram));
            Log.e("GlUtil", builder.toString());
        }
        checkGlError();
        return glCreateProgram;
    }

    /**
     * Uses 4 bytes per float in a direct, native-order buffer. flip sets the position to 0 and the
     * limit to values.length, so the buffer is ready to read; for example, 8 floats take 32 bytes
     * and give a limit of 8.
     */
    public static FloatBuffer createFloatBuffer(float[] values) {
        return (FloatBuffer) ((Buffer) ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder())
                .asFloatBuffer().put(values)).flip();
    }

    /**
     * Returns the scope already stored in the lifecycle's atomic field if there is one. Otherwise
     * it builds a scope from a supervisor job plus the immediate main dispatcher. If another
     * thread installs its scope first, compareAndSet fails and the loop rereads the field and
     * returns that scope instead.
     */
    public static final l_2 getCoroutineScope(Lifecycle lifecycle) {
        MainCoroutineDispatcher dispatcher;
        LifecycleCoroutineScopeImpl scope;
        do {
            LifecycleCoroutineScopeImpl existing = (LifecycleCoroutineScopeImpl) lifecycle.a_5.get();
            if (existing != null) {
                return existing;
            }
            CompletableJob job = ViewAnimations.createSupervisorJob();
            Dispatchers dispatchers = Dispatchers.INSTANCE;
            dispatcher = MainDispatcherLoader.dispatcher;
            MainCoroutineDispatcher immediate = dispatcher.getImmediate();
            CoroutineContext context = CoroutineContext.Element.DefaultImpls.plus((JobSupport) job, immediate);
            scope = new LifecycleCoroutineScopeImpl(lifecycle, context);
        } while (!lifecycle.a_5.compareAndSet(null, scope));
        // Only the thread whose compareAndSet succeeded gets here, so this launch runs once for
        // each installed scope.
        CoroutineBuilders.launch(scope, dispatcher.getImmediate(), 0, new m_2(scope, null), 2);
        return scope;
    }

    /**
     * A plain continuation always gets a new instance in mode 1. For a DispatchedContinuation, the
     * code tries to take over the instance held in REUSABLE_CONTINUATION by swapping in the claim
     * marker. A fresh mode-2 instance is created when the slot was empty or the held instance
     * cannot be reused.
     */
    public static final CancellableContinuationImpl getOrCreateCancellableContinuation(Continuation continuation) {
        boolean z = continuation instanceof DispatchedContinuation;
        boolean reset = true;
        if (!z) {
            return new CancellableContinuationImpl<>(continuation, 1);
        }
        DispatchedContinuation dispatched = (DispatchedContinuation) continuation;
        AtomicReferenceFieldUpdater updater = DispatchedContinuation.REUSABLE_CONTINUATION;
        CancellableContinuationImpl result;
        CancellableContinuationImpl claimed;
        while (true) {
            Object obj = updater.get(dispatched);
            result = null;
            // Empty slot: the marker is stored, and claimed stays null, so the method falls
            // through to a new mode-2 instance.
            if (obj == null) {
                DispatchedContinuation.REUSABLE_CONTINUATION.set(dispatched, ClaimMarkers.REUSABLE_CLAIMED);
                claimed = null;
                break;
            }
            if (obj instanceof CancellableContinuationImpl) {
                AtomicReferenceFieldUpdater claimUpdater = DispatchedContinuation.REUSABLE_CONTINUATION;
                v_2 marker = ClaimMarkers.REUSABLE_CLAIMED;
                boolean swapped;
                // Retries the swap only while the slot still holds the same object; if the slot
                // has changed, the outer loop reads it again.
                while (true) {
                    if (claimUpdater.compareAndSet(dispatched, obj, marker)) {
                        swapped = true;
                        break;
                    }
                    if (claimUpdater.get(dispatched) != obj) {
                        swapped = false;
                        break;
                    }
                }
                if (swapped) {
                    claimed = (CancellableContinuationImpl) obj;
                    break;
                }
                continue;
            }
            // A claim marker or a stored cause makes the loop read the state again.
            if (obj != ClaimMarkers.REUSABLE_CLAIMED && !(obj instanceof Throwable)) {
                throw new IllegalStateException(("Inconsistent state " + obj).toString());
            }
        }
        if (claimed != null) {
            AtomicReferenceFieldUpdater stateUpdater = CancellableContinuationImpl.STATE;
            Object state = stateUpdater.get(claimed);
            // A completed state with an idempotent resume token cannot be reused. Its parent link
            // is detached, and reset stays false, so a new instance is built. Otherwise the
            // decision and the state are reset so the instance can be resumed again.
            if (state instanceof CompletedContinuation && ((CompletedContinuation) state).idempotentResume != null) {
                claimed.detachChild();
                reset = false;
            } else {
                CancellableContinuationImpl.DECISION.set(claimed, 536870911);
                stateUpdater.set(claimed, ActiveState.INSTANCE);
            }
            if (reset) {
                result = claimed;
            }
            if (result != null) {
                return result;
            }
        }
        return new CancellableContinuationImpl<>(continuation, 2);
    }

    /**
     * Interpolates between the two colors through ColorEvaluator over 250 ms and hands each frame
     * to function1 through ColorUpdateListener. The cleanup listener is attached after start(), on
     * the returned animator.
     */
    public static ValueAnimator animateColor(int from, int to, Function1 function1) {
        ValueAnimator ofObject = ValueAnimator.ofObject(new ColorEvaluator(), from, to);
        ofObject.setDuration(250L);
        ofObject.addUpdateListener(new ColorUpdateListener(function1));
        ofObject.start();
        ofObject.addListener(new AnimatorCleanupListener(ofObject));
        return ofObject;
    }

    /**
     * Prints each value as two uppercase hex digits; for example, 100, 0 and 40 give
     * "avc1.640028".
     */
    public static String buildAvcCodecString(int profileIdc, int constraintFlags, int levelIdc) {
        return String.format("avc1.%02X%02X%02X", new Object[]{Integer.valueOf(profileIdc),
                Integer.valueOf(constraintFlags), Integer.valueOf(levelIdc)});
    }

    /**
     * After skipping 24 bits, reads a 2-bit profile space, a tier bit, a 5-bit profile, 32
     * compatibility bits, six 8-bit constraint bytes and an 8-bit level. For example, space 0,
     * tier bit false, profile 1, only the second compatibility bit set, level 93 and constraint
     * bytes 0x90,0,0,0,0,0 give "hvc1.1.2.L93.90".
     */
    public static String buildHevcCodecString(ParsableBits bits) {
        bits.skipBits(24);
        int g = bits.readBits(2);
        boolean f = bits.readBit();
        int g2 = bits.readBits(5);
        int i = 0;
        // The first bit read lands in bit 0, so the order is reversed; a stream where only the
        // second bit is set yields 2.
        for (int i2 = 0; i2 < 32; i2++) {
            if (bits.readBit()) {
                i |= 1 << i2;
            }
        }
        int[] iArr = new int[6];
        for (int i3 = 0; i3 < 6; i3++) {
            iArr[i3] = bits.readBits(8);
        }
        int g3 = bits.readBits(8);
        StringBuilder sb = new StringBuilder(PlaybackUtil.formatInvariant("hvc1.%s%d.%X.%c%d",
                PROFILE_SPACE_PREFIXES[g], Integer.valueOf(g2), Integer.valueOf(i), Character.valueOf(f ? 'H' : 'L'),
                Integer.valueOf(g3)));
        int i4 = 6;
        // Trims trailing zero bytes only, keeping zeros in the middle; if all six bytes are zero,
        // no constraint suffix is added.
        while (i4 > 0 && iArr[i4 - 1] == 0) {
            i4--;
        }
        for (int i5 = 0; i5 < i4; i5++) {
            sb.append(String.format(".%02X", new Object[]{Integer.valueOf(iArr[i5])}));
        }
        return sb.toString();
    }

    public static void checkArgument(boolean z) {
        if (!z) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * The cast means the continuation must be a CancellableContinuationImpl, or a
     * ClassCastException is thrown; the handle is disposed through DisposeOnCancel when the
     * continuation is cancelled.
     */
    public static final void disposeOnCancellation(CancellableContinuation continuation, DisposableHandle handle) {
        DisposeOnCancel handler = new DisposeOnCancel(handle);
        ((CancellableContinuationImpl) continuation).invokeOnCancellation(handler);
    }

    /**
     * Follows getBaseContext through each ContextWrapper until it finds an Application. The method
     * throws once the chain reaches a context that is not a wrapper.
     */
    public static Application getApplication(Context context) {
        if (context instanceof Application) {
            return (Application) context;
        }
        Context context2 = context;
        while (context2 instanceof ContextWrapper) {
            context2 = ((ContextWrapper) context2).getBaseContext();
            if (context2 instanceof Application) {
                return (Application) context2;
            }
        }
        throw new IllegalStateException("Could not find an Application in the given context: " + context);
    }

    /**
     * A null connection returns null and leaves editorInfo alone. When no hint is set, the method
     * copies the hint of the nearest ancestor View that implements WithHint, and stops at the
     * first parent that is not a View.
     */
    public static InputConnection onCreateInputConnection(InputConnection inputConnection, EditorInfo editorInfo,
            View view) {
        if (inputConnection == null) {
            return null;
        }
        if (editorInfo.hintText == null) {
            ViewParent parent = view.getParent();
            while (true) {
                if (!(parent instanceof View)) {
                    break;
                } else if (parent instanceof WithHint) {
                    editorInfo.hintText = ((WithHint) parent).getHint();
                    break;
                } else {
                    parent = parent.getParent();
                }
            }
        }
        return inputConnection;
    }
}
