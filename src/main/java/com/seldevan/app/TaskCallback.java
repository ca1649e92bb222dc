/*
 * One callback class serves many task success and failure handlers across the app: kind, fixed at
 * construction, picks the handler and tells it how to cast the captured target. The same instance
 * may be registered for both outcomes, and the two switches route independently, so a kind's
 * target must suit whichever method the task calls.
 */
package com.seldevan.app;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Task success/failure listener that forwards the result to the handler
 * selected by {@code kind}, passing the captured target along.
 */
public final class TaskCallback implements OnSuccessListener, OnFailureListener {
    private final Object target;
    private final int kind;

    /**
     * target is cast only when a callback arrives, so a wrong type for the kind shows up as a
     * ClassCastException then, not here.
     */
    public TaskCallback(Object t, int k) {
        kind = k;
        target = t;
    }

    @Override
    public void onSuccess(Object result) {
        // Each case casts target to the type its handler expects and passes the task result
        // through unchanged; any kind without a case here reaches the payment screen callback,
        // which needs an AnimatedRouteLambda.
        switch (kind) {
            case 0 -> MainViewModel$refreshData$1.onRefreshLoaded((ViewModelRefreshAction)target, result);
            case 1 -> MainViewModel$syncMapSpecificSpots$1.onSpotsLoaded((ViewModelRefreshAction)target, result);
            case 2 -> MainViewModel$syncSpecificCategoryHuds$1.onHudsLoaded((CategoryQueryMapper)target, result);
            case 4 -> MainViewModel$syncSpecificCategorySkills$1.onSkillsLoaded((CategoryQueryMapper)target, result);
            case 5 -> PaymentScreenKt$PaymentScreen$1.dispatchSuccess((ValueHandler)target, result);
            case 6 -> PaymentScreenKt$PaymentScreen$1.dispatchResult((W2.c_2)target, result);
            case 7 -> PaymentScreenKt$PaymentScreen$3.dispatchSuccess((AnimatedRouteLambda)target, result);
            case 8 -> SplashActivity$onCreate$1.dispatchSuccess((ScreenContentAction)target, result);
            case 10 -> Login.invokeQueryListener((MultiCaptureSupplier)target, result);
            case 11 -> Login.invokeSaveListener((LoginVoidCallback)target, result);
            case 12 -> Login.invokeUpdateListener((LoginVoidCallback)target, result);
            case 13 -> Login.invokeCheckListener((MultiCaptureSupplier)target, result);
            case 14 -> MainViewModel.runSuccessAction((TaskSuccessAction)target, result);
            case 15 -> MainViewModel.onRouteResult((AnimatedRouteLambda)target, result);
            case 16 -> MainViewModel.onStateResult((androidx.compose.foundation.E_2)target, result);
            case 17 -> MainViewModel.onContextActionResult((ContextActionInvoker)target, result);
            case 18 -> MainViewModel.onRouteUpdated((AnimatedRouteLambda)target, result);
            case 19 -> MainViewModel.onContextActionDone((ContextActionInvoker)target, result);
            case 21 -> MainViewModel.onRefreshResult((ViewModelRefreshAction)target, result);
            case 22 -> MainViewModel.runResultAction((TaskResultAction)target, result);
            case 23 -> MainViewModel.onRefreshDone((ViewModelRefreshAction)target, result);
            case 24 -> MainViewModel.onValueResult((ValueHandler)target, result);
            case 25 -> MainViewModel.onRouteDone((AnimatedRouteLambda)target, result);
            case 26 -> MainViewModel.onWithdrawalResult((WithdrawalSheetAction)target, result);
            case 27 -> MainViewModel.onRefreshComplete((ViewModelRefreshAction)target, result);
            default -> PaymentScreenKt.invokeCallback((AnimatedRouteLambda)target, result);
        }
    }

    @Override
    public void onFailure(Exception e) {
        // Only kinds 9 and 3 have their own failure handlers, taking a SplashActivity and a String
        // respectively; every other kind, including those used for success above, requires target
        // to be a MainViewModel for onTaskFailed.
        switch (kind) {
            case 9 -> SplashActivity$onCreate$1.onUserLoadFailed((SplashActivity)target, e);
            case 3 -> MainViewModel$syncSpecificCategoryHuds$1.onHudsLoadFailed((String)target, e);
            default -> MainViewModel.onTaskFailed((MainViewModel)target, e);
        }
    }
}
