package app.ui2;

import app.model.MediaDraft;
import app.model.MediaEntry;

import java.util.Date;

public final class DraftToEntryTransaction implements e.a.q.a {

    public final MediaDraft draft;

    public DraftToEntryTransaction(MediaDraft draft) {
        this.draft = draft;
    }

    @Override
    public void a(e.a.q realm) {
        // Eight draft values go into a new MediaEntry, stamped with the time a() runs.
        realm.a(new MediaEntry(draft.d(), draft.c(), draft.f(), draft.a(), draft.i(), draft.e(), draft.b(),
                draft.h(), new Date()), new e.a.i[0]);
    }
}
