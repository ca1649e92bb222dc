/*
 * Completion callback: subclasses react to success, or to failure with its Throwable.
 */
package ui.compose;

public abstract class Callback {
    public abstract void onComplete();
    public abstract void onError(Throwable throwable);
}
