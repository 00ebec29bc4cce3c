/*
 * Wraps a deferred three-argument call in one Runnable. The int id fixed at construction picks
 * which casts and which static helper or inline block run() uses for the three stored objects.
 * Most ids only forward to a camera, media, database, work, ads or analytics helper. Ids 17 and 18
 * complete a TaskCompletionSource, 20 to 22 build and dispatch a performance event, and 24 shows a
 * balloon popup. Id 24 then queues a new instance with id 25 on the balloon card, which places the
 * arrow after the popup is shown. Any id outside 0 to 28 falls to the WebView branch.
 */
package androidx.camera.core.processing;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.camera.core.ImageProcessor;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.ViewCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.media3.common.Format;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import androidx.room.QueryInterceptorDatabase;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkerUpdater;
import androidx.work.impl.utils.futures.SettableFuture;

import config.ConfigEntry;
import config.PatternHolder;

import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.h.q_2;
import com.applovin.exoplayer2.m.n_2;
import com.applovin.exoplayer2.v_2;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.a0_2;
import com.google.common.util.concurrent.h0_2;
import com.google.common.util.concurrent.o_2;
import com.google.firebase.b_2;
import com.google.firebase.crashlytics.internal.common.b0_2;
import com.google.firebase.crashlytics.internal.common.c0_2;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.norletor.ar.drawing.drawsketch.paint.R;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.ArrowOrientationRules;
import com.skydoves.balloon.overlay.BalloonAnchorOverlayView;
import com.skydoves.balloon.radius.RadiusLayout;
import com.skydoves.balloon.vectortext.VectorTextView;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.load.LoadOperationState;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.unity3d.services.core.properties.SdkProperties;
import com.unity3d.services.core.webview.WebView;

import app.binding.AdaptiveLayoutBinding;
import checks.NullChecks;
import app.converters.IntentHandler;
import logging.PerfLogger;
import sessions.SessionCallback;
import perf.PerfSessionManager;
import metrics.PerfAttributes;
import metrics.PerfCounters;
import metrics.PerfEvent;
import metrics.PerfEventBuilder;
import metrics.PerfTraceInfo;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.regex.Pattern;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.c;
import kotlin.collections.z_2;

/**
 * Runnable that performs one of several deferred actions, selected by {@link #c},
 * on the three captured arguments.
 */
public final class a implements Runnable {
    /**
     * Selects the branch in run(). The three-argument constructor sets it to 1 and the
     * four-argument one sets it to the caller's value. It is not range-checked, so any value
     * outside 0 to 28 reaches the default WebView branch.
     */
    public final int c;
    /**
     * Passed to run() as the first argument of every branch; in id 1 it holds the processor.
     */
    public final Object e;
    /**
     * Passed to run() as the third argument; in id 1 it holds the completer, and in the
     * four-argument form it holds the constructor's last Object.
     */
    public final Object d;
    /**
     * Passed to run() as the second argument; in id 1 it holds the request.
     */
    public final Object f_3;

    /**
     * Fixes the id at 1 and stores processor, completer and request so that run() can hand them to
     * InternalImageProcessor.a in the order request, processor, completer.
     */
    public a(ImageProcessor.Request request, InternalImageProcessor processor, CallbackToFutureAdapter.Completer completer) {
        this.c = 1;
        this.e = processor;
        this.d = completer;
        this.f_3 = request;
    }

    /**
     * The id sits between the second and third objects, and run() passes the objects back as
     * first, second, third, so the field names do not follow argument order. The objects must
     * match the casts of the chosen branch, or run() throws ClassCastException.
     */
    public a(Object first, Object second, int id, Object third) {
        this.c = id;
        this.e = first;
        this.f_3 = second;
        this.d = third;
    }

    @Override
    public final void run() {
        // Only the balloon branch (id 24) writes and reads this; there it holds the arrow tint.
        ColorStateList tint;
        // Starts at 0, which is View.VISIBLE; id 25 changes it to 8, View.GONE, when the options
        // hide the arrow.
        int visibility = 0;
        // The fields are read into locals once, and each branch casts them to its own types.
        int id = this.c;
        Object third = this.d;
        Object second = this.f_3;
        Object first = this.e;
        // Ids 0 to 16 only cast and forward to a static helper. The cast types in each branch
        // define what the constructor must have been given for that id.
        switch (id) {
            case 0:
                DefaultSurfaceProcessor.g((DefaultSurfaceProcessor) first, (ShaderProvider) second, (CallbackToFutureAdapter.Completer) third);
                return;
            case 1:
                InternalImageProcessor.a((ImageProcessor.Request) second, (InternalImageProcessor) first, (CallbackToFutureAdapter.Completer) third);
                return;
            case 2:
                SurfaceProcessorNode.b((SurfaceProcessorNode) first, (SurfaceEdge) second, (Map.Entry) third);
                return;
            case 3:
                AudioSource.d((AudioSource) first, (Executor) second, (AudioSource.AudioSourceCallback) third);
                return;
            case 4:
                // Id 4 passes the third object to the helper without a cast.
                Util.a((h0_2) first, (Runnable) second, third);
                return;
            case 5:
                Util.d((a0_2) first, (h0_2) second, (o_2) third);
                return;
            case 6:
                AudioRendererEventListener.EventDispatcher.h((AudioRendererEventListener.EventDispatcher) first, (Format) second, (DecoderReuseEvaluation) third);
                return;
            case 7:
                DrmSessionEventListener.EventDispatcher.c((DrmSessionEventListener.EventDispatcher) first, (DrmSessionEventListener) second, (Exception) third);
                return;
            case 8:
                MediaSourceEventListener.EventDispatcher.e((MediaSourceEventListener.EventDispatcher) first, (MediaSourceEventListener) second, (MediaLoadData) third);
                return;
            case 9:
                VideoRendererEventListener.EventDispatcher.b((VideoRendererEventListener.EventDispatcher) first, (Format) second, (DecoderReuseEvaluation) third);
                return;
            case 10:
                // Ids 10 and 11 both hand a query string to the database helper; they differ only
                // in whether the bind arguments arrive as an Object[] or a List.
                QueryInterceptorDatabase.e((QueryInterceptorDatabase) first, (String) second, (Object[]) third);
                return;
            case 11:
                QueryInterceptorDatabase.g((QueryInterceptorDatabase) first, (String) second, (List) third);
                return;
            case 12:
                // The settable future comes first here, ahead of the manager and the request.
                WorkerUpdater.c((SettableFuture) first, (WorkManagerImpl) second, (WorkRequest) third);
                return;
            case 13:
                com.applovin.exoplayer2.b.g_2.a.f((com.applovin.exoplayer2.b.g_2.a) first, (v_2) second, (com.applovin.exoplayer2.c.h_2) third);
                return;
            case 14:
                com.applovin.exoplayer2.d.g_2.a.a((com.applovin.exoplayer2.d.g_2.a) first, (com.applovin.exoplayer2.d.g_2) second, (Exception) third);
                return;
            case 15:
                q_2.a.c((q_2.a) first, (q_2) second, (m_2) third);
                return;
            case 16:
                n_2.a.c((n_2.a) first, (v_2) second, (com.applovin.exoplayer2.c.h_2) third);
                return;
            case 17: {
                Callable callable = (Callable) first;
                Executor executor = (Executor) second;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) third;
                ExecutorService executorService = c0_2.a;
                // If the callable throws, or returns something that is not a Task, the exception
                // is set on the completion source and does not leave run(). Otherwise the returned
                // task continues on the given executor with a b0_2 built from 1 and the source.
                try {
                    ((Task) callable.call()).continueWith(executor, new b0_2(1, taskCompletionSource));
                    return;
                } catch (Exception exception) {
                    taskCompletionSource.setException(exception);
                    return;
                }
            }
            case 18: {
                IntentHandler intentHandler = (IntentHandler) first;
                Intent intent = (Intent) second;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) third;
                int mode = IntentHandler.mode;
                // getClass() throws NullPointerException on a null handler. That happens before
                // the try, so in that case the completion source is never completed.
                intentHandler.getClass();
                // The finally completes the source with null whether handleIntent returns or
                // throws; an exception from handleIntent still leaves run() after the source is
                // set.
                try {
                    intentHandler.handleIntent(intent);
                    return;
                } finally {
                    taskCompletionSource.setResult(null);
                }
            }
            case 19:
                SessionManager.b((SessionManager) first, (Context) second, (SessionCallback) third);
                return;
            case 20: {
                PerfSessionManager perfSessionManager = (PerfSessionManager) first;
                PerfAttributes perfAttributes = (PerfAttributes) second;
                ApplicationProcessState applicationProcessState = (ApplicationProcessState) third;
                PerfLogger perfLogger = PerfSessionManager.logger;
                // A null manager throws here, before any event is built.
                perfSessionManager.getClass();
                PerfEventBuilder eventBuilder = PerfEvent.newBuilder();
                // ensureMutable is called before the builder's instance is written. The three perf
                // branches differ only in the setter that fills it: attributes here, trace info in
                // id 21, counters in id 22.
                eventBuilder.ensureMutable();
                PerfEvent.setAttributes((PerfEvent) eventBuilder.instance, perfAttributes);
                // The filled builder goes to dispatch together with the application process state
                // from the third argument.
                perfSessionManager.dispatch(eventBuilder, applicationProcessState);
                return;
            }
            case 21: {
                PerfSessionManager perfSessionManager = (PerfSessionManager) first;
                PerfTraceInfo perfTraceInfo = (PerfTraceInfo) second;
                ApplicationProcessState applicationProcessState = (ApplicationProcessState) third;
                PerfLogger perfLogger = PerfSessionManager.logger;
                perfSessionManager.getClass();
                PerfEventBuilder eventBuilder = PerfEvent.newBuilder();
                eventBuilder.ensureMutable();
                PerfEvent.setTraceInfo((PerfEvent) eventBuilder.instance, perfTraceInfo);
                perfSessionManager.dispatch(eventBuilder, applicationProcessState);
                return;
            }
            case 22: {
                PerfSessionManager perfSessionManager = (PerfSessionManager) first;
                PerfCounters perfCounters = (PerfCounters) second;
                ApplicationProcessState applicationProcessState = (ApplicationProcessState) third;
                PerfLogger perfLogger = PerfSessionManager.logger;
                perfSessionManager.getClass();
                PerfEventBuilder eventBuilder = PerfEvent.newBuilder();
                eventBuilder.ensureMutable();
                PerfEvent.setCounters((PerfEvent) eventBuilder.instance, perfCounters);
                perfSessionManager.dispatch(eventBuilder, applicationProcessState);
                return;
            }
            case 23: {
                BiConsumer biConsumer = (BiConsumer) first;
                String str = (String) second;
                ConfigEntry configEntry = (ConfigEntry) third;
                Pattern pattern = PatternHolder.pattern;
                // The key and entry are handed straight to the consumer; this branch does nothing
                // else with them.
                biConsumer.accept(str, configEntry);
                return;
            }
            case 24: {
                com.skydoves.balloon.k_2 balloonController = (com.skydoves.balloon.k_2) first;
                View view = (View) second;
                com.skydoves.balloon.o_2 balloonPlacement = (com.skydoves.balloon.o_2) third;
                c companion = com.skydoves.balloon.k_2.m;
                // A null controller, anchor or placement is rejected before anything is shown.
                NullChecks.checkParameter(balloonController, "this$0");
                NullChecks.checkParameter(view, "$mainAnchor");
                NullChecks.checkParameter(balloonPlacement, "$placement");
                Boolean shown = null;
                // Because of unboxing, a null result from c(view) throws. Only true lets the show
                // sequence run; false leaves the method with nothing changed.
                Boolean canShow = balloonController.c(view);
                if (canShow) {
                    shown = canShow;
                }
                if (shown != null) {
                    shown.booleanValue();
                    com.skydoves.balloon.f balloonOptions = balloonController.d;
                    balloonOptions.getClass();
                    // The flag i is raised before layout starts. When T is not -1, the runnable
                    // held by l is posted to the handler held by k and runs T milliseconds later;
                    // -1 skips the post.
                    balloonController.i = true;
                    long delay = balloonOptions.T;
                    if (delay != -1) {
                        ((Handler) balloonController.k.getValue()).postDelayed((com.skydoves.balloon.a) balloonController.l.getValue(), delay);
                    }
                    balloonOptions.getClass();
                    // A non-null G selects the custom layout path, where q receives only the card.
                    // Otherwise n receives both the text view and the card.
                    boolean hasLayout = balloonOptions.G != null;
                    AdaptiveLayoutBinding adaptiveLayoutBinding = balloonController.e;
                    if (hasLayout) {
                        RadiusLayout radiusLayout = (RadiusLayout) adaptiveLayoutBinding.inputLayout;
                        NullChecks.checkValue(radiusLayout, "balloonCard");
                        balloonController.q(radiusLayout);
                    } else {
                        VectorTextView vectorTextView = (VectorTextView) adaptiveLayoutBinding.textView;
                        NullChecks.checkValue(vectorTextView, "balloonText");
                        RadiusLayout radiusLayout = (RadiusLayout) adaptiveLayoutBinding.inputLayout;
                        NullChecks.checkValue(radiusLayout, "balloonCard");
                        balloonController.n(vectorTextView, radiusLayout);
                    }
                    ((FrameLayout) adaptiveLayoutBinding.rootGroup).measure(0, 0);
                    // Just above, the root was measured with 0, 0, which are unspecified measure
                    // specs. The popup's width and height are then set from l() and k().
                    PopupWindow popupWindow = balloonController.g;
                    popupWindow.setWidth(balloonController.l());
                    popupWindow.setHeight(balloonController.k());
                    ((VectorTextView) adaptiveLayoutBinding.textView).setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                    // The arrow image becomes a square of side m, with alpha E and no padding.
                    // Just above, the text view was set to fill its parent with -1, -1
                    // (MATCH_PARENT).
                    ImageView imageView = (ImageView) adaptiveLayoutBinding.containerView;
                    imageView.setLayoutParams(new FrameLayout.LayoutParams(balloonOptions.m, balloonOptions.m));
                    imageView.setAlpha(balloonOptions.E);
                    imageView.setPadding(0, 0, 0, 0);
                    // Integer.MIN_VALUE marks k as unset, and the tint then falls back to s. For
                    // example, k = MIN_VALUE and s = 0xFF000000 give an opaque black tint.
                    int tintColor = balloonOptions.k;
                    if (tintColor != Integer.MIN_VALUE) {
                        tint = ColorStateList.valueOf(tintColor);
                    } else {
                        tint = ColorStateList.valueOf(balloonOptions.s);
                    }
                    ImageViewCompat.setImageTintList(imageView, tint);
                    imageView.setOutlineProvider(ViewOutlineProvider.BOUNDS);
                    ((RadiusLayout) adaptiveLayoutBinding.inputLayout).post(new a(balloonController, view, 25, imageView));
                    // The id 25 arrow placement was queued on the card just above instead of
                    // running inline, so it runs in a later message on the card's thread. m() is
                    // called here and again by id 25 when it flips the orientation.
                    balloonController.m();
                    PopupWindow overlayWindow = balloonController.h;
                    // MIN_VALUE in W means unset. In that case the overlay animation comes from Y:
                    // mapped index 1 gives the fade style and any other index the normal style.
                    // Otherwise V is applied to the overlay.
                    int overlayStyle = balloonOptions.W;
                    int animationStyle = balloonOptions.V;
                    if (overlayStyle == Integer.MIN_VALUE) {
                        int overlayIndex = com.skydoves.balloon.h_2.$SwitchMap$com$skydoves$balloon$ArrowOrientation[balloonOptions.Y.ordinal()];
                        if (overlayIndex != 1) {
                            overlayWindow.setAnimationStyle(R.style.Balloon_Normal_Anim);
                        } else {
                            overlayWindow.setAnimationStyle(R.style.Balloon_Fade_Anim);
                        }
                    } else {
                        overlayWindow.setAnimationStyle(animationStyle);
                    }
                    // The overlay appears only when H is set. With no extra anchors in b it
                    // highlights the main anchor alone; otherwise z_2.W0 combines the main anchor
                    // and b into the highlighted list. The overlay is shown over the anchor's
                    // window with gravity K at offset 0, 0.
                    if (balloonOptions.H) {
                        if (balloonPlacement.b.isEmpty()) {
                            ((BalloonAnchorOverlayView) balloonController.f.progressView).setAnchorView(view);
                        } else {
                            BalloonAnchorOverlayView balloonAnchorOverlayView = (BalloonAnchorOverlayView) balloonController.f.progressView;
                            List list = balloonPlacement.b;
                            balloonAnchorOverlayView.setAnchorViewList(z_2.W0(view, (Collection) list));
                        }
                        overlayWindow.showAtLocation(view, balloonOptions.K, 0, 0);
                    }
                    // A set V is used directly. When V is unset, X's ordinal picks one of five
                    // styles, and any other ordinal throws NoWhenBranchMatchedException.
                    if (animationStyle == Integer.MIN_VALUE) {
                        switch (balloonOptions.X.ordinal()) {
                            case 0:
                                popupWindow.setAnimationStyle(R.style.Balloon_None_Anim);
                                break;
                            case 1:
                                popupWindow.setAnimationStyle(R.style.Balloon_Elastic_Anim);
                                break;
                            case 2:
                                popupWindow.setAnimationStyle(R.style.Balloon_Fade_Anim);
                                break;
                            case 3:
                                // Ordinal 3 makes the content INVISIBLE (4) and posts a runnable
                                // given the content view and Z, then uses the dispose style.
                                View contentView = popupWindow.getContentView();
                                NullChecks.checkValue(contentView, "getContentView(...)");
                                contentView.setVisibility(4);
                                contentView.post(new androidx.media3.exoplayer.audio.c(contentView, balloonOptions.Z, 2));
                                popupWindow.setAnimationStyle(R.style.Balloon_Normal_Dispose_Anim);
                                break;
                            case 4:
                                popupWindow.setAnimationStyle(R.style.Balloon_Overshoot_Anim);
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                    } else {
                        popupWindow.setAnimationStyle(animationStyle);
                    }
                    ((FrameLayout) adaptiveLayoutBinding.secondaryView).post(new com.skydoves.balloon.e_2(balloonController, 0));
                    // showAsDropDown measures offsets from the anchor's bottom-left corner, so the
                    // pair holds x and y shifts from that corner. x is multiplied by the sign d0,
                    // and the placement's d and e are added to x and y.
                    Pair pair;
                    // Placement ordinal 1 uses d and e as raw offsets. Ordinal 0 puts the popup
                    // fully beside, above or below the anchor, and ordinal 2 lines the popup's
                    // edges up with the anchor's center. Any other ordinal throws.
                    int ordinal = balloonPlacement.f.ordinal();
                    int horizontalSign = balloonOptions.d0;
                    View anchorView = balloonPlacement.a_4;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                int anchorHalfWidth = b_2.d0(anchorView.getMeasuredWidth() * 0.5f);
                                int anchorHalfHeight = b_2.d0(anchorView.getMeasuredHeight() * 0.5f);
                                int balloonHalfWidth = b_2.d0(balloonController.l() * 0.5f);
                                int balloonHalfHeight = b_2.d0(balloonController.k() * 0.5f);
                                // Here the popup's edges meet the anchor's center. Index 0 puts
                                // its right edge on the center and 1 its left edge, both centred
                                // vertically. Index 2 puts its bottom edge at the anchor's
                                // vertical middle and 3 its top edge, both centred horizontally.
                                int alignIndex = balloonPlacement.c.ordinal();
                                if (alignIndex == 0) {
                                    pair = new Pair(Integer.valueOf((anchorHalfWidth - balloonController.l() + balloonPlacement.d) * horizontalSign), Integer.valueOf((-balloonHalfHeight) - anchorHalfHeight + balloonPlacement.e));
                                } else if (alignIndex == 1) {
                                    pair = new Pair(Integer.valueOf((anchorHalfWidth + balloonPlacement.d) * horizontalSign), Integer.valueOf((-balloonHalfHeight) - anchorHalfHeight + balloonPlacement.e));
                                } else if (alignIndex == 2) {
                                    pair = new Pair(Integer.valueOf((anchorHalfWidth - balloonHalfWidth + balloonPlacement.d) * horizontalSign), Integer.valueOf((-(balloonController.k() + anchorHalfHeight)) + balloonPlacement.e));
                                } else if (alignIndex == 3) {
                                    pair = new Pair(Integer.valueOf((anchorHalfWidth - balloonHalfWidth + balloonPlacement.d) * horizontalSign), Integer.valueOf((-anchorHalfHeight) + balloonPlacement.e));
                                } else {
                                    throw new NoWhenBranchMatchedException();
                                }
                            } else {
                                throw new NoWhenBranchMatchedException();
                            }
                        } else {
                            pair = new Pair(Integer.valueOf(balloonPlacement.d), Integer.valueOf(balloonPlacement.e));
                        }
                    } else {
                        int anchorHalfWidth = b_2.d0(anchorView.getMeasuredWidth() * 0.5f);
                        int anchorHalfHeight = b_2.d0(anchorView.getMeasuredHeight() * 0.5f);
                        int balloonHalfWidth = b_2.d0(balloonController.l() * 0.5f);
                        int balloonHalfHeight = b_2.d0(balloonController.k() * 0.5f);
                        // Index 0 places the popup left of the anchor and 1 right of it, both
                        // centred vertically; 2 places it above and 3 below, both centred
                        // horizontally. Example: index 1, anchor 100 by 40, l() 200 and k() 80,
                        // halves taken as 50, 20, 100 and 40, d = e = 0, sign 1. Then x = 100 and
                        // y = -(40 + 20) = -60. The popup starts at the anchor's right edge, and
                        // its middle (-60 + 40 = -20) meets the anchor's middle.
                        int alignIndex = balloonPlacement.c.ordinal();
                        if (alignIndex == 0) {
                            pair = new Pair(Integer.valueOf((-balloonController.l() + balloonPlacement.d) * horizontalSign), Integer.valueOf((-(balloonHalfHeight + anchorHalfHeight)) + balloonPlacement.e));
                        } else if (alignIndex == 1) {
                            pair = new Pair(Integer.valueOf((anchorView.getMeasuredWidth() + balloonPlacement.d) * horizontalSign), Integer.valueOf((-(balloonHalfHeight + anchorHalfHeight)) + balloonPlacement.e));
                        } else if (alignIndex == 2) {
                            pair = new Pair(Integer.valueOf((anchorHalfWidth - balloonHalfWidth + balloonPlacement.d) * horizontalSign), Integer.valueOf((-(balloonController.k() + anchorView.getMeasuredHeight())) + balloonPlacement.e));
                        } else if (alignIndex == 3) {
                            pair = new Pair(Integer.valueOf((anchorHalfWidth - balloonHalfWidth + balloonPlacement.d) * horizontalSign), Integer.valueOf(balloonPlacement.e));
                        } else {
                            throw new NoWhenBranchMatchedException();
                        }
                    }
                    popupWindow.showAsDropDown(view, ((Number) pair.c).intValue(), ((Number) pair.d).intValue());
                    return;
                }
                // Reached when c(view) returned false, so nothing is shown.
                return;
            }
            case 25: {
                com.skydoves.balloon.k_2 balloonController = (com.skydoves.balloon.k_2) first;
                View anchor = (View) second;
                View arrowTarget = (ImageView) third;
                c companion = com.skydoves.balloon.k_2.m;
                // Same null checks as id 24; here the arrow image arrives as the third object.
                NullChecks.checkParameter(balloonController, "this$0");
                NullChecks.checkParameter(anchor, "$anchor");
                NullChecks.checkParameter(arrowTarget, "$this_with");
                com.skydoves.balloon.f balloonOptions = balloonController.d;
                // Unless the rules p are ALIGN_FIXED, the arrow is flipped to match where the
                // popup actually landed, by comparing the content's on-screen top-left with the
                // anchor's visible rect. For example, TOP with the popup top at y 300 and the
                // anchor bottom at 400 becomes BOTTOM. q is written back into the shared options,
                // so later shows start from the flipped value.
                if (balloonOptions.p != ArrowOrientationRules.ALIGN_FIXED) {
                    Rect rect = new Rect();
                    anchor.getGlobalVisibleRect(rect);
                    int[] location = new int[2];
                    location[0] = 0;
                    location[1] = 0;
                    balloonController.g.getContentView().getLocationOnScreen(location);
                    if (balloonOptions.q == ArrowOrientation.TOP && location[1] < rect.bottom) {
                        balloonOptions.q = ArrowOrientation.BOTTOM;
                    } else if (balloonOptions.q == ArrowOrientation.BOTTOM && location[1] > rect.top) {
                        balloonOptions.q = ArrowOrientation.TOP;
                    }
                    if (balloonOptions.q == ArrowOrientation.START && location[0] < rect.right) {
                        balloonOptions.q = ArrowOrientation.END;
                    } else if (balloonOptions.q == ArrowOrientation.END && location[0] > rect.left) {
                        balloonOptions.q = ArrowOrientation.START;
                    }
                    // m() runs again only on this path, where the orientation rules allow a flip.
                    balloonController.m();
                }
                AdaptiveLayoutBinding adaptiveLayoutBinding = balloonController.e;
                ImageView arrowView = (ImageView) adaptiveLayoutBinding.containerView;
                ArrowOrientation orientation = balloonOptions.q;
                // Swap START and END when c0 is set.
                if (balloonOptions.c0) {
                    // This swap changes only the local orientation used for placement; q in the
                    // options keeps its value.
                    int swapIndex = orientation.ordinal();
                    if (swapIndex != 2) {
                        if (swapIndex == 3) {
                            orientation = ArrowOrientation.START;
                        }
                    } else {
                        orientation = ArrowOrientation.END;
                    }
                }
                // Each ordinal rotates the arrow and puts it just outside one edge of the card,
                // overlapping the card by one pixel: 0 below, 1 above, 2 left, 3 right. The
                // position along that edge comes from f or g with the anchor, and i builds the
                // foreground from the arrow's placement.
                int ordinal = orientation.ordinal();
                ViewGroup card = adaptiveLayoutBinding.inputLayout;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                throw new NoWhenBranchMatchedException();
                            }
                            arrowView.setRotation(90.0f);
                            RadiusLayout radiusLayout = (RadiusLayout) card;
                            arrowView.setX((radiusLayout.getX() + ((float) radiusLayout.getWidth())) - ((float) 1));
                            arrowView.setY(balloonController.g(anchor));
                            arrowView.setForeground(balloonController.i(arrowView, radiusLayout.getWidth(), arrowView.getY()));
                        } else {
                            arrowView.setRotation(-90.0f);
                            arrowView.setX((((RadiusLayout) card).getX() - ((float) balloonOptions.m)) + ((float) 1));
                            arrowView.setY(balloonController.g(anchor));
                            arrowView.setForeground(balloonController.i(arrowView, 0.0f, arrowView.getY()));
                        }
                    } else {
                        arrowView.setRotation(0.0f);
                        arrowView.setX(balloonController.f(anchor));
                        arrowView.setY((((RadiusLayout) card).getY() - ((float) balloonOptions.m)) + ((float) 1));
                        arrowView.setForeground(balloonController.i(arrowView, arrowView.getX(), 0.0f));
                    }
                } else {
                    arrowView.setRotation(180.0f);
                    arrowView.setX(balloonController.f(anchor));
                    RadiusLayout radiusLayout = (RadiusLayout) card;
                    arrowView.setY((radiusLayout.getY() + ((float) radiusLayout.getHeight())) - ((float) 1));
                    // Only the arrow placed below the card has its elevation cleared to 0.
                    ViewCompat.setElevation(arrowView, 0.0f);
                    arrowView.setForeground(balloonController.i(arrowView, arrowView.getX(), radiusLayout.getHeight()));
                }
                // With j false the arrow target becomes GONE (8); otherwise it is set VISIBLE (0).
                if (!balloonOptions.j) {
                    visibility = 8;
                }
                arrowTarget.setVisibility(visibility);
                return;
            }
            case 26:
                // Ids 26 to 28 forward an ads error and a string to the load, show or
                // initialization helper.
                LoadOperationState.b((LoadOperationState) first, (UnityAds.UnityAdsLoadError) second, (String) third);
                return;
            case 27:
                ShowOperationState.d((ShowOperationState) first, (UnityAds.UnityAdsShowError) second, (String) third);
                return;
            case 28:
                SdkProperties.a((IUnityAdsInitializationListener) first, (UnityAds.UnityAdsInitializationError) second, (String) third);
                return;
            default:
                // Every id not matched above, including negative values and values above 28, ends
                // here. It needs a WebView, a String and a ValueCallback, or the casts throw.
                WebView.a((WebView) first, (String) second, (ValueCallback) third);
                return;
        }
    }
}
