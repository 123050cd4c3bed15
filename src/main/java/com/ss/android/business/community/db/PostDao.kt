/*
 * Draft storage keyed by post id, covering reading, saving and deleting PostDraft records.
 */
package com.ss.android.business.community.db

interface PostDao  {

  fun getDraft(postId: Long): PostDraft

  fun saveDraft(draft: PostDraft)

  fun delete(draft: PostDraft)
}
