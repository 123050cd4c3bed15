/*
 * Runnable adapter that calls execute on the wrapped CardTypeResolver when run.
 */
package app.runner;

public final class CardTypeResolverRunner implements Runnable {
    public final CardTypeResolver target;
    public CardTypeResolverRunner(CardTypeResolver target) { this.target = target; }
    @Override
    public final void run() { target.execute(); }
}
