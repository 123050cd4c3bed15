/*
 * Abstract builder base typed on Finishable that is itself Finishable; adds nothing.
 */
package app.common;

import chain.GenericBuilderBase;

public abstract class ListenerBase extends GenericBuilderBase<Finishable> implements Finishable {

}
