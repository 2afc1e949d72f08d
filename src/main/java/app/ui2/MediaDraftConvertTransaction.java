package app.ui2;

import android.content.Context;

import app.model.MediaDraft;

public final class MediaDraftConvertTransaction implements e.a.q.a {

    public final MediaDraft draft;
    public final Context context;

    public MediaDraftConvertTransaction(MediaDraft draft, Context context) {
        this.draft = draft;
        this.context = context;
    }

    @Override
    public void a(e.a.q realm) {
        // Converts the draft using the stored context, then passes the result to realm.a.
        realm.a(draft.toDatedMediaItem(context), new e.a.i[0]);
    }
}
