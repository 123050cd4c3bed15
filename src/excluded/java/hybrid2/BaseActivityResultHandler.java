/*
 * Abstract base that joins the generic builder base with activity-result listening and adds no
 * members of its own.
 */
package hybrid2;

import hybridbase.GenericBuilderBase;

public abstract class BaseActivityResultHandler extends GenericBuilderBase<BaseActivityResultHandler> implements ActivityResultListener {
}
