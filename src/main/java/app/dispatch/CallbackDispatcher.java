/*
 * Groups many small callbacks into one class: the constructor captures two values and an integer
 * kind, and each interface method casts first and second to the types that callback needs. Only a,
 * apply and e branch on kind; the other methods use first and second directly. e drives the
 * four-digit PIN screens: once every field holds one digit, it sends a lock, unlock, change-PIN or
 * verify request through the repository, checks the stored PIN locally, or moves through the
 * change-PIN steps. apply with kind 12 builds the campaign fetch request, blocks until it returns,
 * and then limits the returned expiration to a fixed window.
 */
package app.dispatch;

import a7.o_2;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import app.common.ErrorConsumer;
import app.network.ApiClient;
import app.network.ResponseHandler;
import util.Utils;
import app.util.CampaignDispatcher;
import app.util.CompletionAction;
import app.util.TaskRunnable;
import app.util.ViewModelCallback;
import app.verification.VerificationErrorHandler;
import app.verification.VerificationPinViewModel;

import com.obrizo.tv.dto.RequestChangePinCode;
import com.obrizo.tv.dto.RequestLockUnlockCategory;
import com.obrizo.tv.screens.pin.PinPopActivity;
import com.obrizo.tv.screens.verification_pin.VerificationPinActivity;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;

import app.main.handlers.EventRowMapper;

import fc.f_2;

import io.sentry.ITransaction;
import io.sentry.Scope;
import io.sentry.ScopeCallback;
import io.sentry.android.core.ActivityLifecycleIntegration;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import encoding.h_2;

import la.w_2;

import n4.q_2;

import n8.j_2;

import qb.b0_2;
import qb.d0_2;
import qb.e0_2;
import qb.i0_2;
import qb.m0_2;
import qb.o0_2;
import qb.p_2;
import qb.s_2;
import qb.v;

import qc.q0_2;
import qc.r_2;

import ub.i_2;

import y4.f1_2;
import y4.r0_2;

/**
 * Multi-purpose callback dispatcher class
 */
public final class CallbackDispatcher implements
        ae.b_2, v4.b_2.a_2, o_2.a_2, vb.a_2.a_3, h_2,
        FirebaseInAppMessagingDisplay, ed.a_2,
        ed.c_2, ScopeCallback {

    /**
     * The runtime types of first and second depend on which interface method runs and, for a,
     * apply and e, on kind. Each is cast without a check, so a wrong pairing fails with
     * ClassCastException when the callback fires.
     */
    public final Object first, second;
    /**
     * Selects the branch: a handles 3, 4, 5 and a default; apply handles 11, 12 and a default; e
     * handles 0 and a default. Any other value falls into the default branch of those methods.
     */
    public final int kind;

    public CallbackDispatcher(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Forwards one event to the listener passed in as obj, with first as the event time and second
     * as the payload. The default branch casts second to Exception, so every kind other than 3, 4
     * or 5 must carry one.
     */
    @Override
    public void a(Object obj) {
        switch (kind) {
            case 3: {
                z4.b_2.a_2 eventTime = (z4.b_2.a_2) first;
                f1_2 format = (f1_2) second;
                ((z4.b_2) obj).r(eventTime, format);
                return;
            }
            case 4: {
                z4.b_2.a_2 eventTime = (z4.b_2.a_2) first;
                r0_2 value = (r0_2) second;
                ((z4.b_2) obj).C(eventTime, value);
                return;
            }
            case 5: {
                z4.b_2.a_2 eventTime = (z4.b_2.a_2) first;
                b5.e_2 counters = (b5.e_2) second;
                z4.b_2 listener = (z4.b_2) obj;
                // Kind 5 notifies the same listener twice with the same counters, first through y
                // and then through c with the extra argument 2.
                listener.y(eventTime, counters);
                listener.c(eventTime, 2, counters);
                return;
            }
            default: {
                z4.b_2.a_2 eventTime = (z4.b_2.a_2) first;
                Exception error = (Exception) second;
                ((z4.b_2) obj).A(eventTime, error);
                return;
            }
        }
    }

    /**
     * Handles a message dismissal. first holds the callbacks object that supplies the metrics
     * logger and the message, and second holds the dismiss type.
     */
    @Override
    public void run() {
        p_2 callbacks = (p_2) first;
        fb.q_2.a_2 dismissType = (fb.q_2.a_2) second;

        e0_2 metricsLogger = callbacks.f;
        i_2 message = callbacks.h;
        // When message.b.c is true, neither the EventRowMapper nor the fiam_dismiss event is
        // recorded, but the listener loop below still runs.
        if (!message.b.c) {
            metricsLogger.c.a().g(new EventRowMapper(
                    metricsLogger,
                    message,
                    dismissType
            ));
            metricsLogger.c(
                    message,
                    "fiam_dismiss",
                    false
            );
        }

        // Each registered listener gets its own TaskRunnable with kind 9, handed to
        // qb.j_2.f.execute rather than being called inline.
        for (qb.j_2.b_2 listener : metricsLogger.f.b.values()) {
            qb.j_2.f.execute(
                    new TaskRunnable(
                            listener,
                            message,
                            9
                    )
            );
        }
    }

    /**
     * Completes taskSource with the failure when e is non-null, otherwise with the result captured
     * at construction. The callback supplies only the exception, never the result.
     */
    @Override
    public void c(Exception e) {
        j_2 taskSource = (j_2) first;
        w_2 result = (w_2) second;
        if (e != null) {
            taskSource.a(e);
        } else {
            taskSource.b(result);
        }
    }

    /**
     * Passes one event to two listeners, always first and then second. If the first listener
     * throws, the second is never called.
     */
    @Override
    public void i(vb.b_2 event) {
        vb.a_2.a_3 firstListener = (vb.a_2.a_3) first;
        vb.a_2.a_3 secondListener = (vb.a_2.a_3) second;

        firstListener.i(event);
        secondListener.i(event);
    }

    /**
     * Returns source.c.B(key) for the key captured at construction; the lookup runs again on every
     * call to d.
     */
    @Override
    public Object d() {
        t4.g_2 source = (t4.g_2) first;
        q_2 key = (q_2) second;
        return source.c.B(key);
    }

    @Override
    public Object apply(Object obj) {
        switch (kind) {
            // Removes from the stored impression list every impression whose z() value is in
            // hashSet, writes the shorter list through impressionStorage.a, and chains a
            // CompletionAction that carries the new list.
            case 11:
                v impressionStorage = (v) first;
                HashSet hashSet = (HashSet) second;
                fc.b_2 impressions = (fc.b_2) obj;

                q7.a_2.g0("Existing impressions: " + impressions.toString());
                gc.v.a_2 builder = fc.b_2.A();
                // Only survivors are copied into the builder. For example, with stored impressions
                // A, B and C and hashSet holding B's id, the written list holds A and C. As with
                // every builder in this class, p() is called before each write into builder.q.
                for (fc.a_2 impression : impressions.y()) {
                    if (!hashSet.contains(impression.z())) {
                        builder.p();
                        fc.b_2.x(
                                (fc.b_2) builder.q,
                                impression
                        );
                    }
                }
                impressions = (fc.b_2) builder.n();
                q7.a_2.g0("New cleared impression list: ".concat(impressions.toString()));
                // CompletionAction kind 13 is attached with d, after the write is set up; the
                // resulting object is returned to the chain.
                return impressionStorage.a.b(impressions)
                        .d(new CompletionAction(impressionStorage, impressions, 13));
            // Fetches eligible campaigns. obj supplies installation.a() and installation.b().a(),
            // second supplies the impressions already seen, and the method blocks until the unary
            // call returns.
            case 12:
                b0_2 loader = (b0_2) first;
                fc.b_2 impressionList = (fc.b_2) second;

                d0_2 installation = (d0_2) obj;
                qb.c_2 apiClient = loader.e;
                q7.a_2.h0("Fetching campaigns from service.");
                i0_2 providerInstaller = apiClient.e;
                // j8.a_2.a runs on providerInstaller.a before the call is made. h7.g_2 and h7.h_2
                // failures are only printed, and the fetch carries on.
                try {
                    if (false) {
                        throw (h7.g_2) null;
                    } else if (false) {
                        throw (h7.h_2) null;
                    } else {
                        j8.a_2.a(providerInstaller.a);
                    }
                } catch (h7.g_2 | h7.h_2 e) {
                    e.printStackTrace();
                }
                s_2 grpcClient = apiClient.a
                        .get();
                gc.v.a_2 requestBuilder = fc.d.C();
                y9.c_2 firebaseApp = apiClient.b;
                firebaseApp.a();
                String str = firebaseApp.c.e;
                requestBuilder.p();
                fc.d.x(
                        (fc.d) requestBuilder.q,
                        str
                );
                // The impressions captured as second are copied into the request as they are.
                List<fc.a_2> alreadySeen = impressionList.y();
                requestBuilder.p();
                fc.d.y(
                        (fc.d) requestBuilder.q,
                        alreadySeen
                );
                // The client info holds the SDK level, the default locale, the default time zone
                // id and, when found, the package versionName.
                gc.v.a_2 clientInfo = x9.b_2.B();
                str = String.valueOf(Build.VERSION.SDK_INT);
                clientInfo.p();
                x9.b_2.z(
                        (x9.b_2) clientInfo.q,
                        str
                );
                str = Locale.getDefault().toString();
                clientInfo.p();
                x9.b_2.A(
                        (x9.b_2) clientInfo.q,
                        str
                );
                str = TimeZone.getDefault().getID();
                clientInfo.p();
                x9.b_2.y(
                        (x9.b_2) clientInfo.q,
                        str
                );
                // If the package is not found or versionName is empty, the version field is left
                // unset rather than failing the fetch; a missing package is only logged under
                // FIAM.Headless.
                try {
                    PackageInfo packageInfo = apiClient.c.getPackageManager()
                            .getPackageInfo(
                                    apiClient.c.getPackageName(),
                                    0
                            );
                    str = packageInfo.versionName;
                } catch (PackageManager.NameNotFoundException e2) {
                    Log.e(
                            "FIAM.Headless",
                            "Error finding versionName : " + e2.getMessage()
                    );
                    str = null;
                }
                if (!TextUtils.isEmpty(str)) {
                    clientInfo.p();
                    x9.b_2.x(
                            (x9.b_2) clientInfo.q,
                            str
                    );
                }
                x9.b_2 appInfo = (x9.b_2) clientInfo.n();
                requestBuilder.p();
                fc.d.z(
                        (fc.d) requestBuilder.q,
                        appInfo
                );
                // The requesting-client part combines firebaseApp.c.b with the two values read
                // from the installation object.
                gc.v.a_2 clientSignals = fc.c_2.A();
                firebaseApp = apiClient.b;
                firebaseApp.a();
                str = firebaseApp.c.b;
                clientSignals.p();
                fc.c_2.x(
                        (fc.c_2) clientSignals.q,
                        str
                );
                str = installation.a();
                clientSignals.p();
                fc.c_2.y(
                        (fc.c_2) clientSignals.q,
                        str
                );
                str = installation.b().a();
                clientSignals.p();
                fc.c_2.z(
                        (fc.c_2) clientSignals.q,
                        str
                );
                fc.c_2 requestingClient = (fc.c_2) clientSignals.n();
                requestBuilder.p();
                fc.d.A(
                        (fc.d) requestBuilder.q,
                        requestingClient
                );
                fc.d request = (fc.d) requestBuilder.n();
                wc.b_2 stub = grpcClient.a;
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                qc.d channel = stub.a;
                qc.c_2 callOptions = stub.b;
                r_2.b_2 ticker = r_2.s;
                Objects.requireNonNull(
                        timeUnit,
                        "units"
                );
                // A 30-second deadline: 30000 ms converted to nanoseconds with the units checked
                // for null first.
                r_2 deadline = new r_2(
                        ticker,
                        timeUnit.toNanos(30000L),
                        true
                );
                // The deadline is set on a new options object built from the stub's options, not
                // on the stub's own options.
                qc.c_2 deadlineOptions = new qc.c_2(callOptions);
                deadlineOptions.a = deadline;
                q7.a_2.z(channel, "channel");
                // The method descriptor is built once and cached in f_2.a by double-checked
                // locking. The first read skips the lock once the descriptor exists, and the
                // second read inside the lock stops two threads from both building it.
                q0_2<fc.d, fc.e_2> method = f_2.a;
                if (method == null) {
                    synchronized (f_2.class) {
                        method = f_2.a;
                        if (method == null) {
                            q0_2.c_2 methodType = q0_2.c_2.UNARY;
                            String fullMethodName = q0_2.a(
                                    "google.internal.firebase.inappmessaging.v1.sdkserving.InAppMessagingSdkServing",
                                    "FetchEligibleCampaigns"
                            );
                            fc.d requestDefault = fc.d.B();
                            vc.b_2.a_2 requestMarshaller = new vc.b_2.a_2<>(requestDefault);
                            fc.e_2 responseDefault = fc.e_2.y();
                            vc.b_2.a_2 responseMarshaller = new vc.b_2.a_2<>(responseDefault);
                            // Unary FetchEligibleCampaigns method whose marshallers are built from
                            // the default request and response instances.
                            method = new q0_2<>(
                                    methodType,
                                    fullMethodName,
                                    requestMarshaller,
                                    responseMarshaller,
                                    null,
                                    false,
                                    false,
                                    true,
                                    null
                            );
                            f_2.a = method;
                        }
                    }
                }
                // This executor is put into the call options, and the loop below runs its queued
                // work on the current thread through executor.d().
                wc.c_2.e_2 executor = new wc.c_2.e_2();
                qc.c_2 blockingOptions = deadlineOptions.e(wc.c_2.b, wc.c_2.d.BLOCKING);
                qc.c_2 executorOptions = new qc.c_2(blockingOptions);
                executorOptions.b = executor;
                qc.f_2 call = channel.h(method, executorOptions);
                // interrupted records an interrupt seen while waiting. The call is handed to
                // call.a with the exception, but the loop keeps going until the future is done,
                // and finally sets the thread's interrupt flag again.
                boolean interrupted = false;
                Object response;
                try {
                    v9.c_2 future = wc.c_2.b(call, request);
                    // drain the call on this thread until the response is ready
                    while (!((v9.a_2) future).isDone()) {
                        try {
                            if (false) {
                                throw (InterruptedException) null;
                            }
                            executor.d();
                        } catch (InterruptedException e) {
                            interrupted = true;
                            call.a("Thread interrupted", e);
                        }
                    }
                    response = wc.c_2.c(future);
                } catch (RuntimeException e) {
                    wc.c_2.a(call, e);
                    throw null;
                } catch (Error e) {
                    wc.c_2.a(call, e);
                    throw null;
                } finally {
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
                fc.e_2 campaigns = (fc.e_2) response;
                // The expiration from z() is kept only if it lies from one minute to three days
                // after apiClient.d.a(); otherwise it is replaced by that base plus one day. For
                // example, with a base of 1,000,000 ms, a value of 1,030,000 is below 1,060,000
                // and becomes 87,400,000.
                if (campaigns.z() >= TimeUnit.MINUTES.toMillis(1L)
                        + apiClient.d.a()
                        && campaigns.z() <= TimeUnit.DAYS.toMillis(3L)
                        + apiClient.d.a()) {
                    return campaigns;
                } else {
                    gc.v.a_2 responseBuilder = (fc.e_2.b_2) campaigns.e();
                    long expiration = TimeUnit.DAYS.toMillis(1L) + apiClient.d.a();
                    responseBuilder.p();
                    fc.e_2.x(
                            (fc.e_2) responseBuilder.q,
                            expiration
                    );
                    campaigns = (fc.e_2) responseBuilder.n();
                    return campaigns;
                }

            // Returns limits.z(rateLimit.b(), client.c()) for the limits object passed in as obj.
            default:
                o0_2 client = (o0_2) first;
                ub.n_2 rateLimit = (ub.n_2) second;
                m0_2 limits = (m0_2) obj;
                return limits.z(
                        rateLimit.b(),
                        client.c()
                );
        }
    }

    /**
     * Shows at most one message at a time. A non-null display.y marks an active message, and a new
     * trigger is dropped with a log line rather than queued.
     */
    @Override
    public void displayMessage(i_2 message, fb.q_2 callbacks) {
        ib.a_2 display = (ib.a_2) first;
        Activity activity = (Activity) second;
        if (display.y == null) {
            // y and z are set before display.e(activity) runs, so any trigger that arrives during
            // or after e is skipped by the check above.
            display.y = message;
            display.z = callbacks;
            display.e(activity);
        } else {
            a0.b_2.R("Active FIAM exists. Skipping trigger");
        }
    }

    @Override
    public void e(Object obj) {
        CharSequence charSequence = (CharSequence) obj;
        EditText editText;
        switch (kind) {
            // PIN popup: obj is the text just typed into one field, and second is the field to
            // focus next, or null when there is none.
            case 0:
                PinPopActivity pinActivity = (PinPopActivity) first;
                EditText focusTarget = (EditText) second;

                // Focus moves only when text was entered, so clearing a field leaves the focus
                // where it is.
                if (focusTarget != null && charSequence.length() > 0) {
                    focusTarget.requestFocus();
                }

                // all four digits are entered
                if (pinActivity.binding.pin1.getText().length() == 1
                        && pinActivity.binding.pin2.getText().length() == 1
                        && pinActivity.binding.pin3.getText().length() == 1
                        && pinActivity.binding.pin4.getText().length() == 1) {
                    // pin4's text is copied into fourthDigit before any branch below reads
                    // viewModel.getPin().
                    pinActivity.viewModel.fourthDigit.f(pinActivity.binding.pin4.getText().toString());
                    // mode selects the flow: 3 unlocks, 2 changes the PIN, 1 checks the stored PIN
                    // and returns a result, and 0 locks. Any other value does nothing.
                    int stepNumber = pinActivity.mode;
                    if (stepNumber == 3) {
                        // unlock category
                        PinViewModel viewModel = pinActivity.viewModel;
                        long l = pinActivity.categoryId;
                        yd.b_2 disposables = viewModel.disposables;
                        ApiClient repository = viewModel.repository;
                        String pin = viewModel.getPin();
                        RequestLockUnlockCategory category = new RequestLockUnlockCategory();
                        category.category_id = l;
                        category.pincode = pin;
                        xd.n_2 request = repository.apiService.unlockCategory(repository.buildAuthHeader(), category);
                        ResponseHandler mapper = new ResponseHandler(repository, 9);
                        // Each request here follows the same chain: it is wrapped with a
                        // ResponseHandler, passed through i(ue.a_2.c) and e(wd.b_2.a()), and
                        // subscribed with an ee.e_2 that pairs the success and error callbacks.
                        // That observer is also added to viewModel.disposables.
                        xd.n_2 single = new ke.c_2<>(request, mapper).i(ue.a_2.c).e(wd.b_2.a());
                        // On success, CategoryCleanupCallback removes categoryId from the saved
                        // category ids.
                        CategoryCleanupCallback onSuccess = new CategoryCleanupCallback(viewModel, l);
                        CampaignDispatcher onError = new CampaignDispatcher(viewModel, 10);
                        ee.e_2 observer = new ee.e_2<>(onSuccess, onError);
                        single.b(observer);
                        disposables.a(observer);
                    } else if (stepNumber == 2) {
                        // pinStep tracks the change-PIN flow: step 0 records the old PIN, step 1
                        // records the new PIN, and step 2 compares the confirmation with it.
                        stepNumber = pinActivity.pinStep;
                        if (stepNumber == 0) {
                            pinActivity.pinStep = 1;
                            pinActivity.binding.title.setText(pinActivity.viewModel.languageObservable.q.settings.change_pin.new_pin_placeholder);
                            PinViewModel viewModel = pinActivity.viewModel;
                            viewModel.oldPin = viewModel.getPin();
                        } else if (stepNumber == 1) {
                            pinActivity.pinStep = 2;
                            pinActivity.newPin = pinActivity.viewModel.getPin();
                            pinActivity.binding.title.setText(pinActivity.viewModel.languageObservable.q.settings.change_pin.new_pin_confirmation_placeholder);
                        } else if (stepNumber == 2) {
                            // On a mismatch only a message is shown and pinStep stays at 2, so the
                            // next four digits are compared again with the same newPin.
                            if (pinActivity.newPin.equals(pinActivity.viewModel.getPin())) {
                                // call change pin api
                                PinViewModel viewModel = pinActivity.viewModel;
                                String str = pinActivity.newPin;
                                yd.b_2 disposables = viewModel.disposables;
                                ApiClient repository = viewModel.repository;
                                String oldPin = viewModel.oldPin;
                                RequestChangePinCode code = new RequestChangePinCode();
                                code.old_pincode = oldPin;
                                code.new_pincode = str;
                                xd.n_2 request = repository.apiService.changePin(repository.buildAuthHeader(), code);
                                ResponseHandler processor = new ResponseHandler(repository, 12);
                                xd.n_2 single = new ke.c_2<>(request, processor).i(ue.a_2.c).e(wd.b_2.a());
                                // The success callback is onPinSaved on a TaskDispatcher bound to
                                // the view model and the new PIN.
                                ae.b_2 onSuccess = new TaskDispatcher(viewModel, str, 0)::onPinSaved;
                                ViewModelCallback onError = new ViewModelCallback(viewModel, 10);
                                ee.e_2 observer = new ee.e_2<>(onSuccess, onError);
                                single.b(observer);
                                disposables.a(observer);
                            } else {
                                // show pin not match error
                                Utils.showMessage(pinActivity, pinActivity.viewModel.languageObservable.q.settings.change_pin.pin_not_match);
                            }
                        }
                        // Every change-PIN step ends by clearing all four fields and focusing
                        // pin1, including after a mismatch or after the request is sent.
                        pinActivity.binding.pin1.setText("");
                        pinActivity.binding.pin2.setText("");
                        pinActivity.binding.pin3.setText("");
                        pinActivity.binding.pin4.setText("");
                        pinActivity.binding.pin1.requestFocus();
                    } else if (stepNumber == 1) {
                        Intent intent = new Intent();
                        // check password match
                        PinViewModel viewModel = pinActivity.viewModel;
                        // The entered PIN is compared with the categories_pin preference, which
                        // reads as 0000 when unset. In both cases the activity finishes with
                        // RESULT_OK, and only the password_correct extra differs.
                        if (viewModel.repository.prefs.preferences.getString(
                                "categories_pin", "0000").equals(viewModel.getPin())) {
                            intent.putExtra("password_correct", true);
                        } else {
                            intent.putExtra("password_correct", false);
                        }

                        // return the result to the caller
                        pinActivity.setResult(
                                Activity.RESULT_OK,
                                intent
                        );
                        pinActivity.finish();

                    } else if (stepNumber == 0) {
                        // normal lock operation
                        PinViewModel viewModel = pinActivity.viewModel;
                        long l = pinActivity.categoryId;
                        yd.b_2 disposables = viewModel.disposables;
                        ApiClient repository = viewModel.repository;
                        String pin = viewModel.getPin();
                        RequestLockUnlockCategory category = new RequestLockUnlockCategory();
                        category.category_id = l;
                        category.pincode = pin;
                        xd.n_2 request = repository.apiService.lockCategory(repository.buildAuthHeader(), category);
                        ResponseHandler handler = new ResponseHandler(repository, 8);
                        xd.n_2 single = new ke.c_2<>(request, handler).i(ue.a_2.c).e(wd.b_2.a());
                        // On success, AddCategoryCallback stores categoryId locally and dismisses
                        // the popup.
                        AddCategoryCallback onSuccess = new AddCategoryCallback(viewModel, l);
                        ErrorConsumer onError = new ErrorConsumer(viewModel, 14);
                        ee.e_2 observer = new ee.e_2<>(onSuccess, onError);
                        single.b(observer);
                        disposables.a(observer);
                    }
                }
                break;

            // Verification screen: the same focus and four-digit checks as case 0, but the request
            // goes through verifyPin with the PIN string alone and no buildAuthHeader() argument.
            default:
                VerificationPinActivity verificationPinActivity = (VerificationPinActivity) first;
                editText = (EditText) second;

                if (editText != null && charSequence.length() > 0) {
                    editText.requestFocus();
                }

                // all four digits are entered
                if (verificationPinActivity.binding.pin1.getText().length() == 1
                        && verificationPinActivity.binding.pin2.getText().length() == 1
                        && verificationPinActivity.binding.pin3.getText().length() == 1
                        && verificationPinActivity.binding.pin4.getText().length() == 1) {
                    verificationPinActivity.viewModel.digit4
                            .f(verificationPinActivity.binding.pin4.getText().toString());
                    VerificationPinViewModel viewModel = verificationPinActivity.viewModel;
                    // processing is set to true before the request is sent.
                    viewModel.processing.f(true);
                    yd.b_2 disposables = viewModel.disposables;
                    ApiClient repository = viewModel.repository;
                    // The concatenation starts from digit1.q cast to String, so all four values
                    // are joined as text; for example, 1, 2, 3 and 4 become 1234.
                    String str = (String) viewModel.digit1.q + viewModel.digit2.q + viewModel.digit3.q + viewModel.digit4.q;
                    xd.n_2 request = repository.apiService.verifyPin(str);
                    ResponseHandler processor = new ResponseHandler(repository, 9);
                    xd.n_2 single = new ke.c_2<>(request, processor).i(ue.a_2.c).e(wd.b_2.a());
                    ViewModelCallback onSuccess = new ViewModelCallback(viewModel, 13);
                    VerificationErrorHandler onError = new VerificationErrorHandler(viewModel, 1);
                    ee.e_2 observer = new ee.e_2<>(onSuccess, onError);
                    single.b(observer);
                    disposables.a(observer);
                    return;
                }
        }
    }

    /**
     * Passes the captured integration and transaction, together with the scope supplied to this
     * callback, to ActivityLifecycleIntegration.l.
     */
    @Override
    public void run(Scope scope) {
        ActivityLifecycleIntegration.l((ActivityLifecycleIntegration) first, (ITransaction) second, scope);
    }
}
