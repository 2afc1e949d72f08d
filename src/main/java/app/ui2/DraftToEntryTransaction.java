package app.ui2;

import app.model.MediaDraft;
import app.model.MediaEntry;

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
        realm.copyToRealmOrUpdate(new MediaEntry(draft.getProfileImageUrl(), draft.getName(), draft.getExpandedUrl(),
                draft.getId(), draft.getText(), draft.getUrl(), draft.getUsername(), draft.getMediaUrl(), new Date()));
    }
}
