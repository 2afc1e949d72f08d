package app.ui2;

import android.content.Context;

import app.model.MediaDraft;

import io.realm.Realm;

public final class MediaDraftConvertTransaction implements Realm.Transaction {

    public final MediaDraft draft;
    public final Context context;

    public MediaDraftConvertTransaction(MediaDraft draft, Context context) {
        this.draft = draft;
        this.context = context;
    }

    @Override
    public void execute(Realm realm) {
        // Converts the draft using the stored context, then passes the result to realm.copyToRealmOrUpdate.
        realm.copyToRealmOrUpdate(draft.toDatedMediaItem(context));
    }
}
