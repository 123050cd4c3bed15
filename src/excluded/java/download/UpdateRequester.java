/*
 * Queues an update request with timeout and callback; also looks up sessions by id.
 */
package download;

import com.bytedance.geckox.UpdateOperation;

import update.UpdateCallback;

public interface UpdateRequester {
  void enqueue(String nonce, long timeoutMs, UpdateCallback callback, UpdateOperation operation);

  Session getSession(String sessionId, String parentId);
}
