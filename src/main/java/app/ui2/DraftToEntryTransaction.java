package app.ui2;

import app.model.MediaDraft;
import app.model.MediaEntry;

import io.realm.ImportFlag;
import io.realm.Realm;

import java.util.Date;

public final class DraftToEntryTransaction implements Realm.Transaction {

    public final MediaDraft draft;

    public DraftToEntryTransaction(MediaDraft draft) {
        this.draft = draft;
    }

    @Override
    public void execute(Realm realm) {
        // Eight draft values go into a new MediaEntry, stamped with the time execute() runs.
        realm.copyToRealmOrUpdate(new MediaEntry(draft.d(), draft.c(), draft.f(), draft.a(), draft.i(), draft.e(), draft.b(),
                draft.h(), new Date()), new ImportFlag[0]);
    }
}
