package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.ui.SearchTweetAdapter;
import app.model.MediaResponse;

import com.videodownloader.twitter.bulk.R;

/**
 * Lists the MediaDraft items of a MediaResponse that arrives through g under "response_tweet". The
 * host context must implement OnFragmentInteractionListener.
 */
public class SearchTweetFragment extends Fragment {
    public MediaResponse response;

    public SearchTweetFragment() {
    }

    public View rootView;
    public RecyclerView recyclerView;
    public SearchTweetAdapter adapter;
    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        // When g is null, response stays null and the view shows the no-data text. param1 and
        // param2 are read but not used.
        if (this.g != null) {
            String mParam1 = this.g.getString("param1");
            String mParam2 = this.g.getString("param2");
            // The key must match the one the sender used when filling g. Any other key leaves
            // response null.
            response = this.g.getParcelable("response_tweet");
        }
    }
    public TextView statusView;
    @Override
    public void x() {
        super.x();
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_searchtweet, container, false);
        statusView = rootView.findViewById(R.id.tv_status);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        Context context = j();
        LinearLayoutManager layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(true);
        // A null response and an empty medias list both show no_data_tweet. Only a non-empty list
        // hides the status view. An empty list still gets an adapter.
        if (response!=null){
            if (response.medias.size()>0){
                statusView.setVisibility(View.GONE);
            }else {
                statusView.setText(p().getString(R.string.no_data_tweet));
            }
            adapter = new SearchTweetAdapter(j(),response.medias);
            recyclerView.setAdapter(adapter);
        } else  {
            statusView.setText(p().getString(R.string.no_data_tweet));
        }

        return rootView;
    }



    @Override
    public void a(Context context) {
        super.a(context);
        // Attaching to a context that lacks the marker interface fails at once with a
        // RuntimeException.
        if (!(context instanceof OnFragmentInteractionListener)) {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }


    public interface OnFragmentInteractionListener {
    }

}
