package app.ui2;

import app.model.MediaDraft;
import app.model.MediaItem;

import io.realm.Realm;

import java.util.Date;

public final class DraftToItemTransaction implements Realm.Transaction {

    public final MediaDraft draft;

    public DraftToItemTransaction(MediaDraft draft) {
        this.draft = draft;
    }

    @Override
    public void execute(Realm realm) {
        // Eight draft values go into a new MediaItem, stamped with the time execute() runs.
        realm.copyToRealmOrUpdate(new MediaItem(draft.getProfileImageUrl(), draft.getName(), draft.getExpandedUrl(),
                draft.getId(), draft.getText(), draft.getUrl(), draft.getUsername(), draft.getMediaUrl(), new Date()));
    }
}
